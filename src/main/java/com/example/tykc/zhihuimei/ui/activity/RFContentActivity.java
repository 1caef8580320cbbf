/*
 * Drives a remote radio-frequency treatment device through server calls, one screen per session.
 * On open it fetches the device's parameter set, fixes each value's bounds, then reads the
 * device's current values into the rf_* fields. Those fields are the one shared state: the
 * steppers edit them, the polling replies overwrite them, and the ready, stop and assist requests
 * serialise them. tag selects the parameter family: 1 uses time, cooling, energy and mode, and any
 * other value uses cooling, energy, two pulse values and mode. Two Handler-driven loops run beside
 * this: a 2-second live read while the operation switch is on, and a 10-second poll for the result
 * of a supervisor adjustment.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.example.tykc.zhihuimei.bean.equipment.RFLXDeviceCommandBean;
import com.example.tykc.zhihuimei.bean.equipment.RFMCCommandBean;
import com.example.tykc.zhihuimei.bean.equipment.RfLXEquipmentParameterBean;
import com.example.tykc.zhihuimei.bean.equipment.RfLXQueryParameterBean;
import com.example.tykc.zhihuimei.bean.equipment.RfMCEquipmentParameterBean;
import com.example.tykc.zhihuimei.bean.equipment.RfMCQueryParameterBean;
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
 * Holds three groups of fields: views bound by ButterKnife, per-parameter bounds (max, min, step)
 * filled by initLXDeviceParam or initMCDeviceParam, and the working values rf_* shown on screen.
 * The bounds must be filled before any reply is clamped against them, which is why
 * getQueryParameter is only started from getEquipmentParameter's success path.
 */
public class RFContentActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_rf_1)
    TextView tvRf1;
    @BindView(R.id.iv_down_rf_1)
    RelativeLayout ivDownRf1;
    @BindView(R.id.iv_up_rf_1)
    RelativeLayout ivUpRf1;
    @BindView(R.id.iv_down_rf_2)
    RelativeLayout ivDownRf2;
    @BindView(R.id.iv_up_rf_2)
    RelativeLayout ivUpRf2;
    @BindView(R.id.tv_rf_show_energy)
    TextView tvRfShowEnergy;
    @BindView(R.id.iv_down_rf_jian)
    ImageView ivDownRfJian;
    @BindView(R.id.iv_up_rf_jia)
    ImageView ivUpRfJia;
    @BindView(R.id.btn_rf_model_1)
    Button btnRfModel1;

    private PopupWindowUtil popupWindowUtil;
    private PopupWindow mPopupWindow;
    @BindView(R.id.btn_rf_model_2)
    Button btnRfModel2;
    @BindView(R.id.btn_rf_model_3)
    Button btnRfModel3;
    @BindView(R.id.btn_rf_model_4)
    Button btnRfModel4;
    @BindView(R.id.btn_rf_model_5)
    Button btnRfModel5;
    @BindView(R.id.btn_rf_model_6)
    Button btnRfModel6;
    @BindView(R.id.btn_rf_ready)
    Button btnRfReady;
    @BindView(R.id.btn_rf_stop)
    Button btnRfStop;
    @BindView(R.id.ll_rf_current_customers)
    LinearLayout llRfCurrentCustomers;
    /**
     * Started in init only on the normal entry path; the stop and continue buttons both stop it
     * before leaving the screen.
     */
    @BindView(R.id.rf_timer)
    Chronometer rmTimer;
    @BindView(R.id.rf_tv_mei_rong)
    TextView rfTvMeiRong;
    @BindView(R.id.rf_tv_gu_ke)
    TextView rfTvGuKe;
    @BindView(R.id.rf_rl_time)
    RelativeLayout rfRlTime;
    @BindView(R.id.rf_iv_she_bei)
    ImageView rfIvSheBei;
    @BindView(R.id.rf_rl_jg)
    RelativeLayout rfRlJg;
    @BindView(R.id.rf_rl_mk)
    RelativeLayout rfRlMk;
    @BindView(R.id.rf_content_stop)
    LinearLayout rfContentStop;
    @BindView(R.id.tv_rf_adjust)
    TextView tvRfAdjust;
    private Bundle bundle;
    @BindView(R.id.csb_is_open_device_operation)
    CheckSwitchButton mDevOperation;
    @BindView(R.id.btn_pulse_change)
    Button btnPulseChange;
    @BindView(R.id.iv_rf_xue_hua_1)
    ImageView ivRfXueHua1;
    @BindView(R.id.iv_rf_xue_hua_2)
    ImageView ivRfXueHua2;
    @BindView(R.id.iv_rf_xue_hua_3)
    ImageView ivRfXueHua3;
    @BindView(R.id.iv_rf_xue_hua_4)
    ImageView ivRfXueHua4;
    @BindView(R.id.iv_rf_xue_hua_5)
    ImageView ivRfXueHua5;
    @BindView(R.id.ll_rf_xue_hua)
    LinearLayout llRfXueHua;

    private String equipment_id;
    private String type;
    private LoadingDialog loadingDialog;
    private int tag;
    private CustomerInfoBean.DataBean mCustomerInfo;
    /**
     * Mirrors the device-operation switch and is read by the adjust click; it is a boxed Boolean,
     * so it is unboxed in that check.
     */
    private Boolean isDevOperation = false;
    private int page; // 页面
    /**
     * true means the device is in standby. setEquipmentParameter flips it after each successful
     * send, together with rf_dj and the ready button label.
     */
    private boolean isStart = true;//当前状态是否为待机
    //成份
    private String rfTX = "00000";
    /**
     * Sent with every parameter payload and starts at 1. After a successful send it becomes 0 if
     * the device was in standby and 1 otherwise, so each send carries the value chosen by the
     * previous toggle. Example: the first press sends 1, then sets 0 and the label to 暂停; the
     * second press sends 0, then sets 1 and 准备.
     */
    private int rf_dj = 1;
    /**
     * Stamped by adjustStart and sent again unchanged by every getReMessage poll that follows that
     * request.
     */
    private String create_time;

    //脉冲参数的最大值 最小值和级数
    private int mcjgMax;
    private int mcjgMin;
    private int mcjgStep_num;
    private int mcmkMax;
    private int mcmkMin;
    private int mcmkStep_num;
    //时间的最大值 最小值 和级数
    private int timeMax;
    private int timeMin;
    private int timeStep_num;
    //冷却的最大 最小值和级数
    private int coolMax;
    private int coolMin;
    private int coolStep_num;
    //能量的最大值 最小值和级数
    private int energyMax;
    private int energyMin;
    private int energyStep_num;
    /**
     * timer and task drive the 10-second remote-result poll. startTimer creates them; stopTimer
     * and onDestroy cancel them and null them out.
     */
    private Timer timer;
    private TimerTask task;
    /**
     * The selected mode button, 1 to 6, or 0 for none. init calls setNoModel, so the starting
     * value 1 is replaced by 0 before any click.
     */
    private int viewId = 1;
    private LoadingDialog readLoadingDialog;
    private LoadingDialog alterLoadingDialog;

    //要设置的参数
    private int rf_lx_time;
    /**
     * Also the number of snowflake icons setCool shows, so its bounds of 1 to 5 match the five
     * icons.
     */
    private int rf_cool;
    private int rf_energy;
    private int rf_jsq;
    private int rf_sw;
    private int rf_temp;
    private int rf_tx;
    private int rf_zds;

    //脉冲要设置的
    private int rf_mc_jg;
    /**
     * rf_mc_jg and rf_mc_mk are only displayed and sent when tag is not 1.
     */
    private int rf_mc_mk;
    @BindView(R.id.tv_pulse_1)
    TextView tvPulse1;
    @BindView(R.id.tv_pulse_2)
    TextView tvPulse2;
    @BindView(R.id.iv_down_pulse_1)
    RelativeLayout ivDownPulse1;
    @BindView(R.id.iv_up_pulse_1)
    RelativeLayout ivUpPulse1;
    @BindView(R.id.iv_down_pulse_2)
    RelativeLayout ivDownPulse2;
    @BindView(R.id.iv_up_pulse_2)
    RelativeLayout ivUpPulse2;


    private List<RfLXEquipmentParameterBean.DataBean> lxEqParameterData;
    private List<RfMCEquipmentParameterBean.DataBean> mcEqParameterData;

    /**
     * Filled asynchronously by getApplyList. Until that reply arrives, tapping the adjust entry
     * opens nothing. The first element of each inner list supplies the id passed to adjustStart.
     */
    private List<List<ApplyListOperationBean.DataBean>> applyList; // 申请的上级列表
    @BindView(R.id.tv_rf_title)
    TextView tvRfTitle;
    /**
     * Read only on the assist paths and sent by helpStop.
     */
    private String xid;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_rfcontent;
    }

    /**
     * Configures the screen by entry path, then starts the data chain. The read dialog shown first
     * is dismissed by the parameter fetch or value query callbacks. getEquipmentParameter runs on
     * every path and chains into getQueryParameter. setNoModel then clears any mode highlight,
     * sets viewId to 0 and sets rfTX to "00000".
     */
    @Override
    protected void init() {
        alterLoadingDialog = new LoadingDialog(this, false, false, "正在修改参数");
        readLoadingDialog = new LoadingDialog(this, false, false, "正在读取参数");
        readLoadingDialog.show();
        Intent intent = getIntent();
        boolean isAssist = intent.getBooleanExtra("isAssist", false);
        bundle = intent.getExtras();
        boolean isAssist1 = bundle.getBoolean("isAssist1", false);
        // When isAssist1 is true, this block sends the page jump. The next condition is then
        // false, so the else branch below also runs and reads type, tag and xid.
        if (isAssist1) {
            page = intent.getIntExtra("page", 5);
            // Reads equipment_id first so the page-jump command carries the device id.
            equipment_id = intent.getStringExtra("equipment_id");
            jumpDevicePage(page);
        }
        // Normal entry, with neither flag set. Only this branch creates loadingDialog and
        // popupWindowUtil and loads the customer and the supervisor list. On the other paths those
        // stay null and the adjust entry is hidden.
        if (!isAssist && !isAssist1) {
            loadingDialog = new LoadingDialog(RFContentActivity.this, false, false, "正在请求协助!!!");
            popupWindowUtil = new PopupWindowUtil(this);
            AppManager.getAppManager().addActivity(this);
            // The base is set to now, so the difference computed next is about 0 ms and hour is 0.
            // The format becomes "00:%s", and the chronometer fills %s with its own
            // minutes:seconds text, for example "00:03:25".
            rmTimer.setBase(SystemClock.elapsedRealtime());//计时器清零
            int hour = (int) ((SystemClock.elapsedRealtime() - rmTimer.getBase()) / 1000 / 60);
            rmTimer.setFormat("0" + String.valueOf(hour) + ":%s");
            rmTimer.start();
            // 用户组1和2隐藏上级调节入口
            if (ConfigUtils.getTypeGroup() == 1 || ConfigUtils.getTypeGroup() == 2) {
                tvRfAdjust.setVisibility(View.GONE);
            }
            equipment_id = intent.getStringExtra("equipment_id");
            type = intent.getStringExtra("type");
            tag = intent.getIntExtra("tag", 1);
            page = intent.getIntExtra("page", 5);

            mCustomerInfo = (CustomerInfoBean.DataBean) bundle.getSerializable("customer");
            // A null staff name falls back to a fixed placeholder text; otherwise the name is
            // shown.
            rfTvMeiRong.setText(mCustomerInfo.getSaff_name() == null ? "张三" : mCustomerInfo.getSaff_name() + "");
            rfTvGuKe.setText(mCustomerInfo.getFull_name());
            jumpDevicePage(page);
            getApplyList();
        } else {
            equipment_id = intent.getStringExtra("equipment_id");
            type = intent.getStringExtra("type");
            tag = intent.getIntExtra("tag", 1);
            xid = intent.getStringExtra("xid");
            tvRfAdjust.setVisibility(View.GONE);
            btnPulseChange.setVisibility(View.VISIBLE);
        }

        // tag 2 shows the pulse rows and hides the time row. Any other tag hides the two pulse
        // rows and keeps the time row.
        if (tag == 2) {
            tvRfTitle.setText("脉冲");
            rfRlTime.setVisibility(View.GONE);
        } else {
            rfRlJg.setVisibility(View.GONE);
            rfRlMk.setVisibility(View.GONE);
        }

        // Reposts itself before sending message 2, so once posted it fires every 2 seconds until
        // handler.removeCallbacks removes it.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, 2000);
                handler.sendEmptyMessage(2);
            }
        };


        // Switching on starts the 2-second live read (message 2, command type "1"). Switching off
        // removes the loop and sends message 3 once, which sends command type "0".
        mDevOperation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //正在操作设备 该变量起作用
                    isDevOperation = b;
                    handler.postDelayed(runnable, 2000);
                } else {
                    isDevOperation = false;
                    handler.removeCallbacks(runnable);
                    handler.sendEmptyMessage(3);
                }
            }
        });
        getEquipmentParameter();
        setNoModel();
    }


    /**
     * Each stepper changes one rf_* field by its step and refreshes its text. The min and max
     * checks use equality, so a value stops at a bound only when it lies on the grid of min plus a
     * multiple of step. Example: pulse width runs from 100 to 1000 in steps of 50, so from 100 it
     * takes 18 presses to reach 1000, and the 19th press shows the maximum toast.
     */
    @OnClick({R.id.iv_back, R.id.btn_rf_continue, R.id.iv_down_pulse_1, R.id.iv_up_pulse_1,
            R.id.iv_down_pulse_2, R.id.iv_up_pulse_2, R.id.btn_pulse_change,
            R.id.tv_rf_adjust, R.id.btn_rf_model_1, R.id.btn_rf_model_2, R.id.btn_rf_model_3, R.id.btn_rf_model_4, R.id.btn_rf_model_5, R.id.btn_rf_model_6,
            R.id.iv_down_rf_1, R.id.iv_up_rf_1, R.id.iv_down_rf_2, R.id.iv_up_rf_2, R.id.iv_down_rf_jian, R.id.iv_up_rf_jia,
            R.id.btn_rf_ready, R.id.btn_rf_stop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_down_pulse_1:
                if (rf_mc_jg == mcjgMin) {
                    ToastUtil.show("已经是最小值了");
                    return;
                }
                rf_mc_jg = rf_mc_jg - mcjgStep_num;
                tvPulse1.setText(rf_mc_jg + "");
                break;
            case R.id.iv_up_pulse_1:
                if (rf_mc_jg == mcjgMax) {
                    ToastUtil.show("已经是最大值了");
                    return;
                }
                rf_mc_jg = rf_mc_jg + mcjgStep_num;
                tvPulse1.setText(rf_mc_jg + "");
                break;
            case R.id.iv_down_pulse_2:
                if (rf_mc_mk == mcmkMin) {
                    ToastUtil.show("已经是最小值了");
                    return;
                }
                rf_mc_mk = rf_mc_mk - mcmkStep_num;
                tvPulse2.setText(rf_mc_mk + "");
                break;
            case R.id.iv_up_pulse_2:
                if (rf_mc_mk == mcmkMax) {
                    ToastUtil.show("已经是最大值了");
                    return;
                }
                rf_mc_mk = rf_mc_mk + mcmkStep_num;
                tvPulse2.setText(rf_mc_mk + "");
                break;
            // Shown only on the assist paths. helpStop sends the current values back, and the
            // alter dialog shown here is closed by helpStop's callbacks.
            case R.id.btn_pulse_change:
                helpStop();
                alterLoadingDialog.show();
                break;
            case R.id.tv_rf_adjust: // 请求协助
                // The popup opens only while the operation switch is on and the supervisor list
                // has arrived. With the switch off, a tip dialog is shown instead.
                if (isDevOperation) {
                    if (applyList != null) {
                        mPopupWindow = popupWindowUtil.showApplyPopWindow(tvRfAdjust, applyList,
                                new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // The chosen entry's first element id goes to adjustStart.
                                        // The assist dialog shown here stays up until getReMessage
                                        // finishes or adjustStart fails.
                                        adjustStart(applyList.get(position).get(0).getId());
                                        mPopupWindow.dismiss();
                                        loadingDialog.show();
                                    }
                                });
                    }

                } else {
                    TipDialogUtil.showTip(RFContentActivity.this, "请关闭设备操作再申请上级调节");
                }
                break;
            // Each mode button toggles: pressing the selected mode clears all modes, and pressing
            // another mode selects it. setModel does not touch viewId, so each case assigns viewId
            // after the call.
            case R.id.btn_rf_model_1:
                if (viewId == 1) {
                    setNoModel();
                } else {
                    setModel(1);
                    viewId = 1;
                }
                break;
            case R.id.btn_rf_model_2:
                if (viewId == 2) {
                    setNoModel();
                } else {
                    setModel(2);
                    viewId = 2;
                }
                break;
            case R.id.btn_rf_model_3:
                if (viewId == 3) {
                    setNoModel();
                } else {
                    setModel(3);
                    viewId = 3;
                }
                break;
            case R.id.btn_rf_model_4:
                if (viewId == 4) {
                    setNoModel();
                } else {
                    setModel(4);
                    viewId = 4;
                }
                break;
            case R.id.btn_rf_model_5:
                if (viewId == 5) {
                    setNoModel();
                } else {
                    setModel(5);
                    viewId = 5;
                }
                break;
            case R.id.btn_rf_model_6:
                if (viewId == 6) {
                    setNoModel();
                } else {
                    setModel(6);
                    viewId = 6;
                }
                break;
            case R.id.iv_down_rf_1:
                if (rf_lx_time == timeMin) {
                    ToastUtil.show("已经是最小值了");
                    return;
                }
                rf_lx_time = rf_lx_time - timeStep_num;
                tvRf1.setText(rf_lx_time + "");
                break;
            case R.id.iv_up_rf_1:
                if (rf_lx_time == timeMax) {
                    ToastUtil.show("已经是最大值了");
                    return;
                }
                rf_lx_time = rf_lx_time + timeStep_num;
                tvRf1.setText(rf_lx_time + "");
                break;
            case R.id.iv_down_rf_2:
                if (rf_cool == coolMin) {
                    ToastUtil.show("已经是最小值了");
                    return;
                }
                rf_cool = rf_cool - coolStep_num;
                // setCool redraws the snowflake row to match the new cooling level. The cooling up
                // button below does the same.
                setCool(rf_cool);
                break;
            case R.id.iv_up_rf_2:
                if (rf_cool == coolMax) {
                    ToastUtil.show("已经是最大值了");
                    return;
                }
                rf_cool = rf_cool + coolStep_num;
                setCool(rf_cool);
                break;
            case R.id.iv_down_rf_jian:
                if (rf_energy == energyMin) {
                    ToastUtil.show("已经是最小值了");
                    return;
                }
                rf_energy = rf_energy - energyStep_num;
                tvRfShowEnergy.setText(rf_energy + "");
                break;
            case R.id.iv_up_rf_jia:
                // Energy up compares with >= rather than ==, so a value at or above energyMax
                // shows the maximum toast.
                if (rf_energy >= energyMax) {
                    ToastUtil.show("已经是最大值了");
                    return;
                }
                rf_energy = rf_energy + energyStep_num;
                tvRfShowEnergy.setText(rf_energy + "");
                break;
            // Sends the current values with the page as the command number. The ready and pause
            // label and rf_dj change only after the server reports success.
            case R.id.btn_rf_ready:
                //设置参数
                setEquipmentParameter();
                break;
            // The chronometer stops before the request, so it stays stopped even if the stop
            // request then fails.
            case R.id.btn_rf_stop:
                //停止设备
                rmTimer.stop();
                stopEquipment();
                break;
            // Goes to the end screen at once, with no server call, passing the same extras bundle.
            // It then calls AppManager's finishAllActivity; init registers this activity with
            // AppManager only on the normal path.
            case R.id.btn_rf_continue:
                rmTimer.stop();
                ActivityUtil.startActivity(RFContentActivity.this, EndOperationActivity.class, bundle);
                AppManager.getAppManager().finishAllActivity();
                break;
        }
    }


    //停止协助请求
    public void helpStop() {
        // Sends the current values, keyed as in setEquipmentParameter, along with xid and the
        // device code. The payload is serialised into a JSON string under "parameter". This method
        // uses the Object-valued map with getEncryptionJson3 and passes the result straight to the
        // request. On LIST_SUCCESS the screen closes. A JSON parse failure leaves the screen open,
        // and the dialog is already dismissed.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("xid", xid);
            params.put("code", type);
            params.put("equipment_id", equipment_id);
            // LinkedHashMap keeps insertion order, so Gson writes the keys in exactly this order.
            // tag 1 sends time, cool, energy, tx, dj; any other tag sends cool, energy, jg, mk,
            // tx, dj.
            Map<String, Object> map = new LinkedHashMap<>();
            if (tag == 1) {
                map.put("rf_lx_time", rf_lx_time);
                map.put("rf_cool", rf_cool);
                map.put("rf_energy", rf_energy);
                map.put("rf_tx", rfTX);
                map.put("rf_dj", rf_dj);
            } else {
                map.put("rf_cool", rf_cool);
                map.put("rf_energy", rf_energy);
                map.put("rf_mc_jg", rf_mc_jg);
                map.put("rf_mc_mk", rf_mc_mk);
                map.put("rf_tx", rfTX);
                map.put("rf_dj", rf_dj);
            }

            String parameter = ZHMApplication.getGson().toJson(map);
            params.put("parameter", parameter);
            NetHelpUtils.okgoPostString(this, "https://server.example/api/work/help_stop", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String data) {
                    alterLoadingDialog.dismiss();
                    try {
                        JSONObject object = new JSONObject(data);
                        String code = object.getString("code");
                        if (code.equals("LIST_SUCCESS")) {
                            ToastUtil.show("操作成功!!!");
                            RFContentActivity.this.finish();
                        } else {
                            ToastUtil.show("操作失败!!!");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int errorType, String errorMsg) {
                    alterLoadingDialog.dismiss();
                    ToastUtil.show("操作失败!!!");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取远程修改结果
    public void getReMessage() {
        // Runs on each message 1, every 10 seconds after adjustStart succeeds. The reply is read
        // three times: as a JSONObject for the code, then as an ApplyReMessageBean, then its
        // parameter string is decoded again as EquipmentApplyParameterBean. Any code other than
        // LIST_SUCCESS changes nothing and the poll continues. A network error ends the poll and
        // closes the assist dialog.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("equipment_id", equipment_id);
            map.put("create_time", create_time);
            NetHelpUtils.okgoPostString(this, "https://server.example/api/work/remessage", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String data) {
                    try {
                        JSONObject object = new JSONObject(data);
                        String code1 = object.getString("code");
                        if (code1.equals("LIST_SUCCESS")) {
                            ApplyReMessageBean applyReMessageBean = ZHMApplication.getGson().fromJson(data, ApplyReMessageBean.class);
                            if (applyReMessageBean.getCode().equals("LIST_SUCCESS")) {
                                String parameter = applyReMessageBean.getData().getParameter();
                                EquipmentApplyParameterBean dataBean = ZHMApplication.getGson().fromJson(parameter, EquipmentApplyParameterBean.class);
                                if (tag == 1) {
                                    rf_lx_time = dataBean.getRf_lx_time();
                                    rf_cool = dataBean.getRf_cool();
                                    rf_energy = dataBean.getRf_energy();

                                    // Values are only raised to the minimum. With timeMin 1, a
                                    // server value of 0 becomes 1 and 7 stays 7. No upper bound is
                                    // applied here.
                                    rf_lx_time = rf_lx_time <= timeMin ? timeMin : rf_lx_time;
                                    rf_cool = rf_cool <= coolMin ? coolMin : rf_cool;
                                    rf_energy = rf_energy <= energyMin ? energyMin : rf_energy;
                                    tvRf1.setText(rf_lx_time + "");
                                    tvRfShowEnergy.setText(rf_energy + "");
                                    setCool(rf_cool);
                                    //设置组分
                                    rfTX = TextUtils.isEmpty(dataBean.getRf_tx()) ? "00000" : dataBean.getRf_tx() + "";
                                    // In this branch an empty or null rf_tx becomes "00000", while
                                    // the branch below replaces only null. setAlterModel then
                                    // moves the highlight to match the mode code.
                                    setAlterModel(rfTX);
                                } else {
                                    rf_cool = dataBean.getRf_cool();
                                    rf_energy = dataBean.getRf_energy();
                                    rf_mc_mk = dataBean.getRf_mc_mk();
                                    rf_mc_jg = dataBean.getRf_mc_jg();
                                    rf_cool = rf_cool <= coolMin ? coolMin : rf_cool;
                                    rf_energy = rf_energy <= energyMin ? energyMin : rf_energy;
                                    rf_mc_mk = rf_mc_mk <= mcmkMin ? mcmkMin : rf_mc_mk;
                                    rf_mc_jg = rf_mc_jg <= mcjgMin ? mcjgMin : rf_mc_jg;
                                    tvPulse1.setText(rf_mc_jg + "");
                                    tvPulse2.setText(rf_mc_mk + "");
                                    tvRfShowEnergy.setText(rf_energy + "");
                                    setCool(rf_cool);
                                    //设置组分
                                    rfTX = dataBean.getRf_tx() == null ? "00000" : dataBean.getRf_tx() + "";
                                    setAlterModel(rfTX);
                                }
                                // A successful result ends the wait: the dialog closes and the
                                // 10-second poll is cancelled, so no further requests go out.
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
                public void onError(int errorType, String errorMsg) {
                    loadingDialog.dismiss();
                    stopTimer();
                    ToastUtil.show("远程修改失败!!!");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //申请上级调节
    public void adjustStart(String tid) {
        // Asks a supervisor, identified by tid, to adjust this device, sending store_adjust 1, the
        // customer name and the device code. create_time is stamped here and reused by the polls.
        // On OPERATION_SUCCESS polling starts and the assist dialog stays up. Otherwise the dialog
        // closes and the server message is shown.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("store_adjust", 1);
            map.put("cust_name", mCustomerInfo.getFull_name());
            map.put("equipment_id", equipment_id);
            map.put("code", type);
            map.put("tid", tid);
            create_time = ConfigUtils.getTime();
            map.put("create_time", create_time);
            NetHelpUtils.okgoPostString(this, "https://server.example/api/work/storeadjust", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String data) {
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(data, DataAcquisitionResultBean.class);
                    if (dataAcquisitionResultBean.getCode().equals("OPERATION_SUCCESS")) {
                        startTimer();
                    } else {
                        loadingDialog.dismiss();
                        ToastUtil.show(dataAcquisitionResultBean.getMessage());
                    }
                }

                @Override
                public void onError(int errorType, String errorMsg) {
                    loadingDialog.dismiss();
                    ToastUtil.show(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取可申请的上级列表
    public void getApplyList() {
        // Stores the list only when the code is OPERATION_SUCCESS. Errors are ignored, so
        // applyList stays null and the adjust popup never opens.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("store_id", mCustomerInfo.getStore_id());
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            NetHelpUtils.okgoPostString(this, "https://server.example/api/Shopservice/shop_help", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String data) {
                    ApplyListOperationBean applyListOperationBean = ZHMApplication.getGson().fromJson(data, ApplyListOperationBean.class);
                    if (applyListOperationBean.getCode().equals("OPERATION_SUCCESS")) {
                        applyList = applyListOperationBean.getData();
                    }
                }

                @Override
                public void onError(int errorType, String errorMsg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //发送设备参数的
    public void setEquipmentParameter() {
        // Serialises the working values as in helpStop and sends them with cmd_num set to page,
        // which defaults to 5. This method puts the String-valued map through getEncryptionJson
        // and replaces params with the result before posting. The reply's data is toasted whatever
        // the code, but the toggle happens only on LIST_SUCCESS.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("code", type);
            params.put("cmd_num", page + "");
            Map<String, Object> map = new LinkedHashMap<>();
            if (tag == 1) {
                map.put("rf_lx_time", rf_lx_time);
                map.put("rf_cool", rf_cool);
                map.put("rf_energy", rf_energy);
                map.put("rf_tx", rfTX);
                map.put("rf_dj", rf_dj);
            } else {
                map.put("rf_cool", rf_cool);
                map.put("rf_energy", rf_energy);
                map.put("rf_mc_jg", rf_mc_jg);
                map.put("rf_mc_mk", rf_mc_mk);
                map.put("rf_tx", rfTX);
                map.put("rf_dj", rf_dj);
            }
            Gson gson = new Gson();
            String parameter = gson.toJson(map);
            params.put("parameter", parameter);
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://server.example/api/Work/equipmentupdate", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String data) {
                    alterLoadingDialog.dismiss();

                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(data, DataAcquisitionResultBean.class);
                    if (dataAcquisitionResultBean.getCode().equals("LIST_SUCCESS")) {
                        if (isStart) {
                            rf_dj = 0;
                            btnRfReady.setText("暂停");
                        } else {
                            rf_dj = 1;
                            btnRfReady.setText("准备");
                        }
                        // Flips standby and running only after the server confirms, so a failed
                        // send leaves the label and rf_dj unchanged for the next try.
                        isStart = isStart ? false : true;
                    }
                    ToastUtil.show(dataAcquisitionResultBean.getData());
                }

                @Override
                public void onError(int errorType, String errorMsg) {
                    alterLoadingDialog.dismiss();
                    ToastUtil.show(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 结束设备
    public void stopEquipment() {
        // Sends the fixed end command 904 with type "1". The server message is toasted whatever
        // the code. A network error is ignored, leaving the user on this screen with the
        // chronometer already stopped.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("type", "1");
            params.put("cmd_num", "904");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://server.example/api/Work/send_eq_end", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String data) {
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(data, DataAcquisitionResultBean.class);
                    ToastUtil.show(dataAcquisitionResultBean.getMessage());
                    // The end screen opens only when the server reports the device stopped.
                    if (dataAcquisitionResultBean.getCode().equals("LIST_SUCCESS")) {
                        ActivityUtil.startActivity(RFContentActivity.this, EndOperationActivity.class, bundle);
                        AppManager.getAppManager().finishAllActivity();
                    }
                }

                @Override
                public void onError(int errorType, String errorMsg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //查询参数
    public void getQueryParameter() {
        // Started only after the bounds are set, so its clamps compare against real minimums. It
        // reads the device's current values for the active family. On a network error it shows a
        // read failure and closes the dialog.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("code", type);
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://server.example/api/Work/equipmentselect", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String data) {
                    if (tag == 1) {
                        RfLXQueryParameterBean rfLXQueryParameterBean = ZHMApplication.getGson().fromJson(data, RfLXQueryParameterBean.class);
                        if (rfLXQueryParameterBean.getCode().equals("LIST_SUCCESS")) {
                            RfLXQueryParameterBean.DataBean data1 = rfLXQueryParameterBean.getData();
                            rf_lx_time = data1.getRf_lx_time();
                            // Cooling is not read from the reply; it is always set to 5, the top
                            // level, which shows all five snowflakes.
                            rf_cool = 5;
                            rf_energy = data1.getRf_energy();
                            rf_lx_time = rf_lx_time <= timeMin ? timeMin : rf_lx_time;
                            rf_energy = rf_energy <= energyMin ? energyMin : rf_energy;
                            tvRf1.setText(rf_lx_time + "");
                            tvRfShowEnergy.setText(rf_energy + "");
                            setCool(rf_cool);
                        }
                    } else {
                        RfMCQueryParameterBean rfQueryParameterBean = ZHMApplication.getGson().fromJson(data, RfMCQueryParameterBean.class);
                        if (rfQueryParameterBean.getCode().equals("LIST_SUCCESS")) {
                            RfMCQueryParameterBean.DataBean data1 = rfQueryParameterBean.getData();
                            rf_cool = 5;
                            rf_energy = data1.getRf_energy();
                            rf_mc_mk = data1.getRf_mc_mk();
                            rf_mc_jg = data1.getRf_mc_jg();

                            rf_energy = rf_energy <= energyMin ? energyMin : rf_energy;
                            rf_mc_mk = rf_mc_mk <= mcmkMin ? mcmkMin : rf_mc_mk;
                            rf_mc_jg = rf_mc_jg <= mcjgMin ? mcjgMin : rf_mc_jg;
                            tvPulse1.setText(rf_mc_jg + "");
                            tvPulse2.setText(rf_mc_mk + "");
                            tvRfShowEnergy.setText(rf_energy + "");
                            setCool(rf_cool);
                        }
                    }

                    // Runs whatever the code, so a failing code closes the dialog without any
                    // message and leaves the fields at their old values.
                    readLoadingDialog.dismiss();
                }

                @Override
                public void onError(int errorType, String errorMsg) {
                    ToastUtil.show("读取失败");
                    readLoadingDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取参数范围
    public void getEquipmentParameter() {
        // Runs on every entry path from init. On LIST_SUCCESS it stores the reply's data, sets the
        // bounds for the active family from the fixed values in the init methods, and then starts
        // the value query. Any other code shows the server message and no query is sent.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("code", type);
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://server.example/api/Work/getparameter", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String data) {
                    Logger.e(data);
                    if (tag == 1) {
                        RfLXEquipmentParameterBean rfEquipmentParameterBean = ZHMApplication.getGson().fromJson(data, RfLXEquipmentParameterBean.class);
                        if (rfEquipmentParameterBean.getCode().equals("LIST_SUCCESS")) {
                            lxEqParameterData = rfEquipmentParameterBean.getData();
                            //初始化设备参数
                            initLXDeviceParam();
                            getQueryParameter();
                        } else {
                            ToastUtil.show(rfEquipmentParameterBean.getMessage());
                        }
                    } else {
                        RfMCEquipmentParameterBean rfMCEquipmentParameterBean = ZHMApplication.getGson().fromJson(data, RfMCEquipmentParameterBean.class);
                        if (rfMCEquipmentParameterBean.getCode().equals("LIST_SUCCESS")) {
                            mcEqParameterData = rfMCEquipmentParameterBean.getData();

                            //初始化设备参数
                            initMCDeviceParam();
                            getQueryParameter();
                        } else {
                            ToastUtil.show(rfMCEquipmentParameterBean.getMessage());
                        }
                    }

                    // Dismissed here as well as after the value query, so on success the dialog
                    // closes before the values arrive. On a network error it is dismissed in
                    // onError with a message.
                    readLoadingDialog.dismiss();
                }

                @Override
                public void onError(int errorType, String errorMsg) {
                    ToastUtil.show("读取失败");
                    readLoadingDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化参数
    public void initMCDeviceParam() {
        // Bounds for the pulse family. Energy runs from 1 to 20 in steps of 1 (20 levels), pulse
        // interval from 1 to 4 (4 levels), and pulse width from 100 to 1000 in steps of 50 (19
        // levels). The time bounds are left at their defaults because the time row is hidden for
        // this family.
        coolMax = 5;
        coolMin = 1;
        coolStep_num = 1;
        energyMax = 20;
        energyMin = 1;
        energyStep_num = 1;
        mcjgMax = 4;
        mcjgMin = 1;
        mcjgStep_num = 1;
        mcmkMax = 1000;
        mcmkMin = 100;
        mcmkStep_num = 50;
    }

    public void initLXDeviceParam() {
        // Bounds for the tag 1 family: time 1 to 10, cooling 1 to 5 and energy 1 to 20, each with
        // step 1. The pulse bounds are left at their defaults because the pulse rows are hidden
        // for this family.
        timeMax = 10;
        timeMin = 1;
        timeStep_num = 1;
        coolMax = 5;
        coolMin = 1;
        coolStep_num = 1;
        energyMax = 20;
        energyMin = 1;
        energyStep_num = 1;
    }

    //选中模式 设置背景和成份
    public void setModel(int id) {
        // Resets all six buttons first, so at most one is highlighted afterwards. An id outside 1
        // to 6 leaves every button cleared and rfTX unchanged. Mode 6 sets "00000", the same code
        // setNoModel uses.
        btnRfModel1.setBackgroundResource(R.mipmap.wai_kuang);
        btnRfModel2.setBackgroundResource(R.mipmap.wai_kuang);
        btnRfModel3.setBackgroundResource(R.mipmap.wai_kuang);
        btnRfModel4.setBackgroundResource(R.mipmap.wai_kuang);
        btnRfModel5.setBackgroundResource(R.mipmap.wai_kuang);
        btnRfModel6.setBackgroundResource(R.mipmap.wai_kuang);
        switch (id) {
            case 1:
                btnRfModel1.setBackgroundResource(R.mipmap.whit_wai);
                rfTX = "10000";
                break;
            case 2:
                btnRfModel2.setBackgroundResource(R.mipmap.whit_wai);
                rfTX = "01000";
                break;
            case 3:
                btnRfModel3.setBackgroundResource(R.mipmap.whit_wai);
                rfTX = "00010";
                break;
            case 4:
                btnRfModel4.setBackgroundResource(R.mipmap.whit_wai);
                rfTX = "00100";
                break;
            case 5:
                btnRfModel5.setBackgroundResource(R.mipmap.whit_wai);
                rfTX = "00001";
                break;
            case 6:
                btnRfModel6.setBackgroundResource(R.mipmap.whit_wai);
                rfTX = "00000";
                break;
        }
    }



    //清除所有模式的选中背景
    public void setNoModel() {
        // Clears the highlight, resets the mode code and sets viewId to 0, so the next press of
        // any mode button selects that mode.
        btnRfModel1.setBackgroundResource(R.mipmap.wai_kuang);
        btnRfModel2.setBackgroundResource(R.mipmap.wai_kuang);
        btnRfModel3.setBackgroundResource(R.mipmap.wai_kuang);
        btnRfModel4.setBackgroundResource(R.mipmap.wai_kuang);
        btnRfModel5.setBackgroundResource(R.mipmap.wai_kuang);
        btnRfModel6.setBackgroundResource(R.mipmap.wai_kuang);
        rfTX = "00000";
        viewId = 0;
    }

    //接受远程后选中
    public void setAlterModel(String name) {
        // Maps a mode code back to a button. "00000" clears the selection instead of highlighting
        // mode 6. An unrecognised string leaves the current highlight as it is. Both callers
        // replace null before calling, so name.equals always has a value to work on.
        if (name.equals("00000")) {
            setNoModel();
        } else if (name.equals("10000")) {
            setModel(1);
        } else if (name.equals("01000")) {
            setModel(2);
        } else if (name.equals("00010")) {
            setModel(3);
        } else if (name.equals("00100")) {
            setModel(4);
        } else if (name.equals("00001")) {
            setModel(5);
        }
    }

    //模拟冰雪
    public void setCool(int state) {
        // Shows the first n snowflake icons for cooling level n. For example, 3 makes icons 1 to 3
        // visible and hides 4 and 5. A value outside 0 to 5 leaves every icon as it was.
        switch (state) {
            case 0:
                ivRfXueHua1.setVisibility(View.GONE);
                ivRfXueHua2.setVisibility(View.GONE);
                ivRfXueHua3.setVisibility(View.GONE);
                ivRfXueHua4.setVisibility(View.GONE);
                ivRfXueHua5.setVisibility(View.GONE);
                break;
            case 1:
                ivRfXueHua1.setVisibility(View.VISIBLE);
                ivRfXueHua2.setVisibility(View.GONE);
                ivRfXueHua3.setVisibility(View.GONE);
                ivRfXueHua4.setVisibility(View.GONE);
                ivRfXueHua5.setVisibility(View.GONE);
                break;
            case 2:
                ivRfXueHua1.setVisibility(View.VISIBLE);
                ivRfXueHua2.setVisibility(View.VISIBLE);
                ivRfXueHua3.setVisibility(View.GONE);
                ivRfXueHua4.setVisibility(View.GONE);
                ivRfXueHua5.setVisibility(View.GONE);
                break;
            case 3:
                ivRfXueHua1.setVisibility(View.VISIBLE);
                ivRfXueHua2.setVisibility(View.VISIBLE);
                ivRfXueHua3.setVisibility(View.VISIBLE);
                ivRfXueHua4.setVisibility(View.GONE);
                ivRfXueHua5.setVisibility(View.GONE);
                break;
            case 4:
                ivRfXueHua1.setVisibility(View.VISIBLE);
                ivRfXueHua2.setVisibility(View.VISIBLE);
                ivRfXueHua3.setVisibility(View.VISIBLE);
                ivRfXueHua4.setVisibility(View.VISIBLE);
                ivRfXueHua5.setVisibility(View.GONE);
                break;
            case 5:
                ivRfXueHua1.setVisibility(View.VISIBLE);
                ivRfXueHua2.setVisibility(View.VISIBLE);
                ivRfXueHua3.setVisibility(View.VISIBLE);
                ivRfXueHua4.setVisibility(View.VISIBLE);
                ivRfXueHua5.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Tells the device to show the given page, using command 903 with page_id. The reply's data is
     * toasted, and errors are ignored.
     */
    private void jumpDevicePage(int page) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("page_id", page + "");
            params.put("cmd_num", "903");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://server.example/api/Work/sendeqpage", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                }

                @Override
                public void onSuccess(String data) {
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(data, DataAcquisitionResultBean.class);
                    ToastUtil.show(dataAcquisitionResultBean.getData());
                }

                @Override
                public void onError(int errorType, String errorMsg) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //监听
    private Handler handler = new Handler() {
        // Created with the no-arg constructor while the activity is being constructed, so it runs
        // on the main looper. That lets the Timer thread send messages here to reach the views.
        // Message 1 polls the remote result, 2 does a live read, and 3 ends the live read.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: //远程结果的查询
                    getReMessage();
                    break;
                case 2:
                    onCommand(type, "1");
                    break;
                case 3:
                    onCommand(type, "0");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * The first poll comes after 10 seconds, then one every 10 seconds. The task runs on the
     * Timer's own thread, so it only sends message 1 rather than touching views.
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
        timer.schedule(task, 10000L, 10000L);
    }

    /**
     * Can be called when nothing is scheduled, because the null checks skip parts that are already
     * gone. Setting the fields to null lets the next startTimer build a fresh pair.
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

    // 指令监听接口
    private void onCommand(final String code, String type) {
        // The parameter type is the command flag "1" or "0" and hides the field of the same name.
        // code carries the field's device code. getToken has its own try block, so the remaining
        // parameters are added and the request is still sent even if getToken throws.
        Map<String, String> params = new HashMap<>();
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
        NetHelpUtils.okgoPostString(RFContentActivity.this, "https://server.example/api/Work/command", params, new HttpUtilsInterface() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(String s) {
                Logger.e(s);
                // Only flag "1" replies update the values; flag "0" replies are ignored. For tag 1
                // the reply is accepted when its code equals the device code, and for other tags
                // when it is LIST_SUCCESS.
                if (type.equals("1")) {
                    if (tag == 1) {
                        RFLXDeviceCommandBean bean = ZHMApplication.getGson().fromJson(s, RFLXDeviceCommandBean.class);
                        if (bean.getCode().equals(code)) {
                            RFLXDeviceCommandBean.DataBean dataBean = bean.getData();
                            rf_lx_time = dataBean.getRf_lx_time();
                            // As in the value query, cooling is set to 5 rather than taken from
                            // the reply.
                            rf_cool = 5;
                            rf_energy = dataBean.getRf_energy();
                            rf_lx_time = rf_lx_time <= timeMin ? timeMin : rf_lx_time;
                            rf_energy = rf_energy <= energyMin ? energyMin : rf_energy;
                            tvRf1.setText(rf_lx_time + "");
                            tvRfShowEnergy.setText(rf_energy + "");
                            setCool(rf_cool);
                        }
                    } else {
                        RFMCCommandBean bean = ZHMApplication.getGson().fromJson(s, RFMCCommandBean.class);
                        if (bean.getCode().equals("LIST_SUCCESS")) {
                            RFMCCommandBean.DataBean data1 = bean.getData();
                            rf_cool = 5;
                            rf_energy = data1.getRf_energy();
                            rf_mc_mk = data1.getRf_mc_mk();
                            rf_mc_jg = data1.getRf_mc_jg();

                            rf_energy = rf_energy <= energyMin ? energyMin : rf_energy;
                            rf_mc_mk = rf_mc_mk <= mcmkMin ? mcmkMin : rf_mc_mk;
                            rf_mc_jg = rf_mc_jg <= mcjgMin ? mcjgMin : rf_mc_jg;
                            tvPulse1.setText(rf_mc_jg + "");
                            tvPulse2.setText(rf_mc_mk + "");
                            tvRfShowEnergy.setText(rf_energy + "");
                            setCool(rf_cool);
                        }
                    }

                } else if (type.equals("0")) {

                }
            }

            @Override
            public void onError(int errorType, String errorMsg) {
                // Shows a toast for each failed request, so with the switch on, repeated failures
                // show one toast every 2 seconds.
                ToastUtil.show("errorMsg:" + errorMsg);
            }
        });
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The soft-left key closes whichever loading dialog is showing. The key is still passed to
        // the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_SOFT_LEFT) {
            if (readLoadingDialog.isShowing()){
                readLoadingDialog.dismiss();
            }
            if (alterLoadingDialog.isShowing()){
                alterLoadingDialog.dismiss();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
