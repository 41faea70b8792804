/*
 * Turns a list of cell indexes into synthetic touches on a LockPatternView. It sends ACTION_DOWN
 * at the first cell's centre, ACTION_MOVE at each later cell and ACTION_UP at the last one, all
 * stamped with one uptime.
 */
package com.albeza.albeza_v2.activity;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.albeza.albeza_v2.LockPattern.widget.LockPatternView;

/** Test helper: draws a pattern (cell indexes, row * 3 + column) on a LockPatternView with touches. */
final class Gestures {

    private Gestures() {
    }

    static void draw(LockPatternView view, int... cells) {
        // The grid is the largest square that fits, centred in the view, so each cell's side is a
        // third of the shorter side.
        float size = Math.min(view.getWidth(), view.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // Worked example on a 300×600 view: size is 100, so cell 5 (row 1, column 2) gets x =
            // 0 + 2.5 × 100 = 250 and y = 150 + 1.5 × 100 = 300.
            float x = (view.getWidth() - 3 * size) / 2 + (cells[i] % 3 + 0.5f) * size;
            float y = (view.getHeight() - 3 * size) / 2 + (cells[i] / 3 + 0.5f) * size;
            view.onTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            // An empty cells array sends no events at all, not even ACTION_UP.
            if (i == cells.length - 1) {
                view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }
}
