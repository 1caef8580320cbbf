/*
 * Adds space pixels below every RecyclerView item, the last one included; the other sides stay at
 * zero, so no space appears above the first item.
 */
package com.example.tykc.zhihuimei.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 条目间距 (像素): 每个条目下方留出 space
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
