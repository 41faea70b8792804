/*
 * Puts a Button into a disabled state with gray text or an enabled state with white text. Both
 * methods set full background alpha and then the same background drawable, so apart from the
 * enabled flag only the text color differs.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.widget.Button;

import com.albeza.albeza_v2_zfhhr.R;

public final class ButtonStateHelper {
    // 应用不可点击按钮样式
    public static void applyDisabledStyle(Context context, Button button) {
        button.setEnabled(false);
        button.setTextColor(context.getResources().getColor(R.color.unify_txt_color_gray));
        button.getBackground().setAlpha(255);
        button.setBackgroundResource(R.drawable.btn_select_style);
    }

    // 应用可点击按钮样式
    public static void applyEnabledStyle(Context context, Button button) {
        button.setEnabled(true);
        button.setTextColor(context.getResources().getColor(R.color.unify_grounding_white));
        button.getBackground().setAlpha(255);
        button.setBackgroundResource(R.drawable.btn_select_style);
    }
}
