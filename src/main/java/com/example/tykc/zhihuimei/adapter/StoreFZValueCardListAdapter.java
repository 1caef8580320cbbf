/*
 * Binds stored-value card (储值卡) rows: the head image, customer name, balance shown as 储值金额, a
 * fixed 顾客 tag, the card type and the beautician. The image loader receives the activity from
 * setContext, and setIsRecharge decides whether tv_discoment is made visible on rows bound after
 * it is set.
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
 * 储值卡
 */

public class StoreFZValueCardListAdapter extends BaseQuickAdapter<PerformanceTypeDataBean.DataBean.ValueCardBean, BaseViewHolder> {
    private Activity context ;
    private boolean isRecharge = false;

    public StoreFZValueCardListAdapter(@LayoutRes int layoutResId, @Nullable List<PerformanceTypeDataBean.DataBean.ValueCardBean> data) {
        super(layoutResId, data);


    }

    public void setIsRecharge(boolean isRecharge) {
        this.isRecharge = isRecharge;
    }

    public void setContext(Activity activity){
        this.context = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PerformanceTypeDataBean.DataBean.ValueCardBean item) {

        ImageLoadUtils.loadImageForDefaultHead(context,item.getImage(), (CircleImageView) helper.getView(R.id.iv_head_img));

        // The name is concatenated with an empty string so setText receives a String.
        helper.setText(R.id.tv_name,""+item.getCustomer_name())
                .setText(R.id.tv_num,"储值金额："+item.getBalance())
                .setText(R.id.tv_tag,"顾客")
                .setText(R.id.tv_detail,"办卡类型：储值卡")
                .setText(R.id.tv_beautician,"美容师："+item.getStaff_name());

        // Only makes the view visible; when false, convert leaves its visibility as the layout or
        // an earlier bind set it.
        if (isRecharge){
            TextView tv = helper.getView(R.id.tv_discoment);
            tv.setVisibility(View.VISIBLE);
        }

    }

}
