/*
 * Binds each in-store customer record to one row showing the name, phone and gender text. It keeps
 * no state of its own; all rows come from the list given to the constructor and the library's data
 * calls.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.ToStoreCustomerBean;

import java.util.List;

public class ToStoreCustomerAdapter extends BaseQuickAdapter<ToStoreCustomerBean.DataBean,BaseViewHolder>{

    /**
     * The list may be null; the base adapter is handed whatever is given.
     */
    public ToStoreCustomerAdapter(@LayoutRes int layoutResId, @Nullable List<ToStoreCustomerBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToStoreCustomerBean.DataBean item) {
        helper.setText(R.id.tv_name,item.getFull_name())
                .setText(R.id.tv_age,"22岁")
                .setText(R.id.tv_phone,"电话: "+item.getTel())
                .setText(R.id.tv_shop_name,"666美容店")
                .setText(R.id.tv_beautician_name,"美容师 : "+item.getFull_name());

        // A null sex throws here. Only "1" writes a gender; other values show the layout's empty
        // text, also on a recycled row.
        if ( item.getSex().equals("1") ) {
            helper.setText(R.id.tv_gender,"男");
        } else {
            helper.setText(R.id.tv_gender,"");
        }
    }
}
