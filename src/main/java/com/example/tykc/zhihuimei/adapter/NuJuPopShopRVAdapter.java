/*
 * Fills a pop-up's list rows with one store name each.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.NuJuShopListBean;

import java.util.List;

public class NuJuPopShopRVAdapter extends BaseQuickAdapter<NuJuShopListBean.DataBean.AllBean, BaseViewHolder> {
    public NuJuPopShopRVAdapter(@LayoutRes int layoutResId, @Nullable List<NuJuShopListBean.DataBean.AllBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NuJuShopListBean.DataBean.AllBean item) {
        // Only the store name of the bean is used.
        helper.setText(R.id.pop_select_tv,item.getStore_name());
    }
}
