/*
 * A debug screen that sends fixed commands to one hard-coded equipment id and logs the replies.
 * Each click handler builds a map of the session token, the uid and that equipment id. It runs the
 * map through EncryptionJson.getEncryptionJson and posts the result with
 * NetHelpUtils.okgoPostString. Replies only go to the log, and no view on the screen is ever
 * updated. The parameter write also encodes a nested map of fixed settings into one "parameter"
 * field before the outer encoding. Tearing the screen down always sends the stop request.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.L;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.view.CheckSwitchButton;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * C8调试 页面
 */
public class DeviceDebugC8Activity extends BaseActivity {

    @BindView(R.id.device_c8_close_iv)
    ImageView deviceC8CloseIv;
    @BindView(R.id.ll_c8_current_customers)
    LinearLayout llC8CurrentCustomers;
    @BindView(R.id.c8_iv_deng)
    CheckSwitchButton c8IvDeng;
    @BindView(R.id.iv_c8_energy_down)
    ImageView ivC8EnergyDown;
    @BindView(R.id.tv_c8_adjust)
    TextView tvC8Adjust;
    @BindView(R.id.iv_c8_energy_up)
    ImageView ivC8EnergyUp;
    @BindView(R.id.iv_c8_frequency_down)
    ImageView ivC8FrequencyDown;
    @BindView(R.id.c8_tv_gu_ke)
    TextView c8TvGuKe;
    @BindView(R.id.iv_c8_frequency_up)
    ImageView ivC8FrequencyUp;
    @BindView(R.id.c8_iv_she_bei)
    ImageView c8IvSheBei;
    @BindView(R.id.c8_tv_mei_rong)
    TextView c8TvMeiRong;
    @BindView(R.id.c8_tv_charge)
    TextView c8TvCharge;
    @BindView(R.id.c8_tv_work)
    TextView c8TvWork;
    @BindView(R.id.c8_tv_stop)
    TextView c8TvStop;
    @BindView(R.id.btn_c8_model_1)
    Button btnC8Model1;
    @BindView(R.id.btn_c8_model_2)
    Button btnC8Model2;
    @BindView(R.id.c8_tv_time)
    TextView c8TvTime;
    private int id = 6;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_device_debug_c8;
    }

    @Override
    protected void init() {
        super.init();
    }


    /**
     * One handler serves every bound view and dispatches on the clicked view's id. Any bound id
     * without a case in the switch, such as the close icon or the energy and frequency arrows,
     * falls through and does nothing.
     */
    @OnClick({2131690039, 2131690040, 2131690041, 2131690042, 2131690043, 2131690045, 2131690046, 2131690047,
            2131690048, 2131690049, 2131690050, 2131690051, 2131690052, 2131690053, 2131690054, 2131690055})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_c8_current_customers:
                // Opens the service log detail screen with no extras attached.
                startActivity(new Intent(DeviceDebugC8Activity.this, ServiceLogDetailActivity.class));
                break;
            case R.id.btn_c8_model_1:
                // The two model buttons map to different requests: model 1 queries the equipment
                // and model 2 writes the fixed parameter set.
                getEquipmentQueryParameter();
                break;
            case R.id.btn_c8_model_2:
                setEquipmentParameter();
                id++;
                break;
            case R.id.c8_tv_charge:
                // The "charge" text reads the equipment's parameters back; it does not write
                // anything.
                getEquipmentParameter();
                break;
            case R.id.c8_tv_work:
                startEquipment();

                break;
            case R.id.c8_tv_stop:
                stopEquipment();
                break;
        }
    }

    /**
     * 设备参数设置
     */
    public void setEquipmentParameter() {
        // Encodes in two stages. The inner settings map becomes one string through
        // getEncryptionMap and is stored under "parameter". Then the whole outer map goes through
        // getEncryptionJson, and its result replaces params. "parameter" has to be put in before
        // that outer call, or it would skip the outer encoding.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", "2011700002");
            Map<String, String> map = new HashMap<>();
            // Every setting is a fixed string, for example energy "97" and frequency "10". Nothing
            // is read from the on-screen views, so the arrow buttons have no effect on what gets
            // sent.
            map.put("work_status", "1");
            map.put("wavelength", "532");
            map.put("energy", "97");
            map.put("frequency", "10");
            map.put("indicate", "1");
            map.put("simmer", "1");
            map.put("power_status", "1");
            map.put("license_data", "0");
            map.put("work", "1");
            String encryptionMap = EncryptionJson.getInstance().getEncryptionMap(map);
            params.put("parameter", encryptionMap);
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            // The reply is only logged under a fixed tag. onStart is empty and nothing on screen
            // changes.
            NetHelpUtils.okgoPostString(DeviceDebugC8Activity.this,
                    "https://www.vendor.example/api/Work/equipmentupdate", params, new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            L.e("eeeeeeeeeeeee", result);
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            // Only this request logs its failures; the other four requests leave
                            // onError empty.
                            Log.e("errorMsge eeeeeeeeeee: ", errorMsg);
                        }
                    });
        } catch (Exception e) {
            // Any exception while building, encoding or posting is printed and swallowed, so a
            // click never propagates it to the caller.
            e.printStackTrace();
        }
    }

    /**
     * 设备查询
     */
    public void getEquipmentQueryParameter() {
        // Uses the same token, uid and equipment id envelope as the other requests, but with no
        // "parameter" field, and posts it to the select endpoint.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", "2011700002");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(DeviceDebugC8Activity.this,
                    "https://www.vendor.example/api/Work/equipmentselect", params, new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            L.e("dddddddddddd", result);
                        }

                        @Override
                        public void onError(int code, String errorMsg) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设备参数查询
     */
    public void getEquipmentParameter() {
        // Identical to the query request apart from the endpoint and the log tag, so both send
        // exactly the same encoded body.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", "2011700002");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(DeviceDebugC8Activity.this,
                    "https://www.vendor.example/api/Work/getparameter", params, new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            L.e("cccccccccccc", result);
                        }

                        @Override
                        public void onError(int code, String errorMsg) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设备操作结束
     */
    public void stopEquipment() {
        // Reached both from the "stop" text and from onDestroy, so it must not depend on any view
        // still being usable.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", "2011700002");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(DeviceDebugC8Activity.this,
                    "https://www.vendor.example/api/Work/equipmentend", params, new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            L.e("bbbbbbbbbbbbb", result);
                        }

                        @Override
                        public void onError(int code, String errorMsg) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设备开始操作
     */
    private void startEquipment() {
        // Reached only from the "work" text; nothing here records that the equipment was started.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", "2011700002");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(DeviceDebugC8Activity.this,
                    "https://www.vendor.example/api/Work/equipmentstart", params, new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            L.e("aaaaaaaaaaaaa", result);
                        }

                        @Override
                        public void onError(int code, String errorMsg) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Sends the end request before the base teardown runs. It goes out every time the screen
        // is destroyed, even when start was never pressed.
        stopEquipment();
        super.onDestroy();
    }
}
