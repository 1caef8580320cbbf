/*
 * Receives WeChat SDK callbacks, mainly payment results, and shows them to the user. onCreate and
 * onNewIntent both pass the delivered intent to the IWXAPI instance, which then calls onReq or
 * onResp on this activity. onResp turns the response code into a message that appears in a toast
 * and in the result text view. On success, it may open SwichIdentityForBossActivity and then
 * finishes.
 */
package com.example.tykc.zhihuimei.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.ui.activity.SwichIdentityForBossActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";
    private IWXAPI api;
    private TextView tv_result;
    private boolean isZHIFU;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        tv_result = (TextView) findViewById(R.id.tv_result);

        // The API object is kept in a field so onNewIntent can reuse it for later intents
        // delivered to this same instance.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() matched to the newest intent before the SDK parses it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        ToastUtil.show(""+req.toString());
    }

    // 返回支付结果(微信支付状态)
    @Override
    public void onResp(BaseResp resp) {
        Log.e(TAG, "onResp, errCode = " + resp.errCode);
        ToastUtil.show(""+resp.errCode);
        String errStr = "";
        // Only responses of type 5 go through the switch; any other type leaves errStr empty, so
        // an empty toast and an empty text are shown.
        if (resp.getType() == 5) {
            switch (resp.errCode) {
                case -2:
                    errStr = "微信支付取消:" + resp.errCode + "," + resp.errStr;
                    break;
                case 0:
                    errStr = "微信支付成功";
                    Toast.makeText(WXPayEntryActivity.this,"1+"+ errStr,
                            Toast.LENGTH_LONG).show();
                    // When the stored isFristZHIFU flag is false, which is also the default if it
                    // is unset, SwichIdentityForBossActivity is opened; when it is true, that step
                    // is skipped.
                    isZHIFU = SPUtil.getBoolean(this, "isFristZHIFU", false);
                    if (!isZHIFU) {
                        Intent intent = new Intent(this, SwichIdentityForBossActivity.class);
                        startActivity(intent);
                    }
                    // finish() does not end this method, so the toast and the text update after
                    // the switch still run.
                    finish();
                    break;
                case -1:
                    errStr = "微信支付失败:" + resp.errCode +"," +resp.errStr;
                    break;
                default:
                    errStr = "微信支付未知异常:" + resp.errCode +"," +resp.errStr;
                    break;
            }
        }


        Toast.makeText(WXPayEntryActivity.this, errStr,
                Toast.LENGTH_LONG).show();

        tv_result.setText(errStr);
    }

}
