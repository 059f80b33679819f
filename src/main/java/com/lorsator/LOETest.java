/*
 * Static methods that log a fixed message, return a fixed greeting, and give the external storage
 * root path.
 */
package com.lorsator;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public class LOETest {

	public static void testLog() {
		Log.d("LOE", "Testing for JniHelper");
	}

	public static String testGetString() {
		return "Greeting form java";
	}

	/**
	 * 获取SDCard的根目录
	 * 
	 * @return 没有sdcard时返回""
	 */
	public static String getSdCardRoot() {
		File sdcardFile = Environment.getExternalStorageDirectory();
		return sdcardFile == null ? "" : sdcardFile.getPath();
	}

}
