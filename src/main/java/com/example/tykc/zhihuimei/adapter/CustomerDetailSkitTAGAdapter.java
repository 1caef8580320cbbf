/*
 * A read-only list of skin tags that uses the same item_customer_tag row as the customer-tag list
 * but fills it from skin_title instead of label_title.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.SkitTagBean;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;

import java.util.List;

/**
 * 已选肤质标签 (只显示)
 */
public class CustomerDetailSkitTAGAdapter extends CommonBaseAdapter<SkitTagBean.DataEntity> {

    public CustomerDetailSkitTAGAdapter(Context context, List<SkitTagBean.DataEntity> datas) {
        super(context, datas);
    }

    @Override
    protected int setListItemLayoutID() {
        return R.layout.item_customer_tag;
    }

    @Override
    public void convert(CommonViewHolder holder, SkitTagBean.DataEntity bean, int position) {
        holder.setText(R.id.tv_tag_name, bean.getSkin_title());
    }
}
