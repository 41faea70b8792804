/*
 * Colors a whole string with one foreground color, looked up from a color resource ID through the
 * application-wide context.
 */
package com.albeza.albeza_v2.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.albeza.albeza_v2.app.MyApplication;

/**
 * 局部更改字体颜色工具类
 */
public class ColorTextUtil {

    public static SpannableString colorText(String content, int textColorId) {
        SpannableString span = new SpannableString(content);
        // Exclusive-exclusive flags keep text later inserted at either end of the span uncolored.
        span.setSpan(new ForegroundColorSpan(MyApplication.context.getResources().getColor(textColorId)), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
