/*
 * A counter widget that inflates view_mall_add_sub and holds a minus button, a value label and a
 * plus button. Each click changes value by one, refreshes the label through setValue and then
 * notifies the listener. A minus click at 1 does nothing, so clicks never take the value below 1.
 * setValue itself has no bound and fires no callback, so a caller can set any number, 0 or
 * negatives included, without a notification.
 */
package com.example.tykc.zhihuimei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;

/**
 * 数量加减控件：“-” 数量 “+”，数量最小为 1；数量改变时回调 OnNumberChangeListener
 */
public class AddSubView extends LinearLayout implements View.OnClickListener {
    private final TextView mTvSub;
    private final TextView mTvValue;
    private final TextView mTvAdd;
    /**
     * Starts at 1 and is shown in the label by the setValue call in the constructor.
     */
    private int value = 1;
    private OnNumberChangeListener mOnNumberChangeListener;

    public AddSubView(Context context) {
        this(context, null);
    }

    public AddSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_mall_add_sub, this);
        mTvSub = (TextView) findViewById(R.id.tv_sub);
        mTvValue = (TextView) findViewById(R.id.tv_value);
        mTvAdd = (TextView) findViewById(R.id.tv_add);
        mTvSub.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
        // Needed so the label shows the starting 1 before any caller sets a value.
        setValue(value);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
        mTvValue.setText(String.valueOf(value));
    }

    @Override
    public void onClick(View v) {
        if (v == mTvSub) {
            // At 1 a minus click is ignored entirely and no callback fires.
            if (value > 1) {
                setValue(value - 1);
                notifyChange();
            }
        } else if (v == mTvAdd) {
            setValue(value + 1);
            notifyChange();
        }
    }

    /**
     * Called only from onClick, after a click has changed the value, and never from setValue.
     */
    private void notifyChange() {
        if (mOnNumberChangeListener != null) {
            mOnNumberChangeListener.onNumberChange(value);
        }
    }

    public void setOnNumberChangeListener(OnNumberChangeListener onNumberChangeListener) {
        mOnNumberChangeListener = onNumberChangeListener;
    }

    public interface OnNumberChangeListener {
        void onNumberChange(int value);
    }
}
