/*
 * A TextView with only the XML-inflation constructor, so it is built from a layout, not in code.
 */
package com.albeza.v2_library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The left label of HorizontalItemView. */
public class RedTipTextView extends TextView {

    public RedTipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
