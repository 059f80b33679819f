/*
 * Static helpers that work through the activity registered by setMainActivity: storage queries,
 * asset listing, URL and web view opening, device model and IMEI, manifest metadata and process
 * exit. Most calls dereference that activity, so setMainActivity must run first, and BaseActivity
 * calls it in onCreate. initCCBFilePathMap walks the assets under game/gui recursively and fills a
 * shared map from bare file name to asset path, which getCCBFilePath then reads.
 */
package com.lorsator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;
import java.util.HashMap;

public class LOEHelper {

	private static Activity mainActivity = null;
	public static final String CCB_PATH = "game/gui";
	public static final String FILE_SKIP = "ccbResources";
	/**
	 * Keyed by file name without its folder; when a name appears in two folders, the path listed
	 * last wins.
	 */
	public static HashMap<String, String> ccbFilePathMap = new HashMap<String, String>();

	/**
	 * 获取SDCard的根目录
	 * 
	 * @return 没有sdcard时返回""
	 */
	public static String getSdCardRoot() {
		File sdcardFile = Environment.getExternalStorageDirectory();
		return sdcardFile == null ? "" : sdcardFile.getPath();
	}

	/**
	 * 获取SDCard的剩余空间
	 * 
	 * @return byte
	 */
	public static long getFreeSpace() {
		File sdcardFile = Environment.getExternalStorageDirectory();
		return sdcardFile == null ? 0 : sdcardFile.getFreeSpace();
	}

	/**
	 * 根据文件夹名取得对应的所有文件名称 对应于android的assets目录
	 * 
	 * @param dir
	 *            文件夹名称
	 * @return 对应的所有文件名称(元素为String)，中间没有"/"，失败返回null
	 */
	public static String[] getFileNameFromDirInAssets(String dir) {
		String[] name = null;
		try {
			// If no main activity is set, the NullPointerException is caught here as well and the
			// method returns null.
			name = mainActivity.getResources().getAssets().list(dir);
		} catch (Exception ex) {
			Log.e("LOEHelper", "getFileNameFromDir: e=" + ex.getMessage() + " dir=" + dir);
		}
		return name;
	}

	public static void exitApp() {

		if (mainActivity == null) {
			Log.e("LOEHelper", "MainActivity is null");
		} else {
			mainActivity.finish();
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	public static void setMainActivity(Activity activity) {
		mainActivity = activity;
	}

	public static void initCCBFilePathMap() {
		// Clearing first means a repeated call rebuilds the map instead of keeping entries for
		// assets that are no longer listed.
		ccbFilePathMap.clear();
		loadCCBFilePath(CCB_PATH);
	}

	// 0: file (contains "." after the start), 1: directory (no "."), -1: otherwise
	public static int isCCBDir(String fileName) {
		int ret = -1;
		if ((fileName == null) || (fileName.length() <= 0)) {
			return ret;
		}
		int index = fileName.indexOf(".");
		// The dot is searched for in the whole string, so a dot in any folder name also counts; a
		// dot at index 0, as in ".hidden", gives -1.
		if (index > 0) {
			ret = 0;
		} else if (index < 0) {
			ret = 1;
		}
		return ret;
	}

	public static void loadCCBFilePath(String dir) {
		String[] fileList = getFileNameFromDirInAssets(dir);
		if ((fileList == null) || (fileList.length == 0)) {
			return;
		}
		String s;
		for (int i = 0; i < fileList.length; i++) {
			s = fileList[i];
			// Entries named ccbResources are skipped, whether they are files or folders.
			if ((s == null) || FILE_SKIP.equals(s)) {
				continue;
			}

			// The joined path is classified, not the bare name: "game/gui/main.ccbi" is a file
			// stored under the key "main.ccbi", while "game/gui/ui" has no dot and is listed
			// recursively.
			String path = dir + "/" + s;
			int ret = isCCBDir(path);
			if (ret == 0) {
				ccbFilePathMap.put(s, path);
			} else if (ret == 1) {
				loadCCBFilePath(path);
			}
		}
	}

	public static String getCCBFilePath(String fileName) {
		if (fileName == null) {
			return "";
		}

		// A name that is not in the map, or a map not yet built, gives null rather than the empty
		// string returned for a null name.
		return ccbFilePathMap.get(fileName);
	}

	public static void openURL(String url) {
		Intent myIntent = new Intent(Intent.ACTION_VIEW);
		myIntent.setData(Uri.parse(url));
		// Uses the stored activity to start the viewer, so setMainActivity must have run first.
		mainActivity.startActivity(myIntent);
	}

	public static void openWebView(String url) {
		Log.d("LOE", "openWebView at" + url);
		LOEWebView.open(mainActivity, url);
	}

	public static void closeWebView() {
		Log.d("LOE", "removeWebView");
		LOEWebView.remove(mainActivity);
	}

	public static String getHandset() {
		return Build.MODEL;
	}

	public static String getIMEI() {
		TelephonyManager tm = (TelephonyManager) mainActivity
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm == null) {
			return "IMEI:0";
		}
		// A null device ID becomes the text "IMEI:null" through string concatenation.
		return "IMEI:" + tm.getDeviceId();
	}

	public static String getMetaDataValue(String name, String def, Context context) {
		String value = getMetaDataValue(name, context);
		// For example, a missing key returns def, while an integer value 3 in the metadata comes
		// back as "3" through toString.
		return (value == null) ? def : value;
	}

	/**
	 * Throws RuntimeException when the package is missing; a missing key gives null.
	 */
	private static String getMetaDataValue(String name, Context context) {
		Object value = null;
		PackageManager packageManager = context.getPackageManager();
		ApplicationInfo applicationInfo;
		try {
			applicationInfo = packageManager.getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			if (applicationInfo != null && applicationInfo.metaData != null) {
				value = applicationInfo.metaData.get(name);
			}
		} catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(
                    "Could not read the name in the manifest file.", e);
		}
        return value == null ? null : value.toString();
	}

}
