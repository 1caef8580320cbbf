package com.scwang.smartrefresh.layout.listener;

/*
 * Replacement for SmartRefreshLayout (com.scwang.smartrefresh, not served here): told when the
 * user pulls the content down to refresh it.
 */

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
