/*
 * Tracks a finger over a 3 x 3 grid and draws the gesture. onTouchEvent adds each point the finger
 * comes near to pattern, and onDraw draws lines between those points plus a line to the finger
 * while drawing. The owner recolours the result with setPattern and wipes it at once with
 * clearPattern or later with clearPatternDelayed. Both share clearRunnable, so any newer clear
 * drops a pending delayed one.
 */
package com.albeza.albeza_v2.LockPattern.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3 x 3 grid of points to draw a gesture on. A new touch clears the last gesture
 * (onPatternCleared); lifting the finger hands the cells passed through to onPatternDetected.
 */
public class LockPatternView extends View {

    /** One point of the grid; each exists once, so equal cells are the same object. */
    public static final class PatternCell {
        /**
         * All nine points, indexed row * 3 + column; since of() hands out these instances,
         * pattern.contains can match by identity.
         */
        private static final PatternCell[] CELLS = new PatternCell[9];
        static {
            for (int i = 0; i < 9; i++) CELLS[i] = new PatternCell(i);
        }
        private final int index;

        private PatternCell(int index) {
            this.index = index;
        }

        public static PatternCell of(int row, int column) {
            // Row and column must each be 0 to 2: of(1, 2) returns index 5, while of(0, 3) gives
            // index 3, the cell at row 1, column 0.
            return CELLS[row * 3 + column];
        }

        public int getRow() { return index / 3; }
        public int getColumn() { return index % 3; }
        public int getIndex() { return index; }
    }

    public enum DisplayMode {DEFAULT, ERROR}

    public interface PatternListener {
        void onPatternDetected(List<PatternCell> pattern);

        void onPatternCleared();
    }

    private final List<PatternCell> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PatternListener listener;
    private DisplayMode mode = DisplayMode.DEFAULT;
    private boolean tactileFeedback;
    private float touchX, touchY;
    private boolean drawing;
    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            clearPattern();
        }
    };

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(PatternListener listener) {
        this.listener = listener;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedback = enabled;
    }

    public void setPattern(DisplayMode mode) {
        this.mode = mode;
        invalidate();
    }

    public void clearPattern() {
        // Cancels a pending delayed clear so it cannot wipe a gesture drawn after this one.
        removeCallbacks(clearRunnable);
        pattern.clear();
        mode = DisplayMode.DEFAULT;
        invalidate();
    }

    public void clearPatternDelayed(long delayMillis) {
        removeCallbacks(clearRunnable);
        postDelayed(clearRunnable, delayMillis);
    }

    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(PatternCell cell) {
        // The grid is a square of side 3 * cellSize centred in the view: in a 900 x 1200 view
        // cellSize is 300, so cell (0, 1) sits at (450, 300).
        return (getWidth() - 3 * cellSize()) / 2 + (cell.getColumn() + 0.5f) * cellSize();
    }

    private float centerY(PatternCell cell) {
        return (getHeight() - 3 * cellSize()) / 2 + (cell.getRow() + 0.5f) * cellSize();
    }

    private void addCellAt(float x, float y) {
        // A point is hit within a third of cellSize of its centre; centres are a full cellSize
        // apart, so at most one new cell is added per touch event.
        float radius = cellSize() / 3;
        for (int i = 0; i < 9; i++) {
            PatternCell cell = PatternCell.CELLS[i];
            if (!pattern.contains(cell) && Math.hypot(x - centerX(cell), y - centerY(cell)) < radius) {
                pattern.add(cell);
                if (tactileFeedback) performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch first wipes the old gesture and tells the listener, then starts a
                // fresh one from the touched point.
                clearPattern();
                if (listener != null) listener.onPatternCleared();
                drawing = true;
                addCellAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                addCellAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                // The listener gets a copy, so later clears of pattern do not change the list it
                // holds; a lift that touched no point reports nothing.
                if (!pattern.isEmpty() && listener != null) listener.onPatternDetected(new ArrayList<>(pattern));
                break;
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                clearPattern();
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Lines are drawn before the circles so the points sit on top of them.
        int selected = mode == DisplayMode.ERROR ? 0xFFF4333C : 0xFF2E7BE6;
        paint.setStrokeWidth(cellSize() / 20);
        paint.setColor(selected);
        for (int i = 1; i < pattern.size(); i++) {
            PatternCell a = pattern.get(i - 1), b = pattern.get(i);
            canvas.drawLine(centerX(a), centerY(a), centerX(b), centerY(b), paint);
        }
        if (drawing && !pattern.isEmpty()) {
            PatternCell last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, paint);
        }
        for (PatternCell cell : PatternCell.CELLS) {
            paint.setColor(pattern.contains(cell) ? selected : 0xFFBBBBBB);
            canvas.drawCircle(centerX(cell), centerY(cell), cellSize() / 6, paint);
        }
    }
}
