/*
 * Screen that only supplies the after-sales layout to BaseActivity.
 */
package com.example.tykc.zhihuimei.ui.activity;

import com.example.tykc.zhihuimei.R;

public class AfterSalesActivity extends BaseActivity {


    @Override
    protected int setLayoutResID() {
        return R.layout.activity_after_sales;
    }
}
