/*
 * Lists skin tag entries in a quick adapter, writing each entry's skin title into the tag-name
 * text of the customer tag item layout. No other field of the entry is shown in the row.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.SkitTagBean;

import java.util.List;

public class SkitBQAdapter extends BaseQuickAdapter<SkitTagBean.DataEntity, BaseViewHolder> {


    public SkitBQAdapter(@Nullable List<SkitTagBean.DataEntity> data) {
        super(R.layout.item_customer_bq, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SkitTagBean.DataEntity item) {
        helper.setText(R.id.tv_bq_name, item.getSkin_title());
    }

}
