/*
 * A read-only list of a customer's tags, each drawn in item_customer_tag from its label_title;
 * unlike CustomerBQForDeleteAdapter, it sets no click handlers.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.CustomerBQbean;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;

import java.util.List;

/**
 * 已选顾客标签 (只显示)
 */
public class CustomerDetailBQAdapter extends CommonBaseAdapter<CustomerBQbean.DataEntity> {

    public CustomerDetailBQAdapter(Context context, List<CustomerBQbean.DataEntity> datas) {
        super(context, datas);
    }

    @Override
    protected int setListItemLayoutID() {
        return R.layout.item_customer_tag;
    }

    @Override
    public void convert(CommonViewHolder holder, CustomerBQbean.DataEntity bean, int position) {
        holder.setText(R.id.tv_tag_name, bean.getLabel_title());
    }
}
