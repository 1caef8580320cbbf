/*
 * Lists the equipment returned for the current uid and token. When the startnursingswitchdevice
 * extra is 1, it hands a chosen device back to the calling screen. init reads an optional customer
 * and that flag from the intent, then requests the list. The adapter and its click listener are
 * only set once a LIST_SUCCESS response arrives. Tapping an item with status "2" either returns it
 * with result code 2 or shows a notice, depending on the flag.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.MyDeviceAdapter;
import com.example.tykc.zhihuimei.bean.CustomerInfoBean;
import com.example.tykc.zhihuimei.bean.equipment.CustomerEquipmentListBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.AppManager;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDeviceActivity extends BaseActivity {
    @BindView(R.id.my_device_rv)
    RecyclerView myDeviceRv;
    private MyDeviceAdapter myDeviceAdapter;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Filled from the list response and read by the item listener, so a click position indexes the
     * same list the adapter shows.
     */
    private List<CustomerEquipmentListBean.DataBean> equipmentList;
    private CustomerInfoBean.DataBean mCustomerInfo;
    /**
     * Set to -1 when the extra is absent, and stays at the int default 0 when the intent has no
     * extras at all. Only 1 allows a device to be returned.
     */
    private int mIntExtra;

    @Override
    protected int setLayoutResID() {
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_my_device;
    }

    @Override
    protected void init() {
        super.init();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mCustomerInfo = (CustomerInfoBean.DataBean) extras.
                    getSerializable("customer");
            mIntExtra = getIntent().getIntExtra("startnursingswitchdevice", -1);
        }
        getEquipmentList();
    }

    @Override
    protected void setData() {
        super.setData();
        myDeviceRv.setLayoutManager(new LinearLayoutManager(this));

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        if (!this.isFinishing()) {
            finish();
        }
    }

    /**
     * 获取设备列表
     */

    public void getEquipmentList() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("uid", ConfigUtils.getUID());
            map.put("token", ConfigUtils.getToken());
            // This map goes through getEncryptionJson rather than getEncryptionJson3, and the
            // returned map replaces the one just built.
            map = EncryptionJson.getInstance().getEncryptionJson(map);

            NetHelpUtils.okgoPostString(MyDeviceActivity.this, "https://api.example/Zhmapi/Work/equipmentlist",
                    map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String data) {
                    Logger.e(data);
                    CustomerEquipmentListBean equipmentListBean = ZHMApplication.getGson().
                            fromJson(data, CustomerEquipmentListBean.class);
                    // setDeviceListener has to run after myDeviceAdapter is assigned, because it
                    // calls a method on that field.
                    if (equipmentListBean.getCode().equals("LIST_SUCCESS")) {
                        equipmentList = equipmentListBean.getData();
                        myDeviceAdapter = new MyDeviceAdapter(equipmentList);
                        myDeviceRv.setAdapter(myDeviceAdapter);
                        setDeviceListener();
                    }
                }

                @Override
                public void onError(int failure, String msg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDeviceListener() {
        myDeviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Status is compared as the string "2". Every other status only shows a toast.
                if (equipmentList.get(position).getStatus().equals("2")) {
                    if (mIntExtra == 1) {
                        Intent intent = new Intent();   //要返回的intent,放你要返回的值
                        intent.putExtra("switch_device", 1);
                        Bundle extras = new Bundle();
                        extras.putSerializable("customer", mCustomerInfo);
                        // The element is cast to Serializable, so it only goes into the Bundle if
                        // DataBean implements that interface. Otherwise the cast throws
                        // ClassCastException.
                        extras.putSerializable("equipmentBean", (Serializable) equipmentList.get(position));
                        extras.putBoolean("isUseDevice", true);
                        intent.putExtras(extras);   //如果传过去的对象要序列化
                        AppManager.getAppManager().addActivity(MyDeviceActivity.this);
                        setResult(2, intent);   // 设置返回结果的码值
                        finish();
                    } else {
                        // A flag other than 1 shows a short snackbar on coordinatorLayout and
                        // stays on this screen.
                        ToastUtil.showSnackbarShort(coordinatorLayout, "暂未开放,敬请期待");
                    }
                } else {
                    ToastUtil.show("请选在闲置在线设备!!!");
                }
            }
        });
    }
}
