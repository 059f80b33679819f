// Stand-in for the UC game SDK (sign-in, payment, floating button, exit dialog), which no registry
// serves. It answers through the callbacks after each call returns, posted to the main thread as
// the SDK does, and logs every call. It pays nothing unless a test's own call sets it to pay.
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.UUID;

import org.json.JSONObject;

public class UCGameSDK {
	private static final String TAG = "UCGameSDK-stub";
	private static final int NOT_INITED = -10;
	private static final int EXIT_CONFIRMED = -702;
	private static final int EXIT_CANCELLED = -703;
	private static final int NOT_PAID = -500;
	private static final UCGameSDK sdk = new UCGameSDK();

	private boolean ready;
	private String sid;
	private int nextInitCode;
	private int nextLoginCode;
	private boolean paying;
	private boolean floatButtonCreated;
	private boolean floatButtonShown;
	private String extendDataType;
	private JSONObject extendData;

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	private static void check(Object listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
	}

	private static void answer(Runnable callback) {
		new Handler(Looper.getMainLooper()).post(callback);
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		Log.d(TAG, "setLogoutNotifyListener");
	}

	public void setOrientation(UCOrientation orientation) {
		Log.d(TAG, "setOrientation " + orientation);
	}

	public void setLoginUISwitch(UCLoginFaceType faceType) {
		Log.d(TAG, "setLoginUISwitch " + faceType);
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debugMode,
			GameParamInfo gameParamInfo, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		ready = false;
		int code = nextInitCode;
		nextInitCode = 0;
		Log.d(TAG, "initSDK " + gameParamInfo + ",debugMode=" + debugMode);
		answer(() -> {
			ready = code == 0;
			listener.callback(code, "init " + code);
		});
	}

	/** For tests: the next initSDK answers this code, as when the network fails. */
	public void refuseNextInit(int code) {
		nextInitCode = code;
	}

	public void login(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		// Login answers at once, with no login screen, unlike the real SDK, which shows the player
		// its own login screen. The code is -10 unless the last initSDK answered 0; otherwise it
		// is whatever refuseNextLogin set, and 0 by default.
		int code = ready ? nextLoginCode : NOT_INITED;
		nextLoginCode = 0;
		Log.d(TAG, "login answers " + code);
		answer(() -> {
			if (code == 0) {
				sid = UUID.randomUUID().toString();
			}
			listener.callback(code, "login " + code);
		});
	}

	public void login(Activity activity, UCCallbackListener<String> listener,
			IGameUserLogin gameUserLogin, String gameAccountTitle)
			throws UCCallbackListenerNullException {
		Log.d(TAG, "login with game accounts " + gameAccountTitle);
		login(activity, listener);
	}

	/** For tests: the next login answers this code, as when a player closes the login screen. */
	public void refuseNextLogin(int code) {
		nextLoginCode = code;
	}

	public String getSid() {
		return sid;
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		check(listener);
		floatButtonCreated = true;
		Log.d(TAG, "createFloatButton");
	}

	public void showFloatButton(Activity activity, int x, int y, boolean visible)
			throws UCCallbackListenerNullException {
		floatButtonShown = floatButtonCreated && visible;
		Log.d(TAG, "showFloatButton at " + x + "," + y + " shown=" + floatButtonShown);
	}

	public void destoryFloatButton(Activity activity) {
		floatButtonCreated = false;
		floatButtonShown = false;
		Log.d(TAG, "destoryFloatButton");
	}

	public boolean isFloatButtonShown() {
		return floatButtonShown;
	}

	public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
		Log.d(TAG, "exitSDK shows the exit dialog");
		new AlertDialog.Builder(activity).setMessage("退出游戏?")
				.setPositiveButton("退出", (dialog, which) -> listener.callback(EXIT_CONFIRMED, "exit"))
				.setNegativeButton("继续游戏", (dialog, which) -> listener.callback(EXIT_CANCELLED, "continue"))
				.show();
	}

	public void pay(Context context, PaymentInfo paymentInfo, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		// No payment screen is shown, unlike the real SDK, whose answer follows what the player
		// does there. The answer rests only on setPaying, so by default every pay answers -500
		// with no order.
		boolean paid = paying;
		Log.d(TAG, "pay " + paymentInfo + " paid=" + paid);
		answer(() -> {
			if (paid) {
				listener.callback(0, new OrderInfo(UUID.randomUUID().toString(),
						paymentInfo.getAmount(), 1, "stand-in pay way"));
			} else {
				listener.callback(NOT_PAID, null);
			}
		});
	}

	/** For tests only: whether pay answers paid. */
	public void setPaying(boolean paying) {
		this.paying = paying;
	}

	public void submitExtendData(String type, JSONObject data) {
		extendDataType = type;
		extendData = data;
		Log.d(TAG, "submitExtendData " + type + " " + data);
	}

	public String getExtendDataType() {
		return extendDataType;
	}

	public JSONObject getExtendData() {
		return extendData;
	}
}
