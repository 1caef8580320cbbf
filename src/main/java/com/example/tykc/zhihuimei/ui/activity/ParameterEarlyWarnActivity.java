/*
 * Loads a device's warning parameters over Retrofit into a list and pushes changes to the device
 * over a raw socket whose replies drive a small command protocol. The socket is registered and
 * connected from setListener, so mClient must already exist from init. A server "init" triggers
 * the DEV_TEST handshake, "ping" gets a test reply, and "server_success_ok" starts the device with
 * command 702. Tapping a list item stores its type in code and may open a value picker whose
 * confirm sends command 602. Leaving sends stop 703, whose success reply closes the screen, and
 * onDestroy sends reset 114 before disconnecting.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.ParameterEarlyWarnAdapter;
import com.example.tykc.zhihuimei.bean.EanrlyParamsBean;
import com.example.tykc.zhihuimei.common.Interface.InterfaceUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.view.WarnParamSettingPopupWindow;
import com.orhanobut.logger.Logger;
import com.vilyever.socketclient.SocketClient;
import com.vilyever.socketclient.SocketResponsePacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ParameterEarlyWarnActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.rcy_params_list)
    RecyclerView mParamsList;
    @BindView(R.id.iv_title_top_go_back)
    ImageView mBack;
    @BindView(R.id.tv_right)
    TextView mSave;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;


    private LinearLayoutManager manager;
    private ParameterEarlyWarnAdapter adapter= null;

    private List<String> names;
    private List<String> typeNames;
    private List<EanrlyParamsBean.DataBean> dataBeanList;
    private List<EanrlyParamsBean.DataBean.ParameterBean> parameterDatas;
    private WarnParamSettingPopupWindow popupWindow;
    /**
     * The next five fields are read from the intent extras or set by item taps, and are then
     * reused in every socket command this screen builds.
     */
    private String deviceId;   //设备id
    private String deviceName; //设备名字
    private String energyValue;//能量体id
    private String paramss;
    /**
     * Set by the most recent item tap and read by onSave, so a saved value always goes out under
     * the last tapped item's type.
     */
    private String code;       //预警码

    private SocketClient mClient;
    //初始化布局
    @Override
    protected int setLayoutResID() {
        return R.layout.activity_param_wran;
    }

    //初始化控件
    @Override
    protected void init() {
        super.init();
        // One client per screen instance; it is only connected later, in onConnentSetting, after
        // the delegate has been registered.
        mClient = new SocketClient("203.0.113.10", 8181);

        mTitle.setText("预警设置");
        names = new ArrayList<>();
        typeNames = new ArrayList<>();
        dataBeanList = new ArrayList<>();
        parameterDatas = new ArrayList<>();

        // The starting intent must carry extras, because bundle is used without a null check;
        // missing keys simply leave the strings null.
        Bundle bundle = getIntent().getExtras();
        deviceName = bundle.getString("deviceName");
        deviceId = bundle.getString("deviceId");
        energyValue = bundle.getString("energyValue");


    }

    //初始化布局ui
    @Override
    protected void initView() {
        super.initView();

        manager = new LinearLayoutManager(this);
        mParamsList.setLayoutManager(manager);

    }

    //设置监听
    @Override
    protected void setListener() {
        super.setListener();
        //建立连接
        onConnentSetting();

        mBack.setOnClickListener(this);
        mSave.setOnClickListener(this);
    }
    //初始化网络数据
    @Override
    protected void initData() {
        super.initData();

        getDeviceParams();

    }

    /**
     * Fetches the parameter groups for deviceId and rebuilds the adapter on every successful
     * response, wiring the tap listener that opens the value picker.
     */
    private void getDeviceParams() {

        InterfaceUtil.getDeviceParams(deviceId).enqueue(new retrofit2.Callback<EanrlyParamsBean>() {
            @Override
            public void onResponse(Call<EanrlyParamsBean> call, Response<EanrlyParamsBean> response) {
                // A missing body or data leaves the current list and adapter untouched.
                if (response.body() == null || response.body().getData() == null) {
                    return;
                }

                // Clearing before addAll keeps a repeated load from showing duplicate rows.
                if (dataBeanList.size() > 0){
                    dataBeanList.clear();
                }

                dataBeanList.addAll(response.body().getData());

                    // A new adapter is created per response, so the tap listener must be attached
                    // to this instance again below.
                    adapter = new ParameterEarlyWarnAdapter(R.layout.simple_list_item, dataBeanList);
                    mParamsList.setAdapter(adapter);
                    for (int j = 0; j < parameterDatas.size(); j++) {

                        Logger.e(parameterDatas.get(j).getEnergy());

                    }
                    adapter.setOnEarlyValueListener(new ParameterEarlyWarnAdapter.OnEarlyValueListener() {
                        @Override
                        public void getEarlyValue(String max, String min, String stepNum, String early, String type) {
                            // The type is recorded even when no picker opens, so a later save uses
                            // whatever item was tapped last.
                            code = type;
                            // The picker opens only for a non-null step other than "0" that
                            // contains a decimal point: "0.5" opens it, while "1" or "0" do
                            // nothing beyond this check.
                            if (stepNum != null && !stepNum.equals("0")) {
                                Logger.e(stepNum);
                                if(stepNum.contains(".")){

                                    popupWindow = new WarnParamSettingPopupWindow(ParameterEarlyWarnActivity.this, max, min, stepNum);
                                    popupWindow.showAtLocation(coordinatorLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                                    popupWindow.setOnItemClickListener(new WarnParamSettingPopupWindow.OnItemClickListener() {
                                        @Override
                                        public void setOnItemClick(View v, String params) {
                                            switch (v.getId()) {
                                                case R.id.tv_cancle:
                                                    popupWindow.dismiss();
                                                    break;
                                                case R.id.tv_comfit:
                                                    // num stays empty when the chosen value has no
                                                    // decimal point, which routes it to the direct-save
                                                    // branch below.
                                                    String num = "";
                                                    // A value of "0" sends nothing and only dismisses
                                                    // the picker.
                                                    if (params!=null&&!params.equals("0")){
                                                        if (params!=null&&params.contains(".")){
                                                            num = params.split("\\.")[1];
                                                        }
                                                        // Whole values written with a zero fraction are sent
                                                        // as integers: "3.0" gives num "0" and is rounded to
                                                        // "3", "2.5" gives num "5" and is sent as "2.5", and
                                                        // "4" leaves num empty and is sent as "4".
                                                        if(!num.equals("0")) {
                                                            onSave(params);
                                                        }else {
                                                            float param=Float.parseFloat(params);
                                                            int p = Math.round(param);
                                                            onSave(p+"");
                                                            Logger.e(p+"");
                                                        }
                                                        // The list is refreshed right after the send, before
                                                        // any server reply; the 602 success reply refreshes
                                                        // it again.
                                                        adapter.notifyDataSetChanged();
                                                    }

                                                    popupWindow.dismiss();
                                                    break;


                                            }
                                        }
                                    });
                                }
                            }
                        }
                    });
            }

            @Override
            public void onFailure(Call<EanrlyParamsBean> call, Throwable t) {

            }

        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_top_go_back:
                // The stop command is sent first; the screen then closes at once, without waiting
                // for the 703 reply handled in onResponse.
                onStopDevice();
                if (!isFinishing()) {
                    finish();
                }
                break;

        }
    }

    /**
     * 建立连接
     */
    private void onConnentSetting() {
        //设置回调
        mClient.registerSocketDelegate(new SocketClient.SocketDelegate() {
            @Override
            public void onConnected(SocketClient client) {
            }

            @Override
            public void onDisconnected(SocketClient client) {
            }

            @Override
            @SuppressLint("ResourceAsColor")
            public void onResponse(SocketClient client, @NonNull SocketResponsePacket responsePacket) {
                // Replies are routed by substring, not by exact match, so the order of these
                // checks decides which branch wins when a message contains more than one keyword.
                String reply = responsePacket.getMessage();
                Logger.e(reply);

                if (reply.contains("init")) {
                    onEstablishConnection();
                } else if (reply.contains("ping")) {
                    onHeartbeatRecovery();
                } else if (reply.contains("server_success_ok")) {
                    onStartDevice();
                } else if (reply.contains("SVR_SUCCESS")) {
                    try {


                        // The top-level "data" field holds a JSON string that is parsed a second
                        // time; a missing key throws JSONException and is caught below.
                        String data = new JSONObject(reply).getString("data");
                        JSONObject json = new JSONObject(data);

                        String num = json.getString("cmd_num");

                        // cmd_num echoes the command being acknowledged: 602 comes from onSave and
                        // 703 from onStopDevice.
                        if (num.equals("602")){
                            if (json.getString("info").equals("success")) {

                                ToastUtil.show("保存成功");
                                adapter.notifyDataSetChanged();



                            }
                        }else  if (num.equals("703")){
                            if (json.getString("info").equals("success")) {
                                // The socket is disconnected before finish, so onDestroy then
                                // sends its reset command on an already disconnected client.
                                mClient.disconnect();

                                finish();

                            }
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (reply.contains("SVR_ERROR")) {
                    try {
                        // Error replies carry "info" at the top level rather than inside a nested
                        // "data" string.
                        if (new JSONObject(reply).getString("info").equals("error")) {
                            ToastUtil.show("保存失败");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        //配置服务器
        mClient.disableHeartBeat();
        mClient.disableRemoteNoReplyAliveTimeout();//取消连接时间的设置
        mClient.connect();
    }

    /**
     * 建立连接
     */
    private void onEstablishConnection() {
        // LinkedHashMap keeps the keys in insertion order, so the JSON sent puts CMD_CODE before
        // data and keeps the data fields in the order written.
        Map<String, Object> params = new LinkedHashMap<>();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("device_id", deviceId);
        data.put("phone", ConfigUtils.getUID());
        data.put("secret_key", "YOUR_SECRET_KEY");
        // Every command built in this class sends type "1", so the heartbeat is the only message
        // without it.
        data.put("type", "1");
        data.put("option", "532");
        params.put("CMD_CODE", "DEV_TEST");
        params.put("data", data);
        //设置连接参数
        JSONObject jsonObject = new JSONObject(params);

        mClient.send(jsonObject.toString());
        Log.e("发送命令", jsonObject.toString());
    }

    /**
     * 发送开启设备指令
     */
    private void onStartDevice() {
        Map<String, Object> params = new LinkedHashMap<>();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cmd_num", "702");
        data.put("device_id",deviceId);
        data.put("phone", ConfigUtils.getUID());
        data.put("power_status", "1");
        data.put("work_status", "1");
        data.put("type", "1");
        params.put("CMD_CODE", "SVR_UPDATE");
        params.put("data", data);
        //设置连接参数
        JSONObject jsonObject = new JSONObject(params);

        mClient.send(jsonObject.toString());
        Log.e("发送命令", jsonObject.toString());
    }

    /**
     * 发送停止设备指令
     */
    private void onStopDevice() {

        Map<String, Object> params = new LinkedHashMap<>();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cmd_num", "703");
        data.put("device_id", deviceId);
        data.put("phone", ConfigUtils.getUID());
        data.put("power_status", "0");
        data.put("work_status", "0");
        data.put("type", "1");
        params.put("CMD_CODE", "SVR_UPDATE");
        params.put("data", data);
        //设置连接参数
        JSONObject jsonObject = new JSONObject(params);

        mClient.send(jsonObject.toString());
        Log.e("发送命令", jsonObject.toString());
    }

    /**
     * 心跳包恢复
     */
    private void onHeartbeatRecovery() {
        // With a single key, a plain HashMap is enough here, because key order cannot change the
        // output.
        Map<String, String> params = new HashMap<>();
        params.put("type", "test");
        JSONObject jsonObject = new JSONObject(params);

        mClient.send(jsonObject.toString());
        Log.e("发送命令", jsonObject.toString());
    }

    /**
     * 发送预警值设置指令
     */
    private void onSave(Object paramss) {
        Map<String, Object> params = new LinkedHashMap<>();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cmd_num", "602");
        data.put("device_id", deviceId);
        data.put("code", code);
        data.put("energy", paramss);
        data.put("phone", ConfigUtils.getUID());
        data.put("type", "1");
        params.put("CMD_CODE", "SVR_WARNING");
        params.put("data", data);
        //设置连接参数
        JSONObject jsonObject = new JSONObject(params);

        mClient.send(jsonObject.toString());
        Log.e("发送命令", jsonObject.toString());
    }

    /**
     * 发送断开连接指令
     */
    private void onDisconnect() {
        Map<String, Object> params = new LinkedHashMap<>();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cmd_num", "114");
        data.put("device_id",deviceId);
        data.put("secret_key", "YOUR_SECRET_KEY");
        data.put("rest", "1");
        data.put("type", "1");
        params.put("CMD_CODE", "SVR_REST");
        params.put("data", data);
        //设置连接参数
        JSONObject jsonObject = new JSONObject(params);

        mClient.send(jsonObject.toString());
        Log.e("发送命令", jsonObject.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reset command has to be queued before disconnect, or it would not be sent on this
        // connection.
        onDisconnect();
        mClient.disconnect();
        finish();
    }
}
