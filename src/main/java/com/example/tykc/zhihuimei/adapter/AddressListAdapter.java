/*
 * Shows each shipping address as a name, a phone number and one joined address line, and opens
 * EditAddressActivity in edit mode when a row is tapped.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.AddressListBean;
import com.example.tykc.zhihuimei.ui.activity.EditAddressActivity;

import java.util.List;

/**
 * 收货地址列表；点一条地址进入编辑（EditAddressActivity 读 address、name、phone）
 */
public class AddressListAdapter extends BaseQuickAdapter<AddressListBean.DataEntity, BaseViewHolder> {

    public AddressListAdapter(List<AddressListBean.DataEntity> data) {
        super(R.layout.item_mall_address, data);
        // The listener is registered in the constructor, so every instance opens the editor on tap
        // without further setup.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AddressListBean.DataEntity address = getItem(position);
                Intent intent = new Intent(view.getContext(), EditAddressActivity.class);
                // isAdd set to false marks an edit. The whole entry is passed along with name and
                // phone, so DataEntity must be a type that an Intent extra can carry.
                intent.putExtra("isAdd", false);
                intent.putExtra("address", address);
                intent.putExtra("name", address.getName());
                intent.putExtra("phone", address.getTel());
                view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.DataEntity item) {
        // 地区为空时不显示 "null"
        String areaName = item.getArea_name() == null ? "" : item.getArea_name();
        // The address line joins province, city, area and street with no separators. For example,
        // province P, city C, a null area and street S give PCS.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, item.getTel())
                .setText(R.id.tv_address, item.getProvince_name() + item.getCity_name() + areaName + item.getAddress());
    }
}
