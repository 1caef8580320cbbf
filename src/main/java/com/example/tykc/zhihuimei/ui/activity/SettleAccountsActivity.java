/*
 * Settlement screen that supplies its layout, activity_settle_accounts, to BaseActivity and adds
 * no behaviour of its own.
 */
package com.example.tykc.zhihuimei.ui.activity;

import com.example.tykc.zhihuimei.R;

/**
 * 结算
 */

public class SettleAccountsActivity extends BaseActivity {
    @Override
    protected int setLayoutResID() {
        return R.layout.activity_settle_accounts;
    }
}
