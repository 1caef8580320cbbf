/*
 * A LinearLayoutManager with only the one-argument constructor, so it lays items out vertically
 * and unreversed.
 */
package com.example.tykc.zhihuimei.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 纵向列表的 LinearLayoutManager (可覆写 canScrollVertically 决定列表自身是否滚动)
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}
