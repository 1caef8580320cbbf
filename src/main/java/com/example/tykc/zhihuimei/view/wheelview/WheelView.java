/*
 * A text wheel over a list of strings whose position is one number, totalScrollY, the pixel
 * distance scrolled away from initPosition. Drags change it directly in onTouchEvent. A fling
 * schedules InertiaTimerTask every 10 ms on a single-thread executor. A release schedules
 * SmoothScrollTimerTask, which walks to the nearest row boundary and then posts
 * onItemSelectedRunnable after 200 ms. scrollBy and smoothScroll each call cancelFuture first, so
 * a new task replaces the previous one. Tasks request redraws through the main-thread handler. The
 * executor is shut down on detach and recreated on attach.
 */
package com.example.tykc.zhihuimei.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 文字滚轮 (可循环): 拖动或快速滑动 (InertiaTimerTask) 后对齐到最近的条目,
 * 停下后由 OnItemSelectedRunnable 回调 OnItemSelectedListener
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index, String item);
    }

    static final int MSG_INVALIDATE = 1000;
    static final int MSG_SMOOTH_SCROLL = 2000;
    private static final int VISIBLE_ITEMS = 7;

    /**
     * invalidate must run on the main thread, so executor tasks ask for redraws and snapping
     * through messages to this handler.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            } else if (msg.what == MSG_SMOOTH_SCROLL) {
                smoothScroll();
            }
        }
    };

    List<String> items = new ArrayList<>();
    /** 已滚动的距离 (像素), 0 表示 initPosition 在中间 */
    int totalScrollY;
    /**
     * Looping by default: indexes wrap around the list instead of stopping at its ends.
     */
    boolean isLoop = true;
    /** 每个条目的高度 (像素) */
    float itemHeightOuter;
    int initPosition;
    OnItemSelectedListener onItemSelectedListener;

    private final OnItemSelectedRunnable onItemSelectedRunnable = new OnItemSelectedRunnable(this);
    /**
     * A single thread, so inertia and snap tasks never run at once; replaced in onAttachedToWindow
     * after a shutdown.
     */
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> mFuture;
    private final GestureDetector gestureDetector;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintLine = new Paint();
    /**
     * Raw screen y of the previous touch event, used to compute drag deltas.
     */
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeightOuter = 36 * density;
        paintOuter.setColor(Color.parseColor("#999999"));
        paintOuter.setTextSize(15 * density);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setColor(Color.parseColor("#333333"));
        paintCenter.setTextSize(17 * density);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintLine.setColor(Color.parseColor("#E5E5E5"));
        paintLine.setStrokeWidth(density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Returning true makes onTouchEvent skip its own snap for this release; the
                // inertia task takes over.
                scrollBy(velocityY);
                return true;
            }
        });
    }

    /**
     * 当前位于中间的条目序号, 无条目时为 -1
     */
    public int getSelectedPosition() {
        int size = items.size();
        if (size == 0) {
            return -1;
        }
        // Rounds to the nearest whole row: initPosition 2 and totalScrollY 100 with 36 px rows
        // gives 2 + round(2.78) = 5. A looping wheel wraps that (5 in 4 items is 1); otherwise it
        // is clamped to the ends.
        int position = initPosition + Math.round(totalScrollY / itemHeightOuter);
        if (isLoop) {
            return ((position % size) + size) % size;
        }
        return Math.max(0, Math.min(size - 1, position));
    }

    public String getSelectedItem() {
        int position = getSelectedPosition();
        return position < 0 ? null : items.get(position);
    }

    /**
     * Stops the scheduled inertia or snap task, if any, interrupting it when it is running;
     * SmoothScrollTimerTask also calls this on itself when done.
     */
    void cancelFuture() {
        if (mFuture != null && !mFuture.isCancelled()) {
            mFuture.cancel(true);
            mFuture = null;
        }
    }

    /**
     * 惯性滚动
     */
    private void scrollBy(float velocityY) {
        cancelFuture();
        // The task starts at once and runs again 10 ms after each run ends, until it is cancelled.
        mFuture = executor.scheduleWithFixedDelay(new InertiaTimerTask(this, velocityY), 0, 10, TimeUnit.MILLISECONDS);
    }

    /**
     * 对齐到最近的条目, 结束后回调选中
     */
    private void smoothScroll() {
        cancelFuture();
        // Once onDetachedFromWindow has shut the executor down, scheduling would throw
        // RejectedExecutionException, so nothing is done.
        if (executor.isShutdown()) {
            return;
        }
        // offset is how far the wheel sits past the last row boundary; past half a row it heads
        // for the next boundary instead: with 36 px rows, totalScrollY 100 gives 28, turned into
        // −8, ending at 108.
        int offset = (int) (totalScrollY % itemHeightOuter);
        if (Math.abs(offset) > itemHeightOuter / 2) {
            offset = offset > 0 ? (int) (offset - itemHeightOuter) : (int) (offset + itemHeightOuter);
        }
        mFuture = executor.scheduleWithFixedDelay(new SmoothScrollTimerTask(offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    private final class SmoothScrollTimerTask extends TimerTask {
        private int remaining;

        SmoothScrollTimerTask(int offset) {
            remaining = offset;
        }

        @Override
        public void run() {
            // Each run moves a tenth of the remaining distance, but at least 1 px, so the snap
            // slows near the end: 28 px left moves 2 at a time down to 18, then 1 px steps.
            int step = (int) (remaining * 0.1f);
            if (step == 0) {
                step = remaining < 0 ? -1 : 1;
            }
            // With nothing left, the task cancels itself, redraws, and posts
            // onItemSelectedRunnable on the main thread 200 ms later.
            if (remaining == 0) {
                cancelFuture();
                handler.sendEmptyMessage(MSG_INVALIDATE);
                handler.postDelayed(onItemSelectedRunnable, 200L);
                return;
            }
            if (Math.abs(remaining) <= 1) {
                step = remaining;
            }
            totalScrollY -= step;
            remaining -= step;
            handler.sendEmptyMessage(MSG_INVALIDATE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running inertia or snap, so the finger takes over at the
                // current position.
                cancelFuture();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive dy and scrolls toward later items; the
                // fraction lost in the int cast is dropped on each move.
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += (int) dy;
                // Without looping, dragging stops where the first or last item is centred:
                // initPosition 2 in 6 items with 36 px rows allows −72 to 108.
                if (!isLoop) {
                    int top = (int) (-initPosition * itemHeightOuter);
                    int bottom = (int) ((items.size() - 1 - initPosition) * itemHeightOuter);
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            // Every other action, including release and cancel, starts the snap to the nearest
            // row.
            default:
                smoothScroll();
                break;
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the task, drops pending snap messages and ends the executor's thread;
        // onAttachedToWindow makes a new executor if the view is attached again.
        cancelFuture();
        handler.removeMessages(MSG_SMOOTH_SCROLL);
        executor.shutdownNow();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (80 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        // The height fits seven rows, i.e. 252 dp at 36 dp each.
        setMeasuredDimension(width, resolveSize((int) (itemHeightOuter * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float half = itemHeightOuter / 2f;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, paintLine);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, paintLine);
        int size = items.size();
        if (size == 0) {
            return;
        }
        // change is the number of whole rows scrolled and offset is the remainder, both truncated
        // toward zero: totalScrollY −50 with 36 px rows gives −1 and −14.
        int change = (int) (totalScrollY / itemHeightOuter);
        float offset = totalScrollY % itemHeightOuter;
        // One extra row is drawn past each edge of the seven visible ones (i from −4 to 4), so
        // rows partly scrolled into view are still painted.
        int range = VISIBLE_ITEMS / 2 + 1;
        for (int i = -range; i <= range; i++) {
            int index = initPosition + change + i;
            if (isLoop) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + i * itemHeightOuter - offset;
            // The centre paint goes to whichever row lies within half a row of the centre line, so
            // the highlight follows the scroll.
            Paint paint = Math.abs(y - centerY) < half ? paintCenter : paintOuter;
            canvas.drawText(items.get(index), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
