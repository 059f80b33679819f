// Stand-in for the Testin crash-report agent, which no registry serves: it keeps and logs the key
// and session calls it is given, and sends nothing.
package com.testin.agent;

import android.content.Context;
import android.util.Log;

public class TestinAgent {
	private static final String TAG = "TestinAgent-stub";

	private static String appKey;

	public static void init(Context context, String appKey) {
		TestinAgent.appKey = appKey;
		Log.d(TAG, "init appKey=" + appKey);
	}

	public static void onResume(Context context) {
		Log.d(TAG, "onResume " + appKey);
	}

	public static void onStop(Context context) {
		Log.d(TAG, "onStop " + appKey);
	}
}
