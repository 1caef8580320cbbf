/*
 * Staff item management screen that sets the title, makes the back arrow finish, and places a
 * fresh ItemManagementFragment in the content frame.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.fragment.ItemManagementFragment;

/**
 * 项目管理（员工）
 */
public class ItemManagementActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_top_go_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTitle;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_item_management;
    }

    @Override
    protected void init() {
        super.init();
        mTitle.setText("项目管理");
        mIvBack.setOnClickListener(this);
        // A new fragment instance is created on every init; replace drops any fragment already in
        // fl_content.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, new ItemManagementFragment())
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
