/*
 * Enables a submit button only while every bound input has text, switching its background resource
 * and text color after each edit. bindSubmitButton registers one shared FormTextWatcher on all
 * fields, so an edit in any field re-reads every field. When the static rightItemView is set, its
 * right text must also be non-empty. bindSubmitButton clears rightItemView, so setRightItemView
 * has to be called after binding to take effect.
 */
package com.albeza.albeza_v2.util;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;

public class ButtonStyler {
    /**
     * Read on every afterTextChanged rather than captured at binding time, so a change applies at
     * the next edit of any bound field.
     */
    private static HorizontalItemView rightItemView = null;

    public static void setRightItemView(HorizontalItemView m_rightItemView) {
        rightItemView = m_rightItemView;
    }

    private static FormTextWatcher formWatcher;
    /**
     * 设置按钮背景变化规则(输入框输入内容动态变化)
     *
     * @param backBtn            要控制的按钮
     * @param backEnabledColor  可点击时的背景资源
     * @param backDisabledColor 不可点击时的背景资源
     * @param inputs             输入框
     */
    public static void bindSubmitButton(Button backBtn, int backEnabledColor,
                                        int backDisabledColor, LabelEditText... inputs) {
        rightItemView = null;
        formWatcher = new FormTextWatcher(backBtn, backEnabledColor,
                backDisabledColor, inputs);

        for (int i = 0; i < inputs.length; i++) {
            // No initial check runs here, so the button keeps whatever state it had until the
            // first edit in any field.
            inputs[i].getEditText().addTextChangedListener(formWatcher);
        }
    }

    static class FormTextWatcher implements TextWatcher {

        private Button button;
        private int enabledBackground;
        private int disabledBackground;
        private LabelEditText[] inputs;
        private boolean allFilled;
        private String[] values;

        public FormTextWatcher(Button button, int enabledBackground,
                               int disabledBackground, LabelEditText... inputs) {
            this.button = button;
            this.enabledBackground = enabledBackground;
            this.disabledBackground = disabledBackground;
            this.inputs = inputs;
            this.values = new String[inputs.length];
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Recomputed from all fields on every edit, not only from the one that changed. With
            // no inputs the loop is skipped and the flag stays true.
            allFilled = true;
            for (int i = 0; i < inputs.length; i++) {
                values[i] = inputs[i].getEditText().getText().toString();
                if (TextUtils.isEmpty(values[i])) {
                    allFilled = false;
                }
            }
            if (allFilled) {
                // While a right item view is set, filled fields are not enough: its right text
                // must be non-empty too. No listener is attached to that view here, so the button
                // only updates at the next field edit.
                if(rightItemView != null){
                    if(!TextUtils.isEmpty(rightItemView.getRightText())){
                        button.setEnabled(true);
                        button.setTextColor(Color.WHITE);
                        button.getBackground().setAlpha(255);
                        button.setBackgroundResource(enabledBackground);
                    }else{
                        button.setEnabled(false);
                        button.setBackgroundResource(disabledBackground);
                        button.getBackground().setAlpha(255);
                        button.setTextColor(button.getResources().getColor(R.color.unify_txt_color_gray));
                    }
                }else{
                    button.setEnabled(true);
                    button.setTextColor(Color.WHITE);
                    button.getBackground().setAlpha(255);
                    button.setBackgroundResource(enabledBackground);
                }
            } else {
                button.setEnabled(false);
                button.setBackgroundResource(disabledBackground);
                button.getBackground().setAlpha(255);
                button.setTextColor(button.getResources().getColor(R.color.unify_txt_color_gray));
            }
        }
    }
}
