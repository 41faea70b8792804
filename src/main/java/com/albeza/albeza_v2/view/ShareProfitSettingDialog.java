/*
 * Builds its whole layout in code: a radio group with one button per TYPES label, a decimal number
 * field and a confirm button, stacked vertically. The caller registers a ConfirmListener and may
 * preselect a type with setSelectedType. When confirm is pressed, the listener gets no arguments,
 * so it reads the choice back through getSelectedType and getInputText.
 */
package com.albeza.albeza_v2.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Picks how one product's profit is shared (income ratio, agent cost or fixed amount) and the
 * value; the confirm button hands both to the listener.
 */
public class ShareProfitSettingDialog extends Dialog {

    /**
     * Order matters: entry i is the label of radio button i in typeGroup, and the setters and
     * getters below match the two by that index.
     */
    private static final String[] TYPES = {"收益比率", "代理成本", "固定金额"};

    public interface ConfirmListener {
        void onConfirm();
    }

    private final LinearLayout contentView;
    private final RadioGroup typeGroup;
    private final EditText inputEdit;
    private ConfirmListener listener;

    /**
     * Every view is created here, not in onCreate, so setSelectedType and the getters work before
     * the dialog is first shown.
     */
    public ShareProfitSettingDialog(Context context) {
        super(context);
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        typeGroup = new RadioGroup(context);
        for (String type : TYPES) {
            RadioButton button = new RadioButton(context);
            button.setText(type);
            typeGroup.addView(button);
        }
        ((RadioButton) typeGroup.getChildAt(0)).setChecked(true);
        inputEdit = new EditText(context);
        // Digits with an optional decimal point, with no sign allowed.
        inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        Button confirmButton = new Button(context);
        confirmButton.setText(android.R.string.ok);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click does nothing; the button itself never dismisses
                // the dialog.
                if (listener != null) listener.onConfirm();
            }
        });
        contentView.addView(typeGroup);
        contentView.addView(inputEdit);
        contentView.addView(confirmButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * A type that matches no label unchecks every button, and getSelectedType then falls back to
     * the first label.
     */
    public void setSelectedType(String type) {
        for (int i = 0; i < TYPES.length; i++) {
            ((RadioButton) typeGroup.getChildAt(i)).setChecked(TYPES[i].equals(type));
        }
    }

    public String getSelectedType() {
        for (int i = 0; i < TYPES.length; i++) {
            if (((RadioButton) typeGroup.getChildAt(i)).isChecked()) return TYPES[i];
        }
        return TYPES[0];
    }

    public String getInputText() {
        // Surrounding spaces are removed; an empty field gives "".
        return inputEdit.getText().toString().trim();
    }
}
