/*
 * Detects a sideways swipe by comparing the down and up points of each touch. The row under the
 * finger at ACTION_DOWN is remembered. At ACTION_UP, a move that is long and mostly horizontal
 * goes to the RemoveListener instead of becoming a click. Removing the row is left to the
 * listener.
 */
package com.albeza.albeza_v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

/** A list whose rows are removed by a sideways swipe: the listener hears the direction and row. */
public class DeleteListView extends ListView {

    public enum Direction { LEFT, RIGHT }

    public interface RemoveListener {
        void onRemove(Direction direction, int position);
    }

    private RemoveListener removeListener;
    private float downX, downY;
    private int downPosition = INVALID_POSITION;
    private final int swipeSlop;

    public DeleteListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four times the system touch slop, so small drifts during a tap or a scroll do not count
        // as a swipe.
        swipeSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setRemoveListener(RemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // INVALID_POSITION when the touch starts outside any row, which later rules out a
                // swipe.
                downPosition = pointToPosition((int) downX, (int) downY);
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                // A mostly sideways move past the slop on a row removes that row.
                if (removeListener != null && downPosition != INVALID_POSITION
                        && Math.abs(dx) > swipeSlop && Math.abs(dx) > 2 * Math.abs(ev.getY() - downY)) {
                    // Example: with a slop of 96 px, dx -120 px and dy 30 px pass both tests, so
                    // the remembered row is reported as LEFT.
                    removeListener.onRemove(dx < 0 ? Direction.LEFT : Direction.RIGHT, downPosition);
                    // Cleared so the same down point cannot report a second removal.
                    downPosition = INVALID_POSITION;
                    ev.setAction(MotionEvent.ACTION_CANCEL); // no row click from the swipe
                    // Lets the ListView end its own press and scroll handling for this gesture
                    // before the event is consumed.
                    super.onTouchEvent(ev);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
