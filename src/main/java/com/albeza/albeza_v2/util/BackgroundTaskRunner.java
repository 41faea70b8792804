/*
 * Runs posted Runnables one at a time, in queue order, on a single background HandlerThread shared
 * by the whole process. The holder class creates the instance, and so starts the thread, on the
 * first getInstance call. Each post method forwards to the Handler bound to that thread's Looper.
 */
package com.albeza.albeza_v2.util;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 后台执行器<br>
 * 在主线程中提交要执行的任务,本类会在一个后台线程中执行
 *
 */

public class BackgroundTaskRunner {
    private Handler handler;

    private BackgroundTaskRunner() {
        HandlerThread thread = new HandlerThread("LightTaskThread");
        thread.start();
        handler = new Handler(thread.getLooper());
    }
    /*保存类的实例*/
    private static class InstanceHolder {
        private static final BackgroundTaskRunner INSTANCE=new BackgroundTaskRunner();
    }

    public static final BackgroundTaskRunner  getInstance(){
        return InstanceHolder.INSTANCE;
    }

    public void post(Runnable r) {
        handler.post(r);
    }

    public void postAtFrontOfQueue(Runnable r) {
        handler.postAtFrontOfQueue(r);
    }

    public void postDelayed(Runnable r, long delayMillis) {
        handler.postDelayed(r, delayMillis);
    }

    public void postAtTime(Runnable r, long uptimeMillis) {
        handler.postAtTime(r, uptimeMillis);
    }
}
