package com.umeng.socialize;

/** Stand-in for Umeng share's PlatformConfig (an outside service, not served here; see UMShareAPI): keeps the WeChat app id and secret. */
public class PlatformConfig {
    public static String weixinId, weixinSecret;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }
}
