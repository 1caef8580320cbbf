/*
 * Draws a thin line along the bottom of an EditText, using a stroke paint that the constructor
 * builds once from the edit_line_color resource and onDraw reuses.
 */
package com.example.tykc.zhihuimei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

import com.example.tykc.zhihuimei.R;

/**
 * 自定义输入框线
 */
public class LineEditText extends EditText {


    private Paint mPaint;

    public LineEditText(Context context, AttributeSet attrs)

    {

        super(context, attrs);

        mPaint = new Paint();

        mPaint.setStyle(Paint.Style.STROKE);

        mPaint.setColor(getResources().getColor(R.color.edit_line_color));

    }

    /**
     * The line is drawn after the parent paints, so it sits on top. It uses y = height - 1, the
     * last pixel row; a 48 px tall view gets its line at y = 47.
     */
    @Override
    public void onDraw(Canvas canvas) {

        // 让父类现绘制

        super.onDraw(canvas);

        // 使用画笔在底部绘制一条横线

        canvas.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1, mPaint);

    }



}
