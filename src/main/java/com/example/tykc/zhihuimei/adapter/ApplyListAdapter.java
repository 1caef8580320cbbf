/*
 * Lists groups of apply-list entries, one row per inner list, each labelled with the name of its
 * first entry in the item_fendian layout.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.equipment.ApplyListOperationBean;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;

import java.util.List;

/**
 * 申请上级调节: 每行一组, 显示该组第一个人的姓名 (点击时也取该组第一个的 id)
 */
public class ApplyListAdapter extends CommonBaseAdapter<List<ApplyListOperationBean.DataBean>> {

    public ApplyListAdapter(Context context, List<List<ApplyListOperationBean.DataBean>> datas) {
        super(context, datas);
    }

    @Override
    protected int setListItemLayoutID() {
        return R.layout.item_fendian;
    }

    @Override
    public void convert(CommonViewHolder holder, List<ApplyListOperationBean.DataBean> bean, int position) {
        // An empty group shows a blank row rather than reading element 0.
        holder.setText(R.id.tv_shop_name, bean.isEmpty() ? "" : bean.get(0).getSaff_name());
    }
}
