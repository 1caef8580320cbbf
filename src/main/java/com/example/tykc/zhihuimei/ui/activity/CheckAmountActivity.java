/*
 * Confirms the amount when a customer gets a card. The card id, customer id, total and card type
 * come from the intent extras. For a card that is not stored-value, the amount field is filled
 * with the total. Confirm sends the trimmed amount to one of two endpoints, chosen by card type,
 * and closes the screen when the server reports success.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.os.Bundle;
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
 * 办卡确认金额：为选中的顾客办理选中的会员卡（isValuse 为 2 时是储值卡），
 * 核对应收金额后提交。
 */
public class CheckAmountActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_top_go_back)
    ImageView mGoBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.et_amount)
    EditText mEtAmount;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * Sent as "card_id" for stored-value cards or "mcardtype" for other cards, so the caller's id
     * must match that card type.
     */
    private String cardId;
    private String cusId;
    /**
     * Only used to prefill the amount field; the amount sent is whatever text is in the field at
     * confirm time.
     */
    private float totalAmount;
    /**
     * The value 2 marks a stored-value card; every other value is handled as a membership card.
     */
    private int isValuse;

    @Override
    protected int setLayoutResID() {
        // Sets the status bar color here because BaseActivity calls setLayoutResID before
        // setContentView.
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_check_amount;
    }

    @Override
    protected void init() {
        super.init();
        mTitle.setText("确认金额");
        // getExtras returns null when the intent has no extras, so the caller must supply all four
        // of cardId, cusId, total_amount and isValuse.
        Bundle bundle = getIntent().getExtras();
        cardId = bundle.getString("cardId");
        cusId = bundle.getString("cusId");
        totalAmount = bundle.getFloat("total_amount");
        isValuse = bundle.getInt("isValuse");
        //储值卡由前台输入充值金额
        if (isValuse != 2) {
            // For example, a total of 199.0f prefills "199.0", which the user can still edit
            // before confirming.
            mEtAmount.setText(String.valueOf(totalAmount));
        }
        mGoBack.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_top_go_back:
                finish();
                break;
            case R.id.btn_confirm:
                String amount = mEtAmount.getText().toString().trim();
                // Only emptiness is checked; the text is not parsed as a number before it is sent.
                if (TextUtils.isEmpty(amount)) {
                    ToastUtil.show("请输入金额");
                } else {
                    submit(amount);
                }
                break;
        }
    }

    /**
     * 提交办卡：会员卡走 CUSTOMER_CARD，储值卡走 CARDS
     */
    private void submit(String amount) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("customer_id", cusId);
            params.put("amount", amount);
            String url;
            // The card type picks both the id key and the endpoint: 2 sends card_id to
            // Config.CARDS, and any other value sends mcardtype to Config.CUSTOMER_CARD.
            if (isValuse == 2) {
                params.put("card_id", cardId);
                url = Config.CARDS;
            } else {
                params.put("mcardtype", cardId);
                url = Config.CUSTOMER_CARD;
            }
            NetHelpUtils.okgoPostString(this, url, EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    BaseEntry baseEntry = ZHMApplication.getGson().fromJson(result, BaseEntry.class);
                    // The server message is shown for every reply; only Config.OPERATION_SUCCESS
                    // also closes the screen.
                    ToastUtil.show(baseEntry.getMessage());
                    if (Config.OPERATION_SUCCESS.equals(baseEntry.getCode())) {
                        finish();
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    // Network errors show the error text and leave the screen open, so the user
                    // can retry.
                    ToastUtil.show(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
