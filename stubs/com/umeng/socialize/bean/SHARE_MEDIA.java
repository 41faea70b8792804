package com.umeng.socialize.bean;

/** Stand-in for Umeng share's platforms (an outside service, not served here): WeChat friends and WeChat moments. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
