/*
 * Lists Wi-Fi scan results, one row per ScanResult. Each row shows only the network's SSID, using
 * the shared CommonBaseAdapter with the item_wifi layout.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;

import java.util.List;

public class WifiAdapter extends CommonBaseAdapter<ScanResult> {
    public WifiAdapter(Context context, List<ScanResult> datas) {
        super(context, datas);
    }

    @Override
    protected int setListItemLayoutID() {
        return R.layout.item_wifi;
    }

    @Override
    public void convert(CommonViewHolder holder, ScanResult bean, int position) {
        holder.setText(R.id.tv_wifi_name, bean.SSID);
    }
}
