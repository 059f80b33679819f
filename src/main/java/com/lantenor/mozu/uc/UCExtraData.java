/*
 * Static bridge that builds an LOEPlayerInfo from a role JSON string and hands it to the
 * registered UCSDKActivity; calls made while mActivity is null are dropped.
 */
package com.lantenor.mozu.uc;

import com.lorsator.LOEPlayerInfo;

import org.json.JSONException;

public class UCExtraData {
    // UCSDKActivity <-必须设置

    static public UCSDKActivity mActivity = null;

    static public void submitExtraData(String rolejson) throws JSONException {
        if(mActivity != null) {
            mActivity.submitExtraData(new LOEPlayerInfo(rolejson));
        }
    }
}
