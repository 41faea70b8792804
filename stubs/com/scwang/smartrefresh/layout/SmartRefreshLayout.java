package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Stand-in for SmartRefreshLayout (not served here). It holds its content (the first child that is
 * not a header or footer) between a header and a footer. Pulling down at the top of the content
 * refreshes, pulling up at its end loads more: the header or footer shows and the listener is
 * called, until finishRefresh or finishLoadmore hides it again.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private ClassicsHeader header;
    private ClassicsFooter footer;
    private View content;
    private OnRefreshLoadmoreListener listener;
    private boolean refreshing, loading;
    private float downY;
    private int pull; // 1 pulling down, -1 pulling up, 0 neither
    private final int touchSlop, trigger;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ClassicsHeader h = null;
        ClassicsFooter f = null;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof ClassicsHeader) h = (ClassicsHeader) v;
            else if (v instanceof ClassicsFooter) f = (ClassicsFooter) v;
            else if (content == null) content = v;
        }
        if (content != null) content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        setRefreshHeader(h != null ? h : new ClassicsHeader(getContext()));
        setRefreshFooter(f != null ? f : new ClassicsFooter(getContext()));
    }

    @Override
    public RefreshLayout setRefreshHeader(ClassicsHeader h) {
        if (header != null) removeView(header);
        removeView(h);
        header = h;
        h.setVisibility(refreshing ? VISIBLE : GONE);
        addView(h, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(ClassicsFooter f) {
        if (footer != null) removeView(footer);
        removeView(f);
        footer = f;
        f.setVisibility(loading ? VISIBLE : GONE);
        addView(f, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener l) {
        listener = l;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            refreshing = false;
            show(header, false);
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore(int delayed) {
        postDelayed(() -> {
            loading = false;
            show(footer, false);
        }, delayed);
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || loading) return false;
        // The library animates the header sliding down before it refreshes; here the header
        // appears at once, and the listener is called on the main thread's next pass.
        refreshing = true;
        show(header, true);
        post(() -> {
            if (listener != null) listener.onRefresh(this);
        });
        return true;
    }

    private static void show(View v, boolean visible) {
        if (v != null) v.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Which way a drag of dy may pull: only past the touch slop, and only where the content can't scroll further. */
    private int direction(float dy) {
        if (refreshing || loading || content == null) return 0;
        if (dy > touchSlop && !content.canScrollVertically(-1)) return 1;
        if (dy < -touchSlop && !content.canScrollVertically(1)) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull == 0) {
            pull = direction(ev.getY() - downY);
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) pull = direction(ev.getY() - downY);
                // The content follows half the drag, and only in the pulling direction.
                float dy = (ev.getY() - downY) / 2;
                if (content != null) content.setTranslationY(pull > 0 ? Math.max(dy, 0) : pull < 0 ? Math.min(dy, 0) : 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float pulled = content == null ? 0 : Math.abs(content.getTranslationY());
                if (content != null) content.setTranslationY(0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled >= trigger) {
                    if (pull > 0) {
                        refreshing = true;
                        // Unlike the library, where the header sits above the content and comes
                        // into view bit by bit as the content is dragged down, this stub keeps the
                        // header and footer hidden during the drag and shows them only once a
                        // release past the trigger distance starts a refresh or a load.
                        show(header, true);
                        if (listener != null) listener.onRefresh(this);
                    } else if (pull < 0) {
                        loading = true;
                        show(footer, true);
                        if (listener != null) listener.onLoadmore(this);
                    }
                }
                pull = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
