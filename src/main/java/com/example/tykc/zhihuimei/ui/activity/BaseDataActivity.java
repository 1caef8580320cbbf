/*
 * Shows the signed-in user's basic profile. It logs in again with the saved username and password
 * through a Retrofit call. When the result is successful, it copies the returned user info into
 * the avatar, name, sex, phone, role, store and ID views. Nothing is shown on a failed call or an
 * unsuccessful login.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.LoginBean;
import com.example.tykc.zhihuimei.common.Interface.InterfaceUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 基本资料：头像、姓名、性别、手机号、身份、门店、ID
 */
public class BaseDataActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_top_go_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.iv_base_data_head)
    RoundedImageView mHead;
    @BindView(R.id.tv_base_data_name)
    TextView mName;
    @BindView(R.id.tv_base_data_sex)
    TextView mSex;
    @BindView(R.id.tv_base_data_phone)
    TextView mPhone;
    @BindView(R.id.tv_base_data_group)
    TextView mGroup;
    @BindView(R.id.tv_base_data_store)
    TextView mStore;
    @BindView(R.id.tv_base_data_id)
    TextView mId;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_base_data;
    }

    @Override
    protected void init() {
        super.init();
        mTitle.setText("基本资料");
        mIvBack.setOnClickListener(this);
    }

    /**
     * 与“我的”页面相同，用保存的账号密码重新获取用户资料
     */
    @Override
    protected void initData() {
        super.initData();
        try {
            InterfaceUtil.getLoginBean(ConfigUtils.getUsername(), ConfigUtils.getPassword(),
                    "2").enqueue(new Callback<LoginBean>() {
                @Override
                public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                    // Retrofit gives a null body for a non-2xx response, which the check below
                    // treats like a failed login.
                    LoginBean loginBean = response.body();
                    // Stops if the views are no longer bound, the body is null, or the code is not
                    // "LOGIN_SUCCESS". In those cases every field keeps its layout text.
                    if (mName == null || loginBean == null || !"LOGIN_SUCCESS".equals(loginBean.getCode())) {
                        return;
                    }
                    LoginBean.DataEntity.UserinfoEntity userinfo = loginBean.getData().getUserinfo();
                    ImageLoadUtils.loadImageForDefault(BaseDataActivity.this, userinfo.getPortrait_path(), mHead);
                    mName.setText(userinfo.getName());
                    // Only the string "1" shows male; any other value, null included, shows
                    // female.
                    mSex.setText("1".equals(userinfo.getSex()) ? "男" : "女");
                    // The phone field shows the username, which is the account's login name.
                    mPhone.setText(userinfo.getUsername());
                    mGroup.setText(userinfo.getGroup_name());
                    // A missing store name or organization code shows "无" rather than leaving the
                    // view blank.
                    mStore.setText(userinfo.getStore_name() != null ? userinfo.getStore_name() : "无");
                    mId.setText(userinfo.getOrganization_code() != null ? userinfo.getOrganization_code() : "无");
                }

                @Override
                public void onFailure(Call<LoginBean> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_top_go_back:
                finish();
                break;
        }
    }
}
