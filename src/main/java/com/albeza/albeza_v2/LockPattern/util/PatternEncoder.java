package com.albeza.albeza_v2.LockPattern.util;

import com.albeza.albeza_v2.LockPattern.widget.LockPatternView;

import java.util.Arrays;
import java.util.List;

/** A gesture as it is stored: one byte per cell, row * 3 + column, in drawing order. */
public class PatternEncoder {

    /**
     * An empty pattern gives an empty array. Each index is 0 to 8, so it fits a byte; for example,
     * row 1, column 2 is 5.
     */
    public static byte[] patternToBytes(List<LockPatternView.PatternCell> pattern) {
        byte[] bytes = new byte[pattern.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) pattern.get(i).getIndex();
        }
        return bytes;
    }

    /** Whether the pattern is the stored one; nothing stored matches nothing. */
    public static boolean matches(List<LockPatternView.PatternCell> pattern, byte[] stored) {
        // Compared in order, so the same cells drawn in another order do not match.
        return stored != null && Arrays.equals(patternToBytes(pattern), stored);
    }
}
