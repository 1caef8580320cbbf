/*
 * Runs a screen that drives one device over HTTP. It reads the parameter ranges and the current
 * device values, and lets the user change the pulse value and the energy and pick one of four
 * modes. It sends those values with a prepare/pause toggle, can ask a supervisor to adjust them
 * remotely and then poll for the result, and can end the session. Network callbacks and a
 * main-thread Handler share the fields hzm_pl, hzm_energy, HZMHlwwTx and hzm_dj. Lower-bound
 * clamping uses the range fields, which stay zero until initParameter runs inside the
 * getEquipmentParameter chain. An operation switch turns on command polling every two seconds.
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
import com.example.tykc.zhihuimei.bean.equipment.HLWWDeviceCommandBean;
import com.example.tykc.zhihuimei.bean.equipment.HZMYAGEquipmentBean;
import com.example.tykc.zhihuimei.bean.equipment.HZMYAGQueryBean;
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

public class HeiNianWaWaActivity extends BaseActivity {

    private int hzm_pl;
    private int hzm_energy;
    private int hzm_temp;
    private int hzm_jsq;
    private int hzm_zds;
    private int hzm_sw;
    private int license_data;
    private int power_status;
    private int work;
    private int hzm_hlww_tx;
    /**
     * Sent as hzm_dj with the parameters. It starts at 1, and setEquipmentParameter flips it
     * between 0 and 1 after each successful send.
     */
    private int hzm_dj = 1;
    /**
     * The pulse range and step. Only initParameter sets them, to 1..10 step 1, and they are zero
     * before it runs.
     */
    private int plMin, plMax, plStep_num;
    /**
     * The energy range and step. initParameter sets them to 50..2000 step 50, and they are zero
     * before that.
     */
    private int energyMin, energyMax, energyStep_num;
    private PopupWindowUtil popupWindowUtil;
    private PopupWindow mPopupWindow;
    /**
     * The three-character mode string sent as hzm_hlww_tx. "000" stands both for no selected mode
     * and for mode 4.
     */
    private String HZMHlwwTx = "000";
    /**
     * True when the next successful setEquipmentParameter response counts as a start, false when
     * it counts as a pause. It changes only on a LIST_SUCCESS response.
     */
    private boolean isStart = true;
    private String equipment_id;
    /**
     * Filled only in the non-assist path of init. adjustStart and getApplyList read it.
     */
    private CustomerInfoBean.DataBean mCustomerInfo;
    private LoadingDialog loadingDialog;
    /**
     * The launch extras. They are kept so they can be passed unchanged to EndOperationActivity.
     */
    private Bundle bundle;
    //申请创建的时间
    private String create_time;
    /**
     * The polling task and timer for the remote adjustment result. startTimer creates them, and
     * stopTimer and onDestroy cancel them and set them to null.
     */
    private TimerTask task;
    private Timer timer;
    private int viewId = 1;//当前选中的模式

    @BindView(R.id.hzm_hlww_name)
    TextView hzmHlwwName;
    @BindView(R.id.hzm_hlww_guke)
    TextView hzmHlwwGuke;
    @BindView(R.id.hzm_hlww_energy)
    TextView hzmHlwwEnergy;
    @BindView(R.id.hzm_hlww_tv_pl)
    TextView hzmHlwwTvPl;
    @BindView(R.id.hzm_hlww_timer)
    Chronometer rmTimer;
    @BindView(R.id.csb_is_open_device_operation_heilian)
    CheckSwitchButton mCSBOpenDeviceOper;
    @BindView(R.id.hzm_hlww_tiao)
    TextView hzmHlwwTiao;
    @BindView(R.id.ll_heinianwawa_stop)
    LinearLayout llHeinianwawaStop;
    @BindView(R.id.btn_pulse_change)
    Button btnPulseChange;
    @BindView(R.id.btn_hzm_hlww_model_1)
    Button btnHzmHlwwModel1;
    @BindView(R.id.btn_hzm_hlww_model_2)
    Button btnHzmHlwwModel2;
    @BindView(R.id.btn_hzm_hlww_model_3)
    Button btnHzmHlwwModel3;
    @BindView(R.id.btn_hzm_hlww_model_4)
    Button btnHzmHlwwModel4;
    @BindView(R.id.btn_hzm_hlww_prepare)
    Button btnHzmHlwwPrepare;
    //判断设备操作权限是否开放
    private boolean isOpenDeviceOper;
    /**
     * Groups of adjustment targets from getApplyList. A popup row uses the id of the first entry
     * in its group. The field stays null until that request succeeds, so tapping the adjust button
     * does nothing before then.
     */
    private List<List<ApplyListOperationBean.DataBean>> applyList;
    private LoadingDialog alterLoadingDialog;
    private LoadingDialog readLoadingDialog;
    /**
     * Read from the extras only in the assist path, and sent by helpStop.
     */
    private String xid;

    //远程修改定时
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    getReMessage();
                    break;
                case 2:
                    onCommand("HZM_HLWW", "1");
                    break;
                case 3:
                    onCommand("HZM_HLWW", "2");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_heinianwawa;
    }

    @Override
    protected void init() {
        alterLoadingDialog = new LoadingDialog(this, false, false, "正在修改参数");
        readLoadingDialog = new LoadingDialog(this, false, false, "正在读取参数");
        // This dialog stays up until getEquipmentParameter, getQueryParameter or a type "1"
        // command response dismisses it.
        readLoadingDialog.show();
        bundle = getIntent().getExtras();
        // There are two assist flags. Both take the assist branch below, and only isAssist1 also
        // tells the server to open the device page.
        boolean isAssist = bundle.getBoolean("isAssist", false);
        equipment_id = bundle.getString("equipment_id");
        boolean isAssist1 = bundle.getBoolean("isAssist1", false);
        if (isAssist1) {
            jumpDevicePage();
        }
        // The assist path hides the adjust button, shows the pulse-change button and reads xid. It
        // loads no customer and starts no chronometer, so loadingDialog and popupWindowUtil stay
        // null on this path.
        if (isAssist || isAssist1) {
            hzmHlwwTiao.setVisibility(View.GONE);
            btnPulseChange.setVisibility(View.VISIBLE);
            xid = bundle.getString("xid");
        } else {
            loadingDialog = new LoadingDialog(this, false, false, "正在请求协助!!!");
            popupWindowUtil = new PopupWindowUtil(this);
            AppManager.getAppManager().addActivity(this);
            //计时器
            rmTimer.setBase(SystemClock.elapsedRealtime());//计时器清零
            int hour = (int) ((SystemClock.elapsedRealtime() - rmTimer.getBase()) / 1000 / 60);
            rmTimer.setFormat("0" + String.valueOf(hour) + ":%s");
            rmTimer.start();
            // Type groups 1 and 2 cannot ask for a supervisor adjustment, so the adjust button is
            // hidden for them.
            if (ConfigUtils.getTypeGroup() == 1 || ConfigUtils.getTypeGroup() == 2) {
                hzmHlwwTiao.setVisibility(View.GONE);
            }
            mCustomerInfo = (CustomerInfoBean.DataBean) bundle.getSerializable("customer");
            // If the staff name is null, a fixed display name is shown instead.
            hzmHlwwName.setText(mCustomerInfo.getSaff_name() == null ? "赫本" : "" + mCustomerInfo.getSaff_name());
            hzmHlwwGuke.setText(mCustomerInfo.getFull_name());
            // The device page command goes out before the supervisor list is fetched. Their
            // responses are independent and may arrive in either order.
            jumpDevicePage();
            getApplyList();
        }

        // Each run reposts itself with a delay of 2000 ms and then sends message 2. Once started,
        // it polls the device command endpoint every two seconds, the first time two seconds after
        // the switch is turned on.
        final Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, 2000);
                handler.sendEmptyMessage(2);
            }
        };
        // Turning the switch on records the flag and schedules the runnable. Turning it off
        // removes the pending runnable and sends one type "2" command through message 3.
        mCSBOpenDeviceOper.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isOpenDeviceOper = b;
                    handler.postDelayed(mRunnable, 2000);
                } else {
                    isOpenDeviceOper = false;
                    handler.removeCallbacks(mRunnable);
                    handler.sendEmptyMessage(3);
                }
            }
        });
        // Clears any mode highlight, sets the mode string to "000" and viewId to 0. A first tap on
        // any mode button, including mode 1, then selects that mode.
        setNoModel();
    }

    @Override
    protected void initData() {
        // Starts the read chain. It fetches the ranges, and on success initParameter runs,
        // followed by getQueryParameter for the current values.
        getEquipmentParameter();
    }

    @OnClick({2131690238, 2131690239, 2131690242, 2131690244, 2131690245, 2131690246, 2131690247, 2131690147,
            2131690148, 2131690249, 2131690251, 2131690252, 2131690254, 2131690255, 2131690137})
    public void onViewClicked(View view) {
        // Only views whose ids match a case below react. A matched case changes local state or
        // sends one request.
        switch (view.getId()) {
            // Sends the current values to the assisted session. The modify dialog stays up until
            // helpStop gets a response or an error.
            case R.id.btn_pulse_change:
                helpStop();
                alterLoadingDialog.show();
                break;
            // Here the "up" control lowers the pulse value by one step, and the "down" control
            // below raises it. The bound check uses equality. With range 1..10 and step 1,
            // pressing from 1 shows the minimum toast and the value stays 1.
            case R.id.iv_up_pl:
                if (hzm_pl == plMin) {
                    ToastUtil.show("已经是最小值了");
                    break;
                }
                hzm_pl -= plStep_num;
                hzmHlwwTvPl.setText("" + hzm_pl);
                break;
            case R.id.iv_down_pl:
                if (hzm_pl == plMax) {
                    ToastUtil.show("已经是最大值了");
                    break;
                }
                hzm_pl += plStep_num;
                hzmHlwwTvPl.setText("" + hzm_pl);
                break;
            case R.id.hzm_hlww_iv_back:
                finish();
                break;
            // Only works while the operation switch is on. Picking a group sends adjustStart,
            // closes the popup and shows the request dialog, which stays until a remote result, a
            // refused request or an error.
            case R.id.hzm_hlww_tiao:
                if (isOpenDeviceOper) {
                    if (applyList != null) {
                        mPopupWindow = popupWindowUtil.showApplyPopWindow(hzmHlwwTiao, applyList, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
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
            // Tapping the selected mode again clears it. From viewId 0, tapping mode 2 sets
            // HZMHlwwTx to "010" and viewId to 2. Tapping it again calls setNoModel, which gives
            // "000" and viewId 0.
            case R.id.btn_hzm_hlww_model_1:
                if (viewId == 1) {
                    setNoModel();
                    break;
                }
                setModel(1);
                viewId = 1;
                break;
            case R.id.btn_hzm_hlww_model_2:
                if (viewId == 2) {
                    setNoModel();
                    break;
                }
                setModel(2);
                viewId = 2;
                break;
            case R.id.btn_hzm_hlww_model_3:
                if (viewId == 3) {
                    setNoModel();
                    break;
                }
                setModel(3);
                viewId = 3;
                break;
            case R.id.btn_hzm_hlww_model_4:
                if (viewId == 4) {
                    setNoModel();
                    break;
                }
                setModel(4);
                viewId = 4;
                break;
            case R.id.hzm_hlww_jian:
                // Unlike the pulse value, energy is checked against its bounds with <= and >= and
                // each step is clamped to the range. With range 50..2000 and step 50, that gives
                // 40 values, and 39 presses go from the bottom to the top.
                if (hzm_energy <= energyMin) {
                    ToastUtil.show("已经是最小值了");
                    break;
                }
                hzm_energy = Math.max(hzm_energy - energyStep_num, energyMin);
                hzmHlwwEnergy.setText("" + hzm_energy);
                break;
            case R.id.hzm_hlww_jia:
                if (hzm_energy >= energyMax) {
                    ToastUtil.show("已经是最大值了");
                    break;
                }
                hzm_energy = Math.min(hzm_energy + energyStep_num, energyMax);
                hzmHlwwEnergy.setText("" + hzm_energy);
                break;
            // Sends the current values. The button label and the hzm_dj value change only after
            // the server confirms.
            case R.id.btn_hzm_hlww_prepare:
                setEquipmentParameter();
                break;
            // The chronometer stops before the end request is sent, so it stays stopped even if
            // that request fails.
            case R.id.btn_hzm_hlww_stop:
                rmTimer.stop();
                stopEquipment();
                break;
            // Goes to the end screen at once with the same extras, without any server request, and
            // finishes every activity that AppManager tracks.
            case R.id.btn_hzm_hlww_continue:
                rmTimer.stop();
                ActivityUtil.startActivity(this, EndOperationActivity.class, bundle);
                AppManager.getAppManager().finishAllActivity();
                break;
        }
    }

    //helpStop方法传输参数
    public void helpStop() {
        try {
            String get_url = "https://api.service.example/Zhmapi/work/help_stop";
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("xid", xid);
            //设备代码
            params.put("code", "HZM_HLWW");
            //设备ID
            params.put("equipment_id", equipment_id);
            //协助调节的参数
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("hzm_pl", hzm_pl);
            map.put("hzm_energy", hzm_energy);
            map.put("hzm_hlww_tx", HZMHlwwTx);
            map.put("hzm_dj", hzm_dj);
            Gson gson = ZHMApplication.getGson();
            String parameter = gson.toJson(map);
            params.put("parameter", parameter);
            NetHelpUtils.okgoPostString(this, get_url, EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        // The dialog is dismissed only after the code field is read. If the
                        // response body fails JSON parsing, it is not dismissed here.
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
                    ToastUtil.show("操作失败!!!");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //远程参数修改后，反馈设备参数
    public void getReMessage() {
        try {
            String alter_url = "https://api.service.example/Zhmapi/work/remessage";
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            //设备ID
            map.put("equipment_id", equipment_id);
            //创建时间
            map.put("create_time", create_time);
            NetHelpUtils.okgoPostString(this, alter_url, EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        if (code.equals("LIST_SUCCESS")) {
                            // The response is parsed twice. First the envelope gives the code,
                            // then data.parameter, which is itself a JSON string, is parsed into
                            // the parameter bean.
                            ApplyReMessageBean applyReMessageBean = ZHMApplication.getGson().fromJson(result, ApplyReMessageBean.class);
                            if (applyReMessageBean.getCode().equals("LIST_SUCCESS")) {
                                String parameter = applyReMessageBean.getData().getParameter();
                                EquipmentApplyParameterBean parameterBean = ZHMApplication.getGson().fromJson(parameter, EquipmentApplyParameterBean.class);
                                hzm_energy = parameterBean.getHzm_energy();
                                hzm_pl = parameterBean.getHzm_pl();
                                // Only the lower bound is enforced, and no upper clamp is applied.
                                // With the fixed ranges, an energy of 0 becomes 50 and a pulse
                                // value of 12 stays 12.
                                hzm_energy = hzm_energy <= energyMin ? energyMin : hzm_energy;
                                hzm_pl = hzm_pl <= plMin ? plMin : hzm_pl;
                                hzmHlwwTvPl.setText("" + hzm_pl);
                                hzmHlwwEnergy.setText("" + hzm_energy);
                                // An empty mode from the server is treated as "000". setAlterModel
                                // turns that into the no-mode state.
                                HZMHlwwTx = TextUtils.isEmpty(parameterBean.getHzm_hlww_tx()) ? "000" : parameterBean.getHzm_hlww_tx();
                                setAlterModel(HZMHlwwTx);
                                loadingDialog.dismiss();
                                // Success ends polling and clears the request dialog. On a network
                                // error polling ends as well.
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
                    loadingDialog.dismiss();
                    stopTimer();
                    ToastUtil.show("远程修改失败!!!");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    //tid---调节id
    public void adjustStart(String tid) {
        // Asks the chosen target, given by tid, to adjust this device for the current customer. On
        // OPERATION_SUCCESS it starts the ten-second poll and leaves the request dialog showing,
        // since getReMessage dismisses it later.
        try {
            String url = "https://api.service.example/Zhmapi/work/storeadjust";
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            //是否请求调节
            map.put("store_adjust", 1);
            //用户的姓名
            map.put("cust_name", mCustomerInfo.getFull_name());
            //设备ID
            map.put("equipment_id", equipment_id);
            map.put("code", "HZM_HLWW");
            //调节id
            map.put("tid", tid);
            // The timestamp is stored in the field, because getReMessage must send the same
            // create_time to find this request.
            create_time = ConfigUtils.getTime();
            map.put("create_time", create_time);
            NetHelpUtils.okgoPostString(this, url, EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                    // This endpoint reports success as OPERATION_SUCCESS, while the parameter
                    // endpoints use LIST_SUCCESS.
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
                    ToastUtil.show("操作失败!!!");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the adjustment targets for the customer's store. The list is kept only on
     * OPERATION_SUCCESS, and failures are silent, so the adjust button keeps doing nothing.
     */
    public void getApplyList() {
        try {
            String get_url = "https://api.service.example/Zhmapi/Shopservice/shop_help";
            Map<String, Object> map = new HashMap<>();
            map.put("store_id", mCustomerInfo.getStore_id());
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            NetHelpUtils.okgoPostString(this, get_url, EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {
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

    //设置设备参数
    public void setEquipmentParameter() {
        try {
            String url = "https://api.service.example/Zhmapi/Work/equipmentupdate";
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            //设备ID
            params.put("equipment_id", equipment_id);
            params.put("code", "HZM_HLWW");
            params.put("cmd_num", "67");
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("hzm_pl", hzm_pl);
            map.put("hzm_energy", hzm_energy);
            map.put("hzm_hlww_tx", HZMHlwwTx);
            map.put("hzm_dj", hzm_dj);
            Gson gson = new Gson();
            String parameter = gson.toJson(map);
            params.put("parameter", parameter);
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, url, params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {
                    if (alterLoadingDialog.isShowing()) {
                        alterLoadingDialog.dismiss();
                    }
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                    if (dataAcquisitionResultBean.getCode().equals("LIST_SUCCESS")) {
                        // The value sent is the one from before this toggle. The first press sends
                        // hzm_dj 1, and on success hzm_dj becomes 0, the label shows pause and
                        // isStart becomes false. The second press sends 0 and then flips back to 1
                        // and the prepare label.
                        if (isStart) {
                            //开始
                            hzm_dj = 0;
                            btnHzmHlwwPrepare.setText("暂停");
                        } else {
                            //暂停
                            hzm_dj = 1;
                            btnHzmHlwwPrepare.setText("准备");
                        }
                        isStart = !isStart;
                    }
                    // The server's data text is shown whether or not the code was a success.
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

    //结束操作
    public void stopEquipment() {
        try {
            String url = "https://api.service.example/Zhmapi/Work/send_eq_end";
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            //设备ID
            params.put("equipment_id", equipment_id);
            params.put("type", "1");
            params.put("cmd_num", "904");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, url, params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                    ToastUtil.show(dataAcquisitionResultBean.getMessage());
                    // The end screen opens only when the server reports the device stopped.
                    if (dataAcquisitionResultBean.getCode().equals("LIST_SUCCESS")) {
                        ActivityUtil.startActivity(HeiNianWaWaActivity.this, EndOperationActivity.class, bundle);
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

    //调用查询接口
    public void getQueryParameter() {
        try {
            String url = "https://api.service.example/Zhmapi/Work/equipmentselect";
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            //设备ID
            params.put("equipment_id", equipment_id);
            //设备代码
            params.put("code", "HZM_HLWW");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, url, params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {
                    HZMYAGQueryBean hzmyagQueryBean = ZHMApplication.getGson().fromJson(result, HZMYAGQueryBean.class);
                    if (hzmyagQueryBean.getCode().equals("LIST_SUCCESS")) {
                        HZMYAGQueryBean.DataBean dataBean = hzmyagQueryBean.getData();
                        hzm_energy = dataBean.getHzm_energy();
                        hzm_pl = dataBean.getHzm_pl();
                        // A value at or below the minimum is raised to the minimum, with no upper
                        // clamp. A device energy of 0 shows as 50, and a pulse value of 0 shows as
                        // 1.
                        hzm_energy = hzm_energy <= energyMin ? energyMin : hzm_energy;
                        hzm_pl = hzm_pl <= plMin ? plMin : hzm_pl;
                        hzmHlwwTvPl.setText("" + hzm_pl);
                        hzmHlwwEnergy.setText("" + hzm_energy);
                        readLoadingDialog.dismiss();
                    } else {
                        readLoadingDialog.dismiss();
                        ToastUtil.show("读取失败");
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    readLoadingDialog.dismiss();
                    ToastUtil.show("读取失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //向接口请求设备参数
    public void getEquipmentParameter() {
        try {
            String url = "https://api.service.example/Zhmapi/Work/getparameter";
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            //设备ID
            params.put("equipment_id", equipment_id);
            //设备代码
            params.put("code", "HZM_HLWW");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, url, params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {
                    // The read dialog is dismissed as soon as any response arrives, which is why
                    // the failure branch below only shows a toast.
                    if (readLoadingDialog.isShowing()) {
                        readLoadingDialog.dismiss();
                    }
                    HZMYAGEquipmentBean hzmyagEquipmentBean = ZHMApplication.getGson().fromJson(result, HZMYAGEquipmentBean.class);
                    if (hzmyagEquipmentBean.getCode().equals("LIST_SUCCESS")) {
                        List<HZMYAGEquipmentBean.DataBean> dataBeans = hzmyagEquipmentBean.getData();
                        initParameter(dataBeans);//初始化参数
                        getQueryParameter();//获取当前设备的参数
                    } else {

                        ToastUtil.show("读取失败");
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    readLoadingDialog.dismiss();
                    ToastUtil.show("读取失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //使用固定的参数范围，不读取接口返回的数据
    private void initParameter(List<HZMYAGEquipmentBean.DataBean> dataBeans) {
        plMax = 10;
        plMin =1;
        plStep_num=1;
        energyMax=2000;
        energyMin=50;
        energyStep_num=50;
    }

    //设置模式
    public void setModel(int id) {
        btnHzmHlwwModel1.setBackgroundResource(R.mipmap.wai_kuang);
        btnHzmHlwwModel2.setBackgroundResource(R.mipmap.wai_kuang);
        btnHzmHlwwModel3.setBackgroundResource(R.mipmap.wai_kuang);
        btnHzmHlwwModel4.setBackgroundResource(R.mipmap.wai_kuang);
        switch (id) {
            case 1:
                btnHzmHlwwModel1.setBackgroundResource(R.mipmap.whit_wai);
                HZMHlwwTx = "100";
                break;
            case 2:
                btnHzmHlwwModel2.setBackgroundResource(R.mipmap.whit_wai);
                HZMHlwwTx = "010";
                break;
            case 3:
                btnHzmHlwwModel3.setBackgroundResource(R.mipmap.whit_wai);
                HZMHlwwTx = "001";
                break;
            case 4:
                btnHzmHlwwModel4.setBackgroundResource(R.mipmap.whit_wai);
                HZMHlwwTx = "000";
                break;
        }
    }

    /**
     * Also used when the selected mode is tapped again, and as the result of a remote "000".
     */
    public void setNoModel() {
        btnHzmHlwwModel1.setBackgroundResource(R.mipmap.wai_kuang);
        btnHzmHlwwModel2.setBackgroundResource(R.mipmap.wai_kuang);
        btnHzmHlwwModel3.setBackgroundResource(R.mipmap.wai_kuang);
        btnHzmHlwwModel4.setBackgroundResource(R.mipmap.wai_kuang);
        HZMHlwwTx = "000";
        viewId = 0;
    }

    /**
     * Turns a remote mode string back into a highlight. "000" always leads to the no-mode state,
     * never to mode 4. viewId is not changed here, so the next tap on a mode button compares
     * against its earlier value.
     */
    public void setAlterModel(String tx) {
        if (tx.equals("000")) {
            setNoModel();
        } else {
            if (tx.equals("100")) {
                setModel(1);
            } else if (tx.equals("010")) {
                setModel(2);
            } else if (tx.equals("001")) {
                setModel(3);
            } else if (tx.equals("000")) {
                setModel(4);
            }
        }
    }

    /**
     * The Timer thread fires first after 10 000 ms and then every 10 000 ms. It does no work
     * itself and only posts message 1, so the request and the view updates happen on the main
     * thread.
     */
    public void startTimer() {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        timer.schedule(task, 10000, 10000);
    }

    /**
     * Does nothing when neither object exists, so the success and error paths of getReMessage can
     * both call it.
     */
    public void stopTimer() {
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

    //跳转到页面
    private void jumpDevicePage() {
        try {
            String url = "https://api.service.example/Zhmapi/Work/sendeqpage";
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            //设备ID
            params.put("equipment_id", equipment_id);
            //页面ID
            params.put("page_id", "67");
            params.put("cmd_num", "903");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, url, params, new HttpUtilsInterface() {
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
     * Sends one command of the given type for the device code. Type "1" comes from the two-second
     * poll, and its response updates the shown pulse and energy. Type "2" is sent once when the
     * switch is turned off, and its response is only logged.
     */
    private void onCommand(String code, final String type) {
        String command_url = "https://api.service.example/Zhmapi/Work/command";
        Map<String, String> params = new HashMap<>();
        // Only the token lookup is guarded. If it throws, the request still goes out without a
        // token.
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
        NetHelpUtils.okgoPostString(this, command_url, params, new HttpUtilsInterface() {
            @Override
            public void onStart(Request request) {
            }

            @Override
            public void onSuccess(String result) {
                Logger.e(result);
                if (type.equals("1")) {
                    HLWWDeviceCommandBean zmhOileqInfoCommandBean = ZHMApplication.getGson().fromJson(result, HLWWDeviceCommandBean.class);
                    // A data response is recognised when its code equals the device code sent, not
                    // a success constant. Other codes leave the values unchanged.
                    if (zmhOileqInfoCommandBean.getCode().equals(code)) {
                        HLWWDeviceCommandBean.DataBean zmhOileqInfoCommandDataBean = zmhOileqInfoCommandBean.getData();
                        hzm_energy = zmhOileqInfoCommandDataBean.getHzm_energy();
                        hzm_pl = zmhOileqInfoCommandDataBean.getHzm_pl();
                        // Raises values at or below the minimum to the minimum, as the other read
                        // paths do. Before initParameter runs the minimums are 0, so no clamping
                        // happens then.
                        hzm_energy = hzm_energy <= energyMin ? energyMin : hzm_energy;
                        hzm_pl = hzm_pl <= plMin ? plMin : hzm_pl;
                        hzmHlwwTvPl.setText("" + hzm_pl);
                        hzmHlwwEnergy.setText("" + hzm_energy);
                        readLoadingDialog.dismiss();
                    }
                } else if (type.equals("0")) {

                }
            }

            @Override
            public void onError(int code, String errorMsg) {

                // Each failed poll shows the error message, so while the switch is on a lasting
                // failure repeats this toast every two seconds.
                ToastUtil.show("errorMsg:" + errorMsg);
            }
        });
    }
}
