// Replacement for XXSDK's statistics utility: the device's id.
package com.xinxin.gamesdk.statistics.util;

import android.content.Context;
import android.provider.Settings;

public class Util {

	public static String getDeviceParams(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
