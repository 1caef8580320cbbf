/*
 * Hosts the usage-guide article list: it sets the title bar text, wires the back arrow to finish,
 * and puts a HelpCenterFragment for category id 1 into the content frame.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.fragment.HelpCenterFragment;

/**
 * 使用说明（帮助中心）
 */
public class HelpCenterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 使用说明的文章分类id
     */
    private static final int HELP_CATID = 1;

    @BindView(R.id.iv_title_top_go_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTitle;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void init() {
        super.init();
        mTitle.setText("使用说明");
        mIvBack.setOnClickListener(this);
        // replace, not add, so whatever fragment is already in fl_content is swapped out and only
        // the help list stays.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, HelpCenterFragment.newInstance(HELP_CATID))
                .commit();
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
