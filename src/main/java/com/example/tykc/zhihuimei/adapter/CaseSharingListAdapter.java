/*
 * Shows each string in the tv_shop_name field of the item_fendian row layout, the same layout
 * ApplyListAdapter uses.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;

import java.util.List;

/**
 * 案例分享弹窗的文字列表
 */
public class CaseSharingListAdapter extends CommonBaseAdapter<String> {

    public CaseSharingListAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    protected int setListItemLayoutID() {
        return R.layout.item_fendian;
    }

    @Override
    public void convert(CommonViewHolder holder, String bean, int position) {
        holder.setText(R.id.tv_shop_name, bean);
    }
}
