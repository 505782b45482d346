// Replacement for the XXSDK framework's entry point, the program that loads this adapter: the game
// gives it its activity and its listener, it hands each result on to that listener, and it keeps
// the activity callback that the adapter registers so that the activity's lifecycle calls reach it.
package com.xinxin.game.sdk;

import android.app.Activity;

public class XXSDK {

	/** What the game receives from the adapter. */
	public interface XXSDKListener {
		void onResult(int code, String msg);

		void onLoginResult(String result);
	}

	private static XXSDK instance;
	private Activity context;
	private XXSDKListener listener;
	private XXActivityCallbackAdapter activityCallback;

	public static XXSDK getInstance() {
		if (instance == null) {
			instance = new XXSDK();
		}
		return instance;
	}

	public void init(Activity activity, XXSDKListener listener) {
		this.context = activity;
		this.listener = listener;
	}

	public Activity getContext() {
		return context;
	}

	public void onResult(int code, String msg) {
		if (listener != null) {
			listener.onResult(code, msg);
		}
	}

	public void onLoginResult(String result) {
		if (listener != null) {
			listener.onLoginResult(result);
		}
	}

	public void setActivityCallback(XXActivityCallbackAdapter callback) {
		this.activityCallback = callback;
	}

	/** The game activity forwards its lifecycle calls to this callback. */
	public XXActivityCallbackAdapter getActivityCallback() {
		return activityCallback;
	}
}
