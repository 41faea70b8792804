/*
 * Converts between dp, sp and pixels using the device display metrics. Each result is rounded by
 * adding 0.5 before the int cast. Every conversion has two forms: one reads the context stored
 * once in a static field when the class loads, and the other uses the context passed in by the
 * caller.
 */
package com.albeza.v2_library.image;

import android.content.Context;
import android.content.res.Resources;

import com.albeza.albeza_v2.app.MyApplication;

public class DensityUtils {
    /** Context对象·单例模式 */
    private static Context context = MyApplication.getInstance();

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(float dpValue) {
        float scale = context.getResources().getDisplayMetrics().densityDpi;
        // densityDpi / 160 is the dp-to-pixel factor. For example, 10 dp at 480 dpi gives 10 * 3 +
        // 0.5 = 30.5, which is cast to 30.
        return (int) (dpValue * (scale / 160) + 0.5f);
    }
    /** 使用上层传来的view的context */
    public static int dpToPx(float dpValue, Context context) {
        float scale = context.getResources().getDisplayMetrics().densityDpi;
        return (int) (dpValue * (scale / 160) + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int pxToDp(float pxValue) {
        float scale = context.getResources().getDisplayMetrics().densityDpi;
        // Inverse of dpToPx: 45 px at 480 dpi gives 45 * 160 / 480 + 0.5 = 15.5, which is cast to
        // 15.
        return (int) (pxValue * 160 / scale + 0.5f);
    }
    /** 使用上层传来的view的context */
    public static int pxToDp(float pxValue, Context context) {
        float scale = context.getResources().getDisplayMetrics().densityDpi;
        return (int) (pxValue * 160 / scale + 0.5f);
    }

    /**
     * 转换sp为px
     */
    public static int spToPx(float spValue) {
        // A null context falls back to Resources.getSystem(), so this conversion still works
        // without a context.
        Resources r = context == null ? Resources.getSystem() : context.getResources();
        float scaledDensity = r.getDisplayMetrics().scaledDensity;
        return (int) (spValue * scaledDensity+ 0.5f);
    }
    /** 使用上层传来的view的context */
    public static int spToPx(float spValue, Context context) {
        Resources r = context == null ? Resources.getSystem() : context.getResources();
        float scaledDensity = r.getDisplayMetrics().scaledDensity;
        return (int) (spValue * scaledDensity+ 0.5f);
    }

    /**
     * 转换px为sp
     */
    public static int pxToSp(float pxValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the font scale, so 42 px with a scaledDensity of 3.0 gives 14 +
        // 0.5, which is cast to 14 sp.
        return (int) (pxValue / scaledDensity + 0.5f);
    }
    /** 使用上层传来的view的context */
    public static int pxToSp(float pxValue, Context context) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scaledDensity + 0.5f);
    }
}
