/*
 * Shows a customer's devices, one row per bean. Each row holds an optional image, name, ID, store
 * and a status label. The label is chosen from the bean's numeric status code.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.equipment.CustomerEquipmentListBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;

import java.util.List;

public class MyDeviceAdapter extends BaseQuickAdapter<CustomerEquipmentListBean.DataBean, BaseViewHolder> {


    public MyDeviceAdapter(@Nullable List<CustomerEquipmentListBean.DataBean> data) {
        super(R.layout.item_my_device, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerEquipmentListBean.DataBean item) {

        // The image is loaded only when a non-empty path is present.
        if (item.getEimg_path() != null && !item.getEimg_path().equals("")) {
            ImageLoadUtils.loadImageForDefault(mContext,item.getEimg_path(),(ImageView)helper.getView(R.id.iv_eimg));
        }

        // The ID is shown with an "ID: " prefix. The status arrives as a string and is parsed with
        // Integer.parseInt below, so a non-numeric status throws NumberFormatException.
        helper.setText(R.id.tv_name, item.getEquipment_name())
                .setText(R.id.tv_id, "ID: " + item.getEquipment_id())
                .setText(R.id.my_device_item_shop, item.getStore_name());
        //状态 1设备使用中，2设备闲置在线，3设备离线，4院长禁用设备，5管理员强行禁用，6 boss禁用设备
        switch (Integer.parseInt(item.getStatus())) {
            case 1:
                helper.setText(R.id.my_device_item_status, "设备使用中");
                break;
            case 2:
                helper.setText(R.id.my_device_item_status, "设备闲置在线");
                break;
            case 3:
                helper.setText(R.id.my_device_item_status, "设备离线");
                break;
            case 4:
                helper.setText(R.id.my_device_item_status, "院长禁用设备");
                break;
            case 5:
                helper.setText(R.id.my_device_item_status, "管理员强行禁用");
                break;
            case 6:
                helper.setText(R.id.my_device_item_status, "boss禁用设备");
                break;
            // A status outside 1 to 6 writes nothing, so the status view keeps whatever text it
            // already held.
            default:
        }

    }
}
