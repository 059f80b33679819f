package com.lantenor.mozu.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import cn.uc.gamesdk.UCGameSDK;

import com.lorsator.SDKHelper;
import com.tendcloud.tenddata.TalkingDataGA;

import engine.ShadowSDKHelper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UCSDKActivityTest {

	private static final String SDK_TAG = "UCGameSDK-stub";
	private static final String PAY_JSON = "{\"playerID\":\"R1\",\"playerName\":\"Hero\","
			+ "\"playerLevel\":12,\"orderID\":\"ORDER-1\",\"price\":6}";

	private static UCSDKActivity start() {
		// setup() takes the activity through creation and resume, and by then the channel is
		// registered and initSDK has been called.
		return Robolectric.buildActivity(UCSDKActivity.class).setup().get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Matches a substring of any message under the tag, so a check only needs the part of the log
	 * line it cares about.
	 */
	private static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void startRegistersTheChannelAndInitialisesTheSdks() {
		UCSDKActivity activity = start();
		// The channel's CPID "10004" is also the channel given to TalkingData.
		assertEquals(3, SDKHelper.getChannelID());
		assertEquals("10004", SDKHelper.getCPID());
		assertEquals("10004", TalkingDataGA.getChannel());
		assertTrue(logged(SDK_TAG, "initSDK cpId=" + UCSdkConfig.cpId + ",gameId="
				+ UCSdkConfig.gameId + ",serverId=" + UCSdkConfig.serverId));

		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("初始化中...", shadowOf(progress).getMessage());
		assertFalse(progress.isShowing());
		activity.initSDK();
		assertTrue(progress.isShowing());
		idle();
		assertFalse(progress.isShowing());
		// A failed init (-100) must close the dialog too, or it would stay on screen.
		UCGameSDK.defaultSDK().refuseNextInit(-100);
		activity.initSDK();
		assertTrue(progress.isShowing());
		idle();
		assertFalse(progress.isShowing());
	}

	@Test
	public void withNoNetworkTheSettingsDialogShows() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network APNUtil reports unavailable, so the activity asks for network
		// settings and does not init the SDK.
		shadowOf(cm).setActiveNetworkInfo(null);
		UCSDKActivity activity = start();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("网络未连接,请设置网络", shadowOf(dialog).getMessage());
		assertFalse(logged(SDK_TAG, "initSDK"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// The positive button opens the system settings screen through startActivityForResult.
		assertEquals(Settings.ACTION_SETTINGS,
				shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void loginReachesTheEngineAndShowsTheFloatButton() {
		start();
		SDKHelper.callLogin();
		idle();
		assertTrue(logged(ShadowSDKHelper.TAG, "sessionID=" + UCGameSDK.defaultSDK().getSid()));
		assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
		assertTrue(UCGameSDK.defaultSDK().isFloatButtonShown());
	}

	@Test
	public void loginBeforeTheSdkIsReadyInitialisesAgainAndLogsIn() {
		UCSDKActivity activity = start();
		activity.initSDK();
		SDKHelper.callLogin();
		idle();
		assertTrue(logged(SDK_TAG, "login answers -10"));
		assertTrue(logged(ShadowSDKHelper.TAG, "sessionID=" + UCGameSDK.defaultSDK().getSid()));
	}

	@Test
	public void refusedLoginIsReportedAndNotSentToTheEngine() {
		start();
		// Only the next login answers -600; the code resets to 0 after that.
		UCGameSDK.defaultSDK().refuseNextLogin(-600);
		SDKHelper.callLogin();
		idle();
		assertEquals("登陆失败", ShadowToast.getTextOfLatestToast());
		// An empty engine log means onLoginSuccess was never called.
		assertTrue(ShadowLog.getLogsForTag(ShadowSDKHelper.TAG).isEmpty());
	}

	private static void assertRoleSubmitted(String id, String name, String level, String zoneId,
			String zoneName) throws Exception {
		// Both entry points submit the role under the type loginGameRole, with every field as a
		// string.
		assertEquals("loginGameRole", UCGameSDK.defaultSDK().getExtendDataType());
		JSONObject role = UCGameSDK.defaultSDK().getExtendData();
		assertEquals(id, role.getString("roleId"));
		assertEquals(name, role.getString("roleName"));
		assertEquals(level, role.getString("roleLevel"));
		assertEquals(zoneId, role.getString("zoneId"));
		assertEquals(zoneName, role.getString("zoneName"));
	}

	@Test
	public void roleDataReachesTheSdkFromBothEntryPoints() throws Exception {
		start();
		SDKHelper.submitUserInfo("{\"playerID\":\"R1\",\"playerName\":\"Hero\",\"playerLevel\":\"12\","
				+ "\"regionID\":\"7\",\"regionName\":\"Zone 7\"}");
		assertRoleSubmitted("R1", "Hero", "12", "7", "Zone 7");
		UCExtraData.submitExtraData("{\"playerID\":\"R2\",\"playerName\":\"Mage\",\"playerLevel\":\"30\","
				+ "\"regionID\":\"8\",\"regionName\":\"Zone 8\"}");
		assertRoleSubmitted("R2", "Mage", "30", "8", "Zone 8");
		SDKHelper.submitUserInfo("{\"playerID\":\"R3\",\"playerName\":\"Rogue\","
				+ "\"regionID\":\"9\",\"regionName\":\"Zone 9\"}");
		// With playerLevel missing, the role level becomes "0".
		assertRoleSubmitted("R3", "Rogue", "0", "9", "Zone 9");
	}

	@Test
	public void floatButtonHidesAndShowsAgain() {
		start();
		SDKHelper.callLogin();
		idle();
		SDKHelper.setFloatViewVisible(false);
		// Visibility changes are posted to the main thread, so the check waits for idle().
		idle();
		assertFalse(UCGameSDK.defaultSDK().isFloatButtonShown());
		SDKHelper.setFloatViewVisible(true);
		idle();
		assertTrue(UCGameSDK.defaultSDK().isFloatButtonShown());
	}

	@Test
	public void payReachesTheSdkAndPrintsOnlyAPaidOrder() {
		start();
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Captures what the activity prints for a paid order; stdout is restored in finally.
		System.setOut(new PrintStream(printed, true));
		try {
			SDKHelper.callPay(PAY_JSON);
			idle();
			// The order ID fills both customInfo and transactionNumCP, and serverId is 0. The
			// numeric level 12 becomes grade "12", and price 6 becomes amount 6.0.
			assertTrue(logged(SDK_TAG, "pay customInfo=ORDER-1,serverId=0,transactionNumCP=ORDER-1,"
					+ "roleId=R1,roleName=Hero,grade=12,amount=6.0"));
			// The unpaid answer (-500 with no order) prints nothing.
			assertEquals("", printed.toString());

			UCGameSDK.defaultSDK().setPaying(true);
			SDKHelper.callPay(PAY_JSON);
			idle();
			assertTrue(printed.toString(), printed.toString().matches("[0-9a-f-]{36},6\\.0,1,.+"));
		} finally {
			System.setOut(stdout);
			// setPaying does not reset itself, so it is turned off here.
			UCGameSDK.defaultSDK().setPaying(false);
		}
	}

	@Test
	public void exitShowsTheSdkDialogWhoseOtherButtonKeepsPlaying() {
		UCSDKActivity activity = start();
		SDKHelper.callExit();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The negative button answers "continue", which closes the dialog and leaves the activity
		// running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}
}
