/*
 * Binds each card-consumption record (ConusCardBean) to one row. Before the text is built, the
 * numeric card-type code is turned into a readable label. The avatar goes through ImageLoadUtils
 * with the Activity from setContext, so that setter should run before binding. The recharge flag
 * set through setIsRecharge decides whether tv_discoment is shown.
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
import com.example.tykc.zhihuimei.bean.ConusCardBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.view.CircleImageView;

import java.util.List;

public class StorePerformanceHKListAdapter extends BaseQuickAdapter<ConusCardBean, BaseViewHolder> {
    private Activity context;
    private boolean isRecharge = false;

    public void setIsRecharge(boolean recharge) {
        isRecharge = recharge;
    }

    public void setContext(Activity ctx) {
        context = ctx;
    }

    public StorePerformanceHKListAdapter(@LayoutRes int layoutResId, @Nullable List<ConusCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConusCardBean item) {
        // Code "1" becomes "次卡" and "2" becomes "套卡"; any other code is shown as it arrived. A
        // null card_type throws here, because equals is called on it.
        String card_type = item.getCard_type();
        if (card_type.equals("1")) {
            card_type = "次卡";
        } else if (card_type.equals("2")) {
            card_type = "套卡";
        }
        String image = item.getImage();

        ImageLoadUtils.loadImageForDefaultHead(context, image, (CircleImageView) helper.getView(R.id.iv_head_img));

        helper.setText(R.id.tv_name, item.getCustomer_name())
                .setText(R.id.tv_num, "耗卡：" + item.getMoney())
                .setText(R.id.tv_tag, "顾客")
                .setText(R.id.tv_detail, "办卡类型：" + card_type)
                .setText(R.id.tv_beautician, "美容师:" + item.getStaff_name());

        // Only makes the view visible; a false flag leaves tv_discoment as it was.
        if (isRecharge) {
            TextView tvDiscoment = helper.getView(R.id.tv_discoment);
            tvDiscoment.setVisibility(View.VISIBLE);
        }
    }
}
