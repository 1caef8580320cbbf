package com.cjj;

/*
 * Replacement for MaterialRefreshLayout (com.cjj, not served here): a SwipeRefreshLayout around
 * one content view. Pulling down at the top calls onRefresh; with setLoadMore(true), dragging
 * up when the content is at its end calls onRefreshLoadMore. finishRefresh /
 * finishRefreshLoadMore end each state.
 */

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class MaterialRefreshLayout extends SwipeRefreshLayout {

    private MaterialRefreshListener refreshListener;
    private boolean isLoadMore;
    private boolean loading;
    private float downY;
    private final int touchSlop;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    refreshListener.onRefresh(MaterialRefreshLayout.this);
                } else {
                    setRefreshing(false);
                }
            }
        });
    }

    public void setMaterialRefreshListener(MaterialRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /** Turns pull-up loading on or off (off by default). */
    public void setLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && downY - ev.getY() > touchSlop
                && isLoadMore && refreshListener != null && !loading && !isRefreshing()) {
            View content = getChildAt(getChildCount() - 1);
            if (content != null && !content.canScrollVertically(1)) {
                loading = true;
                refreshListener.onRefreshLoadMore(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishRefreshLoadMore() {
        loading = false;
    }
}
