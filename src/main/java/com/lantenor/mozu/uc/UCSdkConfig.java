/*
 * Holds the static ids and the debug flag that initSDK passes to the UC game SDK.
 */
package com.lantenor.mozu.uc;

public class UCSdkConfig {

	public static int cpId = 25628; //!< 游戏的CID
	public static int gameId = 549603; //!< 游戏ID
	public static int serverId = 0; //!< 游戏分服ID
	public static boolean debugMode = false; //!< 控制游戏是否是测试模式
}
