package com.scwang.smartrefresh.layout.constant;

/** Stand-in for SmartRefreshLayout's SpinnerStyle (not served here): the header and footer move with the content. */
public enum SpinnerStyle {
    Translate
}
