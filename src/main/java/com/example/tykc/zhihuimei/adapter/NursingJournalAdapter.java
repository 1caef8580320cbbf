/*
 * Lists shop clerks with portrait, a "name   department" line and their nursing log count. Missing
 * name or department fields show "未知".
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.NuJuShopClerkBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;

import java.util.List;

public class NursingJournalAdapter extends BaseQuickAdapter<NuJuShopClerkBean.DataBean, BaseViewHolder> {


    public NursingJournalAdapter(@LayoutRes int layoutResId, @Nullable List<NuJuShopClerkBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NuJuShopClerkBean.DataBean item) {
        // Rows are filled only when getUs() is not equal to "-1"; otherwise the row's views are
        // left as they were.
        if (!item.getUs().equals("-1")) {
            String name = "未知";
            // A null name, the literal string "null", or an empty string all count as missing.
            if (item.getUs().getName() != null && !item.getUs().getName().equals("null") && !item.getUs().getName().equals("")) {
                name = item.getUs().getName();
            } else {
                name = "未知";
            }
            String department = "未知";
            // The department follows the same missing-value rule as the name.
            if (item.getUs().getGroup_name() != null && !item.getUs().getGroup_name().equals("null") && !item.getUs().getGroup_name().equals("")) {
                department = item.getUs().getGroup_name();
            } else {
                department = "未知";
            }
            // No portrait shows the default head, so a recycled row does not keep an earlier avatar.
            ImageLoadUtils.loadImageForDefaultHead(mContext,item.getUs().getPortrait_path(),(ImageView)helper.getView(R.id.nu_ju_item_iv));

            // Example: name "王", group "前台" and nr 5 give "王   前台" and "护理日志 5".
            helper.setText(R.id.nu_ju_item_tv_1, name + "   " + department)
                    .setText(R.id.nu_ju_item_tv_2, "护理日志 " + item.getNr());
        }
    }
}
