/*
 * Builds one legend row in code: a coloured square, then a name that takes the spare width, then a
 * count at the end. Each part is set through its own setter.
 */
package com.albeza.albeza_v2.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 饼图的一条图例: the slice's colour, its name and its count.
 */
public class LegendView extends LinearLayout {

    private ImageView colorView;
    private TextView nameView, countView;

    public LegendView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 8 dp in pixels. It also sets the swatch to 16 dp square and gives the name its side
        // padding.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        colorView = new ImageView(context);
        addView(colorView, new LayoutParams(pad * 2, pad * 2));
        nameView = new TextView(context);
        nameView.setPadding(pad, 0, pad, 0);
        // Zero width with weight 1 lets the name fill the space between the swatch and the count,
        // which keeps the counts at the right edge.
        addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        countView = new TextView(context);
        addView(countView);
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setCount(String count) {
        countView.setText(count);
    }

    public void setImageColor(int color) {
        colorView.setBackgroundColor(color);
    }
}
