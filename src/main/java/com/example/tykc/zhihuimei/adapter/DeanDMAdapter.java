/*
 * Lists devices for the dean view with the same row layout and binding as DMAdapter, but reads
 * each row from a DeanEquipmentListBean.DataBean.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.equipment.DeanEquipmentListBean;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;

import java.util.List;

/**
 * 设备管理列表（院长）：设备名、ID、正常/异常
 */
public class DeanDMAdapter extends CommonBaseAdapter<DeanEquipmentListBean.DataBean> {

    public DeanDMAdapter(Context context, List<DeanEquipmentListBean.DataBean> datas) {
        super(context, datas);
    }

    @Override
    protected int setListItemLayoutID() {
        return R.layout.item_device_manage;
    }

    @Override
    public void convert(CommonViewHolder holder, DeanEquipmentListBean.DataBean bean, int position) {
        // A status of "-1" shows 异常 (abnormal); every other value, null included, shows 正常
        // (normal).
        holder.setText(R.id.tv_dm_name, bean.getEquipment_name())
                .setText(R.id.tv_dm_id, "ID: " + bean.getEquipment_id())
                //e_status -1 异常
                .setText(R.id.tv_dm_state, "-1".equals(bean.getE_status()) ? "异常" : "正常");
    }
}
