// Replacement for XXSDK's activity callback: the game activity's lifecycle calls, empty by default.
package com.xinxin.game.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Every method body is empty, so a subclass overrides just the lifecycle calls it handles.
 */
public class XXActivityCallbackAdapter {

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	public void onNewIntent(Intent newIntent) {
	}

	public void onStart() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onRestart() {
	}

	public void onWindowFocusChanged(boolean hasFocus) {
	}

	public void onConfigurationChanged(Configuration newConfig) {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}

	public void onBackPressed() {
	}
}
