/*
 * Base for the game's native activity: each subclass supplies a channel's login, payment, IDs and
 * server type, and this class wires up shared services. onCreate stores the instance statically,
 * registers it with SDKHelper and LOEHelper so their static calls can reach it, starts Testin and
 * TalkingData, and calls initSDK last. onResume, onPause and onStop forward to those analytics
 * libraries. Optional hooks such as exit, anti-addiction and user info do nothing by default, and
 * the boolean queries return false except enableTestin, which returns true.
 */
package com.lorsator;

import android.app.NativeActivity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.tendcloud.tenddata.TalkingDataGA;
import com.testin.agent.TestinAgent;

public abstract class BaseActivity extends NativeActivity {

	/**
	 * Holds the most recently created instance, set at the start of onCreate.
	 */
	public static BaseActivity mActivity;

	// 本地渠道
	public static final int CHANNEL_LOCAL = 1;
	// 安智渠道
	public static final int CHANNEL_ANZHI = 9;
	public static final int CHANNEL_DJ = 5;
	public static final int CHANNEL_UC = 3;
	// 360
	public static final int CHANNEL_360 = 4;
	// 小米
	public static final int CHANNEL_XIAOMI = 10;
	// 本地
	public static final String CPID_LOCAL = "0";
	// 安智
	public static final String CPID_ANZHI = "10000";
	public static final String CPID_DJ = "10001";
	public static final String CPID_UC = "10004";
	// 360
	public static final String CPID_360 = "10002";
	// 小米
	public static final String CPID_XIAOMI = "10003";
	// 开发服1
	public static final byte SERVER_TYPE_DEV1 = 0x00;
	// 开发服2
	public static final byte SERVER_TYPE_DEV2 = 0x01;
	// 体验服
	public static final byte SERVER_TYPE_DEMO = 0x02;
	// 发布服
	public static final byte SERVER_TYPE_PRODUCT = 0x03;

	// use exact fit to fill the screen 全屏
	public static final byte RESOLUTION_POLICY_EXACT_FIT = 0;
	// use no border to fill the screen
	public static final byte RESOLUTION_POLICY_NO_BORDER = 1;
	// use show all to fill the screen
	public static final byte RESOLUTION_POLICY_SHOW_ALL = 2;
	// use fixed height 横版充满
	public static final byte RESOLUTION_POLICY_FIXED_HEIGHT = 3;
	// use fixed width 竖版充满
	public static final byte RESOLUTION_POLICY_FIXED_WIDTH = 4;
	// unknown policy
	public static final byte RESOLUTION_POLICY_UNKNOWN = 5;

	/**
	 * Defaults to SHOW_ALL (2) and is returned by getResolutionPolicy; SDKHelper reports
	 * RESOLUTION_POLICY_UNKNOWN (5) instead when no activity is registered.
	 */
	public byte resolutionPolicy = RESOLUTION_POLICY_SHOW_ALL;

	private void initTestin() {

		// A subclass that overrides enableTestin to return false skips this init and also the
		// Testin calls in onResume and onStop.
		if (enableTestin()) {
			TestinAgent.init(this, "YOUR_TESTIN_APP_KEY");
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		mActivity = this;
		// init testin
		initTestin();

		// Registration comes before initSDK, so SDKHelper and LOEHelper calls made during channel
		// setup already reach this activity instead of returning their fallback values.
		SDKHelper.init(this);

		LOEHelper.setMainActivity(this);
		// init talkingdata
		initTalkingData();

		initSDK();

	}

	public abstract void initSDK();

	public abstract boolean isDevMode();

	public void initTalkingData() {

		String APP_ID = "";
		// isDevMode and getCPID are subclass overrides that run here, inside onCreate and before
		// initSDK, so they must not depend on state that initSDK sets up.
		if (this.isDevMode()) {
			APP_ID = "YOUR_TALKINGDATA_DEV_APP_ID";
		} else {
			APP_ID = "YOUR_TALKINGDATA_APP_ID";
		}

		String APP_CHANNEL = getCPID();
		TalkingDataGA.sPlatformType = 1;
		TalkingDataGA.init(this, APP_ID, APP_CHANNEL);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (enableTestin()) {
			TestinAgent.onResume(this);
		}
		TalkingDataGA.onResume(this);

	}

	@Override
	protected void onPause() {
		super.onPause();

		TalkingDataGA.onPause(this);

	}

	@Override
	protected void onStop() {
		super.onStop();
		if (enableTestin()) {
			TestinAgent.onStop(this);
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	public void exitGame() {

		// Killing the process right after finish ends the app at once instead of waiting for the
		// normal teardown.
		finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public void setFloatViewVisible(boolean visible) {

	}

	public abstract void doLogin();

	public void doExit() {

	}

	public void doAntiAddictionQuery(String uid) {

	}

	public void doRealNameRegister(String uid) {

	}

	public void doSubmitUserInfo(LOEPlayerInfo info) {

	}

	public abstract void doPay(LOEPayInfo info);

	public abstract int getChannelID();

	public abstract String getCPID();

	public abstract int getServerType();

	public int getResolutionPolicy() {
		return resolutionPolicy;
	}

	public boolean needAntiAddiction() {
		return false;
	}

	public boolean hasSDKExitDialog() {
		return false;
	}

	public boolean isLocal() {
		return false;
	}

	public boolean enableTestin() {
		return true;
	}

}
