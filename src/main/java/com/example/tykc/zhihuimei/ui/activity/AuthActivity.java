/*
 * Submits an identity verification request for a store, as boss or as director. The role comes
 * from the launching intent and sets both the title and the "group" sent to the server. The commit
 * button checks that store name, phone and address are filled in, then posts them with the user's
 * uid and token. The screen closes only when the server accepts the request.
 */
package com.example.tykc.zhihuimei.ui.activity;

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
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * 身份认证：typeGroupAuth 为 1 时认证 boss，为 2 时认证院长
 */
public class AuthActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_top_go_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.et_store_name)
    EditText mEtStoreName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;

    /**
     * Read once in init and sent as the "group" parameter unchanged.
     */
    private int mTypeGroupAuth;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_auth;
    }

    @Override
    protected void init() {
        super.init();
        // Defaults to 1 (boss) when the intent has no "typeGroupAuth" extra; any value other than
        // 1 gets the director title but is still sent as it is.
        mTypeGroupAuth = getIntent().getIntExtra("typeGroupAuth", 1);
        mTitle.setText(mTypeGroupAuth == 1 ? "boss认证" : "院长认证");
        mIvBack.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_top_go_back:
                finish();
                break;
            case R.id.btn_commit:
                auth();
                break;
        }
    }

    /**
     * Returns at once, with no request made, if any field is blank after trimming.
     */
    private void auth() {
        String storeName = mEtStoreName.getText().toString().trim();
        String tel = mEtPhone.getText().toString().trim();
        String address = mEtAddress.getText().toString().trim();
        // Fields are trimmed first, so one made only of spaces counts as empty.
        if (storeName.equals("") || tel.equals("") || address.equals("")) {
            ToastUtil.show("请填写完整信息");
            return;
        }
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            // Goes in as an Integer; the map is Object-valued so the number is not turned into a
            // string here.
            params.put("group", mTypeGroupAuth);
            params.put("store_name", storeName);
            params.put("tel", tel);
            params.put("address", address);
            NetHelpUtils.okgoPostString(this, Config.AUTHENTICATION, EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {
                    BaseEntry baseEntry = ZHMApplication.getGson().fromJson(result, BaseEntry.class);
                    // Only "AUTHENTICATION_SUCCESS" closes the screen; for any other code the user
                    // stays on the form and sees the server's message.
                    if (baseEntry.getCode().equals("AUTHENTICATION_SUCCESS")) {
                        ToastUtil.show("已提交申请");
                        finish();
                    } else {
                        ToastUtil.show(baseEntry.getMessage());
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
