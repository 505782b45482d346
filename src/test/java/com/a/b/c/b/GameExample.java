/*
 * Drives the adapter Tsdk from the game's side under Robolectric. startGame builds a resumed
 * activity, stores a device id and four int meta-data values, and hands the activity and a
 * listener to XXSDK.init. play then runs init, login, pay, a role report, a pause and logout,
 * printing what CSMasterSDK recorded. TsdkTest's setUp also calls startGame, so its expected
 * values come from here.
 */
package com.a.b.c.b;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;

import com.lib.csmaster.sdk.CSMasterSDK;
import com.xinxin.game.sdk.XXPayParams;
import com.xinxin.game.sdk.XXSDK;
import com.xinxin.game.sdk.XXSDKParams;
import com.xinxin.game.sdk.XXUserExtraData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the game and the XXSDK framework around the adapter, under Robolectric.
 * Run with: mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

	/**
	 * Builds the game's activity on a device with an id, sets its manifest meta-data and gives XXSDK
	 * that activity and the listener.
	 */
	static Activity startGame(XXSDK.XXSDKListener listener) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Util.getDeviceParams reads this back, and TsdkTest expects it as the login JSON's uuid.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		// These are read through XXHttpUtils.getIntFromMateData, which gives 0 for an absent key.
		Bundle metaData = new Bundle();
		metaData.putInt("XINXIN_CHANNELID", 12);
		metaData.putInt("XINXIN_GAME_ID", 345);
		metaData.putInt("XINXIN_AGENT_ID", 6);
		metaData.putInt("XINXIN_SITE_ID", 78);
		// Put into the package info that the shadow package manager serves, so getApplicationInfo
		// with GET_META_DATA returns this bundle.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData = metaData;
		// XXSDK drops results until init has set a listener.
		XXSDK.getInstance().init(activity, listener);
		return activity;
	}

	@Test
	public void play() {
		startGame(new XXSDK.XXSDKListener() {
			@Override
			public void onResult(int code, String msg) {
				System.out.println("game got: " + code + " " + msg);
			}

			@Override
			public void onLoginResult(String result) {
				System.out.println("game got login: " + result);
			}
		});
		ShadowLog.stream = System.out;
		CSMasterSDK platform = CSMasterSDK.getInstance();
		Tsdk sdk = Tsdk.getInstance();
		sdk.initSDK(new XXSDKParams());

		// CSMasterSDK.login answers only once signIn has set an account.
		platform.signIn("player1");
		sdk.loginSDK();

		XXPayParams pay = new XXPayParams();
		pay.setProductName("60魔石");
		pay.setPrice(6.0f);
		pay.setBuyNum(60);
		pay.setRatio(10);
		pay.setOrderID("order-1");
		pay.setServerId("1");
		pay.setServerName("server 1");
		sdk.paySDK(pay);
		System.out.println("platform got pay: amount " + platform.getPayInfo().get("amount") + ", product "
				+ platform.getPayInfo().get("productName") + ", extra data " + platform.getPayInfo().get("extraData"));

		XXUserExtraData role = new XXUserExtraData();
		role.setDataType(1);
		role.setRoleName("hero");
		role.setServerID("1");
		role.setServerName("server 1");
		sdk.submitExtraData(role);
		System.out.println("platform got report: " + platform.getAction() + " for role "
				+ platform.getSubUserInfo().get("roleName") + " of " + platform.getSubUserInfo().get("userName"));

		// CSMasterSDK's onPause appends its name to calls, which is printed next.
		XXSDK.getInstance().getActivityCallback().onPause();
		System.out.println("platform got calls: " + platform.calls);

		sdk.logoutSDK();
	}
}
