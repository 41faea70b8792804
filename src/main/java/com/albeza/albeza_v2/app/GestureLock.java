package com.albeza.albeza_v2.app;

import android.content.Intent;

import com.albeza.albeza_v2.activity.CreateGestureActivity;
import com.albeza.albeza_v2.activity.GestureLoginActivity;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.SecureStore;

/**
 * The gesture lock's timer, told by ForegroundMonitor: leaving the app keeps SYSTEM_CACHETIME for
 * the chosen time (SYSTEM_CACHETIME_KEY seconds); coming back after it is gone asks for the pattern.
 * Only while a signed-in agent has a gesture set.
 */
public class GestureLock implements ForegroundMonitor.ForegroundListener {

    private final MyApplication application;
    private final SecureStore store;

    public GestureLock(MyApplication application) {
        this.application = application;
        this.store = new SecureStore(application);
    }

    /** The signed-in agent whose gesture is set, or null. */
    private String lockedAgent() {
        // Returns null when nobody is signed in, when there is no agent number, or when that agent
        // has no ALREADY_SET flag. The flag is keyed per agent.
        String agentNo = UserInfo.getUserInfo2SP().getAgentNo();
        if (!application.isLogin || agentNo == null) {
            return null;
        }
        return store.getString(CreateGestureActivity.ALREADY_SET_KEY + "_" + agentNo) != null ? agentNo : null;
    }

    @Override
    public void onBackground() {
        if (lockedAgent() != null) {
            // The stored value is the leave time, kept for the configured number of seconds. With
            // no setting it lasts 1 second. A non-numeric setting makes parseInt throw.
            String seconds = store.getString(MyApplication.SYSTEM_CACHETIME_KEY);
            store.put(MyApplication.SYSTEM_CACHETIME, System.currentTimeMillis() + "", seconds == null ? 1 : Integer.parseInt(seconds));
        }
    }

    @Override
    public void onForeground() {
        String agentNo = lockedAgent();
        // Only the presence of SYSTEM_CACHETIME counts, not its value: once it is gone, the
        // pattern is asked for.
        if (agentNo != null && store.getString(MyApplication.SYSTEM_CACHETIME) == null) {
            Intent intent = new Intent(application, GestureLoginActivity.class);
            intent.putExtra("userID", agentNo);
            // Needed because the activity is started from the application context, not from an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }
    }
}
