/*
 * Superior-organization screen with a fixed layout; its only behavior is that tapping the back
 * image closes the activity.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.view.View;
import android.widget.ImageView;

import com.example.tykc.zhihuimei.R;

/**
 * 上级组织
 */
public class SuperiorActivity extends BaseActivity {

    ImageView mIvBack;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_superior;
    }

    @Override
    protected void init() {
        super.init();
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
