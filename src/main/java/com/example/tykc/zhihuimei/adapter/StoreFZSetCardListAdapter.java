/*
 * Binds a store's package card (套卡) sales. Each row shows the customer's head image and name, the
 * purchase amount as 购卡, a fixed 顾客 tag, the card type and the beautician. setContext supplies the
 * activity handed to the image loader, and setIsRecharge switches on the tv_discoment view for
 * every row bound afterwards.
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

/**
 * 门店套卡
 */
public class StoreFZSetCardListAdapter extends BaseQuickAdapter<PerformanceTypeDataBean.DataBean.BalanceCardBean.TCardBeanX, BaseViewHolder> {
    private Activity context;
    /**
     * Read only in convert, so a change affects rows as they are next bound.
     */
    private boolean isRecharge = false;

    public StoreFZSetCardListAdapter(@LayoutRes int layoutResId, @Nullable List<PerformanceTypeDataBean.DataBean.BalanceCardBean.TCardBeanX> data) {
        super(layoutResId, data);
    }

    public void setIsRecharge(boolean isRecharge) {
        this.isRecharge = isRecharge;
    }

    public void setContext(Activity activity) {
        this.context = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PerformanceTypeDataBean.DataBean.BalanceCardBean.TCardBeanX item) {

        ImageLoadUtils.loadImageForDefaultHead(context, item.getImage(), (CircleImageView) helper.getView(R.id.iv_head_img));
        helper.setText(R.id.tv_name, item.getCustomer_name())
                .setText(R.id.tv_num, "购卡：" + item.getMoney())
                .setText(R.id.tv_tag, "顾客")
                .setText(R.id.tv_detail, "办卡类型：套卡")
                .setText(R.id.tv_beautician, "美容师：" + item.getStaff_name());
        // Only makes the view visible; when false, convert leaves its visibility as the layout or
        // an earlier bind set it.
        if (isRecharge) {
            TextView tv = helper.getView(R.id.tv_discoment);
            tv.setVisibility(View.VISIBLE);
        }

    }
}
