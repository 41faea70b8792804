/*
 * Reads this app's version name and version code from the PackageManager; both public getters go
 * through one private lookup keyed by the app's own package name.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfoUtil {

	/**
	 * <p>获取app的版本名</p>
	 * @param context
	 * @return
	 */
	public static String getVersionName(Context context){
		return getPackageInfo2(context).versionName;
	}
	
	/**
	 * <p>获取app的版本代码</p>
	 * @param context
	 * @return
	 */
	public static int getVersionCode(Context context){
		return getPackageInfo2(context).versionCode;
	}
	
	/**
	 * 获取app的信息
	 * 
	 * @param context
	 * @return
	 */
	private static PackageInfo getPackageInfo2(Context context) {
		// Starts null and stays null if the lookup throws; the exception is only printed, and
		// callers get no other signal.
		PackageInfo pi = null;
		try {
			PackageManager pm = context.getPackageManager();
			pi = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pi;
	}
}
