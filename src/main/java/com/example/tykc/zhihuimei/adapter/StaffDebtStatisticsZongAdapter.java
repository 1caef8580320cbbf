/*
 * Binds customer balance rows from a performance result into a list, each showing the customer's
 * head image, name, phone and money. The image loader receives the activity passed to setContext,
 * so setContext is called before rows bind.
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

/**
 * 顾客余额统计
 */
public class StaffDebtStatisticsZongAdapter extends BaseQuickAdapter<PerformanceTypeDataBean.DataBean.BalanceListBean,BaseViewHolder> {

    private int type = 7;
    private String tag;
    private Activity context ;
    public StaffDebtStatisticsZongAdapter(@LayoutRes int layoutResId, @Nullable List<PerformanceTypeDataBean.DataBean.BalanceListBean> data) {
        super(layoutResId, data);

    }

    public void setContext(Activity activity){
        this.context = activity;
    }
    @Override
    protected void convert(BaseViewHolder helper, PerformanceTypeDataBean.DataBean.BalanceListBean item) {

        // The head image is loaded into the circular view through the loader's default-head
        // variant, using the stored activity.
        ImageLoadUtils.loadImageForDefaultHead(context,item.getImage(), (CircleImageView) helper.getView(R.id.iv_cus_head));
        // Name and money are concatenated with an empty string so setText receives a String
        // whatever their declared types.
        helper.setText(R.id.tv_cus_name,(item.getCustomer_name()+""))
                .setText(R.id.tv_cus_tel,item.getCustomer_tel())
                .setText(R.id.tv_cus_money,(item.getMoney()+""));

    }




}
