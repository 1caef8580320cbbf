/*
 * Fakes pull-to-refresh on a SwipeRefreshLayout, so only the pull-down spinner is drawn. The real
 * SmartRefreshLayout is its own ViewGroup with header and footer views. Here, load-more is just a
 * listener call when a touch is released, with no footer and no visible loading state.
 */
package com.scwang.smartrefresh.layout;

/*
 * Replacement for SmartRefreshLayout (com.scwang.smartrefresh, not served here): a
 * SwipeRefreshLayout around one content view. Pulling down at the top calls the
 * OnRefreshListener; dragging up when the content is at its end calls the OnLoadMoreListener.
 * finishRefresh / finishLoadMore end each state after the delay given.
 */

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loading;
    private float downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    setRefreshing(false);
                }
            }
        });
    }

    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && downY - ev.getY() > touchSlop
                && loadMoreListener != null && !loading && !isRefreshing()) {
            View content = getChildAt(getChildCount() - 1);
            if (content != null && !content.canScrollVertically(1)) {
                loading = true;
                loadMoreListener.onLoadMore(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setRefreshing(false);
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, boolean success) {
        // The success flag is ignored here. In SmartRefreshLayout it goes to the header, which
        // shows a finished or failed state.
        return finishRefresh(delayed);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
            }
        }, delayed);
        return this;
    }
}
