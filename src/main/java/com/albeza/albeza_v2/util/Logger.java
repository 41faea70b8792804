/*
 * Thin wrappers over android.util.Log for the info, verbose, debug, warn and error levels, each
 * logging only when ENABLED is true. Because ENABLED is a compile-time constant, setting it to
 * false turns every method into a no-op.
 */
package com.albeza.albeza_v2.util;

import android.util.Log;

public class Logger {

    /**
     * 是否启动log
     */
    private static final boolean ENABLED = true;

    public static void logInfo(String tag, String msg) {
        if (ENABLED) {
            Log.i(tag, msg);
        }
    }

    public static void logVerbose(String tag, String msg) {
        if (ENABLED) {
            Log.v(tag, msg);
        }
    }

    public static void logDebug(String tag, String msg) {
        if (ENABLED) {
            Log.d(tag, msg);
        }
    }

    public static void logWarn(String tag, String msg) {
        if (ENABLED) {
            Log.w(tag, msg);
        }
    }

    public static void logError(String tag, String msg) {
        if (ENABLED) {
            Log.e(tag, msg);
        }
    }
}
