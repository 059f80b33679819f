// Stand-in for the UC game SDK's exception of this name (the real SDK is not served by any registry).
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends Exception {
}
