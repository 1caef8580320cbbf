/*
 * Shows a customer's skin conditions as tags. A named condition gets its name and a background
 * chosen by its is_skin flag, while a null or empty name shows the placeholder "无" (none).
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.CustomerInfoBean;

import java.util.List;

public class SkinInfoTagAdapter extends BaseQuickAdapter<CustomerInfoBean.DataBean.SkinInfoBean, BaseViewHolder> {


    public SkinInfoTagAdapter(@Nullable List<CustomerInfoBean.DataBean.SkinInfoBean> data) {
        super(R.layout.item_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerInfoBean.DataBean.SkinInfoBean item) {
        if (item != null) {
            if (item.getSkin_name() != null && !item.getSkin_name().equals("")) {
                helper.setText(R.id.tv_tag, item.getSkin_name());
                // Flag 1 selects the bg_cus_tag_solve background and 0 the bg_cus_status
                // background. Any other value sets no background, so the view keeps the one it
                // already had.
                if (item.getIs_skin() == 1) {
                    helper.getView(R.id.tv_tag).setBackgroundResource(R.mipmap.bg_cus_tag_solve);
                } else if (item.getIs_skin() == 0) {
                    helper.getView(R.id.tv_tag).setBackgroundResource(R.mipmap.bg_cus_status);
                }
            } else {
                helper.setText(R.id.tv_tag, "无");
            }

        }

    }
}
