/*
 * Performance page fragment that returns layout resource 0 and loads no data.
 */
package com.example.tykc.zhihuimei.fragment;

/**
 * 简述：绩效
 */

public class StaffPerforDebtFragment extends BaseFragment {


    @Override
    protected int setLayoutResID() {
        return 0;
    }

    @Override
    protected void initData() {

    }
}
