/*
 * Plain payment record handed to BaseActivity.doPay. SDKHelper.callPay fills it from JSON with
 * Gson, matching keys to the field names. Fields with no matching key keep Java defaults: null for
 * strings and 0 for price, level and count. The getters and setters only read and write the
 * fields.
 */
package com.lorsator;

/**
 * 付费信息类
 */
public class LOEPayInfo {

	/**
	 * Each field is public, so Gson and callers can set it directly without going through the
	 * setters.
	 */
	public String accessToken;
	public String playerID;
	public String playerName;
	public int playerLevel;
	public String orderID;
	/**
	 * An int with no unit set in this class; the channel's doPay decides how to read it.
	 */
	public int price;
	public String itemName;
	public int itemCount;
	public String serverID;
	public String channelUID;
	public String guildName;
	public String regionName;
	public String vipLevel;
	public String balance;
	
	
	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getPlayerID() {
		return playerID;
	}

	public String getPlayerName() {
		return playerName;
	}

	public int getPlayerLevel() {
		return playerLevel;
	}

	public String getOrderID() {
		return orderID;
	}

	public int getPrice() {
		return price;
	}

	public String getItemName() {
		return itemName;
	}

	public int getItemCount() {
		return itemCount;
	}

	public String getServerID() {
		return serverID;
	}

	public String getChannelUID() {
		return channelUID;
	}

	public void setPlayerID(String playerID) {
		this.playerID = playerID;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public void setPlayerLevel(int playerLevel) {
		this.playerLevel = playerLevel;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	public void setServerID(String serverID) {
		this.serverID = serverID;
	}

	public void setChannelUID(String channelUID) {
		this.channelUID = channelUID;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public String getGuildName() {
		return guildName;
	}

	public void setGuildName(String guildName) {
		this.guildName = guildName;
	}

	/**
     * 数量+名称
     */
    public String getItemFullName(){
    	// The count comes first with no separator: itemCount 3 and itemName "Gem" give "3Gem", and
    	// a null name gives "3null".
    	return String.valueOf(getItemCount())+getItemName();
    }

	@Override
	public String toString() {
		// Lists only the identity, order, item, server, channel and token fields; guildName,
		// regionName, vipLevel and balance are left out.
		return "LOEPayInfo [playerID=" + playerID + ", playerName="
				+ playerName + ", playerLevel=" + playerLevel + ", orderID="
				+ orderID + ", price=" + price + ", itemName=" + itemName
				+ ", itemCount=" + itemCount + ", serverID=" + serverID
				+ ", channelUID=" + channelUID + ", accessToken=" + accessToken
				+ "]";
	}
	
	
}
