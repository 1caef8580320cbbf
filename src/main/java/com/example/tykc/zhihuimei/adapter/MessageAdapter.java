/*
 * Shows one message per MessageBean.DataBean through BaseQuickAdapter, with a type label, title,
 * creation time and content.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.DataBean,BaseViewHolder> {


    public MessageAdapter(int layoutResId, @Nullable List<MessageBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Only delegates to BaseQuickAdapter.setNewData.
     */
    @Override
    public void setNewData(@Nullable List<MessageBean.DataBean> data) {

        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.DataBean item) {
        // The type label is taken from getTitle: "1" becomes 系统, "2" becomes 公告, anything else is
        // shown unchanged, and a null title throws NullPointerException at equals.
        String type = item.getTitle();

        if(type.equals("1")){
            type = "系统";
        }else if(type.equals("2")){
            type = "公告";
        }
        helper.setText(R.id.tv_message_type,type);
        // The title view gets the raw title, so it can differ from the mapped type label above.
        helper.setText(R.id.tv_message_title,item.getTitle());
        helper.setText(R.id.tv_message_time,item.getCreate_time());
        helper.setText(R.id.tv_message_content,item.getContent());
    }


}
