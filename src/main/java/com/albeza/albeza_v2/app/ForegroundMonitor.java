/*
 * Reports when the app as a whole moves between foreground and background by counting started
 * versus stopped activities. ForegroundCallbacks keeps that count and calls the ForegroundListener
 * passed to register on the 0 to 1 and 1 to 0 transitions. register must run before any activity
 * starts, or the count will not match the activities actually shown.
 */
package com.albeza.albeza_v2.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.albeza.albeza_v2.activity.GestureLoginActivity;

public class ForegroundMonitor {
    private ForegroundListener listener;

    /**
     * A single instance per monitor, so unregister removes the same object that register added.
     */
    private final Application.ActivityLifecycleCallbacks callbacks = new ForegroundCallbacks();

    private class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

        private int foregroundCount = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            String currentActivityName = activity.getLocalClassName();
            // Pre-increment fires only on the first start (count 0 to 1); a second activity
            // starting (1 to 2) is ignored. The count changes even when listener is null.
            if (++foregroundCount == 1 && listener != null) {
                // The callback is skipped when the activity's local class name equals
                // GestureLoginActivity's class name, but the count is still updated.
                if(!TextUtils.equals(currentActivityName, GestureLoginActivity.class.getName())) {
                    listener.onForeground();
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            String currentActivityName = activity.getLocalClassName();
            // Mirror of onActivityStarted: fires only when the last started activity stops (count
            // 1 to 0).
            if (--foregroundCount == 0 && listener != null) {
                if(!TextUtils.equals(currentActivityName, GestureLoginActivity.class.getName())) {
                    listener.onBackground();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    public void register(Application application, ForegroundListener listener) {
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    public void unregister(Application application) {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }

    public interface ForegroundListener {
        void onForeground();
        void onBackground();
    }
}
