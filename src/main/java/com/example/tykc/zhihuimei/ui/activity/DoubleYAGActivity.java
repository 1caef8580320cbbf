/*
 * Reads a dual-mode YAG device's frequency and energy from the server, lets the user step them and
 * pick a mode, and posts them back. Every network call goes through NetHelpUtils with parameters
 * passed through EncryptionJson, and the callbacks update the shared fields and views. init picks
 * between a normal session (customer shown, chronometer running, help-request list loaded) and an
 * assist session opened with an xid, and initData starts the read chain getEquipmentParameter then
 * getQueryParameter. Repeated work goes through the main-thread Handler: a self-reposting Runnable
 * polls the device every 2 seconds while the device-operation switch is on, and a Timer polls for
 * a remote-adjust reply every 10 seconds once adjustStart succeeds. yag_pl, yag_energy,
 * yagDoubleTX and yag_dj are overwritten by the read callbacks and sent by setEquipmentParameter
 * and helpStop.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.CustomerInfoBean;
import com.example.tykc.zhihuimei.bean.DataAcquisitionResultBean;
import com.example.tykc.zhihuimei.bean.equipment.ApplyListOperationBean;
import com.example.tykc.zhihuimei.bean.equipment.ApplyReMessageBean;
import com.example.tykc.zhihuimei.bean.equipment.EquipmentApplyParameterBean;
import com.example.tykc.zhihuimei.bean.equipment.HZMYAGEquipmentBean;
import com.example.tykc.zhihuimei.bean.equipment.YAGDeviceCommandBean;
import com.example.tykc.zhihuimei.bean.equipment.YAGSingleQueryBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.AppManager;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.PopupWindowUtil;
import com.example.tykc.zhihuimei.common.util.TipDialogUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.ui.activity.nurse.EndOperationActivity;
import com.example.tykc.zhihuimei.view.CheckSwitchButton;
import com.example.tykc.zhihuimei.view.LoadingDialog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class DoubleYAGActivity extends BaseActivity {


    @BindView(R.id.yag_double_name)
    TextView yagDoubleName;
    @BindView(R.id.yag_double_guke)
    TextView yagDoubleGuke;
    @BindView(R.id.yag_double_tiao)
    TextView yagDoubleTiao;
    /**
     * Counts session time; it is started only in normal sessions.
     */
    @BindView(R.id.hzm_double_timer)
    Chronometer rmTimer;
    @BindView(R.id.yag_double_tv_pl)
    TextView yagDoubleTvPl;
    @BindView(R.id.yag_double_energy)
    TextView yagDoubleEnergy;
    @BindView(R.id.btn_yag_double_model_1)
    Button btnYagDoubleModel1;
    @BindView(R.id.btn_yag_double_model_2)
    Button btnYagDoubleModel2;
    @BindView(R.id.btn_yag_double_model_3)
    Button btnYagDoubleModel3;
    @BindView(R.id.btn_yag_double_prepare)
    Button btnYagDoublePrepare;
    private PopupWindow mPopupWindow;
    private PopupWindowUtil popupWindowUtil;
    /**
     * Taken from the extras and sent with each device request.
     */
    private String equipment_id;
    private LoadingDialog loadingDialog;
    private LoadingDialog readLoadingDialog;
    /**
     * Help-request targets filled by getApplyList; it stays null until that call succeeds, which
     * keeps the request popup closed. The first item of each inner list supplies the id passed to
     * adjustStart.
     */
    private List<List<ApplyListOperationBean.DataBean>> applyList;
    /**
     * Set by adjustStart just before its request and sent again by getReMessage, so each poll asks
     * about that same adjustment.
     */
    private String create_time;
    /**
     * The intent extras, handed on unchanged to EndOperationActivity.
     */
    private Bundle bundle;
    private CustomerInfoBean.DataBean mCustomerInfo;
    /**
     * Read from the extras only in assist sessions, where helpStop sends it.
     */
    private String xid;
    @BindView(R.id.btn_pulse_change)
    Button btnPulseChange;
    /**
     * Turning it on starts the 2-second device poll; turning it off cancels the poll and sends one
     * type "0" command.
     */
    @BindView(R.id.csb_is_open_device_operation_DoubleYAG)
    CheckSwitchButton mCSBOpenDeviceOper;     // 操作手动控制真个设置的切换
    @BindView(R.id.double_yag_ll_stop)
    LinearLayout doubleYagLlStop;
    private LoadingDialog alterLoadingDialog;
    /**
     * Created by startTimer and cleared by stopTimer or onDestroy; null while no reply poll runs.
     */
    private Timer timer;
    private TimerTask task;
    /**
     * Decides what the next successful setEquipmentParameter does: true switches yag_dj to 0,
     * false switches it back to 1.
     */
    private boolean isStart = true;
    /**
     * The bounds and steps are set by initParameter and are all 0 before it runs. yag_pl and
     * yag_energy are the frequency and energy that are shown on screen and sent to the device.
     */
    private int energyMax, energyMin, plMax, plMin, work, power_status, license_data, yag_jsq, yag_energy, yag_pl, yag_sw, yag_sdw_tx, yag_temp,
            yag_zds, energyStep_num, plStep_num;
    /**
     * Two-character mode code sent as yag_sdw_tx: "10" for mode 1, "01" for mode 2, and "00" for
     * mode 3 or for no mode.
     */
    private String yagDoubleTX = "00";
    /**
     * yag_dj is sent with every parameter update and flips after each success. viewId is the
     * selected mode button (1 to 3) or 0 for none, and init resets it to 0 through setNoModel.
     */
    private int yag_dj = 1, viewId = 1;
    /**
     * Mirrors the switch; the help-request popup opens only while it is true.
     */
    private boolean isOpenDeviceOper; // 是否打开设备操作允许
    /**
     * View.VISIBLE      可见的,显示
     * View.INVISIBLE    不可见但是占有布局空间
     * View.GONE         不可见不占用布局空间
     */
    private Handler handler = new Handler() {
        // The Handler is built during activity construction, so this runs on the main thread and
        // timer and Runnable work can touch views. What 1 polls for a remote-adjust reply, 2 reads
        // the device, and 3 sends a type "0" command.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    getReMessage();
                    break;
                case 2:
                    onCommand("YAG_SDW", "1");  // 节点查询
                    break;
                case 3:
                    onCommand("YAG_SDW", "0");  // 节点设置
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_double_yag;
    }

    @Override
    protected void init() {
        // readLoadingDialog stays up until the first read started by initData answers, or until
        // that read fails.
        alterLoadingDialog = new LoadingDialog(this, false, false, "正在修改参数");
        readLoadingDialog = new LoadingDialog(this, false, false, "正在读取参数");
        readLoadingDialog.show();
        // The extras are required: without them getExtras returns null and the getBoolean call
        // throws.
        bundle = getIntent().getExtras();
        boolean isAssist = bundle.getBoolean("isAssist", false);    // 是否是辅助申请
        equipment_id = bundle.getString("equipment_id");
        boolean isAssist1 = bundle.getBoolean("isAssist1", false);    // 是否是辅助设备跳转
        // An assist-device jump still asks the device to show its page, because the normal branch
        // below, which also does so, is skipped.
        if (isAssist1) {
            jumpDevicePage();
        }
        // Assist sessions hide the help-request entry and show the assist stop button.
        // loadingDialog, popupWindowUtil, the chronometer and the customer views are set up only
        // in the other branch.
        if (isAssist || isAssist1) {     // 辅助请求
            yagDoubleTiao.setVisibility(View.GONE);
            btnPulseChange.setVisibility(View.VISIBLE);
            xid = bundle.getString("xid");
        } else {
            loadingDialog = new LoadingDialog(this, false, false, "正在请求协助!!!");
            popupWindowUtil = new PopupWindowUtil(this);
            AppManager.getAppManager().addActivity(this);
            // hour is computed right after setBase, so the difference is 0 and the format becomes
            // "00:%s". It is not recomputed as time passes.
            rmTimer.setBase(SystemClock.elapsedRealtime());  //记录开始的时间
            int hour = (int) ((SystemClock.elapsedRealtime() - rmTimer.getBase()) / 1000 / 60);
            rmTimer.setFormat("0" + String.valueOf(hour) + ":%s");  //显示的格式可改
            rmTimer.start();
            // Type groups 1 and 2 also lose the help-request entry.
            if (ConfigUtils.getTypeGroup() == 1 || ConfigUtils.getTypeGroup() == 2) {
                yagDoubleTiao.setVisibility(View.GONE);
            }
            // The customer extra is required here, since the next lines call its getters. A null
            // staff name shows a fixed default text.
            mCustomerInfo = (CustomerInfoBean.DataBean) bundle.getSerializable("customer");
            yagDoubleName.setText(mCustomerInfo.getSaff_name() == null ? "赫本" : mCustomerInfo.getSaff_name() + "");
            yagDoubleGuke.setText(mCustomerInfo.getFull_name());
            jumpDevicePage();
            // Loads applyList for the help-request popup.
            getApplyList();
        }

        // 每两秒查询一次设备参数的Runnable   Runnable一般与Handler配合使用
        Runnable stop = new Runnable() {
            @Override
            public void run() {
                // Because the Runnable re-posts itself before sending message 2, the device is
                // read every 2 seconds until removeCallbacks runs in the switch listener or
                // onDestroy clears the queue.
                handler.postDelayed(this, 2000);
                handler.sendEmptyMessage(2);
            }
        };

        mCSBOpenDeviceOper.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Logger.e("" + b + compoundButton.isChecked());
                // When turned on, the poll starts after a 2-second delay. When turned off, pending
                // polls are removed first, so no type "1" read follows the single type "0"
                // command.
                if (compoundButton.isChecked()) {
                    isOpenDeviceOper = compoundButton.isChecked();
                    handler.postDelayed(stop, 2000);
                } else {
                    handler.removeCallbacks(stop);
                    isOpenDeviceOper = false;
                    handler.sendEmptyMessage(3);
                }
            }
        });

        // Starts with no mode selected: all three buttons plain, code "00", and viewId 0.
        setNoModel();
    }

    @Override
    protected void initData() {
        // Starts the read chain. getQueryParameter runs only after this succeeds, so the bounds
        // are set before device values are clamped.
        getEquipmentParameter();
    }

    @OnClick({R.id.yag_double_iv_back, R.id.yag_double_tiao, R.id.btn_yag_double_model_1, R.id.btn_yag_double_model_2, R.id.btn_yag_double_model_3,
            R.id.iv_up_pl, R.id.iv_down_pl, R.id.yag_double_jian, R.id.yag_double_jia, R.id.btn_yag_double_prepare, R.id.btn_yag_double_stop, R.id.btn_yag_double_continue, R.id.btn_pulse_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pulse_change:// 脉冲 辅助修改助手
                // In an assist session this sends the current values with xid, and the screen
                // closes when the server accepts them.
                helpStop();
                alterLoadingDialog.show();
                break;
            case R.id.yag_double_iv_back:
                finish();
                break;
            case R.id.yag_double_tiao:
                // This view is hidden in assist sessions, where popupWindowUtil and loadingDialog
                // are never created, so this path only runs in normal sessions.
                if (isOpenDeviceOper) {
                    if (applyList != null) {
                        mPopupWindow = popupWindowUtil.showApplyPopWindow(yagDoubleTiao, applyList, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // Sends the first item's id from the tapped group. loadingDialog
                                // stays up until getReMessage finishes, or until adjustStart or
                                // the poll fails.
                                adjustStart(applyList.get(i).get(0).getId());
                                mPopupWindow.dismiss();
                                loadingDialog.show();
                            }
                        });
                    }
                } else {
                    TipDialogUtil.showTip(this, "请关闭设备操作再申请上级调节");
                }
                break;
            case R.id.btn_yag_double_model_1:
                // Tapping the mode that is already selected clears it. For example, with viewId 1,
                // tapping mode 1 sets code "00" and viewId 0, and tapping it again selects it.
                if (viewId == 1) {
                    setNoModel();
                    break;
                }
                setModel(1);
                viewId = 1;
                break;
            case R.id.btn_yag_double_model_2:
                if (viewId == 2) {
                    setNoModel();
                    break;
                }
                setModel(2);
                viewId = 2;
                break;
            case R.id.btn_yag_double_model_3:
                if (viewId == 3) {
                    setNoModel();
                    break;
                }
                setModel(3);
                viewId = 3;
                break;
            case R.id.iv_up_pl:
                // This button lowers the frequency by one step and never goes below plMin.
                // Example: range 1..10 with step 1.
                if (yag_pl <= plMin) {
                    ToastUtil.show("已经是最小值了");
                } else {
                    // Math.max stops a step larger than the remaining gap: from 3 with step 1 this
                    // gives 2, and from 1 the branch above only shows a toast.
                    yag_pl = Math.max(yag_pl - plStep_num, plMin);
                    yagDoubleTvPl.setText(yag_pl + "");
                }
                break;
            case R.id.iv_down_pl:
                // This button raises the frequency by one step and never goes above plMax.
                if (yag_pl >= plMax) {
                    ToastUtil.show("已经是最大值了");
                } else {
                    // With step 1, 9 goes to 10, and the next press only shows the maximum toast.
                    yag_pl = Math.min(yag_pl + plStep_num, plMax);
                    yagDoubleTvPl.setText(yag_pl + "");
                }
                break;
            case R.id.yag_double_jian:
                // Energy moves in steps of 50 between 50 and 2000, which is 39 presses from end to
                // end. The value is kept within energyMin and energyMax.
                if (yag_energy <= energyMin) {
                    ToastUtil.show("已经是最小值了");
                } else {
                    // A device value such as 80 minus 50 would give 30, so Math.max returns 50.
                    yag_energy = Math.max(yag_energy - energyStep_num, energyMin);
                    yagDoubleEnergy.setText(yag_energy + "");
                }
                break;
            case R.id.yag_double_jia:
                if (yag_energy >= energyMax) {
                    ToastUtil.show("已经是最大值了");
                } else {
                    // From 1980, adding 50 gives 2030, which Math.min caps to 2000.
                    yag_energy = Math.min(yag_energy + energyStep_num, energyMax);
                    yagDoubleEnergy.setText(yag_energy + "");
                }
                break;
            case R.id.btn_yag_double_prepare:
                // Sends the values currently on screen. Each success toggles yag_dj and the button
                // label.
                setEquipmentParameter();
                break;
            case R.id.btn_yag_double_stop:
                // Stop and continue both halt the chronometer. Stop waits for the server before
                // leaving; continue opens the end screen at once and finishes every activity
                // AppManager tracks.
                rmTimer.stop();
                stopEquipment();
                break;
            case R.id.btn_yag_double_continue:
                rmTimer.stop();
                ActivityUtil.startActivity(this, EndOperationActivity.class, bundle);
                AppManager.getAppManager().finishAllActivity();
                break;
        }
    }

    /**
     * 助手脉冲总停
     */
    public void helpStop() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("xid", xid);
            params.put("code", "YAG_SDW");
            params.put("equipment_id", equipment_id);
            // LinkedHashMap keeps the keys in the order yag_pl, yag_energy, yag_sdw_tx, yag_dj in
            // the JSON, the same order setEquipmentParameter uses.
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("yag_pl", yag_pl);                     // 频率
            map.put("yag_energy", yag_energy);               // 功率密度
            map.put("yag_sdw_tx", yagDoubleTX);
            map.put("yag_dj", yag_dj);
            String parameter = ZHMApplication.getGson().toJson(map);
            // The device values travel as one JSON string inside the outer parameter map.
            params.put("parameter", parameter);
            NetHelpUtils.okgoPostString(this, "https://api.example/Zhmapi/work/help_stop", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    try {
                        // The dialog is dismissed before parsing, so even a reply that throws
                        // JSONException does not leave it up. Only LIST_SUCCESS closes the screen.
                        alterLoadingDialog.dismiss();
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        if (code.equals("LIST_SUCCESS")) {
                            ToastUtil.show("操作成功!!!");
                            finish();
                        } else {
                            ToastUtil.show("操作失败!!!");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(int code, String errorMsg) {
                    alterLoadingDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 助手修改 信息返回
     */
    public void getReMessage() {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("equipment_id", equipment_id);
            // create_time is the value adjustStart stored, which ties this poll to that request.
            map.put("create_time", create_time);
            NetHelpUtils.okgoPostString(this, "https://api.example/Zhmapi/work/remessage", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        // Any other reply code leaves the timer running, so the next 10-second
                        // tick asks again.
                        if (code.equals("LIST_SUCCESS")) {
                            ApplyReMessageBean applyReMessageBean = ZHMApplication.getGson().fromJson(result, ApplyReMessageBean.class);
                            if (applyReMessageBean.getCode().equals("LIST_SUCCESS")) {
                                String parameter = applyReMessageBean.getData().getParameter();
                                // parameter is itself a JSON string, so it is parsed a second time
                                // into the device values.
                                EquipmentApplyParameterBean equipmentApplyParameterBean = ZHMApplication.getGson().fromJson(parameter, EquipmentApplyParameterBean.class);
                                yag_energy = equipmentApplyParameterBean.getYag_energy();
                                yag_pl = equipmentApplyParameterBean.getYag_pl();
                                // Only the lower bound is applied: a reported 0 becomes energyMin
                                // (50), while a value above energyMax is shown as it is.
                                yag_energy = yag_energy <= energyMin ? energyMin : yag_energy;
                                yag_pl = yag_pl <= plMin ? plMin : yag_pl;
                                yagDoubleTvPl.setText(yag_pl + "");
                                yagDoubleEnergy.setText(yag_energy + "");
                                // An empty mode code falls back to "00", which setAlterModel maps
                                // to no mode.
                                yagDoubleTX = TextUtils.isEmpty(equipmentApplyParameterBean.getYag_ddw_tx()) ? "00" : equipmentApplyParameterBean.getYag_ddw_tx();
                                setAlterModel(yagDoubleTX);
                                loadingDialog.dismiss();
                                // Stopping the timer ends the 10-second polling after the first
                                // successful reply.
                                stopTimer();
                                ToastUtil.show("远程修改完成!!!");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    // A network error also ends the polling and clears the dialog.
                    loadingDialog.dismiss();
                    stopTimer();
                    ToastUtil.show("远程修改失败!!!");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始远程调节
     */
    public void adjustStart(String tid) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("store_adjust", 1);
            // mCustomerInfo is set only in normal sessions, which are the only ones that can reach
            // this call.
            map.put("cust_name", mCustomerInfo.getFull_name());
            map.put("equipment_id", equipment_id);
            map.put("code", "YAG_SDW");
            map.put("tid", tid);
            // Stored before the request is sent, so getReMessage sends the same time back.
            create_time = ConfigUtils.getTime();
            map.put("create_time", create_time);
            NetHelpUtils.okgoPostString(this, "https://api.example/Zhmapi/work/storeadjust", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                    if (dataAcquisitionResultBean.getCode().equals("OPERATION_SUCCESS")) {
                        // Polling starts only once the request is accepted; the first getReMessage
                        // runs 10 seconds later.
                        startTimer();
                    } else {
                        loadingDialog.dismiss();
                        ToastUtil.show(dataAcquisitionResultBean.getMessage());
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    loadingDialog.dismiss();
                    ToastUtil.show("远程修改失败!!!");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取门店协助申请列表
     */
    public void getApplyList() {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("store_id", mCustomerInfo.getStore_id());
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            NetHelpUtils.okgoPostString(this, "https://api.example/Zhmapi/Shopservice/shop_help", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    // Any other reply code, and any network error, leaves applyList null, so the
                    // popup stays closed.
                    ApplyListOperationBean applyListOperationBean = ZHMApplication.getGson().fromJson(result, ApplyListOperationBean.class);
                    if (applyListOperationBean.getCode().equals("OPERATION_SUCCESS")) {
                        applyList = applyListOperationBean.getData();
                    }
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
     * Posts yag_pl, yag_energy, yagDoubleTX and yag_dj with cmd_num "55". On LIST_SUCCESS it
     * toggles yag_dj and the prepare button label.
     */
    public void setEquipmentParameter() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("code", "YAG_SDW");
            params.put("cmd_num", "55");
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("yag_pl", yag_pl);                     // 频率
            map.put("yag_energy", yag_energy);               // 功率密度
            map.put("yag_sdw_tx", yagDoubleTX);
            map.put("yag_dj", yag_dj);
            Gson gson = new Gson();
            // The LinkedHashMap's insertion order becomes the key order in the JSON string.
            String parameter = gson.toJson(map);
            params.put("parameter", parameter);
            // The map is replaced by the output of getEncryptionJson, and that output is what gets
            // posted.
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://api.example/Zhmapi/Work/equipmentupdate", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {
                    if (alterLoadingDialog.isShowing())
                        alterLoadingDialog.dismiss();
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                    if (dataAcquisitionResultBean.getCode().equals("LIST_SUCCESS")) {
                        // The yag_dj that was sent is the value from before this toggle. It starts
                        // at 1 with isStart true; the first success sets it to 0 and isStart to
                        // false, so the next press sends 0, and a success then sets it back to 1.
                        if (isStart) {
                            yag_dj = 0;
                            btnYagDoublePrepare.setText("暂停");
                        } else {
                            yag_dj = 1;
                            btnYagDoublePrepare.setText("准备");
                        }
                        isStart = !isStart;
                    }
                    // The server's data text is shown whether or not the code was LIST_SUCCESS.
                    ToastUtil.show(dataAcquisitionResultBean.getData());
                }

                @Override
                public void onError(int code, String errorMsg) {
                    if (alterLoadingDialog.isShowing())
                        alterLoadingDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设备结束模式
     */
    public void stopEquipment() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            // Sent with type "1" and cmd_num "904".
            params.put("type", "1");
            params.put("cmd_num", "904");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(DoubleYAGActivity.this, "https://api.example/Zhmapi/Work/send_eq_end", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                    // The server message is shown for every reply, even when the device did not
                    // stop.
                    ToastUtil.show(dataAcquisitionResultBean.getMessage());
                    // The end screen opens only when the server reports the device stopped.
                    if (dataAcquisitionResultBean.getCode().equals("LIST_SUCCESS")) {
                        ActivityUtil.startActivity(DoubleYAGActivity.this, EndOperationActivity.class, bundle);
                        AppManager.getAppManager().finishAllActivity();
                    }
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
     * Reads the device's current frequency and energy once and shows them. It is called only after
     * getEquipmentParameter has set the bounds that the clamp below uses.
     */
    public void getQueryParameter() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("code", "YAG_SDW");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://api.example/Zhmapi/Work/equipmentselect", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    if (readLoadingDialog.isShowing())
                        readLoadingDialog.dismiss();
                    YAGSingleQueryBean yagSingleQueryBean = ZHMApplication.getGson().fromJson(result, YAGSingleQueryBean.class);
                    // Any other code shows a read-failure toast and leaves the earlier values on
                    // screen.
                    if (yagSingleQueryBean.getCode().equals("LIST_SUCCESS")) {
                        YAGSingleQueryBean.DataBean dataBean = yagSingleQueryBean.getData();
                        yag_energy = dataBean.getYag_energy();
                        yag_pl = dataBean.getYag_pl();
                        // The same lower-bound-only clamp as in getReMessage.
                        yag_energy = yag_energy <= energyMin ? energyMin : yag_energy;
                        yag_pl = yag_pl <= plMin ? plMin : yag_pl;
                        yagDoubleTvPl.setText(yag_pl + "");
                        yagDoubleEnergy.setText(yag_energy + "");
                    } else {
                        ToastUtil.show("读取失败");
                    }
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
     * The first read when the screen starts. On LIST_SUCCESS it sets the bounds through
     * initParameter and then calls getQueryParameter; on any other code it shows a read-failure
     * toast and the chain stops.
     */
    public void getEquipmentParameter() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("code", "YAG_SDW");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(DoubleYAGActivity.this, "https://api.example/Zhmapi/Work/getparameter", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    if (readLoadingDialog.isShowing())
                        readLoadingDialog.dismiss();
                    HZMYAGEquipmentBean hzmyagEquipmentBean = ZHMApplication.getGson().fromJson(result, HZMYAGEquipmentBean.class);
                    if (hzmyagEquipmentBean.getCode().equals("LIST_SUCCESS")) {
                        initParameter(hzmyagEquipmentBean.getData());
                        getQueryParameter();
                    } else {
                        ToastUtil.show("读取失败");
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    // On a network error only the dialog is closed, so the bounds stay 0.
                    if (readLoadingDialog.isShowing())
                        readLoadingDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the fixed bounds and steps used by the +/- handlers and by the lower-bound clamps in
     * the read callbacks. Before it runs all of them are 0, so a 0 value meets both limits and
     * every +/- press only shows the limit toast.
     */
    private void initParameter(List<HZMYAGEquipmentBean.DataBean> data) {
        plMax = 10;
        plMin = 1;
        plStep_num = 1;
        energyMax = 2000;
        energyMin = 50;
        energyStep_num = 50;
    }

    /**
     * Resets all three buttons, then highlights one and sets its code. viewId is left to the
     * caller. An id outside 1 to 3 leaves all buttons plain and the code unchanged.
     */
    public void setModel(int id) {
        btnYagDoubleModel1.setBackgroundResource(R.mipmap.wai_kuang);
        btnYagDoubleModel2.setBackgroundResource(R.mipmap.wai_kuang);
        btnYagDoubleModel3.setBackgroundResource(R.mipmap.wai_kuang);
        switch (id) {
            case 1:
                btnYagDoubleModel1.setBackgroundResource(R.mipmap.whit_wai);
                yagDoubleTX = "10";
                break;
            case 2:
                btnYagDoubleModel2.setBackgroundResource(R.mipmap.whit_wai);
                yagDoubleTX = "01";
                break;
            case 3:
                btnYagDoubleModel3.setBackgroundResource(R.mipmap.whit_wai);
                yagDoubleTX = "00";
                break;
            default:
                break;
        }
    }

    /**
     * Mode 3 also sends "00", so only the highlight and viewId tell "no mode" and mode 3 apart.
     */
    public void setNoModel() {
        btnYagDoubleModel1.setBackgroundResource(R.mipmap.wai_kuang);
        btnYagDoubleModel2.setBackgroundResource(R.mipmap.wai_kuang);
        btnYagDoubleModel3.setBackgroundResource(R.mipmap.wai_kuang);
        yagDoubleTX = "00";
        viewId = 0;
    }

    /**
     * Maps a code from a remote reply onto the buttons: "00" clears the selection, and "10" and
     * "01" select modes 1 and 2. Any other string changes nothing, and only the "00" case sets
     * viewId.
     */
    public void setAlterModel(String tx) {
        if (tx.equals("00")) {
            setNoModel();
        } else if (tx.equals("10")) {
            setModel(1);
        } else if (tx.equals("01")) {
            setModel(2);
        }
    }

    /**
     * The TimerTask runs on the Timer's own thread, and posting message 1 moves getReMessage onto
     * the main thread. The first run is after 10 seconds and then every 10 seconds. Each call
     * creates a new Timer and overwrites both fields.
     */
    public void startTimer() { // 准备开启定时任务,开启一个定时发送信息的线程
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        timer.schedule(task, 1000 * 10, 1000 * 10);
    }

    /**
     * The null checks let this run when no timer was started, and nulling the fields lets a later
     * startTimer create new ones.
     */
    public void stopTimer() { // 停止任务
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled first so no reply callback touches views after teardown.
        // removeCallbacksAndMessages(null) then drops both the queued messages and the 2-second
        // Runnable.
        OkGo.getInstance().cancelAll();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        handler.removeCallbacksAndMessages(null);
        OkGo.getInstance().cancelAll();
        super.onDestroy();
    }

    /**
     * 跳转到服务页面
     */
    private void jumpDevicePage() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            // Asks the device to show page "55" with cmd_num "903". The reply's data text is shown
            // as a toast, and errors are ignored.
            params.put("page_id", "55");
            params.put("cmd_num", "903");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(DoubleYAGActivity.this, "https://api.example/Zhmapi/Work/sendeqpage", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                    ToastUtil.show(dataAcquisitionResultBean.getData());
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
     * 向设备发送指令, type为"1"时读取并显示设备参数
     */
    private void onCommand(String code, final String type) {
        Map<String, String> params = new HashMap<>();
        // getToken is the only call here inside a try. If it throws, token is missing from the map
        // and the request is still sent.
        try {
            params.put("token", ConfigUtils.getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("uid", ConfigUtils.getUID());
        params.put("equipment_id", equipment_id);
        params.put("code", code);
        params.put("type", type);
        params = EncryptionJson.getInstance().getEncryptionJson(params);
        NetHelpUtils.okgoPostString(DoubleYAGActivity.this, "https://api.example/Zhmapi/Work/command", params, new HttpUtilsInterface() {
            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onSuccess(String result) {
                Logger.e(result);
                // Only type "1" replies are parsed, and the reply code must equal the code
                // argument, which is "YAG_SDW" in every call here.
                if (type.equals("1")) {
                    YAGDeviceCommandBean yagDeviceCommandBean = ZHMApplication.getGson().fromJson(result, YAGDeviceCommandBean.class);
                    if (yagDeviceCommandBean.getCode().equals(code)) {
                        YAGDeviceCommandBean.DataBean dataBean = yagDeviceCommandBean.getData();
                        yag_energy = dataBean.getYag_energy();
                        yag_pl = dataBean.getYag_pl();
                        // The same lower-bound-only clamp as the other reads, so a polled 0
                        // frequency shows as plMin.
                        yag_energy = yag_energy <= energyMin ? energyMin : yag_energy;
                        yag_pl = yag_pl <= plMin ? plMin : yag_pl;
                        yagDoubleTvPl.setText(yag_pl + "");
                        yagDoubleEnergy.setText(yag_energy + "");
                    } else {
                        ToastUtil.show("读取失败");
                    }
                } else if (type.equals("0")) {

                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Each failed request shows a toast, so while the switch is on, a lasting failure
                // gives one toast every 2 seconds.
                ToastUtil.show("errorMsg:" + errorMsg);
            }
        });
    }

}
