/*
 * Fills a pop-up's list rows with one store name each from the return-visit shop beans.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.ReturnVisitShopBean;

import java.util.List;

public class PopWindowRVAdapter extends BaseQuickAdapter<ReturnVisitShopBean.DataBean.AllBean, BaseViewHolder> {
    public PopWindowRVAdapter(@LayoutRes int layoutResId, @Nullable List<ReturnVisitShopBean.DataBean.AllBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnVisitShopBean.DataBean.AllBean item) {
        // Only the store name is shown; the other bean fields are ignored.
        helper.setText(R.id.pop_select_tv,item.getStore_name());
    }
}
