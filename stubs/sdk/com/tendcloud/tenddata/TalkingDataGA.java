// Stand-in for the TalkingData game analytics SDK, which no registry serves: it keeps and logs the
// app id, channel and session calls it is given, and sends nothing.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class TalkingDataGA {
	private static final String TAG = "TalkingDataGA-stub";

	public static int sPlatformType;
	private static String appId;
	private static String channel;

	public static void init(Context context, String appId, String channel) {
		TalkingDataGA.appId = appId;
		TalkingDataGA.channel = channel;
		Log.d(TAG, "init appId=" + appId + " channel=" + channel + " platform=" + sPlatformType);
	}

	public static String getChannel() {
		return channel;
	}

	public static void onResume(Activity activity) {
		Log.d(TAG, "onResume " + appId);
	}

	public static void onPause(Activity activity) {
		Log.d(TAG, "onPause " + appId);
	}
}
