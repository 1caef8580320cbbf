/*
 * Shows store names in a list through CommonBaseAdapter, which takes its row layout from
 * setListItemLayoutID.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.NuJuShopListBean;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;

import java.util.List;

public class NuJuShopListAdapter extends CommonBaseAdapter<NuJuShopListBean.DataBean.AllBean> {


    public NuJuShopListAdapter(Context context, List<NuJuShopListBean.DataBean.AllBean> datas) {
        super(context, datas);
    }

    @Override
    protected int setListItemLayoutID() {
        // This layout must contain tv_shop_name, which convert fills.
        return R.layout.item_fendian;
    }

    @Override
    public void convert(CommonViewHolder holder, NuJuShopListBean.DataBean.AllBean bean, int position) {

        // Each row shows only the store name; the position argument is not used.
        holder.setText(R.id.tv_shop_name, bean.getStore_name());

    }
}
