/*
 * Clips normal ImageView drawing to a shape. Type 1 clips to a rounded rectangle with corner
 * radius mRoundRadius in pixels. Any other type value, including the default 0, clips to an oval
 * that fills the view, which is a circle only when width equals height. Each setter stores its
 * value and calls invalidate, so onDraw rebuilds the path on the next frame.
 */
package com.example.tykc.zhihuimei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形（type 0）或圆角矩形（type 1，圆角半径 roundRadius）的图片
 */
public class ZQImageViewRoundOval extends ImageView {

    private int mType;
    private int mRoundRadius;
    /**
     * Path and rect are reused and reset on every draw, so onDraw allocates nothing.
     */
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public ZQImageViewRoundOval(Context context) {
        super(context);
    }

    public ZQImageViewRoundOval(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZQImageViewRoundOval(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setType(int type) {
        mType = type;
        invalidate();
    }

    public void setRoundRadius(int roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        if (mType == 1) {
            mPath.addRoundRect(mRect, mRoundRadius, mRoundRadius, Path.Direction.CW);
        } else {
            mPath.addOval(mRect, Path.Direction.CW);
        }
        // save and restore bracket the clip, so it limits only what super.onDraw paints and does
        // not carry over to later drawing on this canvas.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
