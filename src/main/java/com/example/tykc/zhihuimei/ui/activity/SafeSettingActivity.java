/*
 * Security settings screen with three actions: the back arrow closes it, and two rows open the
 * password reset and account binding screens. init() makes this activity the click listener for
 * all three views, and onClick picks the action by view id.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;

/**
 * 安全设置：修改密码、账号绑定
 */
public class SafeSettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.lay_change_password)
    LinearLayout mLayChangePassword;
    @BindView(R.id.lay_account_bind)
    LinearLayout mLayAccountBind;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_safe_setting;
    }

    @Override
    protected void init() {
        super.init();
        mIvBack.setOnClickListener(this);
        mLayChangePassword.setOnClickListener(this);
        mLayAccountBind.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lay_change_password://通过短信验证码重置密码
                // The null argument passes no extras, so each target screen opens with nothing
                // from this one.
                ActivityUtil.startActivity(this, ForgetPasswordActivity.class, null);
                break;
            case R.id.lay_account_bind:
                ActivityUtil.startActivity(this, AccountBindActivity.class, null);
                break;
        }
    }
}
