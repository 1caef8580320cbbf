/*
 * Binds each cash-spending record to one list row: it loads the customer's avatar, fills in the
 * name, amount, detail and staff text, and can reveal the tv_discoment view. The owner should call
 * setContext before rows are bound, because convert passes that Activity to the image loader.
 * setIsRecharge can be called at any time, because the flag is read again on each binding.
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

public class StorePerformanceCashListAdapter extends BaseQuickAdapter<PerformanceTypeDataBean.DataBean.CashBean, BaseViewHolder> {
    /**
     * Activity handed to ImageLoadUtils for the avatar; it stays null until setContext is called.
     */
    private Activity context;
    private boolean isRecharge = false;

    public void setIsRecharge(boolean recharge) {
        isRecharge = recharge;
    }

    public void setContext(Activity ctx) {
        context = ctx;
    }

    public StorePerformanceCashListAdapter(@LayoutRes int layoutResId, @Nullable List<PerformanceTypeDataBean.DataBean.CashBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PerformanceTypeDataBean.DataBean.CashBean item) {
        String image = item.getImage();
        ImageLoadUtils.loadImageForDefaultHead(context, image, (CircleImageView) helper.getView(R.id.iv_head_img));

        helper.setText(R.id.tv_name, item.getCustomer_name())
                .setText(R.id.tv_num, "现金消费：" + item.getMoney())
                .setText(R.id.tv_tag, "顾客")
                .setText(R.id.tv_detail, item.getDetailed_type())
                .setText(R.id.tv_beautician, "美容师：" + item.getStaff_name());

        // The flag only ever makes tv_discoment visible. When it is false nothing is changed, so
        // the view keeps the visibility it already had.
        if (isRecharge) {
            TextView tvDiscoment = helper.getView(R.id.tv_discoment);
            tvDiscoment.setVisibility(View.VISIBLE);
        }
    }
}
