/*
 * Provides the shared lifecycle for a channel SDK adapter. The public entry points log and then
 * call abstract hooks that a subclass implements, and the subclass reports outcomes through the
 * protected success and failure methods, which update state and pass result codes to
 * XXSDK.onResult. The is* checks compare the ordinals of SDKState. A login requested before init
 * is remembered in loginAfterInit and started again from initSucc.
 */
package com.a.b.c.b;

import android.app.Activity;
import android.util.Log;

import com.xinxin.game.sdk.XXPayParams;
import com.xinxin.game.sdk.XXSDK;
import com.xinxin.game.sdk.XXSDKParams;
import com.xinxin.game.sdk.XXSDKTools;
import com.xinxin.gamesdk.base.CommonFunctionUtils;
import com.xinxin.gamesdk.statistics.util.Util;

import org.json.JSONObject;

public abstract class BaseSDK {

	protected SDKState state = SDKState.StateDefault;
	protected Activity activity;
	/**
	 * Set when login is requested before init has finished; initSucc clears it and then starts the
	 * login.
	 */
	private boolean loginAfterInit;

	/**
	 * Reads the context from XXSDK at construction, so XXSDK must already hold it when a subclass
	 * instance is first created.
	 */
	public BaseSDK() {
		activity = XXSDK.getInstance().getContext();
	}

	private void parseSDKParams(XXSDKParams params) {
		Log.i("xinxin", "f get params");
		this.getParams(params);
	}

	public void initSDK(XXSDKParams params) {
		parseSDKParams(params);
		Log.i("xinxin", "f init sdk");
		this.init();

		if (loginAfterInit) {
			this.loginSDK();
		}
	}

	/**
	 * True from StateLogin onward, so it stays true once a login has started, whether or not it
	 * succeeded.
	 */
	public boolean isInvokeLogin() {
		return state.ordinal() >= SDKState.StateLogin.ordinal();
	}

	/**
	 * Before init, this only records the request and starts init. After init, it starts login only
	 * when the network is available and does nothing when offline.
	 */
	public void loginSDK() {
		Log.i("xinxin", "f login sdk");
		if (!isInited()) {
			loginAfterInit = true;
			// The deferred login runs once init has succeeded (initSucc).
			this.init();
		} else {
			if (XXSDKTools.isNetworkAvailable(XXSDK.getInstance().getContext())) {
				this.state = SDKState.StateLogin;
				login();
			}
		}
	}

	public void logoutSDK() {
		Log.i("xinxin", "f logout sdk");
		logout();
	}

	public void paySDK(XXPayParams params) {
		Log.i("xinxin", "f pay sdk");
		pay(params);
	}

	/**
	 * The order of these values matters, because the is* checks use ordinal thresholds; inserting
	 * a value would shift them.
	 */
	protected enum SDKState {
		StateDefault, StateIniting, StateInited, StateLogin, StateLogined
	}

	/**
	 * SDK的初始化方法，完成后调用initSucc
	 */
	protected abstract void init();

	/**
	 * SDK的登出方法
	 */
	protected abstract void logout();

	/**
	 * SDK的登录方法
	 */
	protected abstract void login();

	/**
	 * SDK的支付方法，成功paySucc或失败payFail
	 */
	protected abstract void pay(XXPayParams params);

	/**
	 * SDK的退出方法
	 */
	protected abstract void exit();

	/**
	 * 读取SDK参数
	 */
	protected abstract void getParams(XXSDKParams params);

	public boolean isLogined() {
		return state.ordinal() >= SDKState.StateLogined.ordinal();
	}

	private boolean isInited() {
		return state.ordinal() >= SDKState.StateInited.ordinal();
	}

	/**
	 * Returns to StateInited rather than StateDefault, so the next loginSDK skips init and logs in
	 * directly.
	 */
	protected void logoutSucc() {
		this.state = SDKState.StateInited;
		XXSDK.getInstance().onResult(8, "logout success");
	}

	protected void initSucc() {
		this.state = SDKState.StateInited;
		XXSDK.getInstance().onResult(1, "init success");
		Log.i("xinxin", "init success");
		// The flag is cleared before the call, and state is already StateInited, so loginSDK takes
		// its login branch instead of calling init again.
		if (loginAfterInit) {
			loginAfterInit = false;
			this.loginSDK();
		}
	}

	protected void paySucc() {
		XXSDK.getInstance().onResult(10, "pay success");
	}

	protected void payFail() {
		XXSDK.getInstance().onResult(11, "pay fail");
	}

	protected void payCancel() {
		XXSDK.getInstance().onResult(33, "pay cancel");
	}

	protected void loginSucc() {
		this.state = SDKState.StateLogined;
	}

	protected void exitSucc() {
		XXSDK.getInstance().onResult(34, "exit success");
	}

	/**
	 * 获取第三方登录参数
	 *
	 * @return JsonString
	 */
	protected String getThirdLoginParam(String openid, String accessToken,
			String timestamp) {

		// If a put throws, the keys added so far remain, and that partial JSON is still returned.
		JSONObject ext = new JSONObject();
		try {
			ext.put("timestamp", timestamp);
			ext.put("userID", openid);
			ext.put("token", accessToken);
			ext.put("uuid",
					Util.getDeviceParams(XXSDK.getInstance().getContext()));
			ext.put("agent_id",
					CommonFunctionUtils.getAgentId(XXSDK.getInstance()
							.getContext()));
			ext.put("site_id",
					CommonFunctionUtils.getSiteId(XXSDK.getInstance()
							.getContext()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ext.toString();
	}

}
