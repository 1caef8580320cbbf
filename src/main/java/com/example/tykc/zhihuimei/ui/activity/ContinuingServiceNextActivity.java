/*
 * Gives BaseActivity the layout resource for this screen and adds no other behaviour.
 */
package com.example.tykc.zhihuimei.ui.activity;

import com.example.tykc.zhihuimei.R;

public class ContinuingServiceNextActivity extends BaseActivity {
    @Override
    protected int setLayoutResID() {
        return R.layout.activity_continuing_service_next;
    }

}
