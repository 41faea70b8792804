package com.umeng.socialize.common;

/**
 * Stand-in for Umeng share's QueuedWork switch (an outside service, not served here; see
 * UMShareAPI). With no share target there is no work to queue, so nothing reads it.
 */
public class QueuedWork {
    public static boolean isUseThreadPool = true;
}
