package com.tencent.tinker.lib.util;

import android.util.Log;

/** Stand-in for Tinker's log (hot-patching, an outside service not served here): writes to the Android log. */
public class TinkerLog {
    public static void w(String tag, String format, Object... args) {
        Log.w(tag, args.length == 0 ? format : String.format(format, args));
    }
}
