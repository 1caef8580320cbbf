/*
 * A vertical wheel that draws adapter strings in fixed-height rows around a centre band and lets
 * the user drag or fling to change the selected row. Touch events go to a GestureDetector. Drags
 * call doScroll directly. Flings start a Scroller that computeScroll drains into doScroll each
 * frame. A release, or the end of a fling, calls justify to snap to the nearest row. The state is
 * currentItem plus scrollingOffset, the pixel shift of the drawn rows from that item. doScroll
 * moves currentItem through setCurrentItem whenever the offset crosses whole rows, so change
 * listeners fire. isScrollingPerformed guards the scroll listener callbacks, so each start and
 * each finish is announced once.
 */
package com.example.tykc.zhihuimei.view.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.List;

/**
 * 滚轮: 由 WheelAdapter 提供条目, 上下拖动/快速滑动选择, 松手后对齐到最近的条目。
 * 选中项变化时通知 OnWheelChangedListener, 开始/结束滚动时通知 OnWheelScrollListener
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private boolean isCyclic = false;
    private String label;

    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * Row height is 36 dp in pixels, e.g. 108 px at density 3, and is fixed at construction.
     */
    private final int itemHeight;

    /** 相对当前项的滚动偏移 (像素) */
    private int scrollingOffset;
    /**
     * True from the first drag step until justify runs; lets onDown stop a running fling and keeps
     * listener callbacks from repeating.
     */
    private boolean isScrollingPerformed;
    /**
     * Set when a fling starts, so computeScroll runs justify once after the Scroller stops.
     */
    private boolean isFlinging;
    /**
     * Scroller position from the previous frame; computeScroll turns the difference into a
     * doScroll delta.
     */
    private int lastScrollY;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    private final List<OnWheelChangedListener> changingListeners = new LinkedList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = (int) (36 * density);
        itemPaint.setTextSize(15 * density);
        itemPaint.setColor(Color.parseColor("#999999"));
        itemPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(17 * density);
        centerPaint.setColor(Color.parseColor("#333333"));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(density);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch while scrolling halts the fling where it is; justify snaps it later.
                if (isScrollingPerformed) {
                    scroller.forceFinished(true);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the previous y minus the current y, so it is negated: dragging down
                // gives a positive delta, which shows earlier items.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The Scroller works in absolute pixels: item 3 with offset 10 and 36 px rows
                // starts at 118. The velocity is halved and reversed, so a downward fling lowers y
                // and computeScroll's delta comes out positive, like a downward drag.
                lastScrollY = currentItem * itemHeight + scrollingOffset;
                // A cyclic wheel gets a huge symmetric range so the fling is practically
                // unbounded; doScroll still clamps a non-cyclic wheel at its ends.
                int maxY = isCyclic ? Integer.MAX_VALUE / 2 : getItemsCount() * itemHeight;
                int minY = isCyclic ? -maxY : 0;
                scroller.fling(0, lastScrollY, 0, (int) -velocityY / 2, 0, 0, minY, maxY);
                isFlinging = true;
                // The redraw makes the framework call computeScroll, which drives the fling frame
                // by frame.
                postInvalidate();
                return true;
            }
        });
        // With long press off, a held finger keeps producing scroll events.
        gestureDetector.setIsLongpressEnabled(false);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Clamps the selection into the new range, e.g. item 9 with a 5-item adapter becomes 4; an
        // empty or null adapter gives 0. No change listener is called here.
        if (currentItem >= getItemsCount()) {
            currentItem = Math.max(0, getItemsCount() - 1);
        }
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public boolean isCyclic() {
        return isCyclic;
    }

    /**
     * 选中项右侧显示的单位, 如 "年"
     */
    public void setLabel(String newLabel) {
        label = newLabel;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * On a cyclic wheel an out-of-range index wraps (−1 with 12 items becomes 11); otherwise it is
     * ignored, and an empty wheel ignores every call. Only a real change resets scrollingOffset,
     * notifies listeners with the old and new index, and redraws.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (isCyclic) {
                index = ((index % count) + count) % count;
            } else {
                return;
            }
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            scrollingOffset = 0;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }

    /**
     * 按像素滚动: 越过半个条目即换到相邻条目
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        scrollingOffset += delta;
        // Integer division truncates toward zero, so steps counts the whole rows crossed in either
        // direction: offset 80 with 36 px rows gives 2, and −80 gives −2.
        int steps = scrollingOffset / itemHeight;
        int pos = currentItem - steps;
        // A non-cyclic wheel stops at its first or last item and shrinks steps to the rows
        // actually moved, e.g. currentItem 1 with steps 3 becomes steps 1, pos 0.
        if (isCyclic) {
            pos = ((pos % count) + count) % count;
        } else if (pos < 0) {
            steps = currentItem;
            pos = 0;
        } else if (pos >= count) {
            steps = currentItem - count + 1;
            pos = count - 1;
        }
        // setCurrentItem zeroes scrollingOffset, so the accumulated offset is saved first and the
        // consumed rows are subtracted afterwards: offset 80 with steps 2 leaves 8.
        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos);
        }
        scrollingOffset = offset - steps * itemHeight;
        // At either end of a non-cyclic wheel, any offset pulling past the edge is dropped, so
        // rows cannot be dragged beyond the first or last item.
        if (!isCyclic && ((currentItem == 0 && scrollingOffset > 0) || (currentItem == count - 1 && scrollingOffset < 0))) {
            scrollingOffset = 0;
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame feeds the change since the last frame into doScroll and asks for another
        // frame; once the Scroller stops, a pending fling is snapped once.
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = lastScrollY - y;
            lastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            postInvalidate();
        } else if (isFlinging) {
            isFlinging = false;
            justify();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel swallows touches without scrolling.
        if (getItemsCount() == 0) {
            return true;
        }
        // When the detector does not consume the release, as after a slow drag, the wheel snaps
        // now; after a fling, computeScroll snaps it once the Scroller stops.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    /**
     * 对齐到最近的条目并结束滚动
     */
    private void justify() {
        // Stopping the Scroller first keeps computeScroll from moving the wheel after the snap.
        scroller.forceFinished(true);
        isFlinging = false;
        // More than half a row off moves on to the neighbouring row: offset 20 with 36 px rows
        // scrolls 16 more, reaching 36 and stepping one item back. Any smaller remainder is
        // dropped below.
        if (Math.abs(scrollingOffset) > itemHeight / 2) {
            doScroll(scrollingOffset > 0 ? itemHeight - scrollingOffset : -itemHeight - scrollingOffset);
        }
        scrollingOffset = 0;
        invalidate();
        finishScrolling();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 80 dp of width and room for visibleItems rows; resolveSize lets the parent's
        // exact or at-most limits win.
        int width = resolveSize((int) (80 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float centerY = getHeight() / 2f;
        float cx = getWidth() / 2f;
        // The two dividers frame the centre row and are drawn even with no items.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (count == 0) {
            return;
        }
        // One extra row is drawn past each edge so rows sliding in with the offset are already
        // painted: 5 visible rows gives i from −3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (isCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            // Only the selected row uses the larger dark paint and gets the label appended.
            Paint paint = i == 0 ? centerPaint : itemPaint;
            if (i == 0 && label != null) {
                text = text + label;
            }
            // Subtracting half of descent plus ascent centres the glyphs on the row's line;
            // scrollingOffset shifts every row together.
            float y = centerY + i * itemHeight + scrollingOffset - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, cx, y, paint);
        }
    }
}
