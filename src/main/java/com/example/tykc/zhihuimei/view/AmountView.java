/*
 * A quantity stepper built in code from a minus Button, a centered count label and a plus Button,
 * laid out in a horizontal row. Each click moves amount by one within the range 0 to
 * goods_storage, refreshes the label and then calls the listener with this view and the current
 * amount. The listener fires on every click, even when amount was already at a bound and did not
 * change, so a receiver can get the same value twice.
 */
package com.example.tykc.zhihuimei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量加减控件: [-] 数量 [+], 数量在 0 到库存 (goods_storage) 之间
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    private int amount = 0;
    /**
     * Upper bound for amount; at the default 1, and without setGoods_storage, the count only
     * toggles between 0 and 1.
     */
    private int goods_storage = 1;
    private OnAmountChangeListener mListener;
    private Button btnDecrease;
    private Button btnIncrease;
    private TextView tvAmount;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        btnDecrease = new Button(context);
        btnDecrease.setText("-");
        tvAmount = new TextView(context);
        tvAmount.setGravity(Gravity.CENTER);
        // A minimum label width of 32dp converted to pixels, for example 64px at density 2.
        tvAmount.setMinWidth((int) (32 * getResources().getDisplayMetrics().density));
        tvAmount.setText(String.valueOf(amount));
        btnIncrease = new Button(context);
        btnIncrease.setText("+");
        addView(btnDecrease);
        addView(tvAmount);
        addView(btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    /**
     * The current amount is not clamped here, so lowering the limit below it leaves amount above
     * the bound and blocks increases until the user decreases it.
     */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    @Override
    public void onClick(View v) {
        if (v == btnDecrease) {
            if (amount > 0) {
                amount--;
            }
        } else if (v == btnIncrease) {
            if (amount < goods_storage) {
                amount++;
            }
        }
        // Runs for both buttons and also when the amount did not change.
        tvAmount.setText(String.valueOf(amount));
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
