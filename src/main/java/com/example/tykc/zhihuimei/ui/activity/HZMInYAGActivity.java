/*
 * Runs the control screen for one device: it loads fixed frequency and energy ranges and the
 * device's current values from the server. The user picks one of five mode codes and steps
 * frequency and energy within those ranges, and the result is posted as a JSON parameter string. A
 * switch starts a self-reposting 2-second runnable that asks the server for live values through
 * the Handler, and turning the switch off sends a stop command. A remote adjustment is adjustStart
 * followed by a 10-second Timer that polls getReMessage, tied together by the shared create_time.
 * Energy, frequency and the mode code are fields that every request builder and response handler
 * reads or overwrites.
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
import com.example.tykc.zhihuimei.bean.equipment.HZMYAGDeviceCommandBean;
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

/**
 * Package: com.example.tykc.zhihuimei.ui.activity
 * Desc：体验店  赫本mini yag界面
 */

public class HZMInYAGActivity extends BaseActivity {


    @BindView(R.id.hzm_yag_name)
    TextView hzmYagName;
    @BindView(R.id.hzm_yag_guke)
    TextView hzmYagGuke;
    @BindView(R.id.btn_hzm_yag_model_1)
    Button btnHzmYagModel1;
    @BindView(R.id.btn_hzm_yag_model_2)
    Button btnHzmYagModel2;
    @BindView(R.id.btn_hzm_yag_model_3)
    Button btnHzmYagModel3;
    @BindView(R.id.btn_hzm_yag_model_4)
    Button btnHzmYagModel4;
    @BindView(R.id.btn_hzm_yag_model_5)
    Button btnHzmYagModel5;
    @BindView(R.id.hzm_yag_energy)
    TextView hzmYagEnergy;
    @BindView(R.id.csb_is_open_device_operation_hzmyag)
    CheckSwitchButton mCSBOpenDeviceOper;
    @BindView(R.id.btn_hzm_yag_prepare)
    Button btnHzmYagPrepare;
    @BindView(R.id.hzm_yag_timer)
    Chronometer rmTimer;
    @BindView(R.id.btn_pulse_change)
    Button btnPulseChange;
    @BindView(R.id.hzm_yag_tiao)
    TextView hzmYagTiao;
    @BindView(R.id.hzm_yag_ll_stop)
    LinearLayout hzmYagLlStop;
    @BindView(R.id.hzm_yag_tv_pl)
    TextView hzmYagTvPl;

    /**
     * Mirrors the operation switch and is set only by its listener. While it is true the 2-second
     * poll runs, and the adjust button opens the request popup.
     */
    private boolean isOpenDeviceOper = false;
    private PopupWindowUtil popupWindowUtil;
    private PopupWindow mPopupWindow;

    private int hzm_dj = 1;     //状态（0状态/1准备）
    private int hzm_pl;         //频率
    private int hzm_energy;     //能量
    /**
     * Four-character code of the selected mode button. setModel writes "1000", "0100", "0010" or
     * "0001" for buttons 1 to 4, and setNoModel writes "0000". It is sent as hzm_yag_tx by
     * setEquipmentParameter and helpStop.
     */
    private String HZMYagTx = "1000";

    private CustomerInfoBean.DataBean mCustomerInfo;
    private String equipment_id;
    /**
     * Written by adjustStart just before its request and sent again by every getReMessage call, so
     * the poll asks about that same adjustment.
     */
    private String create_time; //创建保存值
    private Timer timer;  //定时器  用于监听协助解决未完成的收到     请求 对应返回值
    private TimerTask task;  //定时器任务监听
    private LoadingDialog loadingDialog;  //提交协助单弹出等待dialog
    private LoadingDialog readLoadingDialog;  //加载显示dialog
    private LoadingDialog alterLoadingDialog;    //修改参数加载dialog
    /**
     * Groups of adjustment helpers loaded by getApplyList. It stays null until that request
     * succeeds, and the popup is offered only when it is non-null.
     */
    private List<List<ApplyListOperationBean.DataBean>> applyList;
    /**
     * Intent extras, read once in init and passed unchanged to EndOperationActivity when the
     * session ends.
     */
    private Bundle bundle;
    /**
     * Set only on the assist path in init; helpStop sends it as "xid".
     */
    private String xid;

    /**
     * Toggled by each successful write in setEquipmentParameter. It decides whether hzm_dj becomes
     * 0 or 1 and which label the prepare button shows.
     */
    private boolean isStart = true;

    /**
     * The range fields below are 0 until initParameter runs. Any clamping done before then
     * compares against 0.
     */
    private int plMin;
    private int plMax;
    private int plStep_num;
    private int energyMin;
    private int energyMax;
    private int energyStep_num;
    /**
     * Number of the highlighted mode button, with 0 for none. The click handler compares against
     * it so that a second tap on the same button clears the selection.
     */
    private int viewId = 1;
    private int power_status; 			//开光状态
    private int work; 					//转体是否工作中
    private int hzm_yag_tx; 			//YAG   1000（1）     0100（2）      0010（3）     0001（4）      0000（5）
    private int hzm_jsq; 				//计时器
    private int hzm_temp; 				//温度
    private int hzm_zds; 				//总点数
    private int hzm_sw; 				//水位传感
    private int license_data; 					//授权码数据

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_hzm_yag;
    }


    @Override
    protected void init() {
        // Both dialogs are built on every entry path. loadingDialog and popupWindowUtil are built
        // only on the customer path below.
        alterLoadingDialog = new LoadingDialog(this, false, false, "正在修改参数");
        readLoadingDialog = new LoadingDialog(this, false, false, "正在读取参数");
        // Stays visible until getEquipmentParameter (on success or error) or getQueryParameter (on
        // success) dismisses it.
        readLoadingDialog.show();
        bundle = getIntent().getExtras();
        // The two flags give three paths. With neither flag, a customer session is set up.
        // isAssist1 triggers jumpDevicePage and then the assist layout. isAssist alone gives the
        // assist layout without the page jump.
        boolean isAssist = bundle.getBoolean("isAssist", false);
        equipment_id = bundle.getString("equipment_id");
        boolean isAssist1 = bundle.getBoolean("isAssist1", false);
        if (isAssist1) {
            jumpDevicePage();
        }
        if (!isAssist && !isAssist1) {
            loadingDialog = new LoadingDialog(this, false, false, "正在请求协助!!!");
            popupWindowUtil = new PopupWindowUtil(HZMInYAGActivity.this);
            AppManager.getAppManager().addActivity(this);
            // Starting the base at the current elapsed time makes the chronometer count from zero.
            rmTimer.setBase(SystemClock.elapsedRealtime());//开始计时
            // The prefix is worked out only once. Right after setBase the difference is about 0
            // ms, so hour is 0 and the format becomes "00:%s". The chronometer therefore shows
            // "00:" in front of its own elapsed text.
            int hour = (int) ((SystemClock.elapsedRealtime() - rmTimer.getBase()) / 1000 / 60);
            rmTimer.setFormat("0" + String.valueOf(hour) + ":%s");
            rmTimer.start();
            /**
             * 样机     调节按钮隐藏
             */
            if (ConfigUtils.getTypeGroup() == 1 || ConfigUtils.getTypeGroup() == 2) {
                // Type groups 1 and 2 lose the adjust-request button, so they can never reach the
                // popup or adjustStart.
                hzmYagTiao.setVisibility(View.GONE);
            }
            /**
             * 获取客户信息
             */
            mCustomerInfo = (CustomerInfoBean.DataBean) bundle.getSerializable("customer");
            // The customer object must be present in the extras on this path. getApplyList reads
            // its store id and adjustStart reads its full name. When the staff name is null, a
            // fixed default label is shown.
            hzmYagName.setText(mCustomerInfo.getSaff_name() == null ? "赫本" : mCustomerInfo.getSaff_name() + "");
            hzmYagGuke.setText(mCustomerInfo.getFull_name());
            // Both requests are asynchronous. applyList stays null, and the popup stays
            // unavailable, until getApplyList returns.
            jumpDevicePage();  //跳转页面
            getApplyList();    //获取申请调节协助列表
        } else {   //从护理发送过来的数据协助   停止调节进度  返回上一界面
            // On the assist path the adjust button is hidden and the end-adjustment button is
            // shown. This is the only way to reach helpStop.
            hzmYagTiao.setVisibility(View.GONE);
            btnPulseChange.setVisibility(View.VISIBLE);
            xid = bundle.getString("xid");
        }

        /**
         * 开启计时器   2秒一次   下发指令
         */
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The runnable reposts itself before sending message 2. This keeps a poll every 2
                // seconds until removeCallbacks takes it off the queue.
                handler.postDelayed(this, 2000);
                handler.sendEmptyMessage(2);
            }
        };
        // Turning the switch on schedules the first poll 2 seconds later. Turning it off cancels
        // the repeating runnable and sends message 3 once, which issues the type "0" command.
        mCSBOpenDeviceOper.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isOpenDeviceOper = b;
                    handler.postDelayed(runnable, 2000);
                } else {
                    isOpenDeviceOper = false;
                    handler.removeCallbacks(runnable);
                    handler.sendEmptyMessage(3);
                }
            }
        });
        // Clears any highlight and overwrites the starting values, so the screen opens with
        // HZMYagTx "0000" and viewId 0.
        setNoModel();


    }

    @Override
    protected void initData() {
        // Starts the chain that loads ranges first and current values second. See
        // getEquipmentParameter.
        getEquipmentParameter();
    }

    /**
     * Brings work back to the thread that created the handler. Message 1 comes from the Timer task
     * and polls getReMessage. Message 2 comes from the switch runnable and requests live values
     * (type "1"). Message 3 is sent once when the switch turns off (type "0").
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    getReMessage();
                    break;
                case 2:
                    //获取设备实时参数
                    onCommand("HZM_YAG", "1");
                    break;
                case 3:
                    onCommand("HZM_YAG", "0");
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @OnClick({R.id.btn_hzm_yag_model_1, R.id.btn_hzm_yag_model_2, R.id.btn_hzm_yag_model_3, R.id.btn_hzm_yag_model_4, R.id.btn_hzm_yag_model_5, R.id.hzm_yag_jian, R.id.hzm_yag_jia, R.id.btn_hzm_yag_prepare, R.id.btn_hzm_yag_stop, R.id.btn_hzm_yag_continue, R.id.hzm_yag_iv_back, R.id.btn_pulse_change, R.id.hzm_yag_tiao, R.id.iv_up_pl, R.id.iv_down_pl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pulse_change:   //主动结束调节
                // The dialog is shown after the request is queued. The response callback dismisses
                // it.
                helpStop();
                alterLoadingDialog.show();
                break;
            case R.id.iv_up_pl:   //频率  减
                // The limit checks stop at or beyond a bound, and a step never goes past the
                // bound. For energy the range is 50 to 2000, in steps of 50.
                if (hzm_pl <= plMin) {
                    ToastUtil.show("已经是最小值了");
                    break;
                }
                // Example with step 1: a frequency of 3 becomes 2. A frequency of 1 hits the check
                // above and shows a toast.
                hzm_pl = Math.max(plMin, hzm_pl - plStep_num);
                hzmYagTvPl.setText(hzm_pl + "");
                break;
            case R.id.iv_down_pl:   //频率 加
                if (hzm_pl >= plMax) {
                    ToastUtil.show("已经是最大值了");
                    break;
                }
                // Example with range 1 to 10: a frequency of 9 becomes 10. The next tap finds 10
                // >= plMax and only shows a toast.
                hzm_pl = Math.min(plMax, hzm_pl + plStep_num);
                hzmYagTvPl.setText(hzm_pl + "");
                break;
            case R.id.hzm_yag_iv_back:
                finish();
                break;
            case R.id.hzm_yag_tiao:
                // The request popup opens only when the switch is on and applyList has loaded.
                // With a null list, the tap does nothing.
                if (isOpenDeviceOper) {
                    if (applyList != null) {
                        mPopupWindow = popupWindowUtil.showApplyPopWindow(hzmYagTiao, applyList, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // The helper id sent as tid is taken from the first entry of the
                                // tapped group. The waiting dialog stays up until getReMessage or
                                // adjustStart dismisses it.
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
            case R.id.btn_hzm_yag_model_1:
                // Each mode button works as a toggle. For example, with viewId 0, tapping button 3
                // highlights it, sets HZMYagTx to "0010" and sets viewId to 3. Tapping it again
                // calls setNoModel, which gives "0000" and viewId 0.
                if (viewId == 1) {
                    setNoModel();
                } else {
                    setModel(1);
                    viewId = 1;
                }
                break;
            case R.id.btn_hzm_yag_model_2:
                if (viewId == 2) {
                    setNoModel();
                } else {
                    setModel(2);
                    viewId = 2;
                }
                break;
            case R.id.btn_hzm_yag_model_3:
                if (viewId == 3) {
                    setNoModel();
                } else {
                    setModel(3);
                    viewId = 3;
                }
                break;
            case R.id.btn_hzm_yag_model_4:
                if (viewId == 4) {
                    setNoModel();
                } else {
                    setModel(4);
                    viewId = 4;
                }
                break;
            case R.id.btn_hzm_yag_model_5:
                if (viewId == 5) {
                    setNoModel();
                } else {
                    setModel(5);
                    viewId = 5;
                }
                break;

            case R.id.hzm_yag_jian:
                // Same limit check for energy. Clamped values coming from the server
                // always start at or above 50.
                if (hzm_energy <= energyMin) {
                    ToastUtil.show("已经是最小值了");
                    break;
                }
                // Example: a server value of 80 steps to max(50, 30) = 50. The next tap is then
                // stopped by the check above.
                hzm_energy = Math.max(energyMin, hzm_energy - energyStep_num);
                hzmYagEnergy.setText(hzm_energy + "");
                break;
            case R.id.hzm_yag_jia:
                if (hzm_energy >= energyMax) {
                    ToastUtil.show("已经是最大值了");
                    break;
                }
                // Example: 1980 steps to min(2000, 2030) = 2000, so the value never goes past
                // energyMax.
                hzm_energy = Math.min(energyMax, hzm_energy + energyStep_num);
                hzmYagEnergy.setText(hzm_energy + "");
                break;

            //准备
            //参数发送
            case R.id.btn_hzm_yag_prepare:
                // Sends the current values. The same button alternates between prepare and pause
                // through isStart after each successful write.
                setEquipmentParameter();
                break;

            //暂停
            case R.id.btn_hzm_yag_stop:
                // The chronometer stops before the request is sent. If the server rejects the
                // stop, the timer stays frozen.
                rmTimer.stop();
                stopEquipment();
                break;

            // Ends the session straight away, without contacting the server, and passes the same
            // extras on to the end screen.
            case R.id.btn_hzm_yag_continue:   //结束   关闭所有activity   并且finish当前  指定activity
                rmTimer.stop();
                ActivityUtil.startActivity(HZMInYAGActivity.this, EndOperationActivity.class, bundle);
                AppManager.getAppManager().finishAllActivity();
                break;

            default:
                break;
        }
    }

    /**
     * 客户主动结束调节
     */
    public void helpStop() {

        try {

            // Built like the write in setEquipmentParameter, but the map is passed to
            // getEncryptionJson3 and the xid of the assisted adjustment is added.
            Map<String, Object> params = new HashMap<String, Object>();// 创建集合向路径传参
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("xid", xid);
            params.put("code", "HZM_YAG");
            params.put("equipment_id", equipment_id);
            // A LinkedHashMap keeps the JSON keys in insertion order: hzm_pl, hzm_energy,
            // hzm_yag_tx, hzm_dj.
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("hzm_pl", hzm_pl);
            map.put("hzm_energy", hzm_energy);
            map.put("hzm_yag_tx", HZMYagTx);
            map.put("hzm_dj", hzm_dj);
            Gson gson = ZHMApplication.getGson();
            String parameter = gson.toJson(map);
            params.put("parameter", parameter);

            NetHelpUtils.okgoPostString(this, "https://api.example/Zhmapi/work/help_stop", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        // The dialog is dismissed before the code is checked, so it closes on both
                        // success and failure.
                        alterLoadingDialog.dismiss();
                        if (code.equals("LIST_SUCCESS")) {
                            ToastUtil.show("操作成功!!!");
                            // On success the assist screen closes itself. On failure it stays open
                            // so the user can try again.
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

        } catch (
                Exception e
                )

        {
            e.printStackTrace();
        }
    }


    /**
     * 客户修改实时参数
     */
    public void getReMessage() {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("equipment_id", equipment_id);
            // The create_time saved by adjustStart identifies which adjustment this poll is asking
            // about.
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
                        // The code is checked on the raw JSON first and then on the parsed bean.
                        // Any other code leaves the Timer running, so the next 10-second tick asks
                        // again.
                        if (code.equals("LIST_SUCCESS")) {
                            ApplyReMessageBean applyReMessageBean = ZHMApplication.getGson().fromJson(result, ApplyReMessageBean.class);
                            String code1 = applyReMessageBean.getCode();
                            if (code1.equals("LIST_SUCCESS")) {
                                ApplyReMessageBean.DataBean data = applyReMessageBean.getData();
                                String parameter = data.getParameter();
                                // The device values arrive as a JSON string nested inside the
                                // response and need a second parse.
                                EquipmentApplyParameterBean parameterBean = ZHMApplication.getGson().fromJson(parameter, EquipmentApplyParameterBean.class);
                                hzm_energy = parameterBean.getHzm_energy();
                                hzm_pl = parameterBean.getHzm_pl();
                                // Only the lower bound is applied. For example, energy 30 with
                                // energyMin 50 becomes 50, while 2500 is kept as it is.
                                hzm_energy = hzm_energy <= energyMin ? energyMin : hzm_energy;
                                hzm_pl = hzm_pl <= plMin ? plMin : hzm_pl;

                                hzmYagTvPl.setText(hzm_pl + "");
                                hzmYagEnergy.setText(hzm_energy + "");

                                // A missing or empty mode code falls back to "0000", which clears
                                // the button highlight.
                                HZMYagTx = TextUtils.isEmpty(parameterBean.getHzm_yag_tx()) ? "0000" : parameterBean.getHzm_yag_tx();
                                setAlterModel(HZMYagTx);
                                loadingDialog.dismiss();
                                // Stopping the Timer ends polling once the remote change has been
                                // applied.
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
                    // Any request error ends the wait as well: the dialog closes and polling
                    // stops.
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
     * 客户点击开始调节
     */
    public void adjustStart(String tid) {
        try {

            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            // Fixed flags for this request. mCustomerInfo must be set, which happens only on the
            // customer path in init.
            map.put("store_adjust", 1);
            map.put("cust_name", mCustomerInfo.getFull_name());
            map.put("equipment_id", equipment_id);
            map.put("code", "HZM_YAG");
            map.put("tid", tid);
            // Saved in the field before sending, so getReMessage can refer to this request later.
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
                        // Success starts the 10-second poll. The loading dialog stays up until
                        // getReMessage finishes or fails.
                        startTimer();
                    } else {
                        // A rejected request shows the server message and does not start polling.
                        loadingDialog.dismiss();
                        ToastUtil.show(dataAcquisitionResultBean.getMessage());
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    loadingDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取申请调节 协助列表
     */
    public void getApplyList() {
        try {
            Map<String, Object> map = new HashMap<>();
            // Reads the store id from mCustomerInfo, so this must run after the customer is read
            // from the extras.
            map.put("store_id", mCustomerInfo.getStore_id());
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            NetHelpUtils.okgoPostString(this, "https://api.example/Zhmapi/Shopservice/shop_help", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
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

                // Errors are ignored, which leaves applyList null and the adjust popup
                // unavailable.
                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 写入参数
     */
    public void setEquipmentParameter() {
        try {
            // cmd_num "65" marks this request as a parameter write. The device values travel as
            // one JSON string under "parameter".
            Map<String, String> params = new HashMap<String, String>();// 创建集合向路径传参
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("code", "HZM_YAG");
            params.put("cmd_num", "65");
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("hzm_pl", hzm_pl);
            map.put("hzm_energy", hzm_energy);
            map.put("hzm_yag_tx", HZMYagTx);  //1000  0100   0010   0001   0000
            map.put("hzm_dj", hzm_dj);
            Gson gson = new Gson();
            String parameter = gson.toJson(map);  // 设备参数
            params.put("parameter", parameter);
            // The map returned by getEncryptionJson replaces params, and that returned map is what
            // gets posted.
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://api.example/Zhmapi/Work/equipmentupdate", params, new HttpUtilsInterface() {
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
                        // The value sent is the one held before the toggle. The first write sends
                        // hzm_dj 1, and on success hzm_dj becomes 0 with the label set to pause.
                        // The next write sends 0 and switches back to 1 and the prepare label.
                        if (isStart) {
                            hzm_dj = 0;
                            btnHzmYagPrepare.setText("暂停");
                        } else {
                            hzm_dj = 1;
                            btnHzmYagPrepare.setText("准备");
                        }
                        isStart = !isStart;
                    }
                    // The server data text is shown whether or not the write succeeded.
                    ToastUtil.show(dataAcquisitionResultBean.getData());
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
     * 结束设备操作
     */
    public void stopEquipment() {
        try {
            Map<String, String> params = new HashMap<String, String>();// 创建集合向路径传参
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            // type "1" and cmd_num "904" are fixed values for the end request. Only a LIST_SUCCESS
            // reply leaves the screen.
            params.put("type", "1");
            params.put("cmd_num", "904");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://api.example/Zhmapi/Work/send_eq_end", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                    ToastUtil.show(dataAcquisitionResultBean.getMessage());   //返回上一界面
                    // The end screen opens only when the server reports the device stopped.
                    if (dataAcquisitionResultBean.getCode().equals("LIST_SUCCESS")) {
                        ActivityUtil.startActivity(HZMInYAGActivity.this, EndOperationActivity.class, bundle);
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
     * 初次   调节参数显示    没有参数      读取渗透     待机参数
     */
    public void getQueryParameter() {
        try {
            Map<String, String> params = new HashMap<String, String>();// 创建集合向路径传参
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("code", "HZM_YAG");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://api.example/Zhmapi/Work/equipmentselect", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    HZMYAGQueryBean hzmyagQueryBean = ZHMApplication.getGson().fromJson(result, HZMYAGQueryBean.class);
                    // Any code other than LIST_SUCCESS leaves the fields unchanged and the read
                    // dialog open.
                    if (hzmyagQueryBean.getCode().equals("LIST_SUCCESS")) {
                        HZMYAGQueryBean.DataBean data = hzmyagQueryBean.getData();
                        hzm_energy = data.getHzm_energy();
                        hzm_pl = data.getHzm_pl();
                        // Uses the ranges set by initParameter. For example, a stored frequency of
                        // 0 shows as 1.
                        hzm_energy = hzm_energy <= energyMin ? energyMin : hzm_energy;
                        hzm_pl = hzm_pl <= plMin ? plMin : hzm_pl;
                        hzmYagTvPl.setText(hzm_pl + "");
                        hzmYagEnergy.setText(hzm_energy + "");
                        // An error only shows a toast, and the read dialog is not closed on that
                        // path.
                        readLoadingDialog.dismiss();
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    ToastUtil.show("读取失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取初次设备参数  范围
     */
    public void getEquipmentParameter() {
        try {
            Map<String, String> params = new HashMap<String, String>();// 创建集合向路径传参
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("code", "HZM_YAG");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://api.example/Zhmapi/Work/getparameter", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    // The dialog is closed before the code is checked, so a failed read does not
                    // leave it on screen.
                    if (readLoadingDialog.isShowing()) {
                        readLoadingDialog.dismiss();
                    }
                    Logger.e(result);
                    HZMYAGEquipmentBean hzmyagEquipmentBean = ZHMApplication.getGson().fromJson(result, HZMYAGEquipmentBean.class);
                    if (hzmyagEquipmentBean.getCode().equals("LIST_SUCCESS")) {
                        // The order matters: initParameter must set plMin and energyMin before
                        // getQueryParameter clamps the device's stored values against them.
                        initParameter(hzmyagEquipmentBean.getData());
                        getQueryParameter();
                    } else {
                        ToastUtil.show(hzmyagEquipmentBean.getMessage());
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    ToastUtil.show("读取失败");
                    readLoadingDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets the fixed ranges used by the step buttons and the clamps: frequency 1 to 10 in steps of
     * 1, and energy 50 to 2000 in steps of 50.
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
     * yag与页面的onclick  关联
     *
     * @param id
     */
    public void setModel(int id) {
        // Every button is reset to the unselected background first, so at most one button is
        // highlighted. viewId is not changed here and is left to the caller.
        btnHzmYagModel1.setBackgroundResource(R.mipmap.wai_kuang);
        btnHzmYagModel2.setBackgroundResource(R.mipmap.wai_kuang);
        btnHzmYagModel3.setBackgroundResource(R.mipmap.wai_kuang);
        btnHzmYagModel4.setBackgroundResource(R.mipmap.wai_kuang);
        btnHzmYagModel5.setBackgroundResource(R.mipmap.wai_kuang);
        switch (id) {
            case 1:
                btnHzmYagModel1.setBackgroundResource(R.mipmap.whit_wai);
                HZMYagTx = "1000";
                break;
            case 2:
                btnHzmYagModel2.setBackgroundResource(R.mipmap.whit_wai);
                HZMYagTx = "0100";
                break;
            case 3:
                btnHzmYagModel3.setBackgroundResource(R.mipmap.whit_wai);
                HZMYagTx = "0010";
                break;
            case 4:
                btnHzmYagModel4.setBackgroundResource(R.mipmap.whit_wai);
                HZMYagTx = "0001";
                break;
            case 5:
                btnHzmYagModel5.setBackgroundResource(R.mipmap.whit_wai);
                HZMYagTx = "0000";
                break;
            default:
                break;
        }
    }

    /**
     * Clears every highlight and sets the "0000" code. With viewId 0, the next tap on any button
     * selects it.
     */
    public void setNoModel() {
        btnHzmYagModel1.setBackgroundResource(R.mipmap.wai_kuang);
        btnHzmYagModel2.setBackgroundResource(R.mipmap.wai_kuang);
        btnHzmYagModel3.setBackgroundResource(R.mipmap.wai_kuang);
        btnHzmYagModel4.setBackgroundResource(R.mipmap.wai_kuang);
        btnHzmYagModel5.setBackgroundResource(R.mipmap.wai_kuang);
        HZMYagTx = "0000";
        viewId = 0;
    }

    /**
     * Maps a mode code received from the server back onto the buttons. "0000" clears the
     * selection, "1000" through "0001" select buttons 1 to 4, and any other string changes
     * nothing.
     */
    public void setAlterModel(String tx) {
        if (tx.equals("0000")) {
            setNoModel();
        } else if (tx.equals("1000")) {
            setModel(1);
        } else if (tx.equals("0100")) {
            setModel(2);
        } else if (tx.equals("0010")) {
            setModel(3);
        } else if (tx.equals("0001")) {
            setModel(4);
        } else if (tx.equals("0000")) {
            setModel(5);
        }
    }

    /**
     *
     * 跳转 机器  页面
     */
    private void jumpDevicePage() {
        try {
            Map<String, String> params = new HashMap<String, String>();// 创建集合向路径传参
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            // Posts fixed page_id and cmd_num values and toasts the server's data text. Errors are
            // ignored. It is called at most once, from init.
            params.put("page_id", "65");
            params.put("cmd_num", "903");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://api.example/Zhmapi/Work/sendeqpage", params, new HttpUtilsInterface() {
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
     * 开启计时器
     */
    public void startTimer() {
        // Each call creates a new Timer. stopTimer and onDestroy cancel the one held in the field.
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's own thread, so it sends message 1 to the
                // handler instead of making the request directly.
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // The first poll runs 10 seconds after start, and further polls follow every 10 seconds
        // until stopTimer.
        timer.schedule(task, 10000, 10000);
    }

    /**
     * 关闭计时器
     */
    public void stopTimer() {
        // Safe to call more than once: the null checks skip work that is already done, and nulling
        // the fields records that no poll is active.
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
     * 下发 获取数据
     * @param code
     * @param type
     */
    private void onCommand(final String code, final String type) {
        // Only the token lookup is wrapped in try. The remaining puts and the post run even if
        // that lookup throws.
        Map<String, String> params = new HashMap<String, String>();
        try {
            params.put("token", ConfigUtils.getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("uid", ConfigUtils.getUID());
        params.put("equipment_id", equipment_id);
        params.put("code", code);
        params.put("type", type);   // code    type    对应值
        params = EncryptionJson.getInstance().getEncryptionJson(params);
        NetHelpUtils.okgoPostString(this, "https://api.example/Zhmapi/Work/command", params, new HttpUtilsInterface() {
            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onSuccess(String result) {
                Logger.e(result);
                // Only type "1" responses are read, and type "0" responses are ignored. A valid
                // reply carries the device code (here "HZM_YAG") as its code, not LIST_SUCCESS.
                if (type.equals("1")) {
                    HZMYAGDeviceCommandBean bean = ZHMApplication.getGson().fromJson(result, HZMYAGDeviceCommandBean.class);
                    if (bean.getCode().equals(code)) {
                        HZMYAGDeviceCommandBean.DataBean data = bean.getData();
                        hzm_energy = data.getHzm_energy();
                        hzm_pl = data.getHzm_pl();
                        // Same lower-bound clamp as getQueryParameter. Each 2-second poll
                        // overwrites any value the user has just stepped to.
                        hzm_energy = hzm_energy <= energyMin ? energyMin : hzm_energy;
                        hzm_pl = hzm_pl <= plMin ? plMin : hzm_pl;
                        hzmYagTvPl.setText(hzm_pl + "");
                        hzmYagEnergy.setText(hzm_energy + "");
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

    @Override
    protected void onDestroy() {
        // Cancels the pending OkGo requests so that no callback reaches this screen's views after
        // it is destroyed.
        OkGo.getInstance().cancelAll();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (task != null) {
            task.cancel();
            task = null;
        }
        // Passing null removes every pending message and runnable, including the self-reposting
        // poll, so none of them run after destruction.
        handler.removeCallbacksAndMessages(null);
        OkGo.getInstance().cancelAll();
        super.onDestroy();

    }
}
