/*
 * Binds each stored-value-card spending record to one row. It shows the avatar, the name, the
 * spent amount and the detail type. The Activity for ImageLoadUtils comes from setContext, so that
 * setter should be called before rows bind. setIsRecharge controls, on each bind, whether
 * tv_discoment is made visible.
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

public class StorePerformanceValueCXListAdapter extends BaseQuickAdapter<PerformanceTypeDataBean.DataBean.SpendingValueCardBean, BaseViewHolder> {
    private Activity context;
    private boolean isRecharge = false;

    public void setIsRecharge(boolean recharge) {
        isRecharge = recharge;
    }

    public void setContext(Activity ctx) {
        context = ctx;
    }

    public StorePerformanceValueCXListAdapter(@LayoutRes int layoutResId, @Nullable List<PerformanceTypeDataBean.DataBean.SpendingValueCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PerformanceTypeDataBean.DataBean.SpendingValueCardBean item) {
        String image = item.getImage();
        ImageLoadUtils.loadImageForDefaultHead(context, image, (CircleImageView) helper.getView(R.id.iv_head_img));


        // The beautician line is a fixed string; no staff field of the item is read, unlike in the
        // sibling adapters.
        helper.setText(R.id.tv_name, item.getCustomer_name())
                .setText(R.id.tv_num, "储值卡消费：" + item.getMoney())
                .setText(R.id.tv_tag, "顾客")
                .setText(R.id.tv_detail, item.getDetailed_type())
                .setText(R.id.tv_beautician, "美容师：蔡伦");

        // Makes tv_discoment visible when the flag is set; otherwise it leaves it as is.
        if (isRecharge) {
            TextView tvDiscoment = helper.getView(R.id.tv_discoment);
            tvDiscoment.setVisibility(View.VISIBLE);
        }
    }
}
