/*
 * Sends debug messages to the Android log under a tag naming the calling class, method and line,
 * found from a fixed frame of the current thread's stack. The public enabled flag turns logging
 * off, and TAG is used when no tag is given. deleteOldFiles cuts a directory down to its three
 * most recently modified entries.
 */
package com.albeza.v2_library.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;

public class Logger {

    private Logger() {
    }

    public static String TAG = "Dream";

    @SuppressLint("SimpleDateFormat")
	private static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");

    public static boolean enabled = true;

    private static String buildTag(StackTraceElement sElement, String tag) {
        String className = sElement.getClassName();
        className = className.substring(className.lastIndexOf(".") + 1);
		String methodName = sElement.getMethodName();
		int lineNumber = sElement.getLineNumber();
		String location = String.format("%s.%s(Line:%d)", className, methodName, lineNumber);
        return TextUtils.isEmpty(tag) ? (TAG + ":" + location) : (tag + ":" + location);
    }

    public static void debug(String msg) {
        if (enabled) {
            StackTraceElement sElement = getCallerElement();
            String tag = buildTag(sElement,null);
            Log.d(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            StackTraceElement sElement = getCallerElement();
            tag = buildTag(sElement,tag);
            Log.d(tag, msg);
        }
    }

    private static StackTraceElement getCallerElement() {
        // Index 4 steps past the stack-walking frames, this method and the debug method to reach
        // their caller; it holds only when this is called directly from a debug method.
        StackTraceElement sElement = Thread.currentThread().getStackTrace()[4];
        return sElement;
    }

    /**
     * Sorting oldest first puts the newest entries last. With 5 entries, i = 0 and 1 satisfy i + 3
     * < 5 and are deleted; with 3 or fewer, nothing is deleted.
     */
    public static void deleteOldFiles(String fn) {
        File log = new File(fn);
        // listFiles returns null when the path is not a directory, and there is nothing to delete.
        File[] f = log.listFiles();
        if (f == null) {
            return;
        }
        Arrays.sort(f, new Comparator<Object>() {
            @Override
            public boolean equals(Object obj) {
                return true;
            }

            @Override
            public int compare(Object lhs, Object rhs) {
                return compareByModified((File) lhs, (File) rhs);
            }

            public int compareByModified(File a, File b) {
                // Returning the sign, not the long difference cast to int, stops large time gaps
                // from overflowing into the wrong order.
                long diff = a.lastModified() - b.lastModified();
                if (diff > 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }

        });

        // 只保留最新的三个文件
        for (int i = f.length - 1; i > -1; i--) {
            if (i + 3 < f.length) {
                f[i].delete();
            }
        }
    }

}
