/*
 * Lists message center entries through BaseQuickAdapter, showing each entry's equipment name in
 * message_center_item_tv.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.equipment.MessageCenterListBean;

import java.util.List;

public class MessageCenterAdapter extends BaseQuickAdapter<MessageCenterListBean.DataBean,BaseViewHolder> {
    //封装适配器
    public MessageCenterAdapter(@LayoutRes int layoutResId, @Nullable List<MessageCenterListBean.DataBean> data) {
        super(layoutResId, data);
    }
    //绑定条目数据
    @Override
    protected void convert(BaseViewHolder helper, MessageCenterListBean.DataBean item) {
        // The equipment name is the only field of the item that this row displays.
        helper.setText(R.id.message_center_item_tv,item.getEquipment_name());
    }
}
