/*
 * Binds staff members into the staff item layout through the shared base adapter. Each row gets a
 * portrait loaded into a rounded image view, the name and the age. It also gets text labels
 * decoded from the group and sex codes.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.StaffListBean;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * for 员工列表适配器
 */

public class StaffAdapter extends CommonBaseAdapter<StaffListBean.DataEntity> {
    public StaffAdapter(Context context, List<StaffListBean.DataEntity> datas) {
        super(context, datas);
    }

    @Override
    protected int setListItemLayoutID() {
        return R.layout.item_staff;
    }

    @Override
    public void convert(CommonViewHolder holder, StaffListBean.DataEntity bean, int position) {
        ImageLoadUtils.loadImageForDefault(mContext, bean.getSaff_portraitpath(), (RoundedImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name, bean.getSaff_name());
        holder.setText(R.id.tv_age, bean.getAge());
        // Group 2 is labelled store manager (店长) and 3 staff (员工). Other codes set no text, so the
        // label keeps what the layout or a reused row already held.
        if (bean.getGroup() == 2) {
            holder.setText(R.id.tv_group, "店长");
        } else if (bean.getGroup() == 3) {
            holder.setText(R.id.tv_group, "员工");
        }
        // Sex "1" reads male (男) and "2" female (女). Other values set nothing, as with the group
        // label.
        if (bean.getSex().equals("1")) {
            holder.setText(R.id.tv_gender, "男");
        } else if (bean.getSex().equals("2")) {
            holder.setText(R.id.tv_gender, "女");
        }

    }

}
