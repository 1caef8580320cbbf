/*
 * A CheckBox redrawn as a toggle switch. The stock check mark and background are removed, the view
 * measures to 50 by 28dp unless the parent dictates otherwise, and onDraw paints a pill-shaped
 * track plus a white knob from the checked and enabled states. Toggling and click handling are
 * left to CheckBox.
 */
package com.example.tykc.zhihuimei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * 开关按钮: 选中时滑块在右、轨道为主题色, 未选中时滑块在左、轨道为灰色
 */
public class CheckSwitchButton extends CheckBox {

    private static final int COLOR_ON = Color.parseColor("#FF6F9C");
    private static final int COLOR_OFF = Color.parseColor("#CCCCCC");
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public CheckSwitchButton(Context context) {
        this(context, null);
    }

    public CheckSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With the stock drawables gone, onDraw, which does not call super, does all of the
        // painting.
        setButtonDrawable(null);
        setBackgroundDrawable(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize treats 50dp by 28dp as the preferred size, and an exact spec from the parent
        // overrides it.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = h / 2f;
        mPaint.setColor(isChecked() ? COLOR_ON : COLOR_OFF);
        // A disabled switch draws its track at alpha 120 of 255, a little under half opacity.
        mPaint.setAlpha(isEnabled() ? 255 : 120);
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        mPaint.setAlpha(255);
        // The knob center sits one radius from the right or left edge: at w=100 and h=56 it is at
        // x=72 when checked and x=28 when not.
        float cx = isChecked() ? w - r : r;
        // The knob radius is 2dp smaller than half the height, which leaves a 2dp ring of track
        // color around it.
        canvas.drawCircle(cx, r, r - 2 * getResources().getDisplayMetrics().density, mPaint);
    }
}
