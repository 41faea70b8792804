package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Stand-in for SmartRefreshLayout's ClassicsHeader (not served here): a line of text that the
 * layout shows above its content while it refreshes.
 */
public class ClassicsHeader extends TextView {
    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        // Fixed text; ClassicsHeader switches texts as the pull goes.
        setText("正在刷新...");
    }

    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        // Translate is the only style: the layout always moves this view with the content.
        return this;
    }
}
