/*
 * Fills each visit-diary row with the user's name and group, the visit count and the user's
 * portrait. The base adapter calls convert once for each row it binds, passing that row's view
 * holder and data item.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.VisitDiaryBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;

import java.util.List;

public class WorkDiaryAdapter extends BaseQuickAdapter<VisitDiaryBean.DataBean,BaseViewHolder> {
    /**
     * The data list is marked Nullable and goes straight to BaseQuickAdapter, which uses an empty
     * list when it is null.
     */
    public WorkDiaryAdapter(@LayoutRes int layoutResId, @Nullable List<VisitDiaryBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitDiaryBean.DataBean item) {
        if(!item.getUs().equals("")){
            // A null or empty name or group name is replaced by the fallback label, so the text
            // never reads "null"; a name of "" with group "A" shows the fallback, two spaces, then
            // "A".
            String name = item.getUs().getName() != null && !item.getUs().getName().equals("")? item.getUs().getName()
                    : "未知";
            String group_name = item.getUs().getGroup_name() != null && !item.getUs().getGroup_name().equals("")? item.getUs().getGroup_name()
                    : "未知";

            helper.setText(R.id.nu_ju_item_tv_1,name + "  " +group_name)
                    .setText(R.id.nu_ju_item_tv_2,"已回访  " + item.getCount());

            // An empty or missing portrait path shows the default head, so a recycled row does not
            // show the previous item's avatar.
            ImageLoadUtils.loadImageForDefaultHead(mContext,item.getUs().getPortrait_path(),
                    (ImageView) helper.getView(R.id.nu_ju_item_iv));
        }
    }
}
