package com.albeza.v2_library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The picture of a list row (NewsCenterAdapter); shown as a plain ImageView. */
public class RoundAngleImageView extends ImageView {

    /**
     * Only the attribute-set constructor exists, so this view comes from a layout and cannot be
     * built with just a Context.
     */
    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
