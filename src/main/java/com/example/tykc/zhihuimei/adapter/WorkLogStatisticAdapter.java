/*
 * Renders one row per user from the work-log statistics, showing the portrait, the name with the
 * group, and how many logs were not written. The third text view of the row layout is hidden, so
 * only two lines of text show.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.WorkLogStaticBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;

import java.util.List;

public class WorkLogStatisticAdapter extends BaseQuickAdapter<WorkLogStaticBean.DataBean.UsBean,BaseViewHolder> {
    public WorkLogStatisticAdapter(@LayoutRes int layoutResId, @Nullable List<WorkLogStaticBean.DataBean.UsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkLogStaticBean.DataBean.UsBean item) {

        // Uses the plain default placeholder loader, not the default-head loader that the other
        // two adapters call.
        ImageLoadUtils.loadImageForDefault(mContext,item.getPortrait_path(),(ImageView) helper.getView(R.id.nu_ju_item_iv));

        // Math.abs shows only the magnitude of getNot(), so -4 and 4 both appear as the label
        // followed by 4.
        helper.setText(R.id.nu_ju_item_tv_1, item.getName() +"   "  + item.getGroup_name())
                .setText(R.id.nu_ju_item_tv_2, "未写 " +   Math.abs(item.getNot()));
        // GONE rather than INVISIBLE, so the hidden view takes no space in the row.
        helper.getView(R.id.nu_ju_item_tv_3).setVisibility(View.GONE);
    }
}
