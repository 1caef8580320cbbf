/*
 * Gives grid items equal spacing by splitting the gap between neighboring columns across both
 * items' left and right offsets. The column is the adapter position modulo spanCount, which
 * matches the layout only when each item spans one column. With includeEdge the outer edges also
 * get a full spacing; without it only the inner gaps are spaced.
 */
package com.example.tykc.zhihuimei.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的等间距分隔
 */
public class GirdSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    /**
     * @param spanCount   列数
     * @param spacing     间距(px)
     * @param includeEdge 是否包含四周边缘
     */
    public GirdSpacesItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        if (includeEdge) {
            // With 3 columns and a spacing of 30, left/right offsets are 30/10, 20/20 and 10/30,
            // so every gap and both edges total 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Without edges, the same numbers give 0/20, 10/10 and 20/0: inner gaps of 30 and
            // outer edges of 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
