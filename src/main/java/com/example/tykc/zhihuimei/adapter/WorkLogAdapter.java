/*
 * Fills each work-log row with the user's name and group, the written count and the portrait, all
 * read from the row's nested user object. Unlike the visit-diary adapter, it substitutes no
 * fallback text for a missing name.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.WorkLogLoginBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;

import java.util.List;

public class WorkLogAdapter extends BaseQuickAdapter<WorkLogLoginBean.DataEntity,BaseViewHolder> {

    public WorkLogAdapter(@LayoutRes int layoutResId, @Nullable List<WorkLogLoginBean.DataEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkLogLoginBean.DataEntity item) {

        if(!item.getUs().equals("-1")){

        }

        // getUs() must be non-null for every row because it is dereferenced directly. A null name
        // or group is printed by concatenation as the text "null", with six spaces between the two
        // values.
        helper.setText(R.id.nu_ju_item_tv_1, item.getUs().getName() + "      " + item.getUs().getGroup_name())
                .setText(R.id.nu_ju_item_tv_2, "  已写  " + item.getCount());

        // An empty or missing portrait path shows the default head instead of an earlier row's avatar.
        ImageLoadUtils.loadImageForDefaultHead(mContext,item.getUs().getPortrait_path(),(ImageView) helper.getView(R.id.nu_ju_item_iv));
    }
}
