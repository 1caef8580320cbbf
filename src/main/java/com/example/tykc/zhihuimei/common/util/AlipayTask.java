/*
 * Runs an Alipay payment as an AsyncTask. It shows a progress dialog, then calls the SDK's pay
 * with the given order string on a background thread. Back on the main thread it parses the result
 * with PayResult and reports success, pending or failure by toast, and a success can open the boss
 * identity screen.
 */
package com.example.tykc.zhihuimei.common.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.example.tykc.zhihuimei.ui.activity.SwichIdentityForBossActivity;
import com.orhanobut.logger.Logger;

public class AlipayTask extends AsyncTask<Void, Void, String> {
    private static final String TAG = "AlipayTask";
    private final String payInfo;
    private ProgressDialog dialog;
    private Activity context;
    private boolean isZHIFU;

    public AlipayTask(Activity context, String payInfo) {
        this.context = context;
        this.payInfo = payInfo;
    }

    @Override
    protected void onPreExecute() {
        dialog = ProgressDialog.show(context, "提示", "正在启动支付宝...");
    }

    @Override
    protected String doInBackground(Void... params) {
        PayTask alipay = new PayTask(context);
        // PayTask.pay blocks until the Alipay flow returns, which is why it runs in doInBackground
        // and not on the UI thread.
        String result = alipay.pay(payInfo, false);
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        if (dialog != null)
            dialog.dismiss();
        PayResult payResult = new PayResult(result);
        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
        Logger.e(resultInfo);
        String resultStatus = payResult.getResultStatus();
        Logger.e(resultStatus);
        // 判断resultStatus 为“9000”则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            Toast.makeText(context, "支付宝缴费成功", Toast.LENGTH_SHORT).show();
            // The flag is only read in this class, never written here. So the identity screen
            // opens on every success for as long as the stored value is false or absent.
            isZHIFU = SPUtil.getBoolean(context, "isFristZHIFU", false);
            Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();

            if (!isZHIFU) {
                context.startActivity(new Intent(context, SwichIdentityForBossActivity.class));
            }
        } else {
            // “8000”代表支付结果还在等待确认
            if (TextUtils.equals(resultStatus, "8000")) {
                Toast.makeText(context, "支付宝缴费结果确认中", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "支付宝缴费失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
