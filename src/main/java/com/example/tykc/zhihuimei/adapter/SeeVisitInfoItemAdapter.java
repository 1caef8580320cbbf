/*
 * Binds one reply per row: the replier's name, the optional party name, the content, and the time
 * shown as a distance from now through TimeUtils.getDistanceTime.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.SeeVisitIndivInfoBean;
import com.example.tykc.zhihuimei.common.util.TimeUtils;

import java.util.List;

/**
 * Info:    查看评论回访裡的adapter
 */

public class SeeVisitInfoItemAdapter extends BaseQuickAdapter<SeeVisitIndivInfoBean.DataBean.LogBean.ReBean,BaseViewHolder> {

    public SeeVisitInfoItemAdapter(@LayoutRes int layoutResId, @Nullable List<SeeVisitIndivInfoBean.DataBean.LogBean.ReBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeeVisitIndivInfoBean.DataBean.LogBean.ReBean item) {
        // A null party name is shown as blank; otherwise the name is shown with no trailing space.
        helper.setText(R.id.tv_name1, item.getRe_name())
                .setText(R.id.tv_name2,item.getParty_name() == null ? "" : item.getParty_name() + "")
                .setText(R.id.tv_message, item.getContent())
                .setText(R.id.tv_time, TimeUtils.getDistanceTime(item.getCreate_time()));
    }

}
