/*
 * Turns an EditText's right-hand compound drawable into a clear button that empties the field when
 * tapped. During construction, the drawable set as drawableRight is captured once and then hidden.
 * The view registers itself as its own focus listener and text listener, and both callbacks show
 * the icon only while the field has text. After a clear, the touch is still passed to the normal
 * EditText handling. A separate static helper builds a horizontal shake animation.
 */
package com.albeza.v2_library.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

/**
 * 功能描述：可清除输入框
 */
public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passes the platform editTextStyle so the view keeps the default EditText look when it is
        // inflated from XML.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Runs from the constructor, so only a drawableRight declared in XML or in the style is
     * captured. A drawable set later in code is not picked up, and without one the clear feature
     * stays off.
     */
    private void init() {
        //获取控件注册的drawableRight位置的drawbable
        //注意：getCompoundDrawables返回的是一个文本框的drawableLift、drawableTop、drawableRight、drawableBottom
        Drawable[] drawables = this.getCompoundDrawables();
        //获取drawableRight
        mClearDrawable = drawables[2];
        if (mClearDrawable != null) {
            //获取图片的宽度，getIntrinsicWidth返回图片实际大小
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }

        //默认右侧擦除按钮不显示
        setClearIconVisible(false);
        //为EditText设置焦点监听器
        this.setOnFocusChangeListener(this);
        //为EditText设置文本监听器
        this.addTextChangedListener(this);
    }

    /**
     * 当手指抬起的位置在擦除按钮的区域时，我们将内容清空
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Checks the right drawable that is currently shown, so while the icon is hidden no tap
        // clears the field.
        if (getCompoundDrawables()[2] == null) { //没注册右侧擦除按钮，不处理
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            //当触发点的x坐标大于ClearEditext的宽度和右侧图片的宽度之差，小于ClearEditext的宽度
            //就说明该点在右侧擦除按钮所在的区域
            boolean isInnerWidth = (event.getX() > (getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth()))
                    && (event.getX() < ((getWidth() - getPaddingRight())));
            if (isInnerWidth) {
                //清楚ClearEditText内容
                this.setText("");
            }
        }
        // Always falls through to the normal handling, so the tap still moves the cursor and focus
        // as usual.
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditext焦点发生变化时，判断里面的字符串长度用来控制清楚图标的显示或隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus shows the icon only if text is already present, and losing focus always
        // hides it.
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标显示还是隐藏
     */
    protected void setClearIconVisible(boolean visible) {
        // If no drawableRight was captured, mClearDrawable is null and the right slot stays empty
        // either way.
        Drawable right = visible ? mClearDrawable : null;
        // Swaps only the right slot and keeps the other three compound drawables as they are.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Follows text length alone, not focus, so text set from code while the field is unfocused
        // also shows the icon.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void shake() {
        // Uses five shake cycles.
        this.setAnimation(createShakeAnimation(5));
    }

    /**
     * Offsets the view by up to 10 pixels on x. CycleInterpolator turns the offset into a sine
     * that swings between -10 and +10, repeated counts times within 1000 ms. With counts 5, each
     * full swing takes 200 ms.
     */
    public static Animation createShakeAnimation(int counts) {
        Animation animation = new TranslateAnimation(0, 10, 0, 0);
        animation.setInterpolator(new CycleInterpolator(counts));
        animation.setDuration(1000);
        return animation;
    }

}
