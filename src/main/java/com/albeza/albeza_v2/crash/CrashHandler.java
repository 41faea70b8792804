/*
 * Singleton uncaught-exception handler. It logs the crash and hands it to CrashUtils.report with
 * the configured log file. It then runs the listener's onCrash on a single background thread while
 * the crashing thread waits. Finally it passes the exception to the handler that was the default
 * when this class was loaded.
 */
package com.albeza.albeza_v2.crash;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 异常处理类
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static final String TAG = "CrashHandler";
	private static final CrashHandler INSTANCE = new CrashHandler();
	/**
	 * Set when the class initializes. BaseCrashHandler triggers that through getInstance before
	 * installing this handler, so this field holds the previous default, not this instance.
	 */
	private static final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	private static final ExecutorService executor = Executors.newSingleThreadExecutor();

	private Context context;
	private CrashListener listener;
	private File logFile;
	private Future<?> future;

	public static CrashHandler getInstance() {
		return INSTANCE;
	}

	public void init(Context context, File logFile, CrashListener listener) {
		this.context = context;
		this.logFile = logFile;
		this.listener = listener;
	}

	@Override
	public void uncaughtException(final Thread thread, Throwable ex) {
		// 输出异常日志并写入日志文件
		Log.e(TAG, Log.getStackTraceString(ex));
		CrashUtils.report(CrashUtils.getTopActivityClassName(context), logFile, TAG, ex.getMessage(), ex);

		// 在单独线程中执行上报等操作
		future = executor.submit(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onCrash(logFile);
				}
			}
		});

		// Blocking on get makes reporting finish before the previous handler runs. A failure
		// inside onCrash comes back here as an exception and is only printed.
		if (!future.isDone()) {
			try {
				future.get();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// 交给默认UncaughtExceptionHandler处理
		defaultHandler.uncaughtException(thread, ex);
	}
}
