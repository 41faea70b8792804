package com.umeng.socialize;

/** Stand-in for Umeng share's Config (an outside service, not served here; see UMShareAPI). */
public class Config {
    public static boolean DEBUG;
}
