/*
 * Contract for a channel SDK activity covering login, payment, exit, real-name and anti-addiction
 * calls, and float view visibility, plus the channel and CP ids each implementation reports.
 */
package com.lorsator;

public interface SDKActivity{

	/**
	 * Interface fields are implicitly final, so these are fixed constants; CPID strings do not
	 * follow channel number order (XIAOMI is 10 but 10003).
	 */
	public static int CHANNEL_ANZHI = 9;
	public static int CHANNEL_DJ = 5;
	public static int CHANNEL_360 = 4;
	public static int CHANNEL_UC = 3;
	public static int CHANNEL_XIAOMI = 10;
	
	public static String CPID_ANZHI = "10000";
	public static String CPID_DJ = "10001";
	public static String CPID_360 = "10002";
	public static String CPID_UC = "10004";
	public static String CPID_XIAOMI = "10003";
	
	void doLogin();
	void doPay(String out_trand_id,int grade,String name,String custom_info);
	void doPay(String out_trand_id,String name);
	void doExit();
	void doRealNameRegister(String idcard);
	void doAntiAddictionQuery(String idcard);
	
	void setFloatViewVisible(boolean visible);
	String getCPID();
	int getChannelID();
}
