/*
 * Device picker that loads the equipment list from the server and shows it in a RecyclerView under
 * a single tab. When opened for a device switch, it returns the tapped device together with the
 * customer it was given. init reads the extras and sets up the list, and initData starts the
 * request. The click handler is attached only after a successful response, because the adapter
 * does not exist before then. Only a device with status 2 can be chosen; any other status shows a
 * toast, and a chosen device goes back with result code 2.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.MyDeviceAdapter;
import com.example.tykc.zhihuimei.bean.CustomerInfoBean;
import com.example.tykc.zhihuimei.bean.equipment.CustomerEquipmentListBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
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

/**
 * 设备选择
 */
public class SelectDeviceActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_title_top_go_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.rcy_list)
    RecyclerView myDeviceRv;
    @BindView(R.id.tab_layout)
    TabLayout mTablayout;
    @BindView(R.id.empty)
    ImageView mEmpty;

    /**
     * Read from the customer extra and passed back unchanged with the picked device.
     */
    private CustomerInfoBean.DataBean mCustomerInfo;
    /**
     * Replaced on each successful load and shared with the click handler, which looks devices up
     * by adapter position.
     */
    private List<CustomerEquipmentListBean.DataBean> equipmentList;
    private MyDeviceAdapter myDeviceAdapter;

    /**
     * Stays 0 when the intent has no extras at all, and is -1 when there are extras but no
     * startnursingswitchdevice; only the value 1 lets a tap return a result.
     */
    private int mIntExtra;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_select_device;
    }

    @Override
    protected void init() {
        super.init();
        mTitle.setText("选择设备");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCustomerInfo = (CustomerInfoBean.DataBean) bundle.getSerializable("customer");
            // Read from the intent directly rather than from the bundle, with -1 as the default
            // when the extra is absent.
            mIntExtra = getIntent().getIntExtra("startnursingswitchdevice",-1);
        }
        // The tab bar holds one fixed tab, so the list is not split by category.
        mTablayout.addTab(mTablayout.newTab().setText("全部"));

        myDeviceRv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

        getEquipmentList();
    }

    /**
     * 获得设备列表
     */
    public void getEquipmentList() {
        // Any exception while building or encrypting the request is printed and swallowed, leaving
        // the list and mEmpty as they were.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            // The uid and token map is replaced by the map that EncryptionJson returns, and that
            // returned map is what gets posted.
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(SelectDeviceActivity.this, "https://api.example/app/Work/equipmentlist", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String response) {
                    Logger.e(response);
                    // The whole response is parsed with the shared Gson instance before its code
                    // is checked.
                    CustomerEquipmentListBean customerEquipmentListBean = ZHMApplication.getGson().fromJson(response, CustomerEquipmentListBean.class);
                    // Only the code LIST_SUCCESS fills the list; any other code shows the empty
                    // image instead.
                    if (customerEquipmentListBean.getCode().equals("LIST_SUCCESS")) {
                        mEmpty.setVisibility(View.GONE);
                        equipmentList = customerEquipmentListBean.getData();
                        // A new adapter is built on every success, so its item listener has to be
                        // attached again each time, which setDeviceListener does.
                        myDeviceAdapter = new MyDeviceAdapter(equipmentList);
                        myDeviceRv.setAdapter(myDeviceAdapter);
                        //设备切换的时候需要用到
                        setDeviceListener();
                    } else {
                        mEmpty.setVisibility(View.VISIBLE);
                    }
                }

                // Network errors leave the screen unchanged: neither the list nor the empty image
                // is touched.
                @Override
                public void onError(int code, String msg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDeviceListener() {
        //空闲的才可以使用,正在使用的不让用
        myDeviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes equipmentList directly, because the adapter was built from that
                // same list.
                CustomerEquipmentListBean.DataBean dataBean = equipmentList.get(position);
                //状态 2:在线闲置
                if(dataBean.getStatus().equals("2")){
                    // A tap on an idle device does nothing unless the screen was opened with
                    // startnursingswitchdevice equal to 1.
                    if(mIntExtra == 1) {
                        Intent intent = new Intent();
                        // switch_device 1 goes straight into the intent, while the customer, the
                        // device and isUseDevice true go in the bundle added as extras.
                        intent.putExtra("switch_device",1);

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("customer", mCustomerInfo);
                        bundle.putSerializable("equipmentBean", (Serializable) equipmentList.get(position));
                        bundle.putBoolean("isUseDevice",true);
                        intent.putExtras(bundle);
                        AppManager.getAppManager().addActivity(SelectDeviceActivity.this);
                        // Result code 2 together with the intent above; the caller must check for
                        // 2 to read the device.
                        setResult(2,intent);
                        finish();
                    }
                }else {
                    ToastUtil.show("请选在闲置在线设备!!!");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_top_go_back:
                // The isFinishing check avoids calling finish again while the activity is already
                // closing.
                if (!isFinishing()) {
                    finish();
                }
                break;
        }
    }
}
