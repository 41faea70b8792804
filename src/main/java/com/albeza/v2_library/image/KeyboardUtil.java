/*
 * Holds two static helpers: one closes the soft keyboard of an activity's focused view, and one
 * reports the connection type from NetworkUtil's checks.
 */
package com.albeza.v2_library.image;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.albeza.albeza_v2.util.NetworkUtil;

public class KeyboardUtil {

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is done.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** 0: no network, 1: Wi-Fi, 2: mobile data. */
    public static int getNetworkType(Context context) {
        // Wi-Fi is checked first, so 1 is returned when both checks report a connection.
        if (NetworkUtil.isWifiConnected(context)) return 1;
        return NetworkUtil.isMobileConnected(context) ? 2 : 0;
    }
}
