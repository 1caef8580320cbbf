/*
 * Binds selectable customer tags into item_customer_bq, showing only each tag's label_title; no
 * click handling is set here.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.CustomerBQbean;

import java.util.List;

/**
 * 可选的顾客标签, 每个显示标签名
 */
public class CustomerBQAdapter extends BaseQuickAdapter<CustomerBQbean.DataEntity, BaseViewHolder> {

    public CustomerBQAdapter(@Nullable List<CustomerBQbean.DataEntity> data) {
        super(R.layout.item_customer_bq, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerBQbean.DataEntity item) {
        helper.setText(R.id.tv_bq_name, item.getLabel_title());
    }
}
