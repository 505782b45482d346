// Stand-in for CSMasterSDK, the platform's sign-in and billing service, not a rebuild. It records
// what it is handed; login signs in the account that the caller set; pay answers unpaid unless a
// test's own call sets it paid; the quit callback and the floating view's switch-account listener
// are kept for the caller to fire.
package com.lib.csmaster.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CSMasterSDK {

	private static CSMasterSDK instance;

	/** initGameActivity, each lifecycle call and destroySDK, by name, in the order received. */
	public final List<String> calls = new ArrayList<>();
	private String account;
	private CSMasterErrorInfo loginError;
	private boolean paid;
	private boolean platformQuitUI;
	private CSMasterCpPayInfo payInfo;
	private CSMasterGameAction action;
	private CSMasterPlatformSubUserInfo subUserInfo;
	private CSMasterCallBack<CSMasterGotUserInfo> switchAccountListener;
	private CSMasterQuitCallBack quitCallBack;

	public static CSMasterSDK getInstance() {
		if (instance == null) {
			instance = new CSMasterSDK();
		}
		return instance;
	}

	/** A fresh stand-in, as after a restart. */
	public static void reset() {
		instance = new CSMasterSDK();
	}

	/** The player signs in with this account on the platform's login UI. */
	public void signIn(String userName) {
		account = userName;
	}

	/** The next logins fail with this error. */
	public void failLogin(int code, String msg) {
		loginError = new CSMasterErrorInfo(code, msg);
	}

	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void setPlatformQuitUI(boolean platformQuitUI) {
		this.platformQuitUI = platformQuitUI;
	}

	public CSMasterCpPayInfo getPayInfo() {
		return payInfo;
	}

	public CSMasterGameAction getAction() {
		return action;
	}

	public CSMasterPlatformSubUserInfo getSubUserInfo() {
		return subUserInfo;
	}

	public CSMasterCallBack<CSMasterGotUserInfo> getSwitchAccountListener() {
		return switchAccountListener;
	}

	public CSMasterQuitCallBack getQuitCallBack() {
		return quitCallBack;
	}

	public void initGameActivity(Activity activity) { calls.add("initGameActivity"); }
	public void onCreate(Activity activity) { calls.add("onCreate"); }
	public void onResume(Activity activity) { calls.add("onResume"); }
	public void onNewIntent(Activity activity, Intent intent) { calls.add("onNewIntent"); }
	public void onStart(Activity activity) { calls.add("onStart"); }
	public void onPause(Activity activity) { calls.add("onPause"); }
	public void onStop(Activity activity) { calls.add("onStop"); }
	public void onDestroy(Activity activity) { calls.add("onDestroy"); }
	public void onRestart(Activity activity) { calls.add("onRestart"); }
	public void onWindowFocusChanged(boolean hasFocus) { calls.add("onWindowFocusChanged"); }
	public void onConfigurationChanged(Activity activity, Configuration newConfig) { calls.add("onConfigurationChanged"); }
	public void onSaveInstanceState(Activity activity, Bundle outState) { calls.add("onSaveInstanceState"); }
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { calls.add("onActivityResult"); }
	public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) { calls.add("onRequestPermissionsResult"); }
	public void destroySDK(Activity activity) { calls.add("destroySDK"); }

	public void setFloatViewSwitchAccountListener(Activity activity, CSMasterCallBack<CSMasterGotUserInfo> listener) {
		switchAccountListener = listener;
	}

	/** Answers once the player has signed in, or with the error that was set. */
	public void login(Activity activity, CSMasterCallBack<CSMasterGotUserInfo> callBack) {
		if (loginError != null) {
			callBack.onFailed(loginError);
		} else if (account != null) {
			callBack.onSuccess(new CSMasterGotUserInfo(account, UUID.randomUUID().toString(),
					String.valueOf(System.currentTimeMillis() / 1000)));
		}
	}

	public void logout(Activity activity, CSMasterCallBack<String> callBack) {
		callBack.onSuccess(account);
	}

	public void doPayBySDK(Activity activity, CSMasterCpPayInfo info, CSMasterCallBack<Bundle> callBack) {
		payInfo = info;
		if (!paid) {
			callBack.onFailed(new CSMasterErrorInfo(-1, "unpaid"));
			return;
		}
		Bundle result = new Bundle();
		result.putString("key_order_id", UUID.randomUUID().toString());
		callBack.onSuccess(result);
	}

	public boolean hadPlatformQuitUI() {
		return platformQuitUI;
	}

	public void quit(Activity activity, CSMasterQuitCallBack callBack) {
		quitCallBack = callBack;
	}

	public void submitUserInfo(Activity activity, CSMasterGameAction action, CSMasterPlatformSubUserInfo info) {
		this.action = action;
		this.subUserInfo = info;
	}
}
