// Stand-in for the UC game SDK's hook for a game's own accounts (the real SDK is not served by any registry).
package cn.uc.gamesdk;

public interface IGameUserLogin {
	GameUserLoginResult process(String userName, String passWord);
}
