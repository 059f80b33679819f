package com.lorsator;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

/**
 * A WebView over the game's screen. NativeActivity hands its window's surface to the engine, so the
 * page shows in a full-screen window of its own. Both calls hop to the UI thread, since the engine
 * calls them from its own thread.
 */
public class LOEWebView {

	private static Dialog dialog = null;

	public static void open(final Activity activity, final String url) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WebView webView = new WebView(activity);
				webView.loadUrl(url);
				dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
				dialog.setContentView(webView);
				dialog.show();
			}
		});
	}

	public static void remove(Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (dialog != null) {
					dialog.dismiss();
					dialog = null;
				}
			}
		});
	}
}
