package com.albeza.albeza_v2.view;

import android.content.Context;

import com.albeza.v2_library.AppResources;
import com.albeza.v2_library.dialog.CustomDialog;

/** A message, such as a refused withdrawal's reason, with one button that closes it. */
public class TipMsgDialog extends CustomDialog {

    public TipMsgDialog(Context context) {
        super(context);
        // The single button is OK with a null listener, so what a click does is left to
        // CustomDialog.
        setOkButton(context.getString(AppResources.Strings.ok), null);
    }

    public void setMessage(CharSequence message) {
        setMessageText(message);
    }
}
