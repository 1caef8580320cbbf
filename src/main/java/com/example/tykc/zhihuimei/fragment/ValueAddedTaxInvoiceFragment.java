/*
 * Supplies fragment_value_added_tax as its layout resource and loads no data, because initData is
 * empty.
 */
package com.example.tykc.zhihuimei.fragment;

import com.example.tykc.zhihuimei.R;

public class ValueAddedTaxInvoiceFragment extends BaseFragment {

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_value_added_tax;
    }



    @Override
    protected void initData() {

    }
}
