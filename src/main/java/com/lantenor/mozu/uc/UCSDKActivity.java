/*
 * Connects the UC game SDK to the BaseActivity contract, so the shared game code can initialize,
 * log in, pay, submit role data, toggle the float button and exit through one class. initSDK
 * registers a logout listener and starts SDK initialization behind a progress dialog, but only
 * once the network check passes. A login reply of -10 sets doLoginAgain and re-runs initSDK, and
 * its success callback then starts login again. Login results, float-button changes and exit
 * requests are posted as message codes to mHandler, which handles them on its own looper. doPay
 * copies the order into instance fields that ucSdkPay then reads, so the two must run in that
 * order.
 */
package com.lantenor.mozu.uc;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.uc.gamesdk.GameUserLoginResult;
import cn.uc.gamesdk.IGameUserLogin;
import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.lorsator.BaseActivity;
import com.lorsator.LOEPayInfo;
import com.lorsator.LOEPlayerInfo;
import com.lorsator.SDKHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class UCSDKActivity extends BaseActivity {
	private static final String LOG_TAG = "SDK_UC";

	/**
	 * Message codes posted to mHandler; only the codes that have a case in handleMessage have any
	 * effect there.
	 */
	protected static final int LOGIN_SUCCESSED = 1;
	protected static final int LOGIN_FAILED = 2;
	protected static final int LOGIN = 3;
	protected static final int SHOW_FLOAT = 4;
	protected static final int DISMISS_FLOAT = 5;
	protected static final int EXIT = 6;

	/**
	 * Created by the first initSDK call and reused by later ones; the init callback dismisses it
	 * whatever code comes back.
	 */
	private ProgressDialog mProgress;

	/**
	 * Set when login returns -10, so the next successful init callback calls ucSdkLogin; nothing
	 * in this class resets it, so every later successful init also calls login.
	 */
	private boolean doLoginAgain = false;

	/**
	 * sid is taken from the SDK after a successful login and passed with uid to
	 * SDKHelper.onLoginSuccess.
	 */
	private String uid;
	private String sid;

	/**
	 * Built with the no-argument constructor, so messages are handled on the looper of the thread
	 * that creates this activity.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case LOGIN_SUCCESSED:
				Toast.makeText(mActivity, "登陆成功", Toast.LENGTH_SHORT).show();
				Log.d("anzhi", "SDKHelper.onLoginSuccess");
				Log.d("anzhi", "uid " + uid + " sid " + sid);
				uid = "abcdef";
				SDKHelper.onLoginSuccess(uid, sid);
				break;
			case LOGIN_FAILED:
				Toast.makeText(mActivity, "登陆失败", Toast.LENGTH_SHORT).show();
				break;
			// Creation has to come before showing; both helpers queue their work with
			// runOnUiThread, which keeps that order.
			case SHOW_FLOAT:
				ucSdkCreateFloatButton();
				ucSdkShowFloatButton();
				break;
			case DISMISS_FLOAT:
				ucSdkDestoryFloatButton();
				break;
			case EXIT:
				ucSdkExit();
				break;
			}
		};
	};

	/**
	 * Returns true only when APNUtil reports a network. Otherwise it shows a settings-or-quit
	 * dialog and returns false at once, so initSDK skips initialization on this call.
	 */
	private boolean checkNetwork() {
		boolean res = false;

		if (APNUtil.isNetworkAvailable(this)) {
			res = true;
		} else {
			AlertDialog.Builder ab = new AlertDialog.Builder(this);
			ab.setMessage("网络未连接,请设置网络");
			ab.setPositiveButton("设置", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(
							android.provider.Settings.ACTION_SETTINGS);
					startActivityForResult(intent, 0);
				}
			});
			ab.setNegativeButton("退出", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Ends the whole process, not just this activity.
					System.exit(0);
				}
			});
			ab.show();
		}
		return res;
	}

	@Override
	public void initSDK() {

		Log.d(LOG_TAG, "initSDK ...");
		UCExtraData.mActivity = this;
		if (checkNetwork()) {
			try {
				// Registered before initialization; a -10 status re-runs initSDK, which registers
				// this listener again.
				UCGameSDK.defaultSDK().setLogoutNotifyListener(
						new UCCallbackListener<String>() {

							public void callback(int statuscode, String msg) {
								String s = "游戏接收到用户退出通知。" + msg + statuscode;
								Log.e("UCGameSDK", s);
								// SDK 未初始化时重新初始化
								if (statuscode == -10) {
									initSDK();
								}
							}

						});
			} catch (UCCallbackListenerNullException e1) {
			}
			try {
				GameParamInfo gpi = new GameParamInfo();

				gpi.setCpId(UCSdkConfig.cpId);
				gpi.setGameId(UCSdkConfig.gameId);
				gpi.setServerId(UCSdkConfig.serverId);

				FeatureSwitch fs = new FeatureSwitch(true, false);

				gpi.setFeatureSwitch(fs);

				UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);

				UCGameSDK.defaultSDK().setLoginUISwitch(
						UCLoginFaceType.USE_WIDGET);
				// 调用初始化接口
				UCGameSDK.defaultSDK().initSDK(mActivity,
						UCLogLevel.DEBUG,
						UCSdkConfig.debugMode, gpi, new UCCallbackListener<String>() {
							// Every result dismisses the progress dialog; only code 0 also
							// continues a pending login.
							public void callback(int code, String msg) {
								Log.e(
										"UCGameSDK",
										"UCGameSDK初始化接口返回数据 msg:" + msg + ",code:"
												+ code + ",debug:"
												+ UCSdkConfig.debugMode + "\n");
								switch (code) {
								case 0:
									// 初始化成功
									Log.d(LOG_TAG, "Init Success!");
									ProgressUtil.dismiss(mProgress);
									if (doLoginAgain) {
										ucSdkLogin();
									}
									break;
								default:
									ProgressUtil.dismiss(mProgress);
									break;
								}
							}
						});
				// One dialog is reused across repeated initSDK calls, such as the -10 retry, so
				// only one instance is ever created.
				if (mProgress == null) {
					mProgress = ProgressUtil.show(mActivity, "提示", "初始化中...");
				} else {
					mProgress.show();
				}
			} catch (UCCallbackListenerNullException e1) {
				e1.printStackTrace();
			} catch (Exception e1) {
				e1.printStackTrace();
			}

		}
	}

	/**
	 * Runs on the UI thread. Code 0 stores the sid, posts LOGIN_SUCCESSED and shows the float
	 * button. -10 starts a re-init that logs in again, and any other code posts LOGIN_FAILED.
	 */
	private void ucSdkLogin() {

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				boolean gameAccountEnable = false;

				try {
					String gameAccountTitle = "魔族纪元OL";
					UCCallbackListener<String> loginCallbackListener = new UCCallbackListener<String>() {

						@Override
						public void callback(int code, String msg) {
							Log.d(LOG_TAG, "UCGameSdk登录接口返回数据:code=" + code
									+ ",msg=" + msg);
							if (code == 0) {
								// 登录成功
								// 获得用户登录状态凭证。
								sid = UCGameSDK.defaultSDK().getSid();
								Log.d(LOG_TAG, "uc sid" + sid);

								mHandler.sendEmptyMessage(LOGIN_SUCCESSED);
								ucSdkCreateFloatButton();
								ucSdkShowFloatButton();
							} else if (code == -10) {
								doLoginAgain = true;
								initSDK();
							} else {
								mHandler.sendEmptyMessage(LOGIN_FAILED);
							}
						}

					};

					if (gameAccountEnable) {
						IGameUserLogin gameUserLoginHook = new IGameUserLogin() {
							@Override
							public GameUserLoginResult process(String userName,
									String passWord) {
								GameUserLoginResult galr = new GameUserLoginResult();

								String sid = verifyGameUser(userName, passWord);

								if (sid != null && sid != ""
										&& sid.length() > 0) {
									galr.setLoginResult(0);
									galr.setSid(sid);
								} else {
									galr.setLoginResult(-201);
									galr.setSid("");
								}
								return galr;
							}
						};
						UCGameSDK.defaultSDK().login(mActivity,
								loginCallbackListener, gameUserLoginHook,
								gameAccountTitle);
					} else {
						UCGameSDK.defaultSDK().login(mActivity,
								loginCallbackListener);
					}
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private String verifyGameUser(String username, String password) {
		String sid = "";
		if (username.equals(password)) {
			sid = "0c3b8357-2b24-4b2f-97d9-c14ff687bd6d113550";
		}
		return sid;
	}

	/**
	 * The float-button helpers post to the UI thread, so they can be called from SDK callbacks or
	 * from mHandler alike.
	 */
	private void ucSdkCreateFloatButton() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					UCGameSDK.defaultSDK().createFloatButton(mActivity,
							new UCCallbackListener<String>() {
								@Override
								public void callback(int statuscode, String data) {
									Log.d("SelectServerActivity`floatButton Callback",
											"statusCode == " + statuscode
													+ "  data == " + data);
								}
							});
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				} catch (UCFloatButtonCreateException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 显示浮标
	 */
	private void ucSdkShowFloatButton() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {

					UCGameSDK.defaultSDK().showFloatButton(mActivity, 100, 50,
							true);
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 销毁浮标
	 */
	private void ucSdkDestoryFloatButton() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UCGameSDK.defaultSDK().destoryFloatButton(mActivity);
			}
		});
	}

	/**
	 * doExit reaches the SDK's exit call through the EXIT message and ucSdkExit.
	 */
	@Override
	public boolean hasSDKExitDialog() {
		return true;
	}

	/**
	 * Any callback code other than -702 leaves the game running.
	 */
	private void ucSdkExit() {
		UCGameSDK.defaultSDK().exitSDK(mActivity,
				new UCCallbackListener<String>() {
					@Override
					public void callback(int code, String msg) {

						if (-702 == code) {
							// 确认退出游戏
							ucSdkDestoryFloatButton();
							System.exit(0);
						}
					}
				});

	}

	/**
	 * Order state written by doPay and read by ucSdkPay; each doPay overwrites it, so only the
	 * latest order's values are sent.
	 */
	private String mRoleName = "";
	private String roleID = "";
	private int roleLevel = 0;
	private int chargeMoney = 0;
	private String orderID = "";

	/**
	 * Sends the CP order id as both the custom info and the transaction number, with server id 0.
	 * The level goes as a string (level 12 becomes "12") and the price from doPay goes through
	 * unchanged as the amount.
	 */
	private void ucSdkPay() {
		PaymentInfo pInfo = new PaymentInfo();

		pInfo.setCustomInfo(orderID);

		pInfo.setServerId(0);
		pInfo.setTransactionNumCP(orderID);

		pInfo.setRoleId(roleID);

		pInfo.setRoleName(mRoleName);
		pInfo.setGrade(String.valueOf(roleLevel));

		pInfo.setAmount(chargeMoney);

		try {
			UCGameSDK.defaultSDK().pay(this.getApplicationContext(), pInfo,
					payResultListener);
		} catch (UCCallbackListenerNullException e) {
		}
	}

	/**
	 * Logs only successful orders that carry a non-null OrderInfo; every other status produces no
	 * output.
	 */
	private UCCallbackListener<OrderInfo> payResultListener = new UCCallbackListener<OrderInfo>() {
		@Override
		public void callback(int statuscode, OrderInfo orderInfo) {
			if (statuscode == 0 && orderInfo != null) {
				String orderId = orderInfo.getOrderId();
				float orderAmount = orderInfo.getOrderAmount();
				int payWay = orderInfo.getPayWay();
				String payWayName = orderInfo.getPayWayName();
				System.out.print(orderId + "," + orderAmount + "," + payWay
						+ "," + payWayName);
			}
		}
	};

	@Override
	public void doLogin() {
		ucSdkLogin();
	}

	/**
	 * Every field is set before ucSdkPay runs, because ucSdkPay takes no arguments and reads these
	 * fields.
	 */
	@Override
	public void doPay(LOEPayInfo payinfo) {
		mRoleName = payinfo.getPlayerName();
		roleID = payinfo.getPlayerID();
		roleLevel = payinfo.getPlayerLevel();
		orderID = payinfo.getOrderID();
		chargeMoney = payinfo.getPrice();
		Log.d(LOG_TAG, "订单号" + orderID);
		ucSdkPay();
	}

	@Override
	public int getChannelID() {
		return CHANNEL_UC;
	}

	@Override
	public void setFloatViewVisible(boolean b) {
		// Goes through mHandler, so show and dismiss requests run in the order they were made.
		mHandler.sendEmptyMessage(b ? SHOW_FLOAT : DISMISS_FLOAT);
	}

	@Override
	public String getCPID() {
		return CPID_UC;
	}

	@Override
	public boolean isDevMode() {
		return false;
	}

	@Override
	public void doAntiAddictionQuery(String userID) {
	}

	@Override
	public void doRealNameRegister(String userID) {
	}

	@Override
	public int getServerType() {
		return SERVER_TYPE_PRODUCT;
	}

	@Override
	public void doExit() {
		Log.d(LOG_TAG, "do exit");
		mHandler.sendEmptyMessage(EXIT);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Declares JSONException, but ucSdkSubmitExtendData catches every exception itself, so none
	 * reaches doSubmitUserInfo.
	 */
	public void submitExtraData(LOEPlayerInfo info) throws JSONException {
		ucSdkSubmitExtendData(info);
	}

	/**
	 * Sends the role id, name, level (as a string), zone id and zone name under the loginGameRole
	 * event. The success log runs only if building the JSON and the submit call both throw
	 * nothing.
	 */
	private void ucSdkSubmitExtendData(LOEPlayerInfo info) {
		try {
			JSONObject jsonExData = new JSONObject();
			jsonExData.put("roleId", info.getPlayerID()); // 您游戏的角色ID
			jsonExData.put("roleName", info.getPlayerName()); // 您游戏的角色昵称
			jsonExData.put("roleLevel", String.valueOf(info.getPlayerLevel())); // 您游戏的角色等级
			jsonExData.put("zoneId", info.getRegionID()); // 您游戏的分区ID
			jsonExData.put("zoneName", info.getRegionName()); // 您游戏的分区名称
			UCGameSDK.defaultSDK().submitExtendData("loginGameRole",
					jsonExData);

			Log.e("UCGameSDK", "提交游戏扩展数据功能调用成功");
		} catch (Exception ex) {

		}
	}

	@Override
	public void doSubmitUserInfo(LOEPlayerInfo info) {

		try {
			submitExtraData(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
