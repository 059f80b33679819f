// Stand-in for the game engine's side of SDKHelper, on the test class path only: the native
// method that the engine implements takes the login as the engine would and logs what it received.
// Registered in src/test/resources/robolectric.properties.
package engine;

import android.util.Log;

import com.lorsator.SDKHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SDKHelper.class)
public class ShadowSDKHelper {

	public static final String TAG = "Engine-stub";

	@Implementation
	protected static void onLoginSuccess(String userID, String sessionID) {
		Log.d(TAG, "onLoginSuccess userID=" + userID + " sessionID=" + sessionID);
	}
}
