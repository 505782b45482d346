// Replacement for XXSDK's common functions: the application's label and its agent and site ids.
package com.xinxin.gamesdk.base;

import android.content.Context;

import com.xinxin.game.sdk.utils.XXHttpUtils;

public class CommonFunctionUtils {

	public static String getAppName(Context context) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	public static int getAgentId(Context context) {
		return XXHttpUtils.getIntFromMateData(context, "XINXIN_AGENT_ID");
	}

	public static int getSiteId(Context context) {
		return XXHttpUtils.getIntFromMateData(context, "XINXIN_SITE_ID");
	}
}
