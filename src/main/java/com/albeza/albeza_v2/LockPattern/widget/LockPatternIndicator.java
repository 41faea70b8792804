/*
 * Draws a 3 x 3 preview of a gesture. setIndicator copies the given cells and clearIndicator
 * empties the copy, each then asking for a redraw, and onDraw colours every point found in the
 * copy.
 */
package com.albeza.albeza_v2.LockPattern.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A small 3 x 3 grid that shows which points the gesture being set passes through. */
public class LockPatternIndicator extends View {

    private final List<LockPatternView.PatternCell> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockPatternIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicator(List<LockPatternView.PatternCell> cells) {
        pattern.clear();
        pattern.addAll(cells);
        invalidate();
    }

    public void clearIndicator() {
        pattern.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The grid starts at the top-left corner: in a 90 x 90 view size is 30, so cell (1, 2) is
        // drawn at (75, 45) with radius 7.5.
        float size = Math.min(getWidth(), getHeight()) / 3f;
        for (int i = 0; i < 9; i++) {
            LockPatternView.PatternCell cell = LockPatternView.PatternCell.of(i / 3, i % 3);
            paint.setColor(pattern.contains(cell) ? 0xFF2E7BE6 : 0xFFBBBBBB);
            canvas.drawCircle((cell.getColumn() + 0.5f) * size, (cell.getRow() + 0.5f) * size, size / 4, paint);
        }
    }
}
