/*
 * Shows the chosen customer tags, each with a delete icon that clears the tag's chosen flag and
 * removes it from the list.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.view.View;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.CustomerBQbean;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;

import java.util.List;

/**
 * 标签弹窗中已选的顾客标签, 点删除图标移出列表 (移出后可再次选择)
 */
public class CustomerBQForDeleteAdapter extends CommonBaseAdapter<CustomerBQbean.DataEntity> {

    public CustomerBQForDeleteAdapter(Context context, List<CustomerBQbean.DataEntity> datas) {
        super(context, datas);
    }

    @Override
    protected int setListItemLayoutID() {
        return R.layout.item_customer_tag_delete;
    }

    @Override
    public void convert(CommonViewHolder holder, final CustomerBQbean.DataEntity bean, int position) {
        holder.setText(R.id.tv_tag_name, bean.getLabel_title());
        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared on the bean itself before removal, so any other list holding
                // the same object sees it as not chosen.
                bean.setIs_choosed(false);
                // remove matches the bean by equals, and then the whole list is redrawn.
                mDatas.remove(bean);
                notifyDataSetChanged();
            }
        });
    }
}
