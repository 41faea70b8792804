package com.albeza.v2_library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.v2_library.AppResources;

/**
 * A label on the left and a value on the right: a HorizontalItemView whose colours are given as
 * colour resources. Built in code it shows no arrow.
 */
public class LeftRightText extends HorizontalItemView {

    private TextView rightLeftView;

    public LeftRightText(Context context) {
        this(context, null);
    }

    public LeftRightText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The arrow is hidden only when the view is built in code. From a layout it is left as
        // HorizontalItemView sets it.
        if (attrs == null) setRightIconVisible(false);
    }

    @Override
    public void setRightTextColor(int colorRes) {
        super.setRightTextColor(getResources().getColor(colorRes));
    }

    public void setRightTextWithColor(String text, int colorRes) {
        setRightText(text);
        setRightTextColor(colorRes);
    }

    public void setRightTextClick(View.OnClickListener listener) {
        getRightTv().setOnClickListener(listener);
    }

    /** A second text on the right, before the value. */
    public void setRightLeftText(String text) {
        // The view is made on first use and inserted just before the value, so later calls only
        // change its text. The row must be a LinearLayout or the cast throws.
        if (rightLeftView == null) {
            rightLeftView = new TextView(getContext());
            // It gets the value's left padding and no other padding.
            rightLeftView.setPadding(getRightTv().getPaddingLeft(), 0, 0, 0);
            LinearLayout row = (LinearLayout) findViewById(AppResources.ViewIds.rl_itemview);
            row.addView(rightLeftView, row.indexOfChild(getRightTv()));
        }
        rightLeftView.setText(text);
    }
}
