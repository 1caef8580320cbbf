/*
 * Shows one case's details: author avatar and name, title, description and comment count. The case
 * bean comes from the launching intent and is read in init. BaseActivity then calls setData to
 * fill the views and setListener to wire up the back button.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.InformationListBean;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;

/**
 * 案例评论详情：案例中心列表点“评论”进入，案例放在 "bundle" 里的 "mDataBean"
 */
public class CommentDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.comment_details_iv_portrait)
    ImageView mIvPortrait;
    @BindView(R.id.comment_details_tv_name)
    TextView mTvName;
    @BindView(R.id.comment_details_tv_title)
    TextView mTvTitle;
    @BindView(R.id.comment_details_tv_content)
    TextView mTvContent;
    @BindView(R.id.comment_details_tv_count)
    TextView mTvCount;

    /**
     * Stays null if the intent has no "bundle" extra, and setData then leaves every view empty.
     */
    private InformationListBean.DataBean mDataBean;

    @Override
    protected int setLayoutResID() {
        // Status bar color is set before the layout is inflated, since BaseActivity calls this
        // before setContentView.
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_comment_details;
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // The bean travels as a Serializable inside the nested Bundle, not as a top-level
            // extra.
            mDataBean = (InformationListBean.DataBean) bundle.getSerializable("mDataBean");
        }
    }

    @Override
    protected void setData() {
        if (mDataBean != null) {
            mTvName.setText(mDataBean.getName());
            mTvTitle.setText(mDataBean.getTitle());
            mTvContent.setText(mDataBean.getDescription());
            // The count comes from getDiscount and follows the "评论·" label, so a value of 5 shows
            // "评论·5".
            mTvCount.setText("评论·" + mDataBean.getDiscount());
            ImageLoadUtils.loadImageForDefault(this, mDataBean.getPortrait(), mIvPortrait);
        }
    }

    @Override
    protected void setListener() {
        // The back listener is attached in setListener, after setData, following BaseActivity's
        // hook order.
        mIvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
