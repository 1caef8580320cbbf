/*
 * For the debt statistics list, loads each staff member's portrait into a circular image through
 * the default-head loader, then fills in the name, group and debt total.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.DebtStatisticsBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.view.CircleImageView;

import java.util.List;

/**
 * 负债统计列表：员工头像、姓名、职位和名下顾客的负债合计
 */
public class LiabilitiesFragmentAdapter extends BaseQuickAdapter<DebtStatisticsBean.DataBean, BaseViewHolder> {

    public LiabilitiesFragmentAdapter(@LayoutRes int layoutResId, @Nullable List<DebtStatisticsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DebtStatisticsBean.DataBean item) {
        // Every row needs a non-null us object, because the name, group and portrait path all come
        // from it.
        DebtStatisticsBean.DataBean.UsBean us = item.getUs();
        ImageLoadUtils.loadImageForDefaultHead(mContext, us.getPortrait_path(), (CircleImageView) helper.getView(R.id.liab_item_iv_head));
        // The total is the be string shown after "负债:" (debt); for example, a be of "1200" shows
        // "负债:1200".
        helper.setText(R.id.liab_item_tv_name, us.getName())
                .setText(R.id.liab_item_tv_group, us.getGroup_name())
                .setText(R.id.liab_item_tv_money, "负债:" + item.getBe());
    }
}
