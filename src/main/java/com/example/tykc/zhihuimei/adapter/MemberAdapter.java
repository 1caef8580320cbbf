/*
 * Fills one customer row per CustomerBean.DataEntity through BaseQuickAdapter, showing name,
 * phone, gender, address and staff name as text, plus a portrait when a path is given. setContent
 * must supply the Context before rows show a portrait, since convert passes that field to the
 * image loader.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.CustomerBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MemberAdapter extends BaseQuickAdapter<CustomerBean.DataEntity, BaseViewHolder> {
    private Context context;
    private List<CustomerBean.DataEntity> data;

    public MemberAdapter(int layoutResId, @Nullable List<CustomerBean.DataEntity> data) {
        super(layoutResId, data);

        this.data = data;

    }

    public void setContent(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list and hands it to setNewData, which redraws the rows.
     */
    public void setData(List<CustomerBean.DataEntity> data) {
        this.data = data;
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerBean.DataEntity item) {
        // Gender text: a sex value that parses as 1 gives 男, any other integer gives 女, and a
        // non-numeric value throws NumberFormatException.
        helper.setText(R.id.tv_name, item.getFull_name())
                .setText(R.id.tv_phone, item.getTel())
                .setText(R.id.tv_gender, Integer.parseInt(item.getSex())==1?"男":"女")
                .setText(R.id.tv_shop_name, item.getAddress())
                .setText(R.id.tv_beautician_name, item.getSaff_name());


        // The portrait load is skipped when the path is null or empty.
        if(!(item.getPortrait_path()==null)&&!"".equals(item.getPortrait_path())) {

            ImageLoadUtils.loadImageForDefaultHead(context, item.getPortrait_path(), (RoundedImageView) helper.getView(R.id.civ_costomers));

        }

    }



}
