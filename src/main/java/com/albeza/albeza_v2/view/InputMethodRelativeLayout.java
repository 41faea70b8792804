/*
 * Infers keyboard visibility from height changes of this layout: a shrink reads as shown and a
 * growth as hidden. The listener also gets the new height and the screen height.
 */
package com.albeza.albeza_v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A RelativeLayout that tells when the soft keyboard shrinks it (shown) or lets it grow (hidden). */
public class InputMethodRelativeLayout extends RelativeLayout {

    public interface SizeChangedListener {
        void onKeyboardChanged(boolean keyboardIsShow, int windowBottom, int screenHeight);
    }

    private SizeChangedListener listener;

    public InputMethodRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangedListenner(SizeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Skips the first sizing, where oldh is 0, and changes of width only. Any height change
        // fires the listener, not just the keyboard's.
        if (listener != null && oldh != 0 && h != oldh) {
            listener.onKeyboardChanged(h < oldh, h, getResources().getDisplayMetrics().heightPixels);
        }
    }
}
