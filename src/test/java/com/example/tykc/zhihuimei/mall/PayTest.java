/*
 * Checks the payment screen: a choice between the Alipay and WeChat check boxes, an order request
 * for each choice, and the WeChat result screen. payScreen opens the screen and checks its title.
 * Each ordering test waits for its request, then checks the sent fields and the stored order data
 * and flag. Since the payment SDKs cannot finish here, no further screen starts. The result test
 * calls WXPayEntryActivity.onResp directly with a cancelled PayResp and then a successful one.
 */
package com.example.tykc.zhihuimei.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.LoginBean;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.ui.activity.PayActivity;
import com.example.tykc.zhihuimei.ui.activity.SwichIdentityForBossActivity;
import com.example.tykc.zhihuimei.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * 支付：选支付宝或微信，向服务器下单后交给支付宝 / 微信 SDK（这里完成不了，订单仍未支付）；微信的支付结果页。
 */
public class PayTest extends MallTestBase {

    private PayActivity payScreen() {
        PayActivity a = start(PayActivity.class, new Intent());
        assertEquals("支付方式", text(a, R.id.tv_title));
        return a;
    }

    @Test
    public void ordersWithAlipay() throws Exception {
        loggedIn();
        PayActivity a = payScreen();
        ((CheckBox) a.findViewById(R.id.cb_zhifubao)).setChecked(true);
        click(a, R.id.tv_pay_next);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("1001", sent("api/Zfbqm/app_order").get("uid"));
        assertEquals("ID", sent("api/Zfbqm/app_order").get("subject"));
        // The stored order string holds the order number in percent-encoded form, so the check
        // matches the encoded quotes and colon around it.
        assertTrue(SPUtil.getString(a, "order_string", "").contains("out_trade_no%22%3A%22ZHM202405200001"));
        // Reading the flag with a default of true means a missing key would fail this check; only
        // a stored false passes.
        assertFalse(SPUtil.getBoolean(a, "isFristZHIFU", true));
        // 支付宝完成不了：不会当作已支付
        assertNull(started(a));
    }

    @Test
    public void ordersWithWeChat() throws Exception {
        loggedIn();
        // This test also puts a login bean with the same uid and token into the application before
        // opening the screen.
        ZHMApplication.setLoginBean(ZHMApplication.getGson().fromJson("{\"uid\":\"1001\",\"token\":\"tk_1001_a8f3e2\"}", LoginBean.DataEntity.class));
        PayActivity a = payScreen();
        ((CheckBox) a.findViewById(R.id.cb_weixin)).setChecked(true);
        click(a, R.id.tv_pay_next);
        // The wait covers both the request and the cleared flag, so the checks below run only once
        // the flag has been written too.
        waitFor(() -> server.lastRequest("api/Wxpay/wx_pay") != null && !SPUtil.getBoolean(a, "isFristZHIFU", true));
        assertEquals("1001", sent("api/Wxpay/wx_pay").get("uid"));
        assertNull(started(a));
    }

    @Test
    public void oneWayOfPayingMustBeChosen() throws Exception {
        loggedIn();
        PayActivity a = payScreen();
        click(a, R.id.tv_pay_next);
        assertEquals("请选择支付方式", toast());
        ((CheckBox) a.findViewById(R.id.cb_zhifubao)).setChecked(true);
        ((CheckBox) a.findViewById(R.id.cb_weixin)).setChecked(true);
        click(a, R.id.tv_pay_next);
        assertEquals("请选择一种支付方式", toast());
        // Neither invalid choice reaches the server.
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void weChatReportsThePayResult() throws Exception {
        loggedIn();
        SPUtil.putBoolean(ZHMApplication.getContext(), "isFristZHIFU", false);
        WXPayEntryActivity cancelled = start(WXPayEntryActivity.class, new Intent());
        PayResp cancel = new PayResp();
        // errCode -2 with its message produces the cancel text, which includes both the code and
        // the message, and no screen is started.
        cancel.errCode = -2;
        cancel.errStr = "用户取消";
        cancelled.onResp(cancel);
        assertEquals("微信支付取消:-2,用户取消", text(cancelled, R.id.tv_result));
        assertNull(started(cancelled));

        // 微信回调支付成功：打开身份选择
        WXPayEntryActivity paid = start(WXPayEntryActivity.class, new Intent());
        PayResp ok = new PayResp();
        ok.errCode = 0;
        // errCode 0 shows success, finishes the result screen and starts the identity selection
        // screen.
        paid.onResp(ok);
        assertEquals("微信支付成功", text(paid, R.id.tv_result));
        assertTrue(paid.isFinishing());
        follow(paid, SwichIdentityForBossActivity.class);
    }
}
