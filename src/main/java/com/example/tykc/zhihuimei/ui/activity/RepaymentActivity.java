/*
 * Records one repayment for the customer passed in as "cid". It posts the typed amount with the
 * stored uid and token to the repayment endpoint. The server's message is shown in every case, and
 * the screen closes only when the response carries the success code.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.BaseEntry;
import com.example.tykc.zhihuimei.common.Config;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户还款：为顾客（extra "cid"）登记一笔欠款还款。
 */
public class RepaymentActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_top_go_back)
    ImageView mGoBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.et_repayment_money)
    EditText mEtMoney;
    @BindView(R.id.btn_repayment)
    Button mBtnRepayment;

    /**
     * Read once in init and sent unchanged with every repayment request.
     */
    private String cid;

    @Override
    protected int setLayoutResID() {
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_repayment;
    }

    @Override
    protected void init() {
        super.init();
        mTitle.setText("客户还款");
        // The intent must carry extras, or getExtras() is null and this line throws. If the "cid"
        // key is missing, getString returns null and that null is sent.
        cid = getIntent().getExtras().getString("cid");
        mGoBack.setOnClickListener(this);
        mBtnRepayment.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_top_go_back:
                finish();
                break;
            case R.id.btn_repayment:
                // The amount is only checked for emptiness after trimming. It is not parsed here,
                // so "12.5" and "abc" both go out as plain text.
                String money = mEtMoney.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.show("请输入还款金额");
                } else {
                    repayment(money);
                }
                break;
        }
    }

    private void repayment(String money) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("cid", cid);
            params.put("money", money);
            NetHelpUtils.okgoPostString(this, Config.REPAYMENT, EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    BaseEntry baseEntry = ZHMApplication.getGson().fromJson(result, BaseEntry.class);
                    // The message is shown before the code is checked, so success and failure both
                    // give feedback.
                    ToastUtil.show(baseEntry.getMessage());
                    // Calling equals on the constant means a missing code counts as failure
                    // instead of throwing, and the screen stays open.
                    if (Config.OPERATION_SUCCESS.equals(baseEntry.getCode())) {
                        finish();
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    // Request errors show the message that comes with the error, and the form
                    // stays filled in for a retry.
                    ToastUtil.show(errorMsg);
                }
            });
        } catch (Exception e) {
            // Only exceptions raised while building or encrypting the request reach this block;
            // they are printed and no toast appears.
            e.printStackTrace();
        }
    }
}
