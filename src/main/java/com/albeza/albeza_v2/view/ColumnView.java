/*
 * Shows one bar of a bar chart. It inflates column_view into itself, binds the amount text, time
 * text and bar image, and sets the bar's pixel height on request.
 */
package com.albeza.albeza_v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.albeza_v2_zfhhr.R;

/**
 * 柱状图中单个柱条的显示
 */
public class ColumnView extends LinearLayout {

    private View rootView;
    private TextView tv_money,tv_time;
    private ImageView imageView_column;

    /**
     * Only the (Context, AttributeSet) constructor exists, and the layout is inflated and bound
     * immediately, so the setters work right after construction.
     */
    public ColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = inflate(context, R.layout.column_view,this);
        bindViews();
    }

    private void bindViews() {
        tv_money= (TextView) rootView.findViewById(R.id.tv_money);
        tv_time=(TextView)rootView.findViewById(R.id.tv_time);
        imageView_column=(ImageView)rootView.findViewById(R.id.iv_column);
    }

    public void setTv_money(CharSequence txt){
        tv_money.setText(txt);
    }

    public void setTv_time(CharSequence txt){
        tv_time.setText(txt);
    }

    public void setColumnHeight(int hight){
        // Zero or negative heights hide the bar; a later positive height sets the height and
        // makes the bar visible again.
        if(hight<=0){
            imageView_column.setVisibility(GONE);
        }else {
            // The bar's existing LayoutParams are changed in place and set back so that the new
            // height takes effect.
            ViewGroup.LayoutParams params = imageView_column.getLayoutParams();
            params.height=hight;
            imageView_column.setLayoutParams(params);
            imageView_column.setVisibility(VISIBLE);
        }
    }

}
