/*
 * Checks SDKHelper's static queries in two cases. After UCSDKActivity has started, they answer
 * with the channel's and the manifest's values; after init(null), each falls back to a default.
 */
package com.lorsator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lantenor.mozu.uc.UCSDKActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDKHelperTest {

	@Test
	public void queriesAnswerForTheChannelAndFromTheManifest() {
		Robolectric.buildActivity(UCSDKActivity.class).setup();
		assertEquals(3, SDKHelper.getChannelID());
		assertEquals("10004", SDKHelper.getCPID());
		assertEquals(3, SDKHelper.getServerType());
		// The policy is 2 here, against the default of 5 when there is no activity.
		assertEquals(2, SDKHelper.getResolutionPolicy());
		assertFalse(SDKHelper.needAntiAddiction());
		assertTrue(SDKHelper.hasSDKExitDialog());
		assertFalse(SDKHelper.isLocal());
		assertEquals(1, SDKHelper.getClientVersionCode());
		assertEquals("1.0", SDKHelper.getClientVersionName());
		assertEquals(1, SDKHelper.getResVersionCode());
	}

	@Test
	public void queriesGiveDefaultsWithNoActivity() {
		SDKHelper.init(null);
		assertEquals(0, SDKHelper.getChannelID());
		assertEquals("0", SDKHelper.getCPID());
		assertEquals(0, SDKHelper.getServerType());
		assertEquals(5, SDKHelper.getResolutionPolicy());
		assertFalse(SDKHelper.hasSDKExitDialog());
		assertEquals(0, SDKHelper.getClientVersionCode());
		// The version name falls back to the text "null", not to a null reference.
		assertEquals("null", SDKHelper.getClientVersionName());
		assertEquals(0, SDKHelper.getResVersionCode());
	}
}
