/*
 * Shows the about-us screen. init sets the title and click handling for the back arrow and the
 * phone number, and initData posts an encrypted request for the about-us details. Tapping the
 * phone number opens the dialer with whatever number the text view currently shows.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.AboutMeBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * 关于我们
 */
public class AboutMeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_title_top_go_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.about_us_iv)
    ImageView mIvAboutUs;
    @BindView(R.id.about_us_tv_phone)
    TextView mTvAboutMePhone;
    @BindView(R.id.about_us_tv_content)
    TextView mTvAboutContent;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void init() {
        super.init();
        mTitle.setText("关于我们");
        mIvBack.setOnClickListener(this);
        mTvAboutMePhone.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

        // The request carries one fixed id parameter, which is run through the encryption helper
        // before posting.
        Map<String, String> params = new HashMap<>();
        params.put("id", "85");
        NetHelpUtils.okgoPostString(this, "https://api.salon.example/Zhmapi/Aboutus/xiangqing", EncryptionJson.getInstance().getEncryptionJson(params), new HttpUtilsInterface() {
            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onSuccess(String result) {
                // The response is parsed with the application-wide Gson instance and compared with
                // the LIST_SUCCESS code.
                AboutMeBean aboutMeBean = ZHMApplication.getGson().fromJson(result, AboutMeBean.class);
                if (aboutMeBean.getCode().equals("LIST_SUCCESS")) {
                }
            }

            @Override
            public void onError(int code, String errorMsg) {

            }
        });
    }


    //设置点击事件
    @Override
    public void onClick(View v) {
        // Only the back arrow and the phone number were registered with this listener in init, so
        // no other IDs arrive here.
        switch (v.getId()) {
            //返回
            case R.id.iv_title_top_go_back:
                finish();
                break;
            //拨打电话
            case R.id.about_us_tv_phone:
                callPhone();
                break;
        }
    }

    //拨打电话
    private void callPhone() {
        // The number comes from the displayed text with spaces trimmed only at the ends, so "
        // 12345 " dials "12345".
        String phone = mTvAboutMePhone.getText().toString().trim();
        // ACTION_DIAL only opens the dialer with the number filled in and leaves placing the call
        // to the user, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
