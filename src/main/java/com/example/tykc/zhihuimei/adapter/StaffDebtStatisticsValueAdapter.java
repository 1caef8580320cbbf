/*
 * Lists value-card customers, showing each one's head image, name, phone and remaining balance.
 * The row layout is whatever the caller passes to the constructor.
 */
package com.example.tykc.zhihuimei.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.PerformanceTypeDataBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.view.CircleImageView;

import java.util.List;

public class StaffDebtStatisticsValueAdapter extends BaseQuickAdapter<PerformanceTypeDataBean.DataBean.ValueCardBean, BaseViewHolder> {
    private int type = 7;
    /**
     * Is set by setContext, not by the constructor. convert hands it to the image loader, so
     * setContext has to be called before rows bind or the loader receives null.
     */
    private Activity context;
    private String tag;

    public StaffDebtStatisticsValueAdapter(@LayoutRes int layoutResId, @Nullable List<PerformanceTypeDataBean.DataBean.ValueCardBean> data) {
        super(layoutResId, data);
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PerformanceTypeDataBean.DataBean.ValueCardBean item) {
        ImageLoadUtils.loadImageForDefaultHead(context, item.getImage(), (CircleImageView) helper.getView(R.id.iv_cus_head));
        // Unlike the balance-card adapters, the amount shown here is the card balance rather than
        // a money field. It is concatenated with "" so that it becomes a string.
        helper.setText(R.id.tv_cus_name, item.getCustomer_name() + "")
                .setText(R.id.tv_cus_tel, item.getCustomer_tel())
                .setText(R.id.tv_cus_money, item.getBalance() + "");

    }

}
