/*
 * Shows each branch store as one row in the item_fendian layout, with only the store name filled
 * in.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;

import java.util.List;

/**
 * 分店列表 (门店选择弹窗), 每行显示门店名
 */
public class FenDianAdapter extends CommonBaseAdapter<FenDianBean.DataEntity> {

    public FenDianAdapter(Context context, List<FenDianBean.DataEntity> datas) {
        super(context, datas);
    }

    @Override
    protected int setListItemLayoutID() {
        return R.layout.item_fendian;
    }

    @Override
    public void convert(CommonViewHolder holder, FenDianBean.DataEntity bean, int position) {
        // The name goes into tv_shop_name; PopupWindowAdapter writes its plain strings into the
        // same view of the same layout.
        holder.setText(R.id.tv_shop_name, bean.getStore_name());
    }
}
