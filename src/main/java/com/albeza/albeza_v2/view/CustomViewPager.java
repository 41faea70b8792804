/*
 * Sizes a ViewPager to its tallest child. onMeasure measures each child with an unspecified
 * height, keeps the largest result and forces the pager to exactly that height. Each new maximum
 * is reported to the PagerHeightListener.
 */
package com.albeza.albeza_v2.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 以子View中的最大高度作为自身高度的ViewPager
 */
public class CustomViewPager extends ViewPager {
    PagerHeightListener heightListener;//回调对高度进行的设置

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An UNSPECIFIED height lets each child report its natural height, not one clipped by
            // the parent.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if(h > maxHeight){
                // The listener fires each time a larger height is found, so it can be called
                // several times in one pass. Example: children of 100, 250 and 180 give callbacks
                // of 100 and 250, and a pager height of 250. With no children the height is 0.
                if(heightListener!=null)
                    heightListener.onHeightMeasured(h);
                maxHeight = h;
            }
        }

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
    }

    public void setIGetViewHeight(PagerHeightListener heightListener){
        this.heightListener = heightListener;
    }

    public interface PagerHeightListener{
        void onHeightMeasured(int h);
    }

}
