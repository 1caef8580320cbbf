/*
 * Collects a name and a sex choice after registration and posts them with the stored uid and
 * token. On a success code it opens the identity screen marked as a first visit. The only check is
 * that the trimmed name is not empty, and sex is taken from a single radio button. Request
 * failures give no feedback on this screen.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.BaseEntry;
import com.example.tykc.zhihuimei.common.Config;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.AppManager;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册后完善基本资料（姓名、性别），然后选择身份
 */
public class RegBaseDataActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_top_go_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.rb_man)
    RadioButton mRbMan;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_reg_base_data;
    }

    @Override
    protected void init() {
        super.init();
        mTitle.setText("完善资料");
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
                // Trimming makes a name made only of spaces count as empty: "  " becomes "" and
                // triggers the prompt instead of a request.
                String name = mEtName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show("请填写姓名");
                } else {
                    // Sends "1" when the man button is checked and "2" otherwise, so "2" is also
                    // sent when neither button is checked.
                    perfectUser(name, mRbMan.isChecked() ? "1" : "2");
                }
                break;
        }
    }

    private void perfectUser(String name, String sex) {
        try {
            // The map holds Object values and is encrypted with getEncryptionJson3, unlike the
            // String maps encrypted with getEncryptionJson on the device screens.
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("name", name);
            params.put("sex", sex);
            NetHelpUtils.okgoPostString(this, Config.PERFECTUSER, EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {
                    BaseEntry baseEntry = ZHMApplication.getGson().fromJson(result, BaseEntry.class);
                    // Only the success code moves on. Any other code shows the server message and
                    // leaves the form open for another try.
                    if (baseEntry.getCode().equals(Config.OPERATION_SUCCESS)) {
                        // 首次进入身份选择
                        Intent intent = new Intent(RegBaseDataActivity.this, IdentityAuthActivity.class);
                        // The isFirst flag tells the identity screen it is being entered straight
                        // after registration.
                        intent.putExtra("isFirst", true);
                        startActivity(intent);
                        // This screen is not finished; it stays under the identity screen and is
                        // added to AppManager's list.
                        AppManager.getAppManager().addActivity(RegBaseDataActivity.this);
                    } else {
                        ToastUtil.show(baseEntry.getMessage());
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                }
            });
        } catch (Exception e) {
            // Only exceptions from building or encrypting the request land here, and they are just
            // printed.
            e.printStackTrace();
        }
    }
}
