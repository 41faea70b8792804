package com.albeza.albeza_v2.mypicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog that picks one of a list of words and hands the word and its position to the listener.
 */
public class OptionPicker {

    public interface OnOptionSelectedListener {
        void onOptionSelected(String value, int position);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private List<String> items = new ArrayList<>();
        private int selectedPosition;
        private String cancelText;
        private OnOptionSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setItems(List<String> items) {
            this.items = items;
            return this;
        }

        public Builder setSelectedPosition(int position) {
            this.selectedPosition = position;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setOnOptionSelectedListener(OnOptionSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Dialog build() {
            final String[] words = items.toArray(new String[0]);
            return new AlertDialog.Builder(context)
                    .setSingleChoiceItems(words, selectedPosition, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (listener != null) listener.onOptionSelected(words[which], which);
                        }
                    })
                    .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (listener != null) listener.onCancel();
                        }
                    })
                    .create();
        }
    }
}
