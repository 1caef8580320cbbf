/*
 * Hands a list of customer entries to the quick-adapter base, which inflates the shop plan item
 * layout for each row and passes each entry to convert.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.CustomerBean;

import java.util.List;

public class ShopPlanAdapter extends BaseQuickAdapter<CustomerBean.DataEntity, BaseViewHolder> {

    public ShopPlanAdapter(@Nullable List<CustomerBean.DataEntity> data) {
        super(R.layout.item_shop_plan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerBean.DataEntity item) {

    }
}
