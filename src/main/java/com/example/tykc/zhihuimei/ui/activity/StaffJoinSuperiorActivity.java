/*
 * Lets the user submit a request to join an organization whose code arrives in the Intent extra
 * "code". The commit button sends the trimmed text from the input, with type 1, uid, token and
 * that code, encrypted, to the authentication endpoint. A reply whose code equals
 * "AUTHENTICATION_SUCCESS" shows a confirmation and closes the screen. Any other reply shows the
 * server's message and keeps the screen open.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.BaseEntry;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class StaffJoinSuperiorActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    /**
     * Set once in init and sent unchanged as organization_code. It is null when the launching
     * Intent carries no "code" extra.
     */
    private String mCode;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_staff_join_superior;
    }

    @Override
    protected void init() {
        super.init();
        mCode = getIntent().getStringExtra("code");
        mIvBack.setOnClickListener(this);
        // The input field is registered too, but onClick has no case for its id, so tapping it
        // only triggers normal editing.
        mEtContent.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Cases are chosen by view id, and ids without a case do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit:
                staffAuth();
                break;
        }
    }

    private void staffAuth() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("type", 1);
            // The text is trimmed but not checked, so an empty input is still submitted as an
            // empty train_content.
            params.put("train_content", mEtContent.getText().toString().trim());
            params.put("organization_code", mCode);
            NetHelpUtils.okgoPostString(this, "https://api.service.example/Zhmapi/User/authentication", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e("result：" + result);
                    BaseEntry baseEntry = ZHMApplication.getGson().fromJson(result, BaseEntry.class);
                    // getCode() must be non-null for equals to run. Any other code, including a
                    // different success-like value, takes the else branch.
                    if (baseEntry.getCode().equals("AUTHENTICATION_SUCCESS")) {
                        ToastUtil.show("已提交申请");
                        // finish() runs only on the exact success code, after the toast is queued.
                        finish();
                    } else {
                        ToastUtil.show(baseEntry.getMessage());
                    }
                }

                // Network errors show a short message, and the screen stays open for another try.
                @Override
                public void onError(int code, String errorMsg) {
                    ToastUtil.show("提交失败");
                }
            });
        } catch (Exception e) {

        }
    }

}
