/*
 * Player details parsed from a JSON string, which SDKHelper.submitUserInfo passes to
 * BaseActivity.doSubmitUserInfo; the values are read-only once built.
 */
package com.lorsator;

import org.json.JSONException;
import org.json.JSONObject;

public class LOEPlayerInfo {

    private String playerID;
    private String playerName;
    private int playerLevel;
    private String regionID;
    private String regionName;
   
	public String getPlayerID() {
		return playerID;
	}


	public String getPlayerName() {
		return playerName;
	}


	public int getPlayerLevel() {
		return playerLevel;
	}


	public String getRegionID() {
		return regionID;
	}


	public String getRegionName() {
		return regionName;
	}

	
	public LOEPlayerInfo(String jsonString){
		initWithJson(jsonString);
	}
	

	private void initWithJson(String jsonString){
	    try {
			JSONObject dataJsonObj = new JSONObject(jsonString);
			// optString gives an empty string for a missing key; if the text is not valid JSON,
			// the exception is printed and every field stays null or 0.
			this.playerID = dataJsonObj.optString("playerID");
	        // optInt gives 0 for a missing or non-numeric playerLevel.
	        this.playerLevel = dataJsonObj.optInt("playerLevel");
	        this.playerName	= dataJsonObj.optString("playerName");
	        this.regionID = dataJsonObj.optString("regionID");
	        this.regionName = dataJsonObj.optString("regionName");
		} catch (JSONException e) {
			e.printStackTrace();
		}	
	}

}
