/*
 * A labeled input row with a label on the left, an EditText and an optional right-hand button, all
 * inflated into this RelativeLayout. The constructor reads styled attributes, inflates the layout,
 * looks up the child views and hands the values to init. init applies, in order, editability,
 * texts, colors, gravity, padding, input type, length limit and allowed characters. Afterwards,
 * public setters and getters act directly on the child views. Clicks on the right button reach
 * callers through the OnRightClickListener callback.
 */
package com.albeza.v2_library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albeza.v2_library.AppResources;
import com.albeza.v2_library.image.SpanBuilder;

/**
 * 功能描述：带标题的通用EditText
 */
public class LabelEditText extends RelativeLayout implements View.OnClickListener {

    /**
     * Attribute values are read once in the constructor and applied only in init.
     */
    private String labelText;          // 左侧标题
    private String hintText;            //提示文字
    private String rightBtnText;         //右侧按钮文字
    private boolean showRightBtn;            //是否显示右侧按钮
    private Context context;
    /**
     * Filled from getBoolean with a default, so these Booleans are never null here.
     */
    private Boolean editable;
    private Boolean numberOnly;
    private int maxLength;
    private int hintTextColor;
    private int labelTextColor;
    private String digits;
    private boolean toLeftGravity;
    private int rightTextPadding;

    private TextView labelView;         //标题View
    private EditText editText;             //输入框View
    private TextView rightBtnView;         //右侧按钮View
    private RelativeLayout editBgView;       //编辑框背景View

    /**
     * Stays null until setOnRightClickListener is called, and right-button clicks before that are
     * ignored.
     */
    private OnRightClickListener onRightClickListener;     //右侧按钮点击监听器

    public LabelEditText(Context context) {
        this(context, null);
    }

    public LabelEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Defaults when an attribute is missing: editable, not number-only, no right button, at
        // most 20 characters, right-aligned input and zero padding.
        TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.Styleable.LabelEditText);

        this.digits = ta.getString(AppResources.Styleable.LabelEditText_digits);
        this.labelText = ta.getString(AppResources.Styleable.LabelEditText_labelText);
        this.hintText = ta.getString(AppResources.Styleable.LabelEditText_hintText);
        this.rightBtnText = ta.getString(AppResources.Styleable.LabelEditText_rightBtnText);

        this.editable = ta.getBoolean(AppResources.Styleable.LabelEditText_isEdit, true);
        this.numberOnly = ta.getBoolean(AppResources.Styleable.LabelEditText_isNumber, false);
        this.showRightBtn = ta.getBoolean(AppResources.Styleable.LabelEditText_showRightBtn, false);
        this.maxLength = ta.getInt(AppResources.Styleable.LabelEditText_maxLength, 20);
        this.hintTextColor = ta.getColor(AppResources.Styleable.LabelEditText_hintTextColor, getResources().getColor(AppResources.Colors.label_edittext_righttext_color));
        this.labelTextColor = ta.getColor(AppResources.Styleable.LabelEditText_labelTextColor, getResources().getColor(AppResources.Colors.unify_txt_color_gray));
        this.toLeftGravity = ta.getBoolean(AppResources.Styleable.LabelEditText_toLeftGravity, false);
        // Read as a plain integer, so the value is used as raw pixels for the input's left
        // padding.
        this.rightTextPadding = ta.getInteger(AppResources.Styleable.LabelEditText_rightTextPadding, 0);
        // init must run after the lookups below, since it writes into these child views.
        View view = LayoutInflater.from(context).inflate(AppResources.Layouts.view_label_edittext, this, true);
        labelView = (TextView) view.findViewById(AppResources.ViewIds.tv_let_label);
        editText = (EditText) view.findViewById(AppResources.ViewIds.et_input);
        rightBtnView = (TextView) view.findViewById(AppResources.ViewIds.tv_let_right);
        editBgView = (RelativeLayout) view.findViewById(AppResources.ViewIds.rl_label_editbg);

        init();
        ta.recycle();

    }

    private void init() {
        // A non-editable input is disabled and unfocusable, so it can neither be typed into nor
        // focused by touch.
        editText.setEnabled(editable);
        editText.setFocusableInTouchMode(editable);
        editText.setFocusable(editable);
        rightBtnView.setVisibility(showRightBtn ? VISIBLE : GONE);
        if (labelText != null) {
            // Example: "*Phone" shows a red "*" followed by "Phone".
            if (labelText.startsWith("*") && labelText.indexOf("*") == 0) {
                SpannableStringBuilder ssb = SpanBuilder.newBuilder(context, "*").setForegroundColor(getResources().getColor(AppResources.Colors.red_f4333c)).append((CharSequence) labelText.substring(1))
                        .build();
                labelView.setText(ssb);
            } else {
                labelView.setText(labelText);
            }
        }
        if (rightBtnText != null)
            rightBtnView.setText(rightBtnText);
        if (editText != null) {
            editText.setHint(hintText);
        }
        if (hintTextColor != -1)
            editText.setHintTextColor(hintTextColor);

        if (labelTextColor != -1)
            labelView.setTextColor(labelTextColor);

        // Input text aligns right by default, and aligns left only when toLeftGravity is true.
        if (toLeftGravity) {
            editText.setGravity(Gravity.LEFT);
        } else
            editText.setGravity(Gravity.RIGHT);
        // Sets only the left padding and zeroes top, right and bottom, replacing any padding the
        // layout or background gave the input.
        editText.setPadding(rightTextPadding, 0, 0, 0);

        if (numberOnly) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // The length limit is always installed, and it is 20 characters when maxLength is not set.
        setFilter(maxLength);
        // Runs after the number setting, so when both are given the digits key listener is
        // installed last and decides which characters are accepted.
        if (!TextUtils.isEmpty(digits)) {
            setDigits(digits);
        }
        // Registers this view as the click handler of the right button; see onClick.
        rightBtnView.setOnClickListener(this);
    }

    public String getLabel() {
        return labelView.getText().toString();
    }

    public void setLabel(String label) {
        labelView.setText(label);
    }

    public void setLabelTextColor(int color) {
        // Takes a color resource id, as do setEditbgColor and setEditTextColor, while
        // setHintTextColor takes a color value.
        labelView.setTextColor(getResources().getColor(color));
    }

    public void setEditbgColor(@ColorRes int color) {
        editBgView.setBackgroundColor(getResources().getColor(color));
    }

    public void setEditTextColor(int color) {
        editText.setTextColor(getResources().getColor(color));
    }

    public TextView getLabelView() {
        return labelView;
    }

    public String getEditContent() {
        // The content is trimmed, so "  abc " returns "abc".
        return editText.getText().toString().trim();
    }

    public EditText getEditText() {
        return editText;
    }


    public void setEditContent(String content) {
        // Text set here also passes through the length filter, so it is cut to the current length
        // limit.
        editText.setText(content);
    }

    /**
     * Replaces every filter on the input with a single length filter, so a second call drops the
     * earlier limit. With a limit of 20, pasting 25 characters keeps the first 20.
     */
    public void setFilter(int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});    //最大输入长度
    }

    public void setInputType(int inputType) {
        // Only two values are handled, and any other inputType leaves the input unchanged.
        switch (inputType) {
            case InputType.TYPE_CLASS_TEXT:
                // Installs a key listener that reports a text input type, so a text keyboard
                // appears, while only the characters listed below are accepted.
                editText.setKeyListener(new NumberKeyListener() {

                    @Override
                    public int getInputType() {
                        return InputType.TYPE_CLASS_TEXT;
                    }

                    @Override
                    protected char[] getAcceptedChars() {
                        // Accepts the ten digits plus upper- and lower-case X, and drops every
                        // other character.
                        char[] arrayOfChar = new char[12];
                        arrayOfChar[0] = '1';
                        arrayOfChar[1] = '2';
                        arrayOfChar[2] = '3';
                        arrayOfChar[3] = '4';
                        arrayOfChar[4] = '5';
                        arrayOfChar[5] = '6';
                        arrayOfChar[6] = '7';
                        arrayOfChar[7] = '8';
                        arrayOfChar[8] = '9';
                        arrayOfChar[9] = '0';
                        arrayOfChar[10] = 'X';
                        arrayOfChar[11] = 'x';
                        return arrayOfChar;
                    }
                });
                break;
            case InputType.TYPE_NUMBER_FLAG_DECIMAL:
                // The decimal flag is combined with the number class to form a complete
                // decimal-number input type.
                editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        }
    }

    public void setDigits(String digits) {
        // Accepts only the characters listed in digits, replacing any earlier key listener,
        // including one from setInputType.
        editText.setKeyListener(DigitsKeyListener.getInstance(digits));
    }


    public void setEditListener(TextWatcher watcher) {
        // Adds rather than replaces, so each call stacks another watcher.
        editText.addTextChangedListener(watcher);
    }

    public boolean requestEditFocus() {
        // Returns false when the input cannot take focus, for example when isEdit false made it
        // unfocusable.
        return editText.requestFocus();
    }

    public void setEnableEdit(boolean enable) {
        // Changes only the enabled state; the focusable flags set in init stay as they were.
        editText.setEnabled(enable);
    }

    public void setHintTextColor(int color) {
        editText.setHintTextColor(color);
    }

    public void setRightBackDrawable(Drawable background) {
        // Replaces the background of the input field itself.
        if (editText != null)
            editText.setBackgroundDrawable(background);
    }


    public void setRightBtnVisible(boolean isVisible) {
        rightBtnView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setRightBtnText(String str) {
        rightBtnView.setText(str);
    }



    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    @Override
    public void onClick(View v) {
        // Forwards only clicks from the right button, and only once a listener is set.
        if (v.getId() == AppResources.ViewIds.tv_let_right && onRightClickListener != null) {
            onRightClickListener.onRightClick(v);
        }
    }


    /**
     * 右侧按钮点击回调接口
     */
    public interface OnRightClickListener {
        /**
         * Receives the clicked right button view.
         */
        void onRightClick(View view);
    }

}
