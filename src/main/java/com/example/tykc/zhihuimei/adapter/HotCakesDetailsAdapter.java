/*
 * Lists the buyers of a hot-selling item. Each row shows the customer name, the amount with a "¥ "
 * prefix, and the time text exactly as received; the caller supplies the row layout.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.HotCakesDetailsBean;

import java.util.List;

/**
 * 热销项目详情: 顾客、消费金额、时间
 */
public class HotCakesDetailsAdapter extends BaseQuickAdapter<HotCakesDetailsBean.DataBean.CNameBean, BaseViewHolder> {

    public HotCakesDetailsAdapter(@LayoutRes int layoutResId, @Nullable List<HotCakesDetailsBean.DataBean.CNameBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotCakesDetailsBean.DataBean.CNameBean item) {
        // The money string is not parsed or formatted, so "88" displays as "¥ 88".
        helper.setText(R.id.hot_cakes_tv_name, item.getCustomer_name())
                .setText(R.id.hot_cakes_tv_money, "¥ " + item.getMoney())
                .setText(R.id.hot_cakes_tv_time, item.getTime());
    }
}
