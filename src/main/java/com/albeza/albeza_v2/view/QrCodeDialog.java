/*
 * Shows a name above a square QR image in a plain dialog. The constructor builds the views, so
 * setName and setQrCode work even before the dialog is shown. onCreate only attaches the layout
 * that was already built.
 */
package com.albeza.albeza_v2.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.v2_library.image.ImageLoader;

/** Shows one QR code with its name. Views are made at once; the content is set in onCreate. */
public class QrCodeDialog extends Dialog {

    private final LinearLayout contentView;
    private final TextView nameView;
    private final ImageView qrCodeView;

    public QrCodeDialog(Context context) {
        super(context);
        // 240 dp converted to pixels. The image is a square of that size, and the padding is a
        // tenth of it, 24 dp.
        int size = (int) (240 * context.getResources().getDisplayMetrics().density);
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setGravity(Gravity.CENTER_HORIZONTAL);
        contentView.setPadding(size / 10, size / 10, size / 10, size / 10);
        nameView = new TextView(context);
        nameView.setGravity(Gravity.CENTER);
        qrCodeView = new ImageView(context);
        contentView.addView(nameView);
        contentView.addView(qrCodeView, new LinearLayout.LayoutParams(size, size));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    /** Loads the QR code image from its address. */
    public void setQrCode(String url) {
        // Loading is left to ImageLoader, which puts the image from url into the view.
        ImageLoader.displayImage(url, qrCodeView);
    }
}
