/*
 * Binds arrears (欠款) rows for store performance: the head image, customer name, amount owed, a
 * fixed 顾客 tag, the detailed type text taken from the bean and the beautician. setContext supplies
 * the activity for the image loader, and setIsRecharge makes tv_discoment visible on rows bound
 * after it is set.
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
 * 欠款
 */

public class StorePerformanceArrearsListAdapter extends BaseQuickAdapter<PerformanceTypeDataBean.DataBean.ArrearsBean, BaseViewHolder> {
    private Activity context ;
    private boolean isRecharge = false;
    public StorePerformanceArrearsListAdapter(@LayoutRes int layoutResId, @Nullable List<PerformanceTypeDataBean.DataBean.ArrearsBean> data) {
        super(layoutResId, data);


    }

    public void setIsRecharge(boolean isRecharge) {
        this.isRecharge = isRecharge;
    }

    public void setContext(Activity activity){
        this.context = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PerformanceTypeDataBean.DataBean.ArrearsBean item) {

        ImageLoadUtils.loadImageForDefaultHead(context,item.getImage(), (CircleImageView) helper.getView(R.id.iv_head_img));

        // The detail line comes from the item's own detailed type rather than from a fixed
        // card-type label.
        helper.setText(R.id.tv_name,item.getCustomer_name())
                .setText(R.id.tv_num,"欠款："+item.getMoney())
                .setText(R.id.tv_tag,"顾客")
                .setText(R.id.tv_detail,item.getDetailed_type())
                .setText(R.id.tv_beautician,"美容师:"+item.getStaff_name());
        // Only makes the view visible; when false, convert leaves its visibility as the layout or
        // an earlier bind set it.
        if (isRecharge){
            TextView tv = helper.getView(R.id.tv_discoment);
            tv.setVisibility(View.VISIBLE);
        }
    }

}
