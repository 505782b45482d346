/*
 * Checks Tsdk from both sides. setUp reuses GameExample.startGame with a listener that appends
 * each result to results, clears XXSDK's kept activity callback, resets CSMasterSDK and nulls
 * Tsdk's static instance, so tests share no state through them. Each test then calls Tsdk and
 * compares results with what CSMasterSDK recorded: calls, pay info, action, role info and held
 * callbacks.
 */
package com.a.b.c.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;
import com.lib.csmaster.sdk.CSMasterSDK;
import com.xinxin.game.sdk.XXActivityCallbackAdapter;
import com.xinxin.game.sdk.XXPayParams;
import com.xinxin.game.sdk.XXSDK;
import com.xinxin.game.sdk.XXSDKParams;
import com.xinxin.game.sdk.XXUserExtraData;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TsdkTest {

	/** What the game received: "code msg" for a result, the JSON itself for a login. */
	private final List<String> results = new ArrayList<>();
	private Activity activity;
	private CSMasterSDK platform;
	private Tsdk sdk;

	@Before
	public void setUp() throws Exception {
		activity = GameExample.startGame(new XXSDK.XXSDKListener() {
			@Override
			public void onResult(int code, String msg) {
				results.add(code + " " + msg);
			}

			@Override
			public void onLoginResult(String result) {
				results.add(result);
			}
		});
		// XXSDK lives in a static field, so a callback left by an earlier test would otherwise let
		// the non-null check after initSDK pass without a new registration.
		XXSDK.getInstance().setActivityCallback(null);
		CSMasterSDK.reset();
		// Fetched after reset, which swaps in a new object, so a reference taken earlier would
		// point at the discarded one.
		platform = CSMasterSDK.getInstance();
		// A new adapter for each test, as a new game process builds it.
		Field instance = Tsdk.class.getDeclaredField("mInstance");
		// The field is static, hence the null target; if the field is renamed, setUp throws
		// NoSuchFieldException and every test fails.
		instance.setAccessible(true);
		instance.set(null, null);
		sdk = Tsdk.getInstance();
	}

	private String lastResult() {
		return results.get(results.size() - 1);
	}

	/**
	 * signIn comes first because CSMasterSDK.login calls back only once an account is set.
	 */
	private void initAndLogin() {
		sdk.initSDK(new XXSDKParams());
		platform.signIn("player1");
		sdk.loginSDK();
	}

	@Test
	public void initReportsSuccessAndRegistersTheCallbacks() {
		sdk.initSDK(new XXSDKParams());
		assertEquals(List.of("1 init success"), results);
		assertEquals(List.of("initGameActivity", "onCreate"), platform.calls);
		assertNotNull(XXSDK.getInstance().getActivityCallback());
		assertNotNull(platform.getSwitchAccountListener());
	}

	@Test
	public void loginHandsTheSignedInAccountToTheGameOnce() throws Exception {
		initAndLogin();
		// The init result plus exactly one login JSON.
		assertEquals(2, results.size());
		JSONObject login = new JSONObject(lastResult());
		assertEquals("player1", login.getString("userID"));
		// CSMasterSDK.login gives a random UUID token and the current epoch second, so only their
		// presence is checked.
		assertFalse(login.getString("token").isEmpty());
		assertTrue(login.getLong("timestamp") > 0);
		// These come from startGame's ANDROID_ID and its agent and site meta-data.
		assertEquals("9774d56d682e549c", login.getString("uuid"));
		assertEquals(6, login.getInt("agent_id"));
		assertEquals(78, login.getInt("site_id"));
	}

	@Test
	public void loginWithoutNetworkSendsNothing() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		initAndLogin();
		// Expected: no login attempt, only the init result.
		assertEquals(List.of("1 init success"), results);
		assertFalse(sdk.isInvokeLogin());
	}

	@Test
	public void loginLoggedOutOnThePlatformIsALogout() {
		// Every later CSMasterSDK.login answers onFailed with this code, and the test expects a
		// logout result.
		platform.failLogin(-1000103, "logged out");
		initAndLogin();
		assertEquals("8 logout success", lastResult());
		assertFalse(sdk.isLogined());
	}

	@Test
	public void loginBeforeInitRunsOnceInitSucceeds() {
		// loginSDK runs before initSDK here; the test expects init to run first, so the init
		// result precedes the login JSON.
		platform.signIn("player1");
		sdk.loginSDK();
		assertEquals("1 init success", results.get(0));
		assertTrue(lastResult().contains("\"userID\":\"player1\""));
		assertTrue(sdk.isLogined());
		sdk.initSDK(new XXSDKParams());
		// subList(2) is what the second initSDK added after the init and login results: one init
		// result and no new login.
		assertEquals(List.of("1 init success"), results.subList(2, results.size()));
	}

	@Test
	public void loginStateFollowsTheLogin() {
		sdk.initSDK(new XXSDKParams());
		assertFalse(sdk.isInvokeLogin());
		assertFalse(sdk.isLogined());
		sdk.loginSDK(); // no account signed in yet: the platform's login waits
		assertTrue(sdk.isInvokeLogin());
		assertFalse(sdk.isLogined());
		platform.signIn("player1");
		sdk.loginSDK();
		assertTrue(sdk.isLogined());
	}

	@Test
	public void logoutReportsCode8() {
		initAndLogin();
		sdk.logoutSDK();
		assertEquals("8 logout success", lastResult());
		assertFalse(sdk.isLogined());
	}

	@Test
	public void payHandsTheOrderToThePlatform() throws Exception {
		XXPayParams pay = new XXPayParams();
		pay.setProductName("60魔石");
		// Expected to reach the platform as amount "6": cut to a whole number, not rounded to 7.
		pay.setPrice(6.99f);
		pay.setBuyNum(60);
		pay.setRatio(10);
		pay.setServerId("s1");
		pay.setOrderID("o1");
		sdk.initSDK(new XXSDKParams());
		sdk.paySDK(pay);
		CSMasterCpPayInfo info = platform.getPayInfo();
		assertEquals("6", info.get("amount"));
		assertEquals(60, info.get("count"));
		assertEquals(10, info.get("ratio"));
		assertEquals("s1", info.get("zoneId"));
		// Expected without the leading count 60; the digit-free "石" below passes unchanged.
		assertEquals("魔石", info.get("productNameNoCount"));
		// extraData is URL-encoded JSON with the order id and the channel 12 and game 345
		// meta-data values.
		JSONObject extra = new JSONObject(URLDecoder.decode((String) info.get("extraData"), "utf-8"));
		assertEquals("o1", extra.getString("order_id"));
		assertEquals(12, extra.getInt("mtype"));
		assertEquals(345, extra.getInt("appid"));
		// setPaid has not been called yet, so doPayBySDK answers unpaid and the game gets 11.
		assertEquals("11 pay fail", lastResult());

		platform.setPaid(true);
		pay.setProductName("石");
		sdk.paySDK(pay);
		assertEquals("石", platform.getPayInfo().get("productNameNoCount"));
		assertEquals("10 pay success", lastResult());
	}

	@Test
	public void exitAsksBeforeQuitting() {
		sdk.initSDK(new XXSDKParams());
		sdk.exit();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认退出游戏？", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs pending main-looper tasks so the cancel's effects land before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		assertFalse(platform.calls.contains("destroySDK"));

		// With the platform's quit UI, exit is expected to hand CSMasterSDK.quit a callback
		// instead of showing a dialog.
		platform.setPlatformQuitUI(true);
		sdk.exit();
		assertNotNull(platform.getQuitCallBack());
	}

	@Test
	public void roleReportsSubmitTheirAction() {
		initAndLogin();
		XXUserExtraData role = new XXUserExtraData();
		role.setRoleName("hero");
		role.setServerID("s1");
		role.setGuildId("g12");
		// dataType 1 to 5 map in order onto these, so actions[type - 1] is the expected one.
		CSMasterGameAction[] actions = { CSMasterGameAction.ENTER_SERVER, CSMasterGameAction.CREATE_ROLE,
				CSMasterGameAction.LOGIN, CSMasterGameAction.LEVEL_UP, CSMasterGameAction.ROLE_LOGOUT };
		for (int type = 1; type <= 5; type++) {
			role.setDataType(type);
			sdk.submitExtraData(role);
			assertEquals(actions[type - 1], platform.getAction());
		}
		CSMasterPlatformSubUserInfo info = platform.getSubUserInfo();
		assertEquals("player1", info.get("userName"));
		assertEquals("hero", info.get("roleName"));
		assertEquals("s1", info.get("zoneId"));
		// "g12" is expected as int 0: the platform's setGuildId takes an int, and "g12" is not a
		// number.
		assertEquals(0, info.get("guildId"));

		// A fresh CSMasterSDK has no action, so the test reads a null after type 6 as nothing
		// submitted.
		CSMasterSDK.reset();
		role.setDataType(6);
		sdk.submitExtraData(role);
		assertNull(CSMasterSDK.getInstance().getAction());
	}

	@Test
	public void lifecycleEventsReachThePlatform() {
		sdk.initSDK(new XXSDKParams());
		// Drops initSDK's initGameActivity and onCreate so only the forwarded calls are compared.
		platform.calls.clear();
		XXActivityCallbackAdapter callback = XXSDK.getInstance().getActivityCallback();
		callback.onCreate(null);
		callback.onStart();
		callback.onResume();
		callback.onNewIntent(null);
		callback.onPause();
		callback.onStop();
		callback.onRestart();
		callback.onDestroy();
		callback.onWindowFocusChanged(true);
		callback.onConfigurationChanged(null);
		callback.onSaveInstanceState(null);
		callback.onActivityResult(1, 2, null);
		callback.onRequestPermissionsResult(1, new String[0], new int[0]);
		assertEquals(List.of("onCreate", "onStart", "onResume", "onNewIntent", "onPause", "onStop", "onRestart",
				"onDestroy", "onWindowFocusChanged", "onConfigurationChanged", "onSaveInstanceState",
				"onActivityResult", "onRequestPermissionsResult"), platform.calls);

		// Without the platform's quit UI, back is expected to report 34 directly.
		callback.onBackPressed();
		assertEquals("34 exit success", lastResult());
		platform.setPlatformQuitUI(true);
		callback.onBackPressed();
		// Confirming the platform's quit is expected to destroy its SDK and finish the activity.
		platform.getQuitCallBack().quit();
		assertTrue(platform.calls.contains("destroySDK"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void floatingViewAccountSwitchIsALogout() {
		sdk.initSDK(new XXSDKParams());
		results.clear();
		CSMasterCallBack<CSMasterGotUserInfo> listener = platform.getSwitchAccountListener();
		listener.onSuccess(new CSMasterGotUserInfo("player2", "t", "1"));
		listener.onFailed(new CSMasterErrorInfo(-1000103, "logged out"));
		listener.onFailed(new CSMasterErrorInfo(-1, "network"));
		// Of these three events, exactly two are expected to reach the game, both as logouts.
		assertEquals(List.of("8 logout success", "8 logout success"), results);
	}
}
