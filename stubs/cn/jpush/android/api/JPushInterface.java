package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush push service (an outside service, not served here). There is no push
 * server: nothing registers and no message arrives, so the registration id stays empty.
 */
public class JPushInterface {
    private static boolean debug;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    /**
     * Starts nothing, unlike JPush's init.
     */
    public static void init(Context context) {
        if (debug) android.util.Log.d("JPushInterface", "no push server here; push stays off");
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
