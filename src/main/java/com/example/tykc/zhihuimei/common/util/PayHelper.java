/*
 * Turns a server's prepay JSON into a WeChat PayReq and hands it to the WeChat app through the
 * open SDK. All seven keys are required. A missing key or malformed JSON is caught, printed, and
 * shown as a short toast, and no request is sent.
 */
package com.example.tykc.zhihuimei.common.util;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付帮助类
 */
public class PayHelper {

    /**
     * 微信支付: result 为服务端 wx_pay 返回的预支付参数
     * (appid, partnerid, prepayid, noncestr, timestamp, package, sign),
     * 调起微信客户端付款, 支付结果由 wxapi.WXPayEntryActivity 接收
     */
    public static void wxPay(Activity activity, String result) {
        try {
            JSONObject json = new JSONObject(result);
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("package");
            req.sign = json.getString("sign");
            // The API object is created and registered with the appId read from the response
            // itself, and this is done again on every call, before sendReq.
            IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId);
            api.registerApp(req.appId);
            api.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "微信支付下单失败", Toast.LENGTH_SHORT).show();
        }
    }
}
