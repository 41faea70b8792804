/*
 * Shows a selectable row with a title and a right-side icon that marks the selected state. Tapping
 * the row flips selected and shows or hides the icon. setIsSelected sets the state from code. Both
 * paths do nothing while canChoose is false. typeId and title are plain values kept for the
 * caller.
 */
package com.albeza.albeza_v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.albeza_v2_zfhhr.R;

/**
 * 自定义布局，用于选择。
 */

public class CustomChooseView extends LinearLayout {
    private Context context;
    private TextView titleView;
    private ImageView rightIcon;
    private String title;
    private String typeId;
    private boolean selected=false;//是否被选中，默认为FALSE
    private boolean canChoose=true;//用于判断是否能点击事件

    public CustomChooseView(Context context){
        this(context,null);
    }
    public CustomChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        View ll= LayoutInflater.from(context).inflate(R.layout.custom_choose_view,this,true);
        titleView=(TextView)ll.findViewById(R.id.tv_left_title);
        rightIcon=(ImageView)ll.findViewById(R.id.iv_right);
        setOnClickListener(clickListener);
    }

    /**
     * This constructor also inflates the layout and sets the click listener, so titleView and
     * rightIcon are available.
     */
    public CustomChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        View ll= LayoutInflater.from(context).inflate(R.layout.custom_choose_view,this,true);
        titleView=(TextView)ll.findViewById(R.id.tv_left_title);
        rightIcon=(ImageView)ll.findViewById(R.id.iv_right);
        setOnClickListener(clickListener);
    }

    /**
     * The title is stored as well as displayed so that getLeftTitle can return it later.
     */
    public void setTitle(String title){
        this.title=title;
        titleView.setText(title);
    }
    public String getLeftTitle(){
        return this.title;
    }
    public boolean getIsSelected(){
        return this.selected;
    }
    /**
     * While canChoose is false the call is dropped and the state stays as it was. For example,
     * setCanChoose(false) followed by setIsSelected(true) leaves the row unselected with the icon
     * hidden.
     */
    public void setIsSelected(boolean selected){
        if(canChoose){//用于判断初始化时能否被点击
            this.selected=selected;
            if(selected){
                rightIcon.setVisibility(VISIBLE);
            }else {
                rightIcon.setVisibility(GONE);
            }
        }
    }
    public void setCanChoose(boolean canChoose){
        this.canChoose=canChoose;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * Clicks anywhere on the row toggle the state. The icon is visible exactly when selected is
     * true.
     */
    private OnClickListener clickListener=new OnClickListener() {
        @Override
        public void onClick(View v) {
            if(canChoose){
                selected=!selected;
                if(selected){
                    rightIcon.setVisibility(VISIBLE);
                }else {
                    rightIcon.setVisibility(GONE);
                }
            }
        }
    };
}
