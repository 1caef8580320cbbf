/*
 * Lists invoice titles, binding the name of each AddressBean into tv_name of the fixed
 * item_mall_invoice layout.
 */
package com.example.tykc.zhihuimei.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.AddressBean;

import java.util.List;

/**
 * 我的发票列表：每行一个发票抬头
 */
public class InvoiceAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public InvoiceAdapter(List<AddressBean> data) {
        super(R.layout.item_mall_invoice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
