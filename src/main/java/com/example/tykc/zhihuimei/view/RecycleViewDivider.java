/*
 * An item decoration that reserves a 1px gap after each item and fills it with the content_divider
 * color. getItemOffsets puts the gap below items for VERTICAL and to the right for any other
 * orientation value. onDraw walks the currently attached children and paints each gap, inset by
 * the parent's padding. The last item gets a divider too.
 */
package com.example.tykc.zhihuimei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.tykc.zhihuimei.R;

/**
 * RecyclerView 分割线：VERTICAL 时在每项下方画一条 1px 的横线，HORIZONTAL 时在每项右侧画竖线
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final Paint mPaint;
    private final int mOrientation;
    /**
     * Thickness in pixels, not dp, so it stays one physical pixel on every screen.
     */
    private final int mDividerHeight = 1;

    public RecycleViewDivider(Context context, int orientation) {
        mOrientation = orientation;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context, R.color.content_divider));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The line starts at the child's laid-out bottom, which is where the gap from
                // getItemOffsets begins when the child has no bottom margin.
                int top = child.getBottom();
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerHeight, mPaint);
            } else {
                int left = child.getRight();
                c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
