/*
 * Builds its three children in code, each a TextView of the same 48dp height. They are placed by a
 * RelativeLayout rule to the left, centre and right. Clicks on the left view go to leftListener,
 * or else finish the host activity. Clicks on the right view only reach rightListener. The setters
 * change text, colour, visibility or background of the built views after construction.
 */
package com.albeza.v2_library.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A screen's title bar: a back button on the left, the title in the middle and an optional text or
 * image button on the right. The title may also come from android:text in the layout. Without a
 * left listener the back button finishes the activity.
 */
public class TitleBar extends RelativeLayout {

    public interface OnLeftClickListener {
        void onLeftClick(View v);
    }

    public interface OnRightClickListener {
        void onRightClick(View v);
    }

    private final TextView leftView, titleView, rightView;
    private OnLeftClickListener leftListener;
    private OnRightClickListener rightListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads only android:text from the layout; with a null attribute set, as from the
        // one-argument constructor, the title stays null.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence title = a.getText(0);
        a.recycle();
        // The default blue is used only when the layout gave no background.
        if (getBackground() == null) setBackgroundColor(0xFF2E7BE6);
        // 48dp in pixels: at a density of 2.0 this is 96 px, and addText then pads each side by 96
        // / 4 = 24 px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        leftView = addText("返回", RelativeLayout.ALIGN_PARENT_LEFT, height);
        titleView = addText(title, RelativeLayout.CENTER_IN_PARENT, height);
        titleView.setTextSize(18);
        // Starts empty, but it still takes its padding and height, and can be clicked once a
        // listener is set.
        rightView = addText(null, RelativeLayout.ALIGN_PARENT_RIGHT, height);
        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A set listener replaces the finish behaviour entirely; with no listener and a
                // non-Activity context, the click does nothing.
                if (leftListener != null) leftListener.onLeftClick(v);
                else if (getContext() instanceof Activity) ((Activity) getContext()).finish();
            }
        });
        rightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightListener != null) rightListener.onRightClick(v);
            }
        });
    }

    /**
     * All three views share white 15sp centred text and one height; rule decides where
     * RelativeLayout puts each one.
     */
    private TextView addText(CharSequence text, int rule, int height) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(15);
        view.setGravity(Gravity.CENTER);
        view.setPadding(height / 4, 0, height / 4, 0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        params.addRule(rule);
        addView(view, params);
        return view;
    }

    public void setShowLeft(int visibility) {
        leftView.setVisibility(visibility);
    }

    public void setShowRight(int visibility) {
        rightView.setVisibility(visibility);
    }

    public void setTiteTextView(String title) {
        titleView.setText(title);
    }

    /**
     * colorRes is a colour resource id, resolved here; the same holds for setTitleBg and
     * setRightTextColor.
     */
    public void setTiteTextViewColor(int colorRes) {
        titleView.setTextColor(getResources().getColor(colorRes));
    }

    public void setTitleBg(int colorRes) {
        setBackgroundColor(getResources().getColor(colorRes));
    }

    public void setLeftTextView(String text) {
        leftView.setText(text);
    }

    public void setRightTextView(String text) {
        rightView.setText(text);
    }

    public void setRightTextColor(int colorRes) {
        rightView.setTextColor(getResources().getColor(colorRes));
    }

    /** An icon or a colour behind the right button. */
    public void setRightResource(int res) {
        // Sets the background, not the text, so a text set with setRightTextView still shows on
        // top of it.
        rightView.setBackgroundResource(res);
    }

    public TextView getRightTextView() {
        return rightView;
    }

    public void setLeftOnClickListener(OnLeftClickListener listener) {
        leftListener = listener;
    }

    public void setRightOnClickListener(OnRightClickListener listener) {
        rightListener = listener;
    }
}
