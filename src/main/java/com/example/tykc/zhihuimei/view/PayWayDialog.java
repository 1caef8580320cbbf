/*
 * A payment-method dialog. onCreate inflates dialog_pay_way, resets the choice to Alipay and
 * writes each radio change into the static payWay. The pay button runs the caller's listener,
 * which reads PayWayDialog.payWay to learn the choice, while the close icon only dismisses.
 * Because payWay is static, readers see the selection of whichever dialog changed it last.
 */
package com.example.tykc.zhihuimei.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.text.DecimalFormat;

import com.example.tykc.zhihuimei.R;

/**
 * 选择支付方式: 支付宝 (payWay = 0) 或 微信 (payWay = 1), 点"确认支付"回调调用方传入的监听
 */
public class PayWayDialog extends Dialog {

    /**
     * 选中的支付方式: 0 支付宝, 1 微信
     */
    public static int payWay = 0;

    private final View.OnClickListener mPayListener;
    private TextView mTvRechargeNum;

    public PayWayDialog(Context context, int themeResId, View.OnClickListener payListener) {
        super(context, themeResId);
        mPayListener = payListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_way);
        mTvRechargeNum = (TextView) findViewById(R.id.tv_recharge_num);
        RadioGroup rgPayWay = (RadioGroup) findViewById(R.id.rg_pay_way);
        // Reset before the check call so each new dialog starts on Alipay even after an earlier
        // one chose WeChat.
        payWay = 0;
        rgPayWay.check(R.id.rb_pay_alipay);
        rgPayWay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the WeChat button maps to 0, including -1 when the group is
                // cleared.
                payWay = checkedId == R.id.rb_pay_wechat ? 1 : 0;
            }
        });
        // Nothing here dismisses the dialog; that is left to the caller's listener.
        findViewById(R.id.btn_pay).setOnClickListener(mPayListener);
        findViewById(R.id.iv_pay_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 显示支付金额 (元), 须在 show() 之后调用
     */
    public void setRechargeNum(double num) {
        // The "0.##" pattern drops trailing zeros and keeps at most two decimals: 100.0 shows
        // ¥100, 12.5 shows ¥12.5, and 3.456 shows ¥3.46.
        mTvRechargeNum.setText("¥" + new DecimalFormat("0.##").format(num));
    }
}
