/*
 * Base for crash reporters. Building one sets up the shared CrashHandler with a log file and this
 * object as listener, then installs that handler as the default for every thread. After a crash,
 * onCrash collects the package name and top Activity class and passes them to the subclass's
 * report.
 */
package com.albeza.albeza_v2.crash;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Crash监听基类
 */
public abstract class BaseCrashHandler implements CrashListener {

	private Context context;

	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

	public BaseCrashHandler(Context context) {
		this.context = context;

		CrashHandler crashHandler = CrashHandler.getInstance();
		// The log file is chosen once, here, so every later crash in this process uses that same
		// path.
		crashHandler.init(context, createCrashLogFile(context), this);
		// 注册为崩溃异常的默认处理器
		Thread.setDefaultUncaughtExceptionHandler(crashHandler);
	}

	/**
	 * 创建崩溃日志文件
	 */
	protected File createCrashLogFile(Context context) {
		long now = System.currentTimeMillis();
		// The name has the form crash-yyyy-MM-dd-HH-mm-ss-<epoch millis>.log. It goes in a folder
		// named after the package under external storage when that is mounted, and otherwise in
		// the app's internal files directory. Only the File object is built here; nothing is
		// created on disk.
		String fileName = "crash-" + dateFormat.format(new Date()) + "-" + now + ".log";
		File file;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			String dir = Environment.getExternalStorageDirectory() + File.separator + CrashUtils.getPackageName(context) + File.separator;
			file = new File(dir, fileName);
		} else {
			file = new File(context.getFilesDir(), fileName);
		}
		return file;
	}

	@Override
	public void onCrash(File logFile) {
		String pkgName = CrashUtils.getPackageName(context);
		String activityClsName = CrashUtils.getTopActivityClassName(context);
		report(pkgName, activityClsName, logFile);
	}

	/**
	 * 日志上报
	 * @param pkgName 应用包名
	 * @param activityClsName 当前出错的Activity
	 * @param logFile 日志
	 */
	protected abstract void report(String pkgName, String activityClsName, File logFile);
}
