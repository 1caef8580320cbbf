/*
 * A ViewPager whose swipe paging stays off until setScroll(true). While isScroll is false, both
 * interception and touch handling return false, so touches go to the pages' children. Changing
 * pages from code is not affected.
 */
package com.example.tykc.zhihuimei.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止左右滑动的 ViewPager (默认禁止, setScroll(true) 后可滑动)
 */
public class NoScrollViewPager extends ViewPager {

    private boolean isScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param scroll true 可滑动, false 禁止滑动
     */
    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit evaluation means ViewPager sees no touch events at all while swiping is
        // disabled.
        return isScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScroll && super.onTouchEvent(ev);
    }
}
