/*
 * Service log screen that only sets its title and lets the back arrow close it; it loads no log
 * data.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;

/**
 * 查看服务日志
 */
public class SeeServiceLogActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTitle;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_see_service_log;
    }

    @Override
    protected void init() {
        super.init();
        mTitle.setText("服务日志");
        // Only the back arrow is registered, so the single case in onClick covers every click
        // routed here.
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
