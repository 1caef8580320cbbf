/*
 * Fills each row with a staff member's portrait, their name and group, and their count of returns
 * not yet visited, and hides the third text view.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.ReturnLogStaticBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;

import java.util.List;

public class ReturnLogStatisticAdapter extends BaseQuickAdapter<ReturnLogStaticBean.DataBean.UsBean,BaseViewHolder> {


    public ReturnLogStatisticAdapter(@LayoutRes int layoutResId, @Nullable List<ReturnLogStaticBean.DataBean.UsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnLogStaticBean.DataBean.UsBean item) {


            ImageView imageView= (ImageView) helper.getView(R.id.nu_ju_item_iv);
        ImageLoadUtils.loadImageForDefault(mContext,item.getPortrait_path(),imageView);
        // Name and group are separated by three spaces. The count is shown as an absolute value,
        // so -3 and 3 both read "未回访 3".
        helper.setText(R.id.nu_ju_item_tv_1,item.getName()+"   "+item.getGroup_name())
                .setText(R.id.nu_ju_item_tv_2,"未回访 "+Math.abs(item.getNot())+"");
            // The third text view is set GONE on every bind, so it never takes space in these
            // rows.
            helper.getView(R.id.nu_ju_item_tv_3).setVisibility(View.GONE);





    }
}
