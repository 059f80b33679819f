// Stand-in for the UC game SDK's enum of this name (the real SDK is not served by any registry).
package cn.uc.gamesdk;

public enum UCLogLevel {
	DEBUG
}
