/*
 * Robolectric tests of LOEHelper's static calls, with a fresh UCSDKActivity before each test:
 * manifest meta-data lookup, the ccbi path map, the full-screen WebView dialog and the IMEI text.
 */
package com.lorsator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lantenor.mozu.uc.UCSDKActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LOEHelperTest {

	private Activity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(UCSDKActivity.class).setup().get();
	}

	@Test
	public void metaDataGivesTheManifestValueOrTheDefault() {
		// RES_VERSION comes from the manifest's meta-data, and a key that is not there gives the
		// default passed in.
		assertEquals("1", LOEHelper.getMetaDataValue("RES_VERSION", "none", activity));
		assertEquals("none", LOEHelper.getMetaDataValue("NO_SUCH_KEY", "none", activity));
	}

	@Test
	public void ccbScanKeysFilesByNameAndLeavesResourcesOut() {
		LOEHelper.initCCBFilePathMap();
		assertEquals("game/gui/a.ccbi", LOEHelper.getCCBFilePath("a.ccbi"));
		// A file name that is not in the map gives null.
		assertNull(LOEHelper.getCCBFilePath("c.ccbi"));
	}

	@Test
	public void webViewOpensOverTheScreenAndCloses() {
		LOEHelper.openWebView("file:///android_asset/notice.html");
		// The dialog appears only after idle(), because opening is posted to the UI thread.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The WebView is the only child of the dialog's content frame.
		WebView webView = (WebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("file:///android_asset/notice.html", shadowOf(webView).getLastLoadedUrl());

		LOEHelper.closeWebView();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void imeiNamesTheDeviceId() {
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("356938035643809");
		// getIMEI puts "IMEI:" in front of the telephony device ID.
		assertEquals("IMEI:356938035643809", LOEHelper.getIMEI());
	}
}
