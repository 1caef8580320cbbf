/*
 * A ScrollView that reports its vertical scroll offset to a single listener each time the scroll
 * position changes, so a caller can show or pin a floating bar based on how far the content has
 * moved.
 */
package com.example.tykc.zhihuimei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动距离的ScrollView（悬浮栏用）
 */
public class SuspensionScrollView extends ScrollView {

    private OnScrollListener onScrollListener;

    public SuspensionScrollView(Context context) {
        super(context);
    }

    public SuspensionScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuspensionScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置滚动监听
     */
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Fires for scrolls from touch, fling or code alike and passes only the new offset t; the
        // old offset and x are not passed on.
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
    }

    /**
     * 滚动回调，scrollY 为纵向滚动距离
     */
    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
