package com.albeza.v2_library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for Android-PullToRefresh's PullToRefreshBase (not served here), under the package the
 * screens name. It holds a refreshable view, into which the children given in a layout go, under a
 * header line. Pulling down while the refreshable view is at its top shows the header and calls the
 * listener; onRefreshComplete hides the header again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final TextView header;
    private final T refreshableView;
    private OnRefreshListener<T> listener;
    private boolean refreshing;
    private float downY;
    private boolean pulling;
    private final int touchSlop, trigger;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, touchSlop, 0, touchSlop);
        header.setText("正在刷新...");
        header.setVisibility(GONE);
        super.addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refreshableView = createRefreshableView(context, attrs);
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** The view that scrolls and receives the layout's children. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view is at its top, so that a pull down refreshes. */
    protected abstract boolean isReadyForPull();

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (refreshableView instanceof ViewGroup) ((ViewGroup) refreshableView).addView(child, index, params);
        else super.addView(child, index, params);
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> l) {
        listener = l;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !pulling) {
            pulling = ev.getY() - downY > touchSlop && isReadyForPull();
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && !refreshing) pulling = dy > touchSlop && isReadyForPull();
                refreshableView.setTranslationY(pulling ? Math.max(dy / 2, 0) : 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                refreshableView.setTranslationY(0);
                // Unlike the library, whose loading header slides into view with the pull and
                // shows its own pull and release labels, this stub keeps the header hidden during
                // the drag and shows its one fixed line only once a release past the trigger
                // starts the refresh; a pull up from the bottom end is not handled here.
                if (pulling && ev.getActionMasked() == MotionEvent.ACTION_UP && dy / 2 >= trigger) {
                    refreshing = true;
                    header.setVisibility(VISIBLE);
                    if (listener != null) listener.onRefresh(this);
                }
                pulling = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
