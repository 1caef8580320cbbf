/*
 * Lets the user pick one of two payment checkboxes and, on "next", requests a signed order from
 * the server for that method and hands the result to the matching payment helper. Both requests
 * post an encrypted map built by EncryptionJson. Each success path clears the isFristZHIFU flag
 * before launching payment.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.ZFBbean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.AlipayTask;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.PayHelper;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class PayActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.iv_title_top_go_back)
    ImageView mBack;


    @BindView(R.id.tv_pay_sum_money)
    TextView mSumMoney;
    @BindView(R.id.tv_pay_next)
    TextView mPayNext;

    @BindView(R.id.cb_zhifubao)
    CheckBox cbZhiFuBaoPay;
    @BindView(R.id.cb_weixin)
    CheckBox cbWeixinPay;

    //初始化布局
    @Override
    protected int setLayoutResID() {

        // The status bar color is set here, before the layout ID is returned.
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_pay;
    }

    //初始化控件
    @Override
    protected void init() {
        super.init();
        mTitle.setText("支付方式");
    }

    //设置监听
    @Override
    protected void setListener() {
        super.setListener();

        // The amount shown is always "0"; nothing in this class changes it afterwards.
        mSumMoney.setText("0");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish()   ;
            }
        });
        mPayNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClenck();
            }
        });
    }

    /**
     * Accepts exactly one checked box: both checked or neither checked only shows a toast.
     */
    private void setClenck() {
        if (cbZhiFuBaoPay.isChecked() && cbWeixinPay.isChecked()) {
            ToastUtil.show("请选择一种支付方式");
        } else if (!cbZhiFuBaoPay.isChecked() && !cbWeixinPay.isChecked()) {
            ToastUtil.show("请选择支付方式");
        } else {
            // After the two guards above exactly one box is checked, so exactly one of these two
            // branches runs.
            if (cbZhiFuBaoPay.isChecked()&&!cbWeixinPay.isChecked()){
                getSign();
            }
            if (cbWeixinPay.isChecked()&&!cbZhiFuBaoPay.isChecked()){
                getWXSign();
            }
        }
    }

    /**
     * Posts the uid from ConfigUtils with a fixed subject, parses the reply into ZFBbean, stores
     * its order_string in preferences, and runs AlipayTask with that same string.
     */
    private void getSign() {
        try {
            Map<String,Object> params = new HashMap<>();

            Logger.e(ConfigUtils.getUID());
            params.put("uid",ConfigUtils.getUID());
            params.put("subject","ID");
            NetHelpUtils.okgoPostString(this, "https://shop.example/api/Zfbqm/app_order",
                     EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    ZFBbean zfBbean = ZHMApplication.getGson().fromJson(result,ZFBbean.class);

                    // The order string is persisted before the task starts, so it stays available
                    // after this screen is gone.
                    SPUtil.putString(PayActivity.this,"order_string",zfBbean.getOrder_string());
                    SPUtil.putBoolean(PayActivity.this, "isFristZHIFU", false);
                                new AlipayTask(PayActivity.this, zfBbean.getOrder_string()).execute();


                }

                @Override
                public void onError(int code, String errorMsg) {
                    Log.e("TAG","支付宝error："+errorMsg);
                }
            });
        }catch (Exception e){

        }
    }
    /**
     * Unlike getSign, the uid comes from the login bean, and the raw reply string goes straight to
     * PayHelper.wxPay without parsing.
     */
    private void getWXSign(){
        try {
            Map<String,Object> params = new HashMap<>();
            params.put("uid",ZHMApplication.getLoginBean().getUid());
            NetHelpUtils.okgoPostString(this, "https://shop.example/api/Wxpay/wx_pay",
                    EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            Log.e("TAG","微信："+result);
                            SPUtil.putBoolean(PayActivity.this, "isFristZHIFU", false);
                            PayHelper.wxPay(PayActivity.this, result);

                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            Log.e("TAG","微信："+errorMsg);
                        }
                    });
        }catch (Exception e){

        }
    }

    @Override
    public void onClick(View view) {

    }
}
