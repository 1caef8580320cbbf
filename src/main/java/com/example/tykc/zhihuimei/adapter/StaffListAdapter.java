/*
 * Shows the staff list, with a checkbox, head image, name, sex, id, phone and age on each row of
 * the item_staff_list layout. The constructor also fetches a NiftyDialogBuilder instance for
 * mContext into mDialogBuilder.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.StaffListBean;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.view.dialog.niftymodaldialogeffects.lib.NiftyDialogBuilder;

import java.util.List;

public class StaffListAdapter extends CommonBaseAdapter<StaffListBean.DataEntity> {

    private final Context mContext;
    NiftyDialogBuilder mDialogBuilder;

    public StaffListAdapter(Context mContext, List<StaffListBean.DataEntity> mDatas) {
        super(mContext,mDatas);
        this.mContext = mContext;
        mDialogBuilder = NiftyDialogBuilder.getInstance(mContext);
    }

    @Override
    protected int setListItemLayoutID() {
        return R.layout.item_staff_list;
    }

    @Override
    public void convert(CommonViewHolder holder, final StaffListBean.DataEntity bean, int position) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
        // The check state is read from the bean on every bind, so a recycled row shows its current
        // item's selection rather than the previous one's.
        checkBox.setChecked(bean.isChecked());
        ImageLoadUtils.loadImageForDefault(mContext,bean.getSaff_portraitpath(), (ImageView) holder.getView(R.id.iv_head));
        // Sex is shown as the raw value from the bean, with no mapping to text.
        holder.setText(R.id.tv_name,bean.getSaff_name())
                .setText(R.id.tv_sex,bean.getSex())
                .setText(R.id.tv_staff_id,bean.getId())
                .setText(R.id.tv_phone,bean.getTel())
                .setText(R.id.tv_age,bean.getAge());

    }

  }
