/*
 * Screen that only supplies its layout, activity_ipl, to BaseActivity.
 */
package com.example.tykc.zhihuimei.ui.activity;

import com.example.tykc.zhihuimei.R;

public class IPLActivity extends BaseActivity {
    @Override
    protected int setLayoutResID() {
        return R.layout.activity_ipl;
    }
}
