package com.example.tykc.zhihuimei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 有弹性的 ScrollView: 滚到顶部或底部后继续拖动, 内容跟着移动一半距离, 松手后弹回
 */
public class ElasticScrollView extends ScrollView {

    private float lastY;
    private float offset;

    public ElasticScrollView(Context context) {
        super(context);
    }

    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View inner = getChildCount() > 0 ? getChildAt(0) : null;
        if (inner != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float delta = ev.getY() - lastY;
                    lastY = ev.getY();
                    boolean atTop = !canScrollVertically(-1);
                    boolean atBottom = !canScrollVertically(1);
                    if ((atTop && delta > 0) || (atBottom && delta < 0) || offset != 0) {
                        offset += delta / 2;
                        inner.setTranslationY(offset);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (offset != 0) {
                        inner.animate().translationY(0).setDuration(200).start();
                        offset = 0;
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
