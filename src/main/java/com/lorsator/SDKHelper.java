/*
 * Static bridge between callers that pass plain strings and numbers and the BaseActivity
 * registered by init. Each call forwards to that activity; when none is set, it returns a fallback
 * such as 0, false, CPID_LOCAL or the text "null", and actions do nothing. Payment and user-info
 * strings are first parsed from JSON into LOEPayInfo and LOEPlayerInfo. Version numbers come from
 * the package manager and manifest metadata, and four native methods are declared for reporting
 * login, logout, payment and anti-addiction results to native code.
 */
package com.lorsator;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.gson.Gson;

public class SDKHelper {

	/**
	 * Set by BaseActivity.onCreate and null until then, which selects every fallback below.
	 */
	private static BaseActivity activity = null;

	public static void init(BaseActivity _activity) {
		activity = _activity;
	}

	public static void callLogin() {
		if (activity != null) {
			activity.doLogin();
		}
	}

	public static void callPay(String payInfo) {

		if (activity != null) {
			LOEPayInfo info = null;
			try {
				// Gson maps JSON keys to the field names of LOEPayInfo, so a key such as "price"
				// must match exactly; malformed JSON throws here and is only logged.
				info = new Gson().fromJson(payInfo, LOEPayInfo.class);

			} catch (Exception e) {
				Log.d("SDKHelper", e.toString());
				e.printStackTrace();
			}
			// If parsing fails, info stays null and nothing is paid.
			if (info != null) {
				activity.doPay(info);
			}
		}

	}

	public static int getChannelID() {
		Log.d("SDKHelper", "getChannelID");
		return activity == null ? 0 : activity.getChannelID();
	}

	public static String getCPID() {
		Log.d("SDKHelper", "getCPID");
		return activity == null ? BaseActivity.CPID_LOCAL : activity.getCPID();
	}

	public static int getServerType() {

		// The fallback SERVER_TYPE_DEV1 is the byte 0, widened to int.
		return activity == null ? BaseActivity.SERVER_TYPE_DEV1 : activity.getServerType();
	}

	public static int getResolutionPolicy() {

		return activity == null ? BaseActivity.RESOLUTION_POLICY_UNKNOWN : activity.getResolutionPolicy();
	}

	public static int getClientVersionCode() {
		Log.d("SDKHelper", "getClientVersionCode");
		return activity == null ? 0 : getVersionCode(activity);
	}

	public static int getResVersionCode() {
		Log.d("SDKHelper", "getResVersionCode");
		int resVersionCode = activity == null ? 0 : getResVersionCode(activity);
		Log.d("SDKHelper", "call getResVersionCode " + resVersionCode);
		return resVersionCode;
	}

	public static String getClientVersionName() {
		Log.d("SDKHelper", "getClientVersionName");
		// Returns the four-letter text "null", not a null reference, when no activity is
		// registered.
		return activity == null ? "null" : getVersionName(activity);
	}

	public static void callAntiAddictionQuery(String userID) {

		if (activity != null) {
			activity.doAntiAddictionQuery(userID);
		}
	}

	public static void callRealNameRegister(String userID) {

		if (activity != null) {
			activity.doRealNameRegister(userID);
		}
	}

	public static void callExit() {

		if (activity != null) {
			activity.doExit();
		}
	}

	public static void submitUserInfo(String jsonInfo) {
		if (activity != null) {
			// A parsing failure does not stop the call: the info object is still built with null
			// or zero fields and submitted.
			LOEPlayerInfo info = new LOEPlayerInfo(jsonInfo);
			activity.doSubmitUserInfo(info);
		}
	}

	public static boolean needAntiAddiction() {

		return activity == null ? false : activity.needAntiAddiction();
	}

	public static boolean hasSDKExitDialog() {
		return activity == null ? false : activity.hasSDKExitDialog();
	}

	public static boolean isLocal() {
		return activity == null ? false : activity.isLocal();
	}

	public static void setFloatViewVisible(boolean isVisible) {
		if (activity != null) {
			activity.setFloatViewVisible(isVisible);
		}

	}

	/**
	 * These are declared native, so a native library must register them before any call, or an
	 * UnsatisfiedLinkError is thrown.
	 */
	public native static void onLoginSuccess(String userID, String sessionID);

	public native static void onLogout();

	public native static void onPaySuccess();

	public native static void onAntiAddiction(int type);

	public static String getVersionName(Context context) {
		String versionName;
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			Log.d("SDKHelper", "getVersionName " + pi.versionName);

			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Returns the text "null" when the package cannot be found, matching
			// getClientVersionName's fallback.
			versionName = "null";
			e.printStackTrace();
		}
		return versionName;
	}

	public static int getVersionCode(Context context) {
		int versionCode = 0;
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);

			Log.d("SDKHelper", "getVersionCode " + pi.versionCode);
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * The context must be an Activity because of the cast below. Bundle.getInt gives 0 when
	 * RES_VERSION is missing or not an integer, and a package that cannot be found also gives 0.
	 */
	public static int getResVersionCode(Context context) {
		int res_version;

		try {
			ComponentName componentName = ((Activity) context)
					.getComponentName();
			Log.d("SDKHelper", "componentName is " + componentName);

			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);

			res_version = appInfo.metaData.getInt("RES_VERSION");

		} catch (PackageManager.NameNotFoundException e) {
			Log.d("SDKHelper", "NameNotFoundException ");
			e.printStackTrace();
			return 0;
		}

		Log.d("SDKHelper", "getResVersionCode  " + res_version);
		return res_version;

	}
}
