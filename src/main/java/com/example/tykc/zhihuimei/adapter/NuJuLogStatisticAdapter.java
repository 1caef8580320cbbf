/*
 * Lists staff who have not written nursing logs. Each row shows the portrait, the name with the
 * group, and the count of logs not written. The third text view is hidden on every row.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.NuJuLogStatisticBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;

import java.util.List;

public class NuJuLogStatisticAdapter extends BaseQuickAdapter<NuJuLogStatisticBean.DataBean.UsBean,
        BaseViewHolder> {
    public NuJuLogStatisticAdapter(@LayoutRes int layoutResId, @Nullable List<NuJuLogStatisticBean.DataBean.UsBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, NuJuLogStatisticBean.DataBean.UsBean item) {
        // getU() must not be null, because its portrait, name and group are read without a check.
        ImageLoadUtils.loadImageForDefault(mContext,item.getU().getPortrait_path(),(ImageView) helper.getView(R.id.nu_ju_item_iv));
        // Math.abs makes the count non-negative, so a u_not of -3 shows as "未写 3".
        helper.setText(R.id.nu_ju_item_tv_1,item.getU().getName()+"   "+item.getU().getGroup_name())
                .setText(R.id.nu_ju_item_tv_2,"未写 "+Math.abs(item.getU_not()));
        // Hidden on every bind, so this row layout never shows the third text.
        helper.getView(R.id.nu_ju_item_tv_3).setVisibility(View.GONE);
    }
}
