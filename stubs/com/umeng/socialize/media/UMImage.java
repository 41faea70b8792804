package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for Umeng share's image (an outside service, not served here): the picture to share,
 * which goes nowhere here.
 */
public class UMImage {
    public UMImage(Context context, Bitmap bitmap) {
    }
}
