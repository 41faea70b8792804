package com.albeza.albeza_v2.crash;

import java.io.File;

/**
 * Crash监听
 */
public interface CrashListener {

	/**
	 * 崩溃回调
	 * @param logFile 日志文件
	 */
	void onCrash(File logFile);
}
