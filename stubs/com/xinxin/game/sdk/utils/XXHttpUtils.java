// Replacement for XXSDK's HTTP utilities: only the meta-data read that the adapter calls.
package com.xinxin.game.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class XXHttpUtils {

	/** The application's int meta-data under that key, 0 where there is none. */
	public static int getIntFromMateData(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			return info.metaData == null ? 0 : info.metaData.getInt(key);
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
