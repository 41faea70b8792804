package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout (not served here): what the screens call on a
 * pull-to-refresh list. SmartRefreshLayout implements it.
 */
public interface RefreshLayout {
    /**
     * Takes only ClassicsHeader here, not any RefreshHeader.
     */
    RefreshLayout setRefreshHeader(ClassicsHeader header);

    RefreshLayout setRefreshFooter(ClassicsFooter footer);

    RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener);

    /** Ends the refresh after the given delay in milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends the load-more after the given delay in milliseconds. */
    RefreshLayout finishLoadmore(int delayed);

    /** Starts a refresh as if the user had pulled down, once the main thread is free. */
    boolean autoRefresh();
}
