/*
 * Draws an evenly spaced column of index letters and turns touch positions into letter choices.
 * onDraw and dispatchTouchEvent share the letters list and the choose index: touches set choose,
 * and drawing highlights it. Each change of touched row notifies the listener and updates the
 * optional hint TextView, and lifting or cancelling the touch clears the highlight and hides the
 * hint.
 */
package com.example.tykc.zhihuimei.view.listviewindex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 列表右侧的字母索引条：按住或滑动时回调当前字母，并在中间的提示框里显示它。
 */
public class SideBar extends View {

    /**
     * Default index is A to Z plus "#", 27 entries in all. setIndexText replaces it.
     */
    private List<String> letters = new ArrayList<>(Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"));
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * -1 means no letter is highlighted.
     */
    private int choose = -1;
    private Paint paint = new Paint();
    private TextView mTextDialog;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 触摸时显示当前字母的提示框
     */
    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    /**
     * 只显示列表里出现过的字母
     */
    public void setIndexText(ArrayList<String> indexText) {
        // A copy is stored, so later changes to the caller's list do not affect the bar until
        // setIndexText is called again. An empty list disables both drawing and selection.
        letters = new ArrayList<>(indexText);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        int height = getHeight();
        int width = getWidth();
        // Integer division gives equal rows. A 540 px tall bar with 27 letters gets 20 px per row,
        // and any remainder is left blank at the bottom.
        int singleHeight = height / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF6F9C") : Color.parseColor("#666666"));
            paint.setAntiAlias(true);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
            // Centres each letter horizontally using its measured width.
            float xPos = width / 2 - paint.measureText(letters.get(i)) / 2;
            // Baseline sits at the bottom of the letter's row. Row 0 draws at y = 20 in the
            // example above.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters.get(i), xPos, yPos, paint);
            // reset clears color, antialias and text size, which is why all three are set again at
            // the top of each pass.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return true;
        }
        final int action = event.getAction();
        final int oldChoose = choose;
        // Maps y onto a row index. With y = 105 on a 540 px bar of 27 letters, 105/540*27 = 5.25,
        // which truncates to 5 ("F"). Touches below the bar give an index of size or more and are
        // ignored by the range check.
        final int c = (int) (event.getY() / getHeight() * letters.size());
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            invalidate();
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
        } else if (oldChoose != c && c >= 0 && c < letters.size()) {
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(letters.get(c));
            }
            if (mTextDialog != null) {
                mTextDialog.setText(letters.get(c));
                mTextDialog.setVisibility(View.VISIBLE);
            }
            choose = c;
            invalidate();
        }
        // Every event is consumed, so the bar keeps getting move and up events for the whole
        // gesture.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
