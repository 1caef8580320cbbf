/*
 * Binds each card-purchase record to one row. It shows the customer's avatar and name, the total
 * purchase amount, a card-type label and the staff name. The Activity for image loading comes from
 * setContext and should be set before binding. The setIsRecharge flag is read on every bind to
 * decide whether tv_discoment is made visible.
 */
package com.example.tykc.zhihuimei.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.PerformanceTypeDataBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.view.CircleImageView;

import java.util.List;

public class StorePerformancePurchaseListAdapter extends BaseQuickAdapter<PerformanceTypeDataBean.DataBean.CardBean, BaseViewHolder> {
    private Activity context;
    private boolean isRecharge = false;

    public void setIsRecharge(boolean recharge) {
        isRecharge = recharge;
    }

    public void setContext(Activity ctx) {
        context = ctx;
    }

    public StorePerformancePurchaseListAdapter(@LayoutRes int layoutResId, @Nullable List<PerformanceTypeDataBean.DataBean.CardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PerformanceTypeDataBean.DataBean.CardBean item) {
        String image = item.getImage();
        ImageLoadUtils.loadImageForDefaultHead(context, image, (CircleImageView) helper.getView(R.id.iv_head_img));


        // Appending "" turns a null name into the text "null" instead of a null reference, so
        // customer_name is a non-null String from here on.
        String customer_name = item.getCustomer_name() + "";
        // In this record type the codes are "0" for "次卡" and "1" for "套卡", not the "1"/"2" that
        // ConusCardBean uses. Other codes pass through unchanged, and a null type throws on
        // equals.
        String type = item.getType();
        if (type.equals("0")) {
            type = "次卡";
        } else if (type.equals("1")) {
            type = "套卡";
        }
        if (customer_name.equals(null)) {
            customer_name = "";
        }

        // The amount shown is getTotal_amount, not a money field as in the other performance
        // adapters.
        helper.setText(R.id.tv_name, customer_name + "")
                .setText(R.id.tv_num, "购卡：" + item.getTotal_amount())
                .setText(R.id.tv_tag, "顾客")
                .setText(R.id.tv_detail, "办卡类型:" + type)
                .setText(R.id.tv_beautician, "美容师：" + item.getStaff_name());

        // Shows tv_discoment only when the flag is true; it never hides it.
        if (isRecharge) {
            TextView tvDiscoment = helper.getView(R.id.tv_discoment);
            tvDiscoment.setVisibility(View.VISIBLE);
        }
    }
}
