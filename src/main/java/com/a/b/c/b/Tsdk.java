/*
 * Adapts BaseSDK to CSMasterSDK as a lazily created singleton. init binds the platform SDK to the
 * host activity, forwards activity lifecycle events through XXSDK's activity callback, and reports
 * init success straight away. login, pay, logout and exit each call the matching CSMasterSDK
 * method and turn its callbacks into BaseSDK's result methods. The userName saved at login is
 * reused by pay and submitExtraData, which send an empty name until a login succeeds.
 */
package com.a.b.c.b;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.user.CSMasterCpUserInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;
import com.lib.csmaster.sdk.CSMasterSDK;
import com.xinxin.game.sdk.XXActivityCallbackAdapter;
import com.xinxin.game.sdk.XXPayParams;
import com.xinxin.game.sdk.XXSDK;
import com.xinxin.game.sdk.XXSDKParams;
import com.xinxin.game.sdk.XXUserExtraData;
import com.xinxin.game.sdk.utils.XXHttpUtils;
import com.xinxin.gamesdk.base.CommonFunctionUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Tsdk extends BaseSDK {

	/**
	 * Starts empty and is set only by a successful login, including one where the user name is
	 * null.
	 */
	private String userName = "";

	private static Tsdk mInstance;

	private Tsdk() {
	}

	/**
	 * The first call runs BaseSDK's constructor, which captures XXSDK's context, so it must come
	 * after XXSDK has that context.
	 */
	public static Tsdk getInstance() {
		if (mInstance == null) {
			mInstance = new Tsdk();
		}
		return mInstance;
	}

	/**
	 * Reads nothing from params, so the parse step in initSDK has no effect for this adapter.
	 */
	@Override
	public void getParams(XXSDKParams params) {
	}

	@Override
	public void init() {

		Log.i("xinxin", "s init sdk");
		// The platform's onCreate is called here for the current activity; the adapter's onCreate
		// below only runs if XXSDK later delivers that event.
		CSMasterSDK.getInstance().initGameActivity(activity);
		CSMasterSDK.getInstance().onCreate(activity);
		// Account switches from the floating view go to switchCallback, which can move state back
		// to StateInited.
		CSMasterSDK.getInstance().setFloatViewSwitchAccountListener(activity,
				switchCallback);

		// Every override passes its event, together with the stored activity, to the CSMasterSDK
		// method of the same name.
		XXSDK.getInstance().setActivityCallback(new XXActivityCallbackAdapter() {
			@Override
			public void onCreate(Bundle savedInstanceState) {
				CSMasterSDK.getInstance().onCreate(activity);
			}

			@Override
			public void onResume() {
				CSMasterSDK.getInstance().onResume(activity);
			}

			@Override
			public void onNewIntent(Intent newIntent) {
				CSMasterSDK.getInstance().onNewIntent(activity, newIntent);
			}

			@Override
			public void onStart() {
				CSMasterSDK.getInstance().onStart(activity);
			}

			@Override
			public void onPause() {
				CSMasterSDK.getInstance().onPause(activity);
			}

			@Override
			public void onStop() {
				CSMasterSDK.getInstance().onStop(activity);
			}

			@Override
			public void onDestroy() {
				CSMasterSDK.getInstance().onDestroy(activity);
			}

			@Override
			public void onRestart() {
				CSMasterSDK.getInstance().onRestart(activity);
			}

			@Override
			public void onWindowFocusChanged(boolean hasFocus) {
				CSMasterSDK.getInstance().onWindowFocusChanged(hasFocus);
			}

			@Override
			public void onConfigurationChanged(Configuration newConfig) {
				CSMasterSDK.getInstance().onConfigurationChanged(activity,
						newConfig);
			}

			@Override
			public void onSaveInstanceState(Bundle outState) {
				CSMasterSDK.getInstance().onSaveInstanceState(activity,
						outState);
			}

			@Override
			public void onActivityResult(int requestCode, int resultCode,
					Intent data) {
				CSMasterSDK.getInstance().onActivityResult(activity,
						requestCode, resultCode, data);
			}

			@Override
			public void onRequestPermissionsResult(int requestCode,
					String permissions[], int[] grantResults) {
				CSMasterSDK.getInstance().onRequestPermissionsResult(activity,
						requestCode, permissions, grantResults);
			}

			@Override
			public void onBackPressed() {
				// With a platform quit UI, confirming destroys the SDK and finishes the activity,
				// and cancelling does nothing. Otherwise only exitSucc reports to XXSDK. Unlike
				// exit(), neither path calls System.exit.
				if (CSMasterSDK.getInstance().hadPlatformQuitUI()) {
					CSMasterSDK
							.getInstance()
							.quit(activity, new CSMasterQuitCallBack() {

								@Override
								public void quit() {
									CSMasterSDK.getInstance().destroySDK(
											activity);
									activity.finish();
								}

								public void cancel() {

								}
							});
				} else {
					exitSucc();
				}
			}

		});

		// Reported synchronously, so a login deferred by loginSDK starts before init returns.
		initSucc();

	}

	private CSMasterCallBack<CSMasterGotUserInfo> switchCallback = new CSMasterCallBack<CSMasterGotUserInfo>() {

		@Override
		public void onSuccess(CSMasterGotUserInfo userInfo) {
			// A successful switch is reported as a logout, which resets state to StateInited.
			logoutSucc();
			Log.i("xinxin", "悬浮窗:切换账号登录成功");
		}

		@Override
		public void onFailed(CSMasterErrorInfo data) {
			// Only error code -1000103 triggers logoutSucc; every other error is only logged.
			switch (data.getErrorCode()) {
			case -1000103:// 退出账号
				logoutSucc();
				break;

			default:
				break;
			}
			Log.i("xinxin", "悬浮窗:" + data.getErrorCode() + ":"
					+ data.getErrorMsg());
		}
	};

	@Override
	public void login() {

		Log.i("xinxin", "s login sdk");
		CSMasterSDK.getInstance().login(activity,
				new CSMasterCallBack<CSMasterGotUserInfo>() {

					@Override
					public void onSuccess(CSMasterGotUserInfo userInfo) {
						Log.i("xinxin", userInfo.toString());
						if (userInfo != null) {
							userName = userInfo.getUserName();
						}
						// The platform user name is placed in the userID field; appending "" turns
						// a null name into the text "null".
						String results = getThirdLoginParam(userInfo.getUserName()+"",
								userInfo.getToken(),
								userInfo.getTimestamp());
						// loginSucc runs before onLoginResult, so state is already StateLogined
						// when XXSDK receives the login JSON.
						loginSucc();
						XXSDK.getInstance().onLoginResult(results);
					}

					@Override
					public void onFailed(CSMasterErrorInfo errorInfo) {

						// Only -1000103 resets state. Other failures leave state at StateLogin, so
						// isInvokeLogin stays true and isLogined stays false.
						switch (errorInfo.getErrorCode()) {
						case -1000103:
							logoutSucc();
							break;
						}

						Log.i("xinxin", errorInfo.getErrorMsg());
					}
				});

	}

	@Override
	public void pay(XXPayParams xxparams) {
		Log.i("xinxin", "app name:" + CommonFunctionUtils.getAppName(activity));
		CSMasterCpPayInfo payInfo = new CSMasterCpPayInfo();

		CSMasterCpUserInfo.Builder userBuild = new CSMasterCpUserInfo.Builder();
		// userName is empty unless a login has succeeded, and the balance is always sent as "0".
		userBuild.setRoleName(xxparams.getRoleName())
				.setRoleId(xxparams.getRoleId()).setUserName(userName)
				.setGameLevel(xxparams.getRoleLevel() + "")
				.setVipLevel(xxparams.getVip()).setBalance("0");

		payInfo.setCpUserInfo(userBuild.build());
		payInfo.setDeveloperUrl("");

		// The cast truncates toward zero, so a price of 6.99 is sent as the amount "6".
		int price = (int) xxparams.getPrice();
		Log.i("xinxin", "int price:" + price + " float price:"
				+ xxparams.getPrice());
		payInfo.setAmount(price + "");
		payInfo.setRatio(xxparams.getRatio());
		payInfo.setProductName(xxparams.getProductName());
		payInfo.setProductId(xxparams.getProductId());
		payInfo.setAppName(CommonFunctionUtils.getAppName(activity));
		payInfo.setZoneId(xxparams.getServerId());
		payInfo.setZoneName(xxparams.getServerName());
		payInfo.setTerminalId("");

		// Carries the channel and game ids from manifest meta-data, plus the agent, site and order
		// ids. A JSONException leaves only the keys added before it.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("mtype",
					XXHttpUtils.getIntFromMateData(activity, "XINXIN_CHANNELID"));
			jsonObject.put("appid",
					XXHttpUtils.getIntFromMateData(activity, "XINXIN_GAME_ID"));
			jsonObject.put("agent_id", CommonFunctionUtils.getAgentId(activity));
			jsonObject.put("site_id", CommonFunctionUtils.getSiteId(activity));
			jsonObject.put("order_id", xxparams.getOrderID());

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The JSON is sent URL-encoded as UTF-8; the catch would fall back to the raw JSON text.
		try {
			Log.i("xinxin",
					"Extension:"
							+ URLEncoder.encode(jsonObject.toString(), "utf-8"));
			payInfo.setExtraData(URLEncoder.encode(jsonObject.toString(),
					"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			payInfo.setExtraData(jsonObject.toString());
		}

		// Compares the last two characters of the product name with a fixed suffix. On a match
		// only the suffix is sent as the count-free name; otherwise the full name is sent. For
		// example, a seven-character name is cut with substring(5). A name shorter than two
		// characters, or a null name, throws here, and the catch sends the full name instead.
		String productname = xxparams.getProductName();
		try {
			String ProductNameNoCount = productname.substring(productname
					.length() - 2);
			if (ProductNameNoCount.equals("魔石")) {
				payInfo.setProductNameNoCount(ProductNameNoCount);
			} else {
				payInfo.setProductNameNoCount(xxparams.getProductName());
			}
		} catch (Exception e) {
			e.printStackTrace();
			payInfo.setProductNameNoCount(xxparams.getProductName());
		}
		// The purchase quantity goes in separately from the product name.
		payInfo.setCount(xxparams.getBuyNum());

		// Success calls paySucc; every onFailed calls payFail, whatever the error code.
		CSMasterSDK.getInstance().doPayBySDK(activity, payInfo,
				new CSMasterCallBack<Bundle>() {
					@Override
					public void onSuccess(Bundle resultBundle) {
						paySucc();
						Log.i("xinxin",
								"order_id:"
										+ resultBundle.get("key_order_id"));
					}

					@Override
					public void onFailed(CSMasterErrorInfo data) {
						payFail();
						Log.i("xinxin", "支付失败:" + data.getErrorMsg());
					}
				});
	}

	@Override
	public void logout() {

		Log.i("xinxin", "s logout sdk");

		// The platform logout runs on the UI thread. Only its success calls logoutSucc; a failure
		// is logged and state is left unchanged.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CSMasterSDK.getInstance().logout(activity,
						new CSMasterCallBack<String>() {
							@Override
							public void onFailed(CSMasterErrorInfo errorInfo) {
								Log.i("xinxin", "logout failed:"
										+ errorInfo.getErrorMsg());
							}

							@Override
							public void onSuccess(String result) {
								logoutSucc();
							}
						});
			}
		});

	}

	@Override
	public void exit() {

		Log.i("xinxin", "exit sdk");

		// On confirmation, both branches destroy the SDK, finish the activity and end the process
		// with System.exit(0). Cancelling leaves everything running.
		if (CSMasterSDK.getInstance().hadPlatformQuitUI()) {
			CSMasterSDK.getInstance().quit(activity, new CSMasterQuitCallBack() {
				@Override
				public void quit() {
					CSMasterSDK.getInstance().destroySDK(activity);
					activity.finish();
					System.exit(0);
				}

				@Override
				public void cancel() {

				}
			});
		} else {
			new AlertDialog.Builder(activity).setTitle("确认退出游戏？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							CSMasterSDK.getInstance().destroySDK(activity);
							activity.finish();
							System.exit(0);
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					}).show();
		}

	}

	public void submitExtraData(XXUserExtraData xxextraData) {

		Log.i("xinxin", "userName:"+userName);
		CSMasterPlatformSubUserInfo.Builder info = new CSMasterPlatformSubUserInfo.Builder();

		// An empty guild id keeps 0; a non-numeric one is logged and also keeps 0.
		int guildId = 0;
		try {
				if(!TextUtils.isEmpty(xxextraData.getGuildId())){
					guildId = Integer.parseInt(xxextraData.getGuildId());
				}
			} catch (NumberFormatException e) {
				Log.i("xinxin", "guildId error is " + e.toString());
				e.printStackTrace();
			}

		// If a setter in this chain throws NumberFormatException, the setters after it are
		// skipped. The next block therefore sets the user name and zone again so they are always
		// present.
		try {
			info.setPower(0)
				.setProfessionId(xxextraData.getProfessionid())
				.setProfession(xxextraData.getProfession())
				.setGuildName(xxextraData.getGuildName())
				.setGuildId(guildId)
				.setGuildTitleId(xxextraData.getGuildroleid())
				.setGuildTitleName(xxextraData.getGuildrolename())
				.setGender(xxextraData.getGender())
				.setUserName(userName)
				.setRoleName(xxextraData.getRoleName())
				.setRoleId(xxextraData.getRoleID())
				.setGameLevel(xxextraData.getRoleLevel())
				.setZoneId(xxextraData.getServerID())
				.setZoneName(xxextraData.getServerName())
				.setBalance(xxextraData.getBalance())
				.setRoleCTime(xxextraData.getRoleCreateTime())
				.setVipLevel(xxextraData.getVip() + "");

			info.setFriendsList(null);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			Log.i("xinxin", "submit error is " + e.toString());

		}
		try{
			info.setUserName(userName).setZoneName(xxextraData.getServerName()).setZoneId(xxextraData.getServerID());
		}catch(Exception e){
			e.printStackTrace();
			Log.i("xinxin", "submits error is " + e.toString());
		}

		// Types 1 to 5 map to ENTER_SERVER, CREATE_ROLE, LOGIN, LEVEL_UP and ROLE_LOGOUT. Any
		// other type builds the info but submits nothing.
		if (xxextraData.getDataType() == 3) {
			CSMasterSDK.getInstance().submitUserInfo(activity,
					CSMasterGameAction.LOGIN, info.build());
		} else if (xxextraData.getDataType() == 2) {
			CSMasterSDK.getInstance().submitUserInfo(activity,
					CSMasterGameAction.CREATE_ROLE, info.build());
		} else if (xxextraData.getDataType() == 5) {
			CSMasterSDK.getInstance().submitUserInfo(activity,
					CSMasterGameAction.ROLE_LOGOUT, info.build());
		} else if (xxextraData.getDataType() == 4) {
			CSMasterSDK.getInstance().submitUserInfo(activity,
					CSMasterGameAction.LEVEL_UP, info.build());
		} else if (xxextraData.getDataType() == 1) {
			CSMasterSDK.getInstance().submitUserInfo(activity,
					CSMasterGameAction.ENTER_SERVER, info.build());
		}
		// Logged for every type, including those that matched no branch and were not submitted.
		Log.i("xinxin", xxextraData.getDataType() + " report success");
	}

}
