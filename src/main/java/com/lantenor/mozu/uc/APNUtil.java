/*
 * Tells whether the device has a connected active network, using Android's ConnectivityManager.
 */
package com.lantenor.mozu.uc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class APNUtil {

	/**
	 * 网络是否可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when no network is active, so that case and a network
		// still connecting both count as unavailable.
		return info != null && info.isConnected();
	}
}
