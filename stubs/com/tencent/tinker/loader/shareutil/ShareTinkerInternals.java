package com.tencent.tinker.loader.shareutil;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/** Stand-in for Tinker's process helper (hot-patching, an outside service not served here). */
public class ShareTinkerInternals {
    /** Ends this app's other processes, so that a restart loads the app anew. */
    public static void killAllOtherProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) return;
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.uid == Process.myUid() && info.pid != Process.myPid()) Process.killProcess(info.pid);
        }
    }
}
