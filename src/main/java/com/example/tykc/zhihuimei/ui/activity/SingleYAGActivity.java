/*
 * Runs the operating screen for one device of code "YAG_DDW". It loads pulse-width and energy
 * limits, then the device's current values. The operator can then step the values, pick one of
 * four modes and post them to start or pause the device. Button handlers and several server
 * replies all write the same fields: yag_pl, yag_energy and yagSingleTX. The writing replies are
 * the first value query, the 2-second device poll while the operation switch is on, and remote
 * adjustment results; the most recent write wins and the labels are refreshed each time. In assist
 * mode the screen instead returns the adjusted values for the assist request named by xid and then
 * closes.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.annotation.SuppressLint;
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
import com.example.tykc.zhihuimei.bean.equipment.SYAGDeviceCommandBean;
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

/**
 * Which controls appear depends on the "isAssist" and "isAssist1" extras read in init. The
 * activity must be started with an extras bundle, because init reads it without a null check.
 */
public class SingleYAGActivity extends BaseActivity {

    @BindView(R.id.yag_single_name)
    TextView yagSingleName;
    @BindView(R.id.yag_single_guke)
    TextView yagSingleGuke;
    @BindView(R.id.yag_single_tiao)
    TextView yagSingleTiao;
    @BindView(R.id.hzm_single_timer)
    Chronometer rmTimer;
    @BindView(R.id.yag_single_tv_pl)
    TextView yagSingleTvPl;
    @BindView(R.id.btn_yag_single_model_1)
    Button btnYagSingleModel1;
    @BindView(R.id.btn_yag_single_model_2)
    Button btnYagSingleModel2;
    @BindView(R.id.btn_yag_single_model_3)
    Button btnYagSingleModel3;
    @BindView(R.id.btn_yag_single_model_4)
    Button btnYagSingleModel4;
    @BindView(R.id.yag_single_energy)
    TextView yagSingleEnergy;
    @BindView(R.id.btn_yag_single_prepare)
    Button btnYagSinglePrepare;
    @BindView(R.id.single_yag_ll_stop)
    LinearLayout singleYagLlStop;
    @BindView(R.id.btn_pulse_change)
    Button btnPulseChange;

    /**
     * Switch that starts and stops the 2-second polling of device values set up in init.
     */
    @BindView(R.id.csb_is_open_device_operation_SingleYAG)
    CheckSwitchButton mCSBOpenDeviceOper;
    /***
     * 顾客信息
     */
    private CustomerInfoBean.DataBean mCustomerInfo;
    /***
     * 申请到的小标题
     */
    private List<List<ApplyListOperationBean.DataBean>> applyList;
    /**
     * Kept in a field so the item listener can dismiss the popup after a choice is made.
     */
    private PopupWindow mPopupWindow;
    /**
     * 能量数量
     */
    private int energyMax;
    /**
     * Limits and steps stay 0 until initParameter runs, so any clamp applied before the limit
     * reply would compare against 0.
     */
    private int energyMin;
    private int energyStep_num;
    private int license_data;
    /**
     * 脉宽
     */
    private int plMax;
    private int plMin;
    private int plStep_num;
    private int power_status;
    private int work;
    /**
     * 预留的dj
     */
    private int yag_dj = 1;
    /**
     * Current pulse width shown in yagSingleTvPl; changed by the arrow buttons and overwritten by
     * every query, poll or remote-adjustment reply, like yag_energy below.
     */
    private int yag_pl;
    private int yag_ddw_tx;
    private int yag_energy;
    private int yag_jsq;
    private int yag_sw;
    private int yag_temp;
    private int yag_zds;
    /**
     * True while the next prepare press should start the device; flipped only after a
     * "LIST_SUCCESS" reply in setEquipmentParameter, in step with yag_dj and the button text.
     */
    private boolean isStart = true;
    /**
     * Three-character mode string sent as yag_ddw_tx; "000" stands for both no highlighted button
     * and mode 4.
     */
    private String yagSingleTX = "000";
    /**
     * Number of the highlighted mode button, 0 when none; init ends with setNoModel, so the screen
     * actually starts at 0, not at this initial value.
     */
    private int viewId = 1; //yag_ddw_tx
    /**
     * 一些固定数据
     */
    private Bundle bundle;
    private String equipment_id;
    /**
     * Non-null only between startTimer and stopTimer, while remote adjustment results are being
     * polled.
     */
    private Timer timer;
    private TimerTask task;
    /**
     * 还是帮助调参数的
     */
    private String xid;

    /**
     * 自定义工具
     */
    private PopupWindowUtil popupWindowUtil;
    private LoadingDialog loadingDialog;
    /**
     * 读取参数加载框
     */
    private LoadingDialog readLoadingDialog;
    /**
     * Set in adjustStart and sent again with every result poll in getReMessage, pairing the polls
     * with that request; a new request replaces it.
     */
    private String create_time;
    /**
     * Shown by the assist button and dismissed by the help_stop reply or by
     * setEquipmentParameter's reply.
     */
    private LoadingDialog alterLoadingDialog;

    /**是否开启设备操作*/
    private boolean isOpenDeviceOper = false;


    @Override
    protected int setLayoutResID() {
        return R.layout.activity_single_yag;
    }

    @Override
    protected void init() {
        // Both dialogs are created first because callbacks of requests started below and in
        // initData dismiss them. readLoadingDialog stays up until the limit or value query
        // replies.
        alterLoadingDialog = new LoadingDialog(SingleYAGActivity.this, false, false, "正在修改参数");
        readLoadingDialog = new LoadingDialog(SingleYAGActivity.this, false, false, "正在读取参数");
        readLoadingDialog.show();
        bundle = getIntent().getExtras();
        // Missing flags default to false, which selects the normal operator mode.
        boolean isAssist = bundle.getBoolean("isAssist", false);
        equipment_id = bundle.getString("equipment_id");
        boolean isAssist1 = bundle.getBoolean("isAssist1", false);
        // With isAssist1 the device is sent to this page here, and the assist branch below is also
        // taken, since the normal branch needs both flags false.
        if (isAssist1){
            jumpDevicePage();
        }
        if (!isAssist && !isAssist1) {
            // loadingDialog and popupWindowUtil exist only in normal mode; the adjustment button
            // that uses them is hidden in the assist branch.
            loadingDialog = new LoadingDialog(SingleYAGActivity.this, false, false, "正在请求协助!!!");
            popupWindowUtil = new PopupWindowUtil(SingleYAGActivity.this);
            AppManager.getAppManager().addActivity(SingleYAGActivity.this);
            rmTimer.setBase(SystemClock.elapsedRealtime());
            // The base was just set to now, so hour is 0 and the format becomes "00:%s"; after 3
            // minutes 15 seconds the timer shows "00:03:15".
            int hour = (int) ((SystemClock.elapsedRealtime() - rmTimer.getBase()) / 1000 / 60);
            rmTimer.setFormat("0" + String.valueOf(hour) + ":%s");
            rmTimer.start();
            if (ConfigUtils.getTypeGroup() == 1 || ConfigUtils.getTypeGroup() == 2) {
                yagSingleTiao.setVisibility(View.GONE);
            }
            mCustomerInfo = (CustomerInfoBean.DataBean) bundle.getSerializable("customer");
            // The customer must be in the extras, because its getters are called without a null
            // check; a null staff name falls back to a fixed default name.
            yagSingleName.setText(mCustomerInfo.getSaff_name() == null ? "安妮" : mCustomerInfo.getSaff_name() + "");
            yagSingleGuke.setText(mCustomerInfo.getFull_name());

            // The page switch and the adjustment list load run in the background; applyList stays
            // null until its reply arrives.
            jumpDevicePage();

            getApplyList();
        } else {
            // Assist mode has no adjustment request; instead it shows the pulse-change button,
            // which returns the values to the assist request with id xid.
            yagSingleTiao.setVisibility(View.GONE);
            btnPulseChange.setVisibility(View.VISIBLE);
            xid = bundle.getString("xid");
        }

        // The runnable reposts itself before sending message 2, so a device-value poll fires every
        // 2 seconds regardless of how each request ends, until removeCallbacks runs.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, 2000);
                handler.sendEmptyMessage(2);
            }
        };
        //设备操作
        mCSBOpenDeviceOper.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on waits 2 seconds before the first poll. Turning it off
                // removes the pending runnable and sends message 3, which posts type "0" to the
                // command endpoint.
                if (isChecked) {
                    isOpenDeviceOper = isChecked;
                    handler.postDelayed(runnable, 2000);
                } else {
                    isOpenDeviceOper = false;
                    handler.removeCallbacks(runnable);
                    handler.sendEmptyMessage(3);
                }
            }
        });

        // Clears any mode selection, so the screen starts with no button highlighted and
        // yagSingleTX set to "000".
        setNoModel();

    }

    @Override
    protected void initData() {
        // Starts the load chain: limits first, then current values, because the clamps in the
        // value query need the limits.
        getEquipmentParameter();
    }

    @OnClick({R.id.btn_pulse_change, R.id.iv_up_pl, R.id.iv_down_pl, R.id.yag_single_iv_back,
            R.id.yag_single_tiao, R.id.btn_yag_single_model_1, R.id.btn_yag_single_model_3, R.id.btn_yag_single_model_4,
            R.id.btn_yag_single_model_2, R.id.yag_single_jian, R.id.yag_single_jia, R.id.btn_yag_single_prepare, R.id.btn_yag_single_stop,
            R.id.btn_yag_single_continue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pulse_change: //协助微调
                helpStop();
                // The dialog is shown after the request is sent and closed by its reply. An error
                // reply closes it too.
                alterLoadingDialog.show();
                break;
            case R.id.iv_up_pl:
                // Steps stop at an exact match with the limit. This holds only while the value
                // lies on the step grid from the minimum; the energy buttons clamp to their
                // limits instead.
                if (yag_pl == plMin) {
                    ToastUtil.show("已经是最小值了");
                } else {
                    yag_pl = yag_pl - plStep_num;
                    yagSingleTvPl.setText(yag_pl + "");
                }
                break;
            case R.id.iv_down_pl:
                if (yag_pl == plMax) {
                    ToastUtil.show("已经是最大值了");
                } else {
                    yag_pl = yag_pl + plStep_num;
                    yagSingleTvPl.setText(yag_pl + "");
                }
                break;
            case R.id.yag_single_iv_back:
                finish();
                break;
            case R.id.yag_single_tiao://申请上级调节
                // The popup opens only while the switch is on and the list has loaded; with a null
                // list the press does nothing. Picking an item keeps loadingDialog up until
                // getReMessage finishes or a request fails.
                if (isOpenDeviceOper) {
                    if (applyList != null) {
                        mPopupWindow = popupWindowUtil.showApplyPopWindow(yagSingleTiao, applyList, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Each inner list is one choice, and only the id of its first
                                // entry is sent.
                                adjustStart(applyList.get(position).get(0).getId());
                                mPopupWindow.dismiss();
                                loadingDialog.show();
                            }
                        });
                    }
                } else {
                    TipDialogUtil.showTip(SingleYAGActivity.this, "请关闭设备操作再申请上级调节");
                }
                break;

            case R.id.btn_yag_single_model_1:
                // Pressing the highlighted mode clears it, and pressing any other mode highlights
                // that one. For example, with viewId 2, pressing model 1 sets "100" and viewId 1.
                if (viewId == 1) {
                    setNoModel();
                } else {
                    setModel(1);
                    viewId = 1;
                }
                break;
            case R.id.btn_yag_single_model_3:
                if (viewId == 3) {
                    setNoModel();
                } else {
                    setModel(3);
                    viewId = 3;
                }
                break;
            case R.id.btn_yag_single_model_4:
                if (viewId == 4) {
                    setNoModel();
                } else {
                    setModel(4);
                    viewId = 4;
                }
                break;
            case R.id.btn_yag_single_model_2:
                if (viewId == 2) {
                    setNoModel();
                } else {
                    setModel(2);
                    viewId = 2;
                }
                break;
            case R.id.yag_single_jian:
                // Energy is clamped to its limits. With min 50 and step 50, a value of 80 becomes
                // max(50, 30) = 50.
                if (yag_energy <= energyMin) {
                    ToastUtil.show("已经是最小值了");
                } else {
                    yag_energy = Math.max(energyMin, yag_energy - energyStep_num);
                    yagSingleEnergy.setText(yag_energy + "");
                }
                break;

            case R.id.yag_single_jia:
                // Upward it works the same way: 1980 plus 50 gives min(2000, 2030) = 2000.
                if (yag_energy >= energyMax) {
                    ToastUtil.show("已经是最大值了");
                } else {
                    yag_energy = Math.min(energyMax, yag_energy + energyStep_num);
                    yagSingleEnergy.setText(yag_energy + "");
                }
                break;

            case R.id.btn_yag_single_prepare:
                // Sends the current values and toggles between start and pause; see
                // setEquipmentParameter.
                setEquipmentParameter();
                break;
            case R.id.btn_yag_single_stop:
                // The chronometer stops at once, even though the end screen opens only after the
                // server reply.
                rmTimer.stop();
                stopEquipment();
                break;
            case R.id.btn_yag_single_continue:
                // Moves to the end screen without sending a stop command, passing the same extras,
                // then calls finishAllActivity on the app manager.
                rmTimer.stop();
                ActivityUtil.startActivity(SingleYAGActivity.this, EndOperationActivity.class, bundle);
                AppManager.getAppManager().finishAllActivity();
                break;
        }
    }

    /**
     * 协助接口
     **/
    public void helpStop() {
        // Posts the current pulse width, energy, mode and yag_dj for the assist request xid. On
        // "LIST_SUCCESS" the screen closes; otherwise it stays open so the values can be sent
        // again.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("xid", xid);
            params.put("code", "YAG_DDW");
            params.put("equipment_id", equipment_id);
            // LinkedHashMap keeps insertion order, so the JSON lists yag_pl, yag_energy,
            // yag_ddw_tx and yag_dj in that order; setEquipmentParameter builds the same object.
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("yag_pl", yag_pl);
            map.put("yag_energy", yag_energy);
            map.put("yag_ddw_tx", yagSingleTX);
            map.put("yag_dj", yag_dj);
            String parameter = ZHMApplication.getGson().toJson(map);
            params.put("parameter", parameter);
            NetHelpUtils.okgoPostString(this, "https://backend.example/api/work/help_stop",
                    EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {
                        }

                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String code = jsonObject.getString("code");
                                alterLoadingDialog.dismiss();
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
                            ToastUtil.show(errorMsg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 救援接口
     **/
    public void getReMessage() {
        // Runs every 10 seconds via timer message 1 while a remote adjustment is pending, sending
        // create_time from adjustStart. A reply without "LIST_SUCCESS", or one whose code check
        // fails, leaves the timer running, so the result is simply asked for again.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("equipment_id", equipment_id);
            map.put("create_time", create_time);

            NetHelpUtils.okgoPostString(this, "https://backend.example/api/work/remessage",
                    EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject object = new JSONObject(result);
                                String code = object.getString("code");
                                if (code.equals("LIST_SUCCESS")) {
                                    ApplyReMessageBean applyReMessageBean = ZHMApplication.getGson().fromJson(result, ApplyReMessageBean.class);
                                    if (applyReMessageBean.getCode().equals("LIST_SUCCESS")) {
                                        //解析远程修改后的参数
                                        String parameter = applyReMessageBean.getData().getParameter();
                                        // The data's parameter field is itself a JSON string, so
                                        // it is parsed a second time into its own bean.
                                        EquipmentApplyParameterBean data = ZHMApplication.getGson().fromJson(parameter, EquipmentApplyParameterBean.class);
                                        yag_energy = data.getYag_energy();
                                        yag_pl = data.getYag_pl();

                                        //当前值不大于最小值时，取能量或者脉宽的最小值
                                        yag_energy = (yag_energy <= energyMin) ? energyMin : yag_energy;
                                        yag_pl = (yag_pl <= plMin) ? plMin : yag_pl;

                                        // Only the lower limit is applied to these values: an
                                        // energy of 0 is shown as 50, while 2500 is shown as 2500.
                                        yagSingleTvPl.setText(yag_pl + "");
                                        yagSingleEnergy.setText(yag_energy + "");

                                        // An empty or null mode falls back to "000", so
                                        // setAlterModel always receives a non-null string.
                                        yagSingleTX = TextUtils.isEmpty(data.getYag_ddw_tx()) ? "000" : data.getYag_ddw_tx();
                                        setAlterModel(yagSingleTX);
                                        // Ends the wait that began when an adjustment item was
                                        // picked.
                                        loadingDialog.dismiss();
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
                            // Any network error ends the polling, so a new adjustment must be
                            // requested.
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
     * 申请上级调节
     */
    public void adjustStart(String tid) {
        // Asks a superior to adjust the device for list entry tid. The time stamp is stored in
        // create_time before posting, so the result polls can send it back.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("store_adjust", 1);
            map.put("cust_name", mCustomerInfo.getFull_name());
            map.put("equipment_id", equipment_id);
            map.put("code", "YAG_DDW");
            map.put("tid", tid);
            create_time = ConfigUtils.getTime();
            map.put("create_time", create_time);

            NetHelpUtils.okgoPostString(this, "https://backend.example/api/work/storeadjust",
                    EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                            // On "OPERATION_SUCCESS" the 10-second result polling starts and
                            // loadingDialog stays shown; any other code ends the wait and shows
                            // the server message.
                            if (dataAcquisitionResultBean.getCode().equals("OPERATION_SUCCESS")) {
                                startTimer();
                            } else {
                                loadingDialog.dismiss();
                                ToastUtil.show(dataAcquisitionResultBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            loadingDialog.dismiss();
                            ToastUtil.show(errorMsg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取上级申请首页的列表
     */
    public void getApplyList() {
        // Loads the adjustment choices for the customer's store. On an error or any other code,
        // applyList stays null and the adjustment button does nothing.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("store_id", mCustomerInfo.getStore_id());
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            NetHelpUtils.okgoPostString(this, "https://backend.example/api/Shopservice/shop_help",
                    EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {
                        }

                        @Override
                        public void onSuccess(String result) {
                            ApplyListOperationBean applyListOperationBean =
                                    ZHMApplication.getGson().fromJson(result, ApplyListOperationBean.class);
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

    /*
     * 这里是修改参数的接口
     **/
    public void setEquipmentParameter() {
        // Sends the values with cmd_num 53, and the yag_dj sent is the value from before the
        // toggle. Starting at 1, the first success sends 1, then sets 0 and shows pause; the next
        // success sends 0 and sets 1 again.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("code", "YAG_DDW");
            params.put("cmd_num", "53");
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("yag_pl", yag_pl);
            map.put("yag_energy", yag_energy);
            map.put("yag_ddw_tx", yagSingleTX);
            map.put("yag_dj", yag_dj);
            Gson gson = new Gson();
            String parameter = gson.toJson(map);
            params.put("parameter", parameter);
            // This endpoint takes a String map encrypted with getEncryptionJson, unlike the Object
            // maps passed through getEncryptionJson3 in the help, remote and adjustment requests.
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(SingleYAGActivity.this, "https://backend.example/api/Work/equipmentupdate", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    // The dialog is shown only by the assist button, so after a prepare press it
                    // is not showing here.
                    if (alterLoadingDialog.isShowing()) {
                        alterLoadingDialog.dismiss();
                    }
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                    if (dataAcquisitionResultBean.getCode().equals("LIST_SUCCESS")) {
                        if (isStart) {
                            yag_dj = 0;
                            btnYagSinglePrepare.setText("暂停");

                        } else {
                            yag_dj = 1;
                            btnYagSinglePrepare.setText("准备");
                        }
                        isStart = !isStart;
                    }
                    // The data field is shown whatever the code, so the server's text appears for
                    // failures as well.
                    ToastUtil.show(dataAcquisitionResultBean.getData());

                }

                @Override
                public void onError(int code, String errorMsg) {
                    alterLoadingDialog.dismiss();
                    ToastUtil.show("修改失败");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭设备
     */
    public void stopEquipment() {
        // Sends stop command 904. If the stop fails, the operator stays on this screen with the
        // chronometer already stopped.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("type", "1");
            params.put("cmd_num", "904");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://backend.example/api/Work/send_eq_end", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                    ToastUtil.show(dataAcquisitionResultBean.getMessage());
                    // The end screen opens only when the server reports the device stopped.
                    if (dataAcquisitionResultBean.getCode().equals("LIST_SUCCESS")) {
                        ActivityUtil.startActivity(SingleYAGActivity.this, EndOperationActivity.class, bundle);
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
     * 查询设备当前的参数
     */
    public void getQueryParameter() {
        // Reads the device's current values once, after the limits are known, and dismisses
        // readLoadingDialog on every outcome.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("code", "YAG_DDW");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://backend.example/api/Work/equipmentselect", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    readLoadingDialog.dismiss();
                    YAGSingleQueryBean yagSingleQueryBean = ZHMApplication.getGson().fromJson(result, YAGSingleQueryBean.class);
                    if (yagSingleQueryBean.getCode().equals("LIST_SUCCESS")) {
                        YAGSingleQueryBean.DataBean data = yagSingleQueryBean.getData();
                        yag_energy = data.getYag_energy();
                        yag_pl = data.getYag_pl();

                        //当前值不大于最小值时，取能量或者脉宽的最小值
                        yag_energy = (yag_energy <= energyMin) ? energyMin : yag_energy;
                        yag_pl = (yag_pl <= plMin) ? plMin : yag_pl;


                        yagSingleTvPl.setText(yag_pl + "");
                        yagSingleEnergy.setText(yag_energy + "");
                    } else {
                        ToastUtil.show(yagSingleQueryBean.getMessage());
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    readLoadingDialog.dismiss();
                    ToastUtil.show(errorMsg);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取参数限制值的接口
     */
    public void getEquipmentParameter() {
        // First step of the load chain started in initData. Only a "LIST_SUCCESS" reply goes on to
        // the value query; otherwise the values and limits all stay 0.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("code", "YAG_DDW");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://backend.example/api/Work/getparameter", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {
                    if (readLoadingDialog.isShowing()) {
                        readLoadingDialog.dismiss();
                    }

                    Logger.e(result);
                    HZMYAGEquipmentBean hzmyagEquipmentBean = ZHMApplication.getGson().fromJson(result, HZMYAGEquipmentBean.class);
                    if (hzmyagEquipmentBean.getCode().equals("LIST_SUCCESS")) {
                        initParameter(hzmyagEquipmentBean.getData());
                        //获取参数成功之后，请求校验参数
                        getQueryParameter();
                    } else {
                        ToastUtil.show(hzmyagEquipmentBean.getMessage());
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    readLoadingDialog.dismiss();
                    ToastUtil.show(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化参数，使用固定的范围和间隔
     */
    private void initParameter(List<HZMYAGEquipmentBean.DataBean> data) {
        // Fixed limits: pulse width 1 to 10 in steps of 1, and energy 50 to 2000 in steps of 50,
        // which is 39 steps from bottom to top.
        plMax = 10;
        plMin = 1;
        plStep_num = 1;
        energyMax = 2000;
        energyMin = 50;
        energyStep_num = 50;
    }

    /**
     * 设置按钮状态的方法
     */
    public void setModel(int id) {
        // All four backgrounds are reset first, so an id from 1 to 4 leaves exactly that one
        // highlighted. Any other id leaves none highlighted and yagSingleTX unchanged. viewId is
        // not set here; the click handler sets it.
        btnYagSingleModel1.setBackgroundResource(R.mipmap.wai_kuang);
        btnYagSingleModel2.setBackgroundResource(R.mipmap.wai_kuang);
        btnYagSingleModel3.setBackgroundResource(R.mipmap.wai_kuang);
        btnYagSingleModel4.setBackgroundResource(R.mipmap.wai_kuang);
        switch (id) {
            case 1:
                btnYagSingleModel1.setBackgroundResource(R.mipmap.whit_wai);
                yagSingleTX = "100";
                break;
            case 2:
                btnYagSingleModel2.setBackgroundResource(R.mipmap.whit_wai);
                yagSingleTX = "010";
                break;
            case 3:
                btnYagSingleModel3.setBackgroundResource(R.mipmap.whit_wai);
                yagSingleTX = "001";
                break;
            case 4:
                btnYagSingleModel4.setBackgroundResource(R.mipmap.whit_wai);
                // Mode 4 sends the same "000" as no selection, so the two differ only in which
                // button is highlighted.
                yagSingleTX = "000";
                break;
        }
    }

    /**
     * 全不选中
     */
    public void setNoModel() {
        btnYagSingleModel1.setBackgroundResource(R.mipmap.wai_kuang);
        btnYagSingleModel2.setBackgroundResource(R.mipmap.wai_kuang);
        btnYagSingleModel3.setBackgroundResource(R.mipmap.wai_kuang);
        btnYagSingleModel4.setBackgroundResource(R.mipmap.wai_kuang);
        yagSingleTX = "000";
        // 0 matches no button, so the next press of any mode button selects that button.
        viewId = 0;
    }

    /**
     * 在远程界面修改完后的管脚
     */
    public void setAlterModel(String tx) {
        // Maps a mode string back to the button highlighting: "000" clears the selection, and an
        // unknown string changes nothing.
        if (tx.equals("000")) {
            setNoModel();
        } else if (tx.equals("100")) {
            setModel(1);
        } else if (tx.equals("010")) {
            setModel(2);
        } else if (tx.equals("001")) {
            setModel(3);
        } else if (tx.equals("000")) {
            setModel(4);
        }
    }


    /**
     * 定时器操作
     **/
    public void startTimer() {
        // The TimerTask runs on the timer's own thread, so it only sends message 1, and
        // getReMessage runs on the handler's thread. The first run comes after 10 seconds, then
        // every 10 seconds until stopTimer.
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        /**每10秒请求一次*/
        timer.schedule(task, 1000 * 10, 1000 * 10);
    }

    public void stopTimer() {
        // Both references are nulled, so a second call, or the cleanup in onDestroy, does nothing
        // further.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    /**
     * handler
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler is built with the no-argument constructor in a field initializer, so it
            // uses the looper of the thread creating the activity. what 1 polls the adjustment
            // result, 2 polls device values, and 3 sends type "0".
            switch (msg.what) {
                case 1: //下方定时器获取救援参数
                    getReMessage();
                    break;
                case 2:
                    onCommand("YAG_DDW", "1");
                    break;
                case 3:
                    onCommand("YAG_DDW", "0");
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled first; then both timer references are cancelled and every
        // queued handler message is removed, including the self-reposting 2-second poll runnable.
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
        //activity销毁时，停止所有正在进行的请求
        OkGo.getInstance().cancelAll();
        super.onDestroy();
    }

    /**跳转到设备*/
    private void jumpDevicePage() {
        // Sends command 903 with page_id 53 for this device. The reply's data field is shown as a
        // toast, and network errors are ignored.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("page_id", "53");
            params.put("cmd_num", "903");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://backend.example/api/Work/sendeqpage", params, new HttpUtilsInterface() {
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
     * Posts code and type to the command endpoint. Type "1" comes from the 2-second poll, and its
     * reply carries the device values; type "0" comes from switching off, and its reply is only
     * logged.
     */
    private void onCommand(String code, String type) {
        Map<String, String> params = new HashMap<>();
        try {
            // Only the token lookup is wrapped, so if it throws, the error is printed and the
            // request is still sent without a token.
            params.put("token", ConfigUtils.getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("uid", ConfigUtils.getUID());
        params.put("equipment_id", equipment_id);
        params.put("code", code);
        params.put("type", type);
        params = EncryptionJson.getInstance().getEncryptionJson(params);

        NetHelpUtils.okgoPostString(this, "https://backend.example/api/Work/command", params, new HttpUtilsInterface() {
            @Override
            public void onStart(Request request) {
            }

            @Override
            public void onSuccess(String result) {
                Logger.e(result);
                if (type.equals("1")) {
                    SYAGDeviceCommandBean bean = ZHMApplication.getGson().fromJson(result, SYAGDeviceCommandBean.class);
                    // The values are applied only when the reply code equals the device code
                    // passed in, here "YAG_DDW".
                    if (bean.getCode().equals(code)) {
                        SYAGDeviceCommandBean.DataBean data = bean.getData();
                        yag_energy = data.getYag_energy();
                        yag_pl = data.getYag_pl();

                        //当前值不大于最小值时，取能量或者脉宽的最小值
                        yag_energy = (yag_energy <= energyMin) ? energyMin : yag_energy;
                        yag_pl = (yag_pl <= plMin) ? plMin : yag_pl;

                        yagSingleTvPl.setText(yag_pl + "");
                        yagSingleEnergy.setText(yag_energy + "");
                    }
                } else if (type.equals("0")) {

                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                ToastUtil.show("errorMsg:" + errorMsg);
            }
        });
    }
}
