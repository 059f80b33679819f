// The start: launches UCSDKActivity under Robolectric with the stand-ins, then does the engine's part
// over JNI's entry points (SDKHelper, LOEHelper, LOETest) as the native game does, printing what each
// returned and, through ShadowLog, what the stand-ins received. It ends at the SDK's exit dialog,
// whose exit button ends the JVM as the game does. Run it with: mvn -B -q test-compile exec:exec@start
package engine;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSDK;

import com.lantenor.mozu.uc.UCSDKActivity;
import com.lorsator.LOEHelper;
import com.lorsator.LOETest;
import com.lorsator.SDKHelper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Start {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.out.println("The game did not exit");
		System.exit(1);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void print(String call, Object returned) {
		System.out.println("engine: " + call + " -> " + returned);
	}

	@Test
	public void run() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(UCSDKActivity.class).setup();
		print("SDKHelper.getChannelID()", SDKHelper.getChannelID());
		print("SDKHelper.getCPID()", SDKHelper.getCPID());
		print("SDKHelper.getServerType()", SDKHelper.getServerType());
		print("SDKHelper.getClientVersionCode()", SDKHelper.getClientVersionCode());
		print("SDKHelper.getClientVersionName()", SDKHelper.getClientVersionName());
		print("SDKHelper.getResVersionCode()", SDKHelper.getResVersionCode());
		LOETest.testLog();
		print("LOETest.testGetString()", LOETest.testGetString());
		print("LOETest.getSdCardRoot()", LOETest.getSdCardRoot());
		print("LOEHelper.getFreeSpace()", LOEHelper.getFreeSpace());
		print("LOEHelper.getHandset()", LOEHelper.getHandset());
		print("LOEHelper.getIMEI()", LOEHelper.getIMEI());

		SDKHelper.callLogin();
		idle();
		print("SDKHelper.callLogin()", "sid " + UCGameSDK.defaultSDK().getSid());
		SDKHelper.submitUserInfo("{\"playerID\":\"R1\",\"playerName\":\"Hero\",\"playerLevel\":\"12\","
				+ "\"regionID\":\"7\",\"regionName\":\"Zone 7\"}");
		print("SDKHelper.submitUserInfo(role)", UCGameSDK.defaultSDK().getExtendData());
		SDKHelper.callPay("{\"playerID\":\"R1\",\"playerName\":\"Hero\",\"playerLevel\":12,"
				+ "\"orderID\":\"ORDER-1\",\"price\":6}");
		idle();
		print("SDKHelper.callPay(order)", "answered");
		SDKHelper.setFloatViewVisible(false);
		idle();
		print("SDKHelper.setFloatViewVisible(false)", "shown " + UCGameSDK.defaultSDK().isFloatButtonShown());

		print("SDKHelper.hasSDKExitDialog()", SDKHelper.hasSDKExitDialog());
		SDKHelper.callExit();
		idle();
		print("SDKHelper.callExit()", "exit dialog shown");
		System.out.println("engine: the player presses the exit dialog's exit button");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}
}
