/*
 * Small helpers for crash handling: the package name, the top activity's class name taken from
 * PhoneMasker, and report, which appends a crash entry to a log file.
 */
package com.albeza.albeza_v2.crash;

import android.content.Context;
import android.util.Log;

import com.albeza.albeza_v2.util.PhoneMasker;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

public class CrashUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getTopActivityClassName(Context context) {
        return PhoneMasker.getTopActivityClassName(context);
    }

    /** Writes the crash, with the screen that was on top, into the log file. */
    public static void report(String topActivity, File logFile, String tag, String message, Throwable error) {
        // Creates the log's folder if needed; the append flag keeps earlier crashes in the file,
        // and a failed write is only logged under the same tag.
        logFile.getParentFile().mkdirs();
        try (PrintWriter out = new PrintWriter(new FileWriter(logFile, true))) {
            out.println(new Date() + " " + tag + " in " + topActivity + ": " + message);
            error.printStackTrace(out);
        } catch (IOException e) {
            Log.e(tag, "crash log not written", e);
        }
    }
}
