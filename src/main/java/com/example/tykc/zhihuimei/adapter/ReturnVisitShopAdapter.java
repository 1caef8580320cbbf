/*
 * Lists branch shops by name: each row uses the item_fendian layout and writes the item's store
 * name into its shop name text.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.ReturnVisitShopBean;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;

import java.util.List;

public class ReturnVisitShopAdapter extends CommonBaseAdapter<ReturnVisitShopBean.DataBean.AllBean> {


    public ReturnVisitShopAdapter(Context context, List<ReturnVisitShopBean.DataBean.AllBean> mShopLists) {
        super(context, mShopLists);
    }

    @Override
    protected int setListItemLayoutID() {
        return R.layout.item_fendian;
    }

    @Override
    public void convert(CommonViewHolder holder, ReturnVisitShopBean.DataBean.AllBean allBean, int position) {
        // Only the store name is bound; the position argument is not used.
        holder.setText(R.id.tv_shop_name,allBean.getStore_name());
    }
}
