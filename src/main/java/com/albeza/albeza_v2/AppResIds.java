package com.albeza.albeza_v2;

import com.albeza.albeza_v2_zfhhr.R;

/** Resources that the app's views read by index rather than by name. */
public final class AppResIds {

    /**
     * Indices into these arrays follow the order of R.styleable.
     */
    public static final class Styleables {
        /** ScrollerNumberPicker's attributes, in the order of their indices. */
        public static final int[] NumberPicker = R.styleable.NumberPicker;
    }
}
