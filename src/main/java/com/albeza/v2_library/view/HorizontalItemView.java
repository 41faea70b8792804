/*
 * A row layout with an optional left icon, left label, right text and right icon, each shown in
 * its own child view of an inflated layout. The constructor reads styled attributes into fields,
 * inflates the layout into itself, looks up the child views and then applies the fields once
 * through applyAttributes. Later setters act on the child views directly and do not update those
 * fields. A left label that starts with "*" gets a red star. Icons are drawn as compound drawables
 * of the icon TextViews.
 */
package com.albeza.v2_library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albeza.v2_library.AppResources;
import com.albeza.v2_library.image.SpanBuilder;

/*
 * 左右两侧带图标和文字的通用条目控件,图标通过TextView的compound drawable设置
 */

public class HorizontalItemView extends RelativeLayout implements View.OnClickListener {

    private Context context;
    /**
     * Attribute values are read once in the constructor and used only by applyAttributes.
     */
    private Drawable leftIcon;
    private Drawable rightIcon;
    private int rightTextColor;
    private int leftTextColor;
    private String leftText;
    private String rightText;
    private boolean showLeftIcon;
    private boolean showRightIcon;
    private boolean showLeftText;
    private boolean showRightText;

    /**
     * With attachToRoot true, inflate returns this view itself, so rootView is the item view and
     * the lookups search its newly added children.
     */
    private View rootView;
    private TextView leftIconView;
    private TextView rightIconView;
    private LinearLayout itemLayout;

    /**
     * Exposes the right TextView for callers that need more than the setters offer.
     */
    public TextView getRightTv() {
        return rightTextView;
    }

    /**
     * Returns the right text with leading and trailing whitespace trimmed, so " 12 " reads as
     * "12".
     */
    public String getRightText() {
        return rightTextView.getText().toString().trim();
    }

    private TextView rightTextView;

    private RedTipTextView leftTextView;

    public HorizontalItemView(Context context) {
        this(context, null);
    }

    public HorizontalItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attributes missing from XML fall back to the defaults below: all four parts shown, gray
        // left text, black right text and the arrow drawable on the right.
        TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.Styleable.HorizontalItemView);
        this.leftText = ta.getString(AppResources.Styleable.HorizontalItemView_leftText);
        this.rightText = ta.getString(AppResources.Styleable.HorizontalItemView_rightText);
        this.showLeftIcon = ta.getBoolean(AppResources.Styleable.HorizontalItemView_showLeftDraw, true);
        this.showRightIcon = ta.getBoolean(AppResources.Styleable.HorizontalItemView_showRightDraw, true);
        this.showLeftText = ta.getBoolean(AppResources.Styleable.HorizontalItemView_showLeftText, true);
        this.showRightText = ta.getBoolean(AppResources.Styleable.HorizontalItemView_showRightText, true);
        this.leftTextColor = ta.getColor(AppResources.Styleable.HorizontalItemView_leftTextColor, getResources().getColor(AppResources.Colors.unify_txt_color_gray));
        this.rightTextColor = ta.getColor(AppResources.Styleable.HorizontalItemView_rightTextColor, getResources().getColor(AppResources.Colors.unify_txt_color_black));
        int rightIconId = ta.getResourceId(AppResources.Styleable.HorizontalItemView_iconRight, AppResources.Drawables.arrow);
        rightIcon = context.getResources().getDrawable(rightIconId);
        // -1 marks an absent left icon, so no left drawable is loaded unless iconLeft is set.
        int leftIconId = ta.getResourceId(AppResources.Styleable.HorizontalItemView_iconLeft, -1);
        if (leftIconId != -1) {
            leftIcon = context.getResources().getDrawable(leftIconId);
        }
        rootView = LayoutInflater.from(context).inflate(AppResources.Layouts.view_horizontal_itemview, this, true);
        leftTextView = (RedTipTextView) rootView.findViewById(AppResources.ViewIds.tv_hiv_leftText);
        rightTextView = (TextView) rootView.findViewById(AppResources.ViewIds.tv_hiv_rightText);
        leftIconView = (TextView) rootView.findViewById(AppResources.ViewIds.tv_hiv_iconLeft);
        rightIconView = (TextView) rootView.findViewById(AppResources.ViewIds.tv_hiv_iconRight);
        itemLayout = (LinearLayout) rootView.findViewById(AppResources.ViewIds.rl_itemview);
        // Must run after the lookups above, since it writes into the child views.
        applyAttributes();
        ta.recycle();
    }

    private void applyAttributes() {
        leftTextView.setVisibility(showLeftText ? VISIBLE : GONE);
        rightTextView.setVisibility(showRightText ? VISIBLE : GONE);
        leftIconView.setVisibility(showLeftIcon ? VISIBLE : GONE);
        rightIconView.setVisibility(showRightIcon ? VISIBLE : GONE);
        if (leftText != null) {
            // Example: "*Name" becomes a red "*" followed by "Name". Any other text is shown as it
            // is.
            if (leftText.startsWith("*") && leftText.indexOf("*") == 0) {
                SpannableStringBuilder ssb = SpanBuilder.newBuilder(context, "*").setForegroundColor(getResources().getColor(AppResources.Colors.red_f4333c)).append((CharSequence) leftText.substring(1))
                        .build();
                leftTextView.setText(ssb);
            } else {
                leftTextView.setText(leftText);
            }
        }
        if (rightIcon != null) {
            // Bounds are set to the drawable's minimum size because setCompoundDrawables needs
            // drawables that already have bounds.
            rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
            rightIconView.setCompoundDrawables(null, null, rightIcon, null);
        }
        if (leftIcon != null) {
            leftIcon.setBounds(0, 0, leftIcon.getMinimumWidth(), leftIcon.getMinimumHeight());
            leftIconView.setCompoundDrawables(leftIcon, null, null, null);
        }
        if (rightText != null)
            rightTextView.setText(rightText);
        // A color of -1 is skipped. Both colors have defaults, so they are normally applied.
        if (rightTextColor != -1) {
            rightTextView.setTextColor(rightTextColor);
        }
        if (leftTextColor != -1) {
            leftTextView.setTextColor(leftTextColor);
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setRightTextVisible(int visible) {
        if (rightTextView != null)
            rightTextView.setVisibility(visible);
    }

    public void setRightBackgroundResource(int resid){
        rightTextView.setBackgroundResource(resid);
    }

    /**
     * Loads the drawable, sizes it to its minimum bounds and puts it on the left side of the
     * right-hand text, clearing the other compound drawables on that view.
     */
    public void setRightResource(int resid){
        Drawable drawable =context.getResources().getDrawable(resid);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        rightTextView.setCompoundDrawables(drawable,null,null,null);
    }

    /**
     * Takes a color value, while setRootBackColor below takes a color resource id that it resolves
     * through getResources.
     */
    public void setRightTextColor(int color) {
        if (rightTextView != null)
            rightTextView.setTextColor(color);
    }

    public void setRootBackColor(int color) {
        if (itemLayout != null)
            itemLayout.setBackgroundColor(getResources().getColor(color));
    }

    /**
     * Changes the visibility of the whole left label view, using View visibility constants.
     */
    public void setLeftTextRedTip(int visible) {
        if (leftTextView != null)
            leftTextView.setVisibility(visible);
    }




    /**
     * Required by View.OnClickListener and does nothing.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Sets plain text; unlike the leftText attribute, a leading "*" is not turned red here.
     */
    public void setLeftText(String leftText) {
        this.leftTextView.setText(leftText);
    }

    public void setRightText(String rightText) {
        if (rightTextView != null)
            rightTextView.setText(rightText);
    }

    /**
     * Only hides or shows the icon; the drawable attached in applyAttributes stays in place.
     */
    public void setRightIconVisible(boolean visible) {
        rightIconView.setVisibility(visible ? VISIBLE : GONE);
    }


}
