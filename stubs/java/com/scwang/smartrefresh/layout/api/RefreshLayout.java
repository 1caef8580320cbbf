package com.scwang.smartrefresh.layout.api;

/*
 * Replacement for SmartRefreshLayout (com.scwang.smartrefresh, not served here): the refresh
 * container as its listeners see it.
 */

public interface RefreshLayout {

    /** Ends the pull-down refresh after the delay (ms). */
    RefreshLayout finishRefresh(int delayed);

    /** Ends the pull-down refresh after the delay (ms); success only says how it went. */
    RefreshLayout finishRefresh(int delayed, boolean success);

    /** Ends the pull-up load after the delay (ms). */
    RefreshLayout finishLoadMore(int delayed);
}
