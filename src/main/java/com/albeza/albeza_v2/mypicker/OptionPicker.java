/*
 * Builds a single-choice AlertDialog from a list of strings. The Builder collects the items, the
 * preselected row, the cancel label and a listener, and build() turns them into a Dialog. Tapping
 * a row dismisses the dialog and reports the chosen text and index, while the negative button
 * reports a cancel.
 */
package com.albeza.albeza_v2.mypicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/** A dialog that picks one text from a list; a tap on an item picks it and closes the dialog. */
public class OptionPicker {

    public interface OnOptionSelectedListener {
        void onOptionSelected(String value, int position);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private List<String> items = new ArrayList<>();
        /**
         * -1 means no row starts checked.
         */
        private int selectedPosition = -1;
        private String cancelText;
        private OnOptionSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setItems(List<String> items) {
            // The list is kept by reference and only turned into an array in build(), so changes
            // made to it before build() still count.
            this.items = items;
            return this;
        }

        public Builder setSelectedPosition(int position) {
            this.selectedPosition = position;
            return this;
        }

        public Builder setCancelText(String text) {
            this.cancelText = text;
            return this;
        }

        public Builder setOnOptionSelectedListener(OnOptionSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Dialog build() {
            // The items are copied into an array at build time, so the click handler reports the
            // text that was shown even if the list changes afterwards.
            final String[] options = items.toArray(new String[0]);
            return new AlertDialog.Builder(context)
                    .setSingleChoiceItems(options, selectedPosition, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Dismisses before calling back, so a single tap both closes the
                            // dialog and makes the pick.
                            dialog.dismiss();
                            if (listener != null) listener.onOptionSelected(options[which], which);
                        }
                    })
                    .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog closes on its own after a button press. Back or an
                            // outside tap dismisses it without reaching onCancel, since no cancel
                            // listener is set.
                            if (listener != null) listener.onCancel();
                        }
                    })
                    .create();
        }
    }
}
