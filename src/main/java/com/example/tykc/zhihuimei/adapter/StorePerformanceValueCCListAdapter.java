/*
 * Binds each value-card top-up record to one row. It shows the avatar, the name, the total top-up
 * amount, the card type and the staff name. The Activity used for the avatar comes from setContext
 * and should be set before binding. setIsRecharge decides per bind whether tv_discoment is
 * revealed.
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

public class StorePerformanceValueCCListAdapter extends BaseQuickAdapter<PerformanceTypeDataBean.DataBean.ValueCardBean, BaseViewHolder> {
    private Activity context;
    private boolean isRecharge = false;

    public void setIsRecharge(boolean recharge) {
        isRecharge = recharge;
    }

    public void setContext(Activity ctx) {
        context = ctx;
    }

    public StorePerformanceValueCCListAdapter(@LayoutRes int layoutResId, @Nullable List<PerformanceTypeDataBean.DataBean.ValueCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PerformanceTypeDataBean.DataBean.ValueCardBean item) {
        String image = item.getImage();
        ImageLoadUtils.loadImageForDefaultHead(context, image, (CircleImageView) helper.getView(R.id.iv_head_img));


        // Concatenating "" means a null name or type is shown as the text "null" instead of being
        // passed on as null. The amount comes from getTotal_amount.
        helper.setText(R.id.tv_name, item.getCustomer_name() + "")
                .setText(R.id.tv_num, "充值卡充值：" + item.getTotal_amount())
                .setText(R.id.tv_tag, "顾客")
                .setText(R.id.tv_detail, item.getType() + "")
                .setText(R.id.tv_beautician, "美容师:" + item.getStaff_name());

        // Only ever sets VISIBLE; with the flag false the view's visibility is untouched.
        if (isRecharge) {
            TextView tvDiscoment = helper.getView(R.id.tv_discoment);
            tvDiscoment.setVisibility(View.VISIBLE);
        }
    }
}
