package com.cjj;

/*
 * Replacement for MaterialRefreshLayout (com.cjj, not served here): told when the user pulls
 * the content down to refresh it, or (if load-more is on) up at its end to load more.
 */

public abstract class MaterialRefreshListener {

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
