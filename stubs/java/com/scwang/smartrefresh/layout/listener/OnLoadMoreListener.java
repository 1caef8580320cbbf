package com.scwang.smartrefresh.layout.listener;

/*
 * Replacement for SmartRefreshLayout (com.scwang.smartrefresh, not served here): told when the
 * user pulls up at the end of the content to load more.
 */

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
