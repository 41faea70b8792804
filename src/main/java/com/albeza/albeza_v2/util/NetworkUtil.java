/*
 * Answers simple connectivity questions from the active network that ConnectivityManager reports,
 * and tells whether external storage is mounted.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

public class NetworkUtil {
    /**
     * 判断网络是否可用
     * 
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean flag = false;
        // getActiveNetworkInfo returns null when no network is active, so this check and the two
        // below then return false.
        NetworkInfo info = getActiveNetworkInfo2(context);
        if (info != null)
            flag = info.isAvailable();
        return flag;
    }

    /**
     * 是否连接上了wifi
     * 
     * @param context
     * @return
     */
    public static boolean isWifiConnected(Context context) {
        boolean flag = false;
        NetworkInfo info = getActiveNetworkInfo2(context);
        if (info != null) {
            // Only the network type is compared, not whether it is connected; the mobile check
            // below does the same.
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 是否连接上了移动数据
     * 
     * @param context
     * @return
     */
    public static boolean isMobileConnected(Context context) {
        boolean flag = false;
        NetworkInfo info = getActiveNetworkInfo2(context);
        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                flag = true;
            }
        }
        return flag;
    }

    private static NetworkInfo getActiveNetworkInfo2(Context context) {
        return ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
    }

    public static boolean isSdCardMounted() {
        // True only for MEDIA_MOUNTED; a read-only mount or a removed card reports another state
        // and gives false.
        return android.os.Environment.MEDIA_MOUNTED.equals(
                Environment.getExternalStorageState());
    }
}
