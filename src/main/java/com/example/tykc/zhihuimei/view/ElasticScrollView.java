/*
 * A ScrollView that lets its child be dragged past the top or bottom edge and springs it back on
 * release. The first child is captured once in onFinishInflate. While scrolled to an edge,
 * onTouchEvent shifts that child's layout by half of each finger movement and records its original
 * bounds in normal. On up or cancel, a 200ms TranslateAnimation eases the child back from the
 * displaced position and it is laid out at normal again. Children added later in code are not
 * picked up.
 */
package com.example.tykc.zhihuimei.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * 有弹性的ScrollView：滚到顶部或底部后继续拖动，内容跟着移动一半的距离，松手后弹回原位。
 */
public class ElasticScrollView extends ScrollView {

    /**
     * First child, set only when inflated from XML; while it is null every touch goes straight to
     * ScrollView.
     */
    private View inner;
    private float y;
    /**
     * Bounds of inner before an overscroll drag began; an empty rect means no drag is in progress.
     */
    private Rect normal = new Rect();

    public ElasticScrollView(Context context) {
        super(context);
    }

    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            inner = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (inner != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    y = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!normal.isEmpty()) {
                        // The animation starts at the current displacement: if inner's top is 40px
                        // below normal, it runs from 40 down to 0.
                        TranslateAnimation ta = new TranslateAnimation(0, 0, inner.getTop() - normal.top, 0);
                        ta.setDuration(200);
                        inner.startAnimation(ta);
                        // The child is laid out back in place at once; the animation only makes
                        // the return look gradual.
                        inner.layout(normal.left, normal.top, normal.right, normal.bottom);
                        normal.setEmpty();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float nowY = ev.getY();
                    // Half the finger movement, positive when the finger moves up: moving the
                    // finger down 30px gives -15, which moves the content 15px down.
                    int deltaY = (int) (y - nowY) / 2;
                    y = nowY;
                    // A drag starts when pulling down at the top (deltaY < 0) or pushing up at the
                    // bottom (deltaY > 0). Once normal is set, every move keeps shifting the child
                    // so it can be dragged back toward its place.
                    if (isNeedMove() && (!normal.isEmpty() || (deltaY < 0 && getScrollY() == 0)
                            || (deltaY > 0 && getScrollY() >= inner.getMeasuredHeight() - getHeight()))) {
                        if (normal.isEmpty()) {
                            normal.set(inner.getLeft(), inner.getTop(), inner.getRight(), inner.getBottom());
                        }
                        inner.layout(inner.getLeft(), inner.getTop() - deltaY, inner.getRight(), inner.getBottom() - deltaY);
                        // Consuming the event keeps ScrollView from also scrolling while the child
                        // is displaced.
                        return true;
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private boolean isNeedMove() {
        // offset is the maximum scroll position; when the content is shorter than the view it is
        // negative, and any scrollY of 0 or more passes.
        int offset = inner.getMeasuredHeight() - getHeight();
        int scrollY = getScrollY();
        return scrollY == 0 || scrollY >= offset;
    }
}
