/*
 * Shows one help-centre article through the ProgressActivity hooks. getChildUrl and getChildParams
 * supply the endpoint and encrypted parameters built from the id of the DataEntity passed as the
 * data extra. setContent parses the reply into mHelpCenterDetailBean. initData reads that bean
 * without a null check, so it depends on setContent having run first. It then either shows the
 * content as HTML or switches the loading pager to an empty or failure state.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.HelpCenterBean;
import com.example.tykc.zhihuimei.bean.HelpCenterDetailBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;

import java.util.HashMap;
import java.util.Map;

public class HelpCenterDetailActivity extends ProgressActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_auther)
    TextView mTvAuther;
    @BindView(R.id.tv_page_view)
    TextView mTvPageView;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private HelpCenterBean.DataEntity mData;
    private HelpCenterDetailBean mHelpCenterDetailBean;

    @Override
    protected void init() {
        super.init();
        // getChildParams reads this entity's id; a missing data extra leaves it null and that call
        // throws.
        mData = (HelpCenterBean.DataEntity) getIntent().getSerializableExtra("data");

    }

    @Override
    public void initView() {
        super.initView();
        mIvBack.setOnClickListener(this);


    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {
        // LIST_SUCCESS with data renders the article; LIST_SUCCESS without data sets pager state
        // 3; any other code sets state 1, and each of these states is followed by showSafePager.
        if(mHelpCenterDetailBean.getCode().equals("LIST_SUCCESS")) {
            HelpCenterDetailBean.Data data = mHelpCenterDetailBean.getData();
            if(data != null) {
                // Html.fromHtml turns the article's markup into styled text for the TextView.
                mTvContent.setText(Html.fromHtml(data.getContent()));
            } else {
                getLoadingPager().setCurrentState(3);
                getLoadingPager().showSafePager();
            }
        } else {
            getLoadingPager().setCurrentState(1);
            getLoadingPager().showSafePager();
        }

    }

    @Override
    public int getLayoutId() {
        // The status bar colour is set as a side effect of supplying the layout id.
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_help_center_detail;
    }

    @Override
    protected Context getChildContext() {
        return this;
    }

    @Override
    protected String getChildCache() {
        return null;
    }

    @Override
    protected Map<String, String> getChildParams() {
        String id = mData.getId();
        // The map is typed Map<String, Object> and goes through getEncryptionJson3, unlike the
        // String-only getEncryptionJson used by the other screens in this package.
        Map<String, Object> params = new HashMap<>();
        params.put("id",id);
        return EncryptionJson.getInstance().getEncryptionJson3(params);
    }

    @Override
    public String getChildUrl() {
        return "https://api.example/v1/Article/detail";
    }

    @Override
    public void setContent(String json) {
        mHelpCenterDetailBean = ZHMApplication.getGson().fromJson(json, HelpCenterDetailBean.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
