/*
 * Binds each debt-summary entry: the staff portrait, name and group come from the nested UsBean,
 * and the amount comes from the outer DataBean with the debt label in front.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.BalanceListBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.view.CircleImageView;

import java.util.List;

/**
 * 欠款统计列表：员工头像、姓名、职位和名下顾客的欠款合计
 */
public class BalanceListAdapter extends BaseQuickAdapter<BalanceListBean.DataBean, BaseViewHolder> {

    public BalanceListAdapter(@LayoutRes int layoutResId, @Nullable List<BalanceListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceListBean.DataBean item) {
        // Each entry needs a non-null UsBean, because its fields are read without a check.
        BalanceListBean.DataBean.UsBean us = item.getUs();
        ImageLoadUtils.loadImageForDefaultHead(mContext, us.getPortrait_path(), (CircleImageView) helper.getView(R.id.liab_item_iv_head));
        // The amount is added exactly as getBe returns it, with no formatting; for example, 120.5
        // shows as 欠款:120.5.
        helper.setText(R.id.liab_item_tv_name, us.getName())
                .setText(R.id.liab_item_tv_group, us.getGroup_name())
                .setText(R.id.liab_item_tv_money, "欠款:" + item.getBe());
    }
}
