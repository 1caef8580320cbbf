/*
 * Device-management page that shows `fragment_device_manage` with a bound RecyclerView and, in
 * `initData`, builds 100 DeviceBean entries.
 */
package com.example.tykc.zhihuimei.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceManageFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_device_manage;
    }

    @Override
    protected void initData() {
        List<DeviceBean> devices = new ArrayList<>();
        for(int i=0;i<100;i++){
            DeviceBean deviceBean = new DeviceBean();
            // The id is offset by one from the loop index but the name is not: i = 0 gives id 1
            // with name "8080设备", and i = 99 gives id 100 with "80899设备".
            deviceBean.setId(i+1);
            deviceBean.setName("808" +i+"设备");
            devices.add(deviceBean);
        }
    }
}
