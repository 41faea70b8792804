/*
 * Crash reporter whose report writes the package name, top Activity class and log file path to
 * logcat at info level.
 */
package com.albeza.albeza_v2.crash;

import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * 崩溃日志上报
 */
public class CrashReporter extends BaseCrashHandler {

	private static final String TAG = "CrashHandlerManager";

	public CrashReporter(Context context) {
		super(context);
	}

	@Override
	protected void report(String pkgName, String activityClsName, File logFile) {
		Log.i(TAG, pkgName);
		Log.i(TAG, activityClsName);
		Log.i(TAG, logFile.getAbsolutePath());
	}
}
