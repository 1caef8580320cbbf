/*
 * Drives one remote device, identified by equipment_id and the code SHR_DDTM, through an operation
 * screen. It reads the device's value bounds and current values, lets the user step seven values
 * within those bounds and pick one of six modes, and posts the result to the server. Start-up runs
 * getEquipmentParameter, then initDeviceParam, then getQueryParameter, so the bounds exist before
 * current values are clamped against them. While the operation switch is on, a two-second loop
 * sends a type 1 command whose reply refreshes the same shared shr_* fields. A superior's
 * adjustment is requested with adjustStart and then polled every ten seconds by getReMessage.
 * Background work reaches the views only through the handler, and onDestroy cancels the timer, the
 * queued handler work and pending requests.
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
import android.widget.ImageView;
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
import com.example.tykc.zhihuimei.bean.equipment.DDTMDeviceCommandBean;
import com.example.tykc.zhihuimei.bean.equipment.DingDianQueryBean;
import com.example.tykc.zhihuimei.bean.equipment.EquipmentApplyParameterBean;
import com.example.tykc.zhihuimei.bean.equipment.HZMYAGEquipmentBean;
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
 * Works in one of two modes chosen by intent extras. Operator mode has the customer data, the
 * chronometer and adjustment requests. Assist mode lets a helper edit values and send them under
 * an xid through helpStop.
 */
public class DingDianTuoMaoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * The operation switch. While it is checked it drives the two-second command loop set up in
     * init, and it also gates the adjustment popup.
     */
    @BindView(R.id.csb_is_open_device_operation_ddtm)
    CheckSwitchButton mCSBOpenDeviceOper;
    /**
     * Shows elapsed operation time. It is started only in operator mode and is stopped by the stop
     * and continue buttons.
     */
    @BindView(R.id.hzm_ding_timer)
    Chronometer rmTimer;
    /**
     * Entry for requesting a superior's adjustment. It is hidden in assist mode and for type
     * groups 1 and 2.
     */
    @BindView(R.id.tv_pulse_adjust)
    TextView tvPulseAdjust;
    /**
     * Its label switches between the ready and pause texts after each successful
     * setEquipmentParameter reply.
     */
    @BindView(R.id.btn_pulse_ready)
    Button btnPulseReady;
    /**
     * Made visible only in assist mode, where it sends the helper's values through helpStop.
     */
    @BindView(R.id.btn_pulse_change)
    Button btnPulseChange;
    @BindView(R.id.tv_pulse_mei_rong)
    TextView tvPulseMeiRong;
    @BindView(R.id.tv_pulse_gu_ke)
    TextView tvPulseGuKe;
    /**
     * One of six mode buttons. setModel and setNoModel reset all six backgrounds, so at most one
     * of them shows as selected.
     */
    @BindView(R.id.btn_ding_model_1)
    Button btnDingModel1;
    @BindView(R.id.btn_ding_model_2)
    Button btnDingModel2;
    @BindView(R.id.btn_ding_model_3)
    Button btnDingModel3;
    @BindView(R.id.btn_ding_model_4)
    Button btnDingModel4;
    @BindView(R.id.btn_ding_model_5)
    Button btnDingModel5;
    @BindView(R.id.btn_ding_model_6)
    Button btnDingModel6;
    @BindView(R.id.iv_pulse_she_bei)
    ImageView ivPulseSheBei;
    /**
     * The five icons form a bar that setCool fills, one icon per cooling level from 1 to 5.
     */
    @BindView(R.id.iv_pulse_xue_hua_1)
    ImageView ivPulseXueHua1;
    @BindView(R.id.iv_pulse_xue_hua_2)
    ImageView ivPulseXueHua2;
    @BindView(R.id.iv_pulse_xue_hua_3)
    ImageView ivPulseXueHua3;
    @BindView(R.id.iv_pulse_xue_hua_4)
    ImageView ivPulseXueHua4;
    @BindView(R.id.iv_pulse_xue_hua_5)
    ImageView ivPulseXueHua5;
    /**
     * tvPulse1 to tvPulse5 show shr_mcjg, shr_fdjg, shr_mk, shr_zmc and shr_sp, in that order.
     */
    @BindView(R.id.tv_pulse_1)
    TextView tvPulse1;
    @BindView(R.id.tv_pulse_2)
    TextView tvPulse2;
    @BindView(R.id.tv_pulse_3)
    TextView tvPulse3;
    @BindView(R.id.tv_pulse_4)
    TextView tvPulse4;
    @BindView(R.id.tv_pulse_5)
    TextView tvPulse5;
    /**
     * Shows shr_energy; it is updated by the energy step buttons and by every reply that loads
     * values.
     */
    @BindView(R.id.tv_pulse_show_energy)
    TextView tvPulseShowEnergy;
    @BindView(R.id.ding_dian_ll_stop)
    LinearLayout dingDianLlStop;
    @BindView(R.id.ll_pulse_current_customers)
    LinearLayout llPulseCurrentCustomers;

    /**
     * True while the next successful setEquipmentParameter should move to the running state. The
     * success path then sets shr_dj to 0, labels the button pause and flips this flag to false.
     */
    private boolean isStart = true;
    /**
     * Four-character mode string sent as shr_ddtm_tx. setModel writes it and setNoModel resets it
     * to "0000". init ends with setNoModel, so the "1000" written here is replaced before any
     * button can send it.
     */
    private String dingDianTX = "1000";
    /**
     * Read from the intent extras in init and sent with every request this screen makes.
     */
    private String equipment_id;
    /**
     * Set only in operator mode. getApplyList and adjustStart read it, and both are reached only
     * from that mode, because the adjust entry is hidden in assist mode.
     */
    private CustomerInfoBean.DataBean mCustomerInfo;

    /**
     * device code: SHR_DDTM
     */
    private int spMax;
    /**
     * Each device value has a Max, Min and Step_num triple. All are 0 until initDeviceParam fills
     * them, and both the step buttons and the lower-bound clamps in the reply handlers read them.
     */
    private int spMin;
    private int spStep_num;
    private int energyMax;
    private int energyMin;
    private int energyStep_num;
    private int mcjgMax;
    private int mcjgMin;
    private int mcjgStep_num;
    private int fdjgMax;
    private int fdjgMin;
    private int fdjgStep_num;
    private int mkMax;
    private int mkMin;
    private int mkStep_num;
    private int zmcMax;
    private int zmcMin;
    private int zmcStep_num;
    private int coolMax;
    private int coolMin;
    private int coolStep_num;

    /**
     * parameters
     **/
    private int shr_mcjg;
    /**
     * Current values that are shown on screen and sent to the server. Replies from
     * getQueryParameter, onCommand and getReMessage overwrite them, and the step buttons change
     * them one step at a time.
     */
    private int shr_fdjg;
    private int shr_mk;
    private int shr_zmc;
    private int shr_sp;
    private int shr_cool;
    private int shr_energy;
    /**
     * Sent with the parameters. It starts at 1, and each successful setEquipmentParameter flips it
     * between 0 and 1 together with isStart.
     */
    private int shr_dj = 1;
    private int power_status;
    private int shr_jsq;
    private int shr_sw;
    private int shr_temp;
    private int shr_ddtm_tx;
    private int shr_zds;
    private int work;

    /**
     * Intent extras kept so that the stop and continue paths can forward them unchanged to
     * EndOperationActivity.
     */
    private Bundle bundle;
    /**
     * Read only in assist mode and sent by helpStop.
     */
    private String xid;
    /**
     * Set by adjustStart and sent again by each getReMessage poll, which ties every poll to that
     * adjustment request.
     */
    private String create_time;
    /**
     * The timer and its task exist only between startTimer and stopTimer or onDestroy.
     */
    private Timer timer;
    private TimerTask task;
    private PopupWindow mPopupWindow;
    private LoadingDialog loadingDialog;
    private LoadingDialog alterLoadingDialog;
    private LoadingDialog readLoadingDialog;
    /**
     * Mirrors the operation switch. The adjustment popup opens only while it is true.
     */
    private boolean isOpenDeviceOper;
    /**
     * Null until getApplyList succeeds. Each inner list becomes one popup row, and only the id of
     * its first entry is sent.
     */
    private List<List<ApplyListOperationBean.DataBean>> applyList;
    private PopupWindowUtil popupWindowUtil;
    private int license_data;
    /**
     * Number of the selected mode button, or 0 when none is selected. A second click on the
     * selected button compares equal here and clears the selection.
     */
    private int viewId = 1;

    /**
     * Runs work on the thread that created the activity. Message 1 comes from the timer thread and
     * polls getReMessage. Message 2 comes from the switch loop and sends the type 1 command.
     * Message 3 sends the type 0 command when the switch turns off.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    getReMessage();
                    break;
                case 2:
                    onCommand("SHR_DDTM", "1");
                    break;
                case 3:
                    onCommand("SHR_DDTM", "0");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_ding_dian_tuo_mao;
    }

    @Override
    protected void init() {
        alterLoadingDialog = new LoadingDialog(DingDianTuoMaoActivity.this, false, false, "正在修改参数");
        readLoadingDialog = new LoadingDialog(DingDianTuoMaoActivity.this, false, false, "正在读取参数");
        // Stays up until getQueryParameter's reply or error, or until getEquipmentParameter fails,
        // because either path dismisses it.
        readLoadingDialog.show();
        bundle = getIntent().getExtras();
        // Both flags default to false, so an intent that carries neither opens in operator mode.
        boolean isAssist = bundle.getBoolean("isAssist", false);
        equipment_id = bundle.getString("equipment_id");
        boolean isAssist1 = bundle.getBoolean("isAssist1", false);
        // With isAssist1 set, the device is sent to this page first. The assist branch below then
        // also runs, because the operator branch needs both flags to be false.
        if (isAssist1) {
            jumpDevicePage();
        }
        // Operator mode: it builds the adjustment dialog and popup, starts the chronometer, shows
        // the customer, moves the device to this page and loads the helper list.
        if (!isAssist && !isAssist1) {
            loadingDialog = new LoadingDialog(DingDianTuoMaoActivity.this, false, false, "正在请求协助!!!");
            popupWindowUtil = new PopupWindowUtil(this);
            AppManager.getAppManager().addActivity(this);
            // setBase to the current time makes the difference below about 0 ms, so hour is 0 and
            // the format becomes "00:%s". The chronometer fills %s with MM:SS, so after four
            // minutes and 17 seconds the display reads 00:04:17.
            rmTimer.setBase(SystemClock.elapsedRealtime());
            int hour = (int) ((SystemClock.elapsedRealtime() - rmTimer.getBase()) / 1000 / 60);
            rmTimer.setFormat("0" + String.valueOf(hour) + ":%s");
            rmTimer.start();
            // For type groups 1 and 2 the adjustment entry is hidden even in operator mode.
            if (ConfigUtils.getTypeGroup() == 1 || ConfigUtils.getTypeGroup() == 2) {
                tvPulseAdjust.setVisibility(View.GONE);
            }
            mCustomerInfo = (CustomerInfoBean.DataBean) bundle.getSerializable("customer");
            // A null staff name shows the fixed fallback text. Otherwise the name is shown as it
            // is.
            tvPulseMeiRong.setText(mCustomerInfo.getSaff_name() == null ? "赫本" : mCustomerInfo.getSaff_name() + "" + "");
            tvPulseGuKe.setText(mCustomerInfo.getFull_name());
            jumpDevicePage();
            // Loads applyList in the background. Until it arrives, tapping the adjust entry with
            // the switch on does nothing.
            getApplyList();
        } else {
            // Assist mode: adjustment requests are hidden, the send button is shown, and xid
            // identifies the session that helpStop reports to.
            tvPulseAdjust.setVisibility(View.GONE);
            btnPulseChange.setVisibility(View.VISIBLE);
            xid = bundle.getString("xid");
        }
        // Reschedules itself before sending message 2. Once started, it therefore sends a type 1
        // command every two seconds until removeCallbacks stops it.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, 2000);
                handler.sendEmptyMessage(2);
            }
        };
        mCSBOpenDeviceOper.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isOpenDeviceOper = isChecked;
                    // The first command goes out two seconds after the switch turns on.
                    handler.postDelayed(runnable, 2000);
                } else {
                    isOpenDeviceOper = false;
                    // removeCallbacks drops the pending run, which ends the loop. Message 3 then
                    // sends the type 0 command once.
                    handler.removeCallbacks(runnable);
                    handler.sendEmptyMessage(3);
                }
            }
        });
        // Runs last so that every mode button starts unselected, with dingDianTX at "0000" and
        // viewId at 0, replacing the field defaults.
        setNoModel();
    }

    @Override
    protected void initData() {
        // Starts the read chain. getEquipmentParameter sets the bounds, then getQueryParameter
        // loads the current values.
        getEquipmentParameter();
    }

    /**
     * One handler for every button. Step buttons change a value by its Step_num within its bounds
     * and show it at once. Mode buttons toggle the selection, and the action buttons send the
     * values, end the operation or request help. Step changes stay local until btn_pulse_ready or
     * btn_pulse_change sends them.
     */
    @OnClick({R.id.iv_back, R.id.iv_down_pulse_1, R.id.iv_up_pulse_1, R.id.iv_down_pulse_2, R.id.iv_up_pulse_2, R.id.iv_down_pulse_3,
            R.id.iv_up_pulse_3, R.id.iv_down_pulse_4, R.id.iv_up_pulse_4, R.id.iv_down_pulse_5, R.id.iv_up_pulse_5, R.id.iv_down_pulse_6,
            R.id.iv_up_pulse_6, R.id.iv_down_pulse_jian, R.id.iv_up_pulse_jia, R.id.tv_pulse_adjust, R.id.btn_pulse_ready, R.id.btn_pulse_stop,
            R.id.btn_pulse_continue, R.id.btn_pulse_change, R.id.btn_ding_model_1, R.id.btn_ding_model_2, R.id.btn_ding_model_3, R.id.btn_ding_model_4,
            R.id.btn_ding_model_5, R.id.btn_ding_model_6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pulse_adjust:
                // The popup opens only while the switch is on and applyList has loaded. With the
                // switch off, the tap shows a tip; with the list still null, it does nothing.
                if (isOpenDeviceOper) {
                    if (applyList != null) {
                        mPopupWindow = popupWindowUtil.showApplyPopWindow(tvPulseAdjust, applyList, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Only the first entry of the chosen row supplies the tid.
                                // loadingDialog stays up until adjustStart fails or getReMessage
                                // finishes or fails.
                                adjustStart(applyList.get(position).get(0).getId());
                                mPopupWindow.dismiss();
                                loadingDialog.show();
                            }
                        });
                    }
                } else {
                    TipDialogUtil.showTip(this, "请关闭设备操作再申请上级调节");
                }
                break;
            case R.id.btn_ding_model_1:
                // Clicking the selected mode clears it through setNoModel, which also sets viewId
                // to 0. For example, clicking mode 2 twice leaves "0100" after the first click and
                // "0000" after the second.
                if (viewId == 1) {
                    setNoModel();
                } else {
                    setModel(1);
                    viewId = 1;
                }
                break;
            case R.id.btn_ding_model_2:
                if (viewId == 2) {
                    setNoModel();
                } else {
                    setModel(2);
                    viewId = 2;
                }
                break;
            case R.id.btn_ding_model_3:
                if (viewId == 3) {
                    setNoModel();
                } else {
                    setModel(3);
                    viewId = 3;
                }
                break;
            case R.id.btn_ding_model_4:
                if (viewId == 4) {
                    setNoModel();
                } else {
                    setModel(4);
                    viewId = 4;
                }
                break;
            case R.id.btn_ding_model_5:
                if (viewId == 5) {
                    setNoModel();
                } else {
                    setModel(5);
                    viewId = 5;
                }
                break;
            case R.id.btn_ding_model_6:
                if (viewId == 6) {
                    setNoModel();
                } else {
                    setModel(6);
                    viewId = 6;
                }
                break;
            case R.id.iv_down_pulse_1:
                // The step buttons refuse any step that would pass the bound. With min 5 and
                // step 5, a device value of 7 stays at 7 instead of stepping down to 2.
                if (shr_mcjg - mcjgStep_num < mcjgMin) {
                    ToastUtil.show("已经是最小值了");
                    break;
                }
                shr_mcjg = shr_mcjg - mcjgStep_num;
                tvPulse1.setText(shr_mcjg + "");
                break;
            case R.id.iv_up_pulse_1:
                // Going up to the maximum depends on the same grid rule. From 95 with step 5, the
                // value reaches 100 and stops. From 97 it stays at 97, because 102 would pass the
                // maximum.
                if (shr_mcjg + mcjgStep_num > mcjgMax) {
                    ToastUtil.show("已经是最大值了");
                    break;
                }
                shr_mcjg = shr_mcjg + mcjgStep_num;
                tvPulse1.setText(shr_mcjg + "");
                break;
            // The remaining step buttons apply the same bound check with their own triple. For
            // example, fdjg runs from 1 to 5 in steps of 1, so at 5 the up button shows the toast
            // and the value stays.
            case R.id.iv_down_pulse_2:
                if (shr_fdjg - fdjgStep_num < fdjgMin) {
                    ToastUtil.show("已经是最小值了");
                    break;
                }
                shr_fdjg = shr_fdjg - fdjgStep_num;
                tvPulse2.setText(shr_fdjg + "");
                break;
            case R.id.iv_up_pulse_2:
                if (shr_fdjg + fdjgStep_num > fdjgMax) {
                    ToastUtil.show("已经是最大值了");
                    break;
                }
                shr_fdjg = shr_fdjg + fdjgStep_num;
                tvPulse2.setText("" + shr_fdjg);
                break;
            case R.id.iv_down_pulse_3:
                if (shr_mk - mkStep_num < mkMin) {
                    ToastUtil.show("已经是最小值了");
                    break;
                }
                shr_mk = shr_mk - mkStep_num;
                tvPulse3.setText("" + shr_mk);
                break;
            case R.id.iv_up_pulse_3:
                if (shr_mk + mkStep_num > mkMax) {
                    ToastUtil.show("已经是最大值了");
                    break;
                }
                shr_mk = shr_mk + mkStep_num;
                tvPulse3.setText("" + shr_mk);
                break;
            case R.id.iv_down_pulse_4:
                if (shr_zmc - zmcStep_num < zmcMin) {
                    ToastUtil.show("已经是最小值了");
                    break;
                }
                shr_zmc = shr_zmc - zmcStep_num;
                tvPulse4.setText("" + shr_zmc);
                break;
            case R.id.iv_up_pulse_4:
                if (shr_zmc + zmcStep_num > zmcMax) {
                    ToastUtil.show("已经是最大值了");
                    break;
                }
                shr_zmc = shr_zmc + zmcStep_num;
                tvPulse4.setText("" + shr_zmc);
                break;
            case R.id.iv_down_pulse_5:
                if (shr_sp - spStep_num < spMin) {
                    ToastUtil.show("已经是最小值了");
                    break;
                }
                shr_sp = shr_sp - spStep_num;
                tvPulse5.setText("" + shr_sp);
                break;
            case R.id.iv_up_pulse_5:
                if (shr_sp + spStep_num > spMax) {
                    ToastUtil.show("已经是最大值了");
                    break;
                }
                shr_sp = shr_sp + spStep_num;
                tvPulse5.setText("" + shr_sp);
                break;
            // Cooling is shown as icons instead of text, and setCool redraws them for the new
            // level. Stepping down from 3, for example, leaves two icons visible.
            case R.id.iv_down_pulse_6:
                if (shr_cool - coolStep_num < coolMin) {
                    ToastUtil.show("已经是最小值了");
                    break;
                }
                shr_cool = shr_cool - coolStep_num;
                setCool(shr_cool);
                break;
            case R.id.iv_up_pulse_6:
                if (shr_cool + coolStep_num > coolMax) {
                    ToastUtil.show("已经是最大值了");
                    break;
                }
                shr_cool = shr_cool + coolStep_num;
                setCool(shr_cool);
                break;
            // Energy moves in single steps between 1 and 50, as set by initDeviceParam.
            case R.id.iv_down_pulse_jian:
                if (shr_energy - energyStep_num < energyMin) {
                    ToastUtil.show("已经是最小值了");
                    break;
                }
                shr_energy = shr_energy - energyStep_num;
                tvPulseShowEnergy.setText("" + shr_energy);
                break;

            case R.id.iv_up_pulse_jia:
                if (shr_energy + energyStep_num > energyMax) {
                    ToastUtil.show("已经是最大值了");
                    break;
                }
                shr_energy = shr_energy + energyStep_num;
                tvPulseShowEnergy.setText("" + shr_energy);
                break;

            case R.id.btn_pulse_ready:
                // Sends every current value together with the mode string. The button label and
                // shr_dj change only after a successful reply.
                setEquipmentParameter();
                break;
            case R.id.btn_pulse_stop:
                // The chronometer stops even if the stop request then fails. The end screen opens
                // only from the reply in stopEquipment.
                rmTimer.stop();
                stopEquipment();
                break;
            case R.id.btn_pulse_continue:
                // Continue ends locally: no request is sent, and the end screen opens with the
                // same extras before the managed screens are finished.
                rmTimer.stop();
                ActivityUtil.startActivity(DingDianTuoMaoActivity.this, EndOperationActivity.class, bundle);
                AppManager.getAppManager().finishAllActivity();
                break;
            case R.id.btn_pulse_change:
                // helpStop's reply or error dismisses this dialog.
                helpStop();
                alterLoadingDialog.show();
                break;
        }
    }

    /**
     * In assist mode this sends the parameters the helper set under this xid. The activity closes
     * only when the reply code is LIST_SUCCESS, and the alter dialog is dismissed if the call
     * reaches onError.
     */
    public void helpStop() {
        try {
            // The outer map carries identity, xid and device; the device values travel as one JSON
            // string under parameter.
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("xid", xid);
            params.put("code", "SHR_DDTM");
            params.put("equipment_id", equipment_id);
            // LinkedHashMap keeps insertion order, so the JSON string lists the keys in the order
            // they are written here.
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("shr_mcjg", shr_mcjg);//脉冲间隔
            map.put("shr_fdjg", shr_fdjg);//分段间隔
            map.put("shr_mk", shr_mk);//脉冲宽度
            map.put("shr_zmc", shr_zmc);//增脉冲
            map.put("shr_sp", shr_sp);//射频
            map.put("shr_cool", shr_cool);//制冷
            map.put("shr_energy", shr_energy);
            map.put("shr_ddtm_tx", dingDianTX);
            map.put("shr_dj", shr_dj);
            String parameter = ZHMApplication.getGson().toJson(map);
            params.put("parameter", parameter);
            // Like getReMessage, adjustStart and getApplyList, this call passes an Object map
            // through getEncryptionJson3. The other requests use getEncryptionJson on a String
            // map.
            NetHelpUtils.okgoPostString(DingDianTuoMaoActivity.this, "https://api.service.example/Zhmapi/work/help_stop", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {

                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject cObject = new JSONObject(result);
                        String code = cObject.getString("code");
                        // Dismissed before the code check, so a failure code also clears the
                        // dialog. A reply that is not JSON throws before this line and leaves the
                        // dialog showing.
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
                public void onError(int errorCode, String errorMsg) {
                    alterLoadingDialog.dismiss();
                    ToastUtil.show("操作失败!!!");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Polled through the handler every ten seconds after adjustStart succeeds, using the stored
     * create_time. A LIST_SUCCESS reply carries the new values as a JSON string in data.parameter,
     * which is parsed a second time, clamped at the lower bounds, shown, and then ends the
     * polling. Any other code leaves polling running, and an error ends it.
     */
    public void getReMessage() {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("equipment_id", equipment_id);
            map.put("create_time", create_time);
            NetHelpUtils.okgoPostString(this, "https://api.service.example/Zhmapi/work/remessage", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        if (code.equals("LIST_SUCCESS")) {
                            ApplyReMessageBean applyReMessageBean = ZHMApplication.getGson().fromJson(result, ApplyReMessageBean.class);
                            if (applyReMessageBean.getCode().equals("LIST_SUCCESS")) {
                                String parameter = applyReMessageBean.getData().getParameter();
                                EquipmentApplyParameterBean data = ZHMApplication.getGson().fromJson(parameter, EquipmentApplyParameterBean.class);
                                shr_zmc = data.getShr_zmc();
                                shr_cool = data.getShr_cool();
                                shr_energy = data.getShr_energy();
                                shr_fdjg = data.getShr_fdjg();
                                shr_mcjg = data.getShr_mcjg();
                                shr_mk = data.getShr_mk();
                                shr_sp = data.getShr_sp();
                                // A value at or below its minimum is raised to it, so an mcjg of 0
                                // becomes 5. Values above the maximum are kept as they are, and
                                // the up button then refuses to step further.
                                shr_mcjg = shr_mcjg <= mcjgMin ? mcjgMin : shr_mcjg;
                                shr_fdjg = shr_fdjg <= fdjgMin ? fdjgMin : shr_fdjg;
                                shr_mk = shr_mk <= mkMin ? mkMin : shr_mk;
                                shr_zmc = shr_zmc <= zmcMin ? zmcMin : shr_zmc;
                                shr_sp = shr_sp <= spMin ? spMin : shr_sp;
                                shr_energy = shr_energy <= energyMin ? energyMin : shr_energy;
                                tvPulse1.setText(shr_mcjg + "");
                                tvPulse2.setText(shr_fdjg + "");
                                tvPulse3.setText(shr_mk + "");
                                tvPulse4.setText(shr_zmc + "");
                                tvPulse5.setText(shr_sp + "");
                                tvPulseShowEnergy.setText(shr_energy + "");
                                // shr_cool is taken from the reply without a clamp. setCool leaves
                                // the icons unchanged for a level outside 0 to 5.
                                setCool(shr_cool);
                                // An empty mode string falls back to "0000", which setAlterModel
                                // turns into no selection.
                                dingDianTX = TextUtils.isEmpty(data.getYag_ddw_tx()) ? "0000" : data.getYag_ddw_tx();
                                setAlterModel(dingDianTX);
                                loadingDialog.dismiss();
                                // Ends the ten-second polling once the values have been applied.
                                stopTimer();
                                ToastUtil.show("远程修改完成!!!");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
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
     * Requests a superior's adjustment of this device for helper row tid. The create_time stored
     * here is the key that getReMessage polls with, so it is set before startTimer can run. Only
     * OPERATION_SUCCESS starts polling; any other code or an error closes the dialog with the
     * server's message.
     */
    public void adjustStart(String tid) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("store_adjust", 1);
            map.put("cust_name", mCustomerInfo.getFull_name());
            map.put("equipment_id", equipment_id);
            map.put("code", "SHR_DDTM");
            map.put("tid", tid);
            create_time = ConfigUtils.getTime();
            map.put("create_time", create_time);
            NetHelpUtils.okgoPostString(this, "https://api.service.example/Zhmapi/work/storeadjust", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                    if (dataAcquisitionResultBean.getCode().equals("OPERATION_SUCCESS")) {
                        // The first poll comes ten seconds later, and loadingDialog stays up
                        // across all polls.
                        startTimer();
                    } else {
                        loadingDialog.dismiss();
                        ToastUtil.show(dataAcquisitionResultBean.getMessage());
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    loadingDialog.dismiss();
                    ToastUtil.show(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the helper list for the customer's store once, in operator mode. Only
     * OPERATION_SUCCESS sets applyList. Errors show nothing, so the adjust entry then stays inert.
     */
    public void getApplyList() {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("store_id", mCustomerInfo.getStore_id());
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            NetHelpUtils.okgoPostString(this, "https://api.service.example/Zhmapi/Shopservice/shop_help", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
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
                public void onError(int errorCode, String errorMsg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends all current values with cmd_num 41 and acts as the ready and pause toggle. shr_dj is
     * sent with its value from before the reply flips it. The first press sends 1, and after
     * LIST_SUCCESS shr_dj becomes 0 and the label reads pause. The second press sends 0 and flips
     * back. Any other code leaves both unchanged but still toasts the reply's data.
     */
    public void setEquipmentParameter() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("code", "SHR_DDTM");
            params.put("cmd_num", "41");
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("shr_mcjg", shr_mcjg);//脉冲间隔
            map.put("shr_fdjg", shr_fdjg);//分段间隔
            map.put("shr_mk", shr_mk);//脉冲宽度
            map.put("shr_zmc", shr_zmc);//增脉冲
            map.put("shr_sp", shr_sp);//射频
            map.put("shr_cool", shr_cool);//制冷
            map.put("shr_energy", shr_energy);
            map.put("shr_ddtm_tx", dingDianTX);
            map.put("shr_dj", shr_dj);
            Gson gson = new Gson();
            String parameter = gson.toJson(map);
            params.put("parameter", parameter);
            // The plain map is replaced by the map returned here, and that returned map is what
            // gets posted.
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://api.service.example/Zhmapi/Work/equipmentupdate", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    alterLoadingDialog.dismiss();
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                    if (dataAcquisitionResultBean.getCode().equals("LIST_SUCCESS")) {
                        if (isStart) {
                            shr_dj = 0;
                            btnPulseReady.setText("暂停");
                        } else {
                            shr_dj = 1;
                            btnPulseReady.setText("准备");
                        }
                        isStart = isStart ? false : true;
                    }
                    ToastUtil.show(dataAcquisitionResultBean.getData());
                }

                // Errors show nothing, and isStart and shr_dj keep their values.
                @Override
                public void onError(int errorCode, String errorMsg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to end the device's run with cmd_num 904 and type 1. Every parsed reply's
     * message is toasted. An error leaves the user on this screen with the chronometer already
     * stopped.
     */
    public void stopEquipment() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("type", "1");
            params.put("cmd_num", "904");

            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://api.service.example/Zhmapi/Work/send_eq_end", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                    ToastUtil.show(dataAcquisitionResultBean.getMessage());
                    // The end screen opens only when the server reports the device stopped.
                    if (dataAcquisitionResultBean.getCode().equals("LIST_SUCCESS")) {
                        ActivityUtil.startActivity(DingDianTuoMaoActivity.this, EndOperationActivity.class, bundle);
                        AppManager.getAppManager().finishAllActivity();
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second step of the start-up read. It is called only after initDeviceParam, so the
     * lower-bound clamps use real minimums. It stores the current values in the shared fields,
     * sets shr_cool to 5 whatever the reply holds, and shows all values. Its reply or error closes
     * readLoadingDialog.
     */
    public void getQueryParameter() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("code", "SHR_DDTM");

            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(DingDianTuoMaoActivity.this, "https://api.service.example/Zhmapi/Work/equipmentselect", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    readLoadingDialog.dismiss();
                    DingDianQueryBean dingDianQueryBean = ZHMApplication.getGson().fromJson(result, DingDianQueryBean.class);
                    if (dingDianQueryBean.getCode().equals("LIST_SUCCESS")) {
                        DingDianQueryBean.DataBean data = dingDianQueryBean.getData();
                        shr_zmc = data.getShr_zmc();
                        shr_cool = 5;
                        shr_energy = data.getShr_energy();
                        shr_fdjg = data.getShr_fdig();
                        shr_jsq = data.getShr_jsq();
                        shr_mcjg = data.getShr_mcjg();
                        shr_mk = data.getShr_mk();
                        shr_sw = data.getShr_sw();
                        shr_temp = data.getShr_temp();
                        shr_zds = data.getShr_zds();
                        shr_sp = data.getShr_sp();
                        shr_mcjg = shr_mcjg <= mcjgMin ? mcjgMin : shr_mcjg;
                        shr_fdjg = shr_fdjg <= fdjgMin ? fdjgMin : shr_fdjg;
                        shr_mk = shr_mk <= mkMin ? mkMin : shr_mk;
                        shr_zmc = shr_zmc <= zmcMin ? zmcMin : shr_zmc;
                        shr_sp = shr_sp <= spMin ? spMin : shr_sp;
                        shr_energy = shr_energy <= energyMin ? energyMin : shr_energy;
                        tvPulse1.setText(shr_mcjg + "");
                        tvPulse2.setText(shr_fdjg + "");
                        tvPulse3.setText(shr_mk + "");
                        tvPulse4.setText(shr_zmc + "");
                        tvPulse5.setText(shr_sp + "");
                        tvPulseShowEnergy.setText(shr_energy + "");
                        setCool(shr_cool);
                    } else {
                        ToastUtil.show(dingDianQueryBean.getMessage());
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    readLoadingDialog.dismiss();
                    ToastUtil.show(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First step of the start-up read. On LIST_SUCCESS it sets the bounds and chains to
     * getQueryParameter. On any other code or an error it closes readLoadingDialog, no current
     * values are loaded, and the bound fields keep their defaults.
     */
    public void getEquipmentParameter() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("code", "SHR_DDTM");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(DingDianTuoMaoActivity.this, "https://api.service.example/Zhmapi/Work/getparameter", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    HZMYAGEquipmentBean hzmyagEquipmentBean = ZHMApplication.getGson().fromJson(result, HZMYAGEquipmentBean.class);
                    if (hzmyagEquipmentBean.getCode().equals("LIST_SUCCESS")) {
                        initDeviceParam(hzmyagEquipmentBean.getData());
                        getQueryParameter();
                    } else {
                        readLoadingDialog.dismiss();
                        ToastUtil.show(hzmyagEquipmentBean.getMessage());
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    readLoadingDialog.dismiss();
                    ToastUtil.show(errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化设备数据
     */
    private void initDeviceParam(List<HZMYAGEquipmentBean.DataBean> data) {
        // The bounds are fixed values. mcjg and sp run from 5 to 100 in steps of 5, which gives 20
        // positions. fdjg runs 1 to 5, mk 1 to 10, zmc 1 to 6, cool 0 to 5 and energy 1 to 50, all
        // in steps of 1.
        mcjgMax = 100;
        mcjgMin = 5;
        mcjgStep_num = 5;
        fdjgMax = 5;
        fdjgMin = 1;
        fdjgStep_num = 1;
        mkMax = 10;
        mkMin = 1;
        mkStep_num = 1;
        zmcMax = 6;
        zmcMin = 1;
        zmcStep_num = 1;
        spMax = 100;
        spMin = 5;
        spStep_num = 5;
        coolMax = 5;
        coolMin = 0;
        coolStep_num = 1;
        energyMax = 50;
        energyMin = 1;
        energyStep_num = 1;
    }

    /**
     * Clears all six backgrounds first, so only the chosen button shows as selected, then writes
     * the mode string. Modes 1 to 4 each set a distinct string. Modes 5 and 6 both send "0000",
     * the same string as no selection. viewId is left to the caller.
     */
    public void setModel(int id) {
        btnDingModel1.setBackgroundResource(R.mipmap.wai_kuang);
        btnDingModel2.setBackgroundResource(R.mipmap.wai_kuang);
        btnDingModel3.setBackgroundResource(R.mipmap.wai_kuang);
        btnDingModel4.setBackgroundResource(R.mipmap.wai_kuang);
        btnDingModel5.setBackgroundResource(R.mipmap.wai_kuang);
        btnDingModel6.setBackgroundResource(R.mipmap.wai_kuang);
        switch (id) {
            case 1:
                btnDingModel1.setBackgroundResource(R.mipmap.whit_wai);
                dingDianTX = "1000";
                break;
            case 2:
                btnDingModel2.setBackgroundResource(R.mipmap.whit_wai);
                dingDianTX = "0100";
                break;
            case 3:
                btnDingModel3.setBackgroundResource(R.mipmap.whit_wai);
                dingDianTX = "0001";
                break;
            case 4:
                btnDingModel4.setBackgroundResource(R.mipmap.whit_wai);
                dingDianTX = "0010";
                break;
            case 5:
                btnDingModel5.setBackgroundResource(R.mipmap.whit_wai);
                dingDianTX = "0000";
                break;
            case 6:
                btnDingModel6.setBackgroundResource(R.mipmap.whit_wai);
                dingDianTX = "0000";
                break;
        }
    }

    /**
     * 设置没有模型
     */
    public void setNoModel() {
        btnDingModel1.setBackgroundResource(R.mipmap.wai_kuang);
        btnDingModel2.setBackgroundResource(R.mipmap.wai_kuang);
        btnDingModel3.setBackgroundResource(R.mipmap.wai_kuang);
        btnDingModel4.setBackgroundResource(R.mipmap.wai_kuang);
        btnDingModel5.setBackgroundResource(R.mipmap.wai_kuang);
        btnDingModel6.setBackgroundResource(R.mipmap.wai_kuang);
        // viewId goes back to 0, so the next click on any mode button selects it instead of
        // clearing it.
        dingDianTX = "0000";
        viewId = 0;
    }

    /**
     * 设置修改模式
     */
    public void setAlterModel(String tx) {
        // Maps a mode string from a remote reply back to a button. "0000" clears the selection, so
        // a remote mode 5 or 6 shows as none. Any other string matches no branch and leaves the
        // selection and dingDianTX as they were. viewId is not updated on this path.
        if (tx.equals("0000")) {
            setNoModel();
        } else if (tx.equals("1000")) {
            setModel(1);
        } else if (tx.equals("0100")) {
            setModel(2);
        } else if (tx.equals("0001")) {
            setModel(3);
        } else if (tx.equals("0010")) {
            setModel(4);
        }
    }

    /**
     * Schedules message 1 every ten seconds, with the first run after ten seconds. The TimerTask
     * runs on the timer's own thread, so it only posts to the handler, which calls getReMessage on
     * the handler's thread.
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
        timer.schedule(task, 10 * 1000, 10 * 1000);
    }

    /**
     * Cancels and clears both the timer and the task, so a later startTimer builds fresh ones. It
     * does nothing when polling is not running.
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
        // Cancels pending OkGo requests and stops the polling timer.
        // removeCallbacksAndMessages(null) then drops both queued messages and the two-second
        // command runnable.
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
     * 设置冰冻
     */
    public void setCool(int cool) {
        // Draws the level as a bar: level n shows the first n icons and hides the rest, so 3 shows
        // icons 1 to 3. A level outside 0 to 5 matches no case and leaves the icons as they were.
        switch (cool) {
            case 0:
                ivPulseXueHua1.setVisibility(View.GONE);
                ivPulseXueHua2.setVisibility(View.GONE);
                ivPulseXueHua3.setVisibility(View.GONE);
                ivPulseXueHua4.setVisibility(View.GONE);
                ivPulseXueHua5.setVisibility(View.GONE);
                break;
            case 1:
                ivPulseXueHua1.setVisibility(View.VISIBLE);
                ivPulseXueHua2.setVisibility(View.GONE);
                ivPulseXueHua3.setVisibility(View.GONE);
                ivPulseXueHua4.setVisibility(View.GONE);
                ivPulseXueHua5.setVisibility(View.GONE);
                break;
            case 2:
                ivPulseXueHua1.setVisibility(View.VISIBLE);
                ivPulseXueHua2.setVisibility(View.VISIBLE);
                ivPulseXueHua3.setVisibility(View.GONE);
                ivPulseXueHua4.setVisibility(View.GONE);
                ivPulseXueHua5.setVisibility(View.GONE);
                break;
            case 3:
                ivPulseXueHua1.setVisibility(View.VISIBLE);
                ivPulseXueHua2.setVisibility(View.VISIBLE);
                ivPulseXueHua3.setVisibility(View.VISIBLE);
                ivPulseXueHua4.setVisibility(View.GONE);
                ivPulseXueHua5.setVisibility(View.GONE);
                break;
            case 4:
                ivPulseXueHua1.setVisibility(View.VISIBLE);
                ivPulseXueHua2.setVisibility(View.VISIBLE);
                ivPulseXueHua3.setVisibility(View.VISIBLE);
                ivPulseXueHua4.setVisibility(View.VISIBLE);
                ivPulseXueHua5.setVisibility(View.GONE);
                break;
            case 5:
                ivPulseXueHua1.setVisibility(View.VISIBLE);
                ivPulseXueHua2.setVisibility(View.VISIBLE);
                ivPulseXueHua3.setVisibility(View.VISIBLE);
                ivPulseXueHua4.setVisibility(View.VISIBLE);
                ivPulseXueHua5.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 通知设备跳转到当前页面
     */
    private void jumpDevicePage() {
        // Tells the device to show page 41 with cmd_num 903 and toasts the reply's data. Errors
        // show nothing. It is called from init in operator mode and when isAssist1 is set.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("page_id", "41");
            params.put("cmd_num", "903");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://api.service.example/Zhmapi/Work/sendeqpage", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                    ToastUtil.show(dataAcquisitionResultBean.getData());
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a command of the given type for code. Type 1 is the polling read. A matching reply
     * carries the current values, which are stored, clamped at the lower bounds and shown, with
     * shr_cool set to 5 as in getQueryParameter. While the switch is on, this overwrites any
     * unsent step-button changes every two seconds. Replies to type 0 are only logged.
     */
    private void onCommand(final String code, final String type) {
        Map<String, String> params = new HashMap<>();
        try {
            // An exception from getToken is caught here, and the request is still sent without a
            // token.
            params.put("token", ConfigUtils.getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("uid", ConfigUtils.getUID());
        params.put("equipment_id", equipment_id);
        params.put("code", code);
        params.put("type", type);
        params = EncryptionJson.getInstance().getEncryptionJson(params);
        NetHelpUtils.okgoPostString(this, "https://api.service.example/Zhmapi/Work/command", params, new HttpUtilsInterface() {
            @Override
            public void onStart(Request request) {
            }

            @Override
            public void onSuccess(String result) {
                Logger.e(result);
                if (type.equals("1")) {
                    DDTMDeviceCommandBean bean = ZHMApplication.getGson().fromJson(result, DDTMDeviceCommandBean.class);
                    // Success is signalled by a reply code equal to the requested device code, not
                    // by LIST_SUCCESS.
                    if (bean.getCode().equals(code)) {
                        DDTMDeviceCommandBean.DataBean data = bean.getData();
                        shr_zmc = data.getShr_zmc();
                        shr_cool = 5;
                        shr_energy = data.getShr_energy();
                        shr_fdjg = data.getShr_fdjg();
                        shr_jsq = data.getShr_jsq();
                        shr_mcjg = data.getShr_mcjg();
                        shr_mk = data.getShr_mk();
                        shr_sw = data.getShr_sw();
                        shr_temp = data.getShr_temp();
                        shr_zds = data.getShr_zds();
                        shr_sp = data.getShr_sp();
                        shr_mcjg = shr_mcjg <= mcjgMin ? mcjgMin : shr_mcjg;
                        shr_fdjg = shr_fdjg <= fdjgMin ? fdjgMin : shr_fdjg;
                        shr_mk = shr_mk <= mkMin ? mkMin : shr_mk;
                        shr_zmc = shr_zmc <= zmcMin ? zmcMin : shr_zmc;
                        shr_sp = shr_sp <= spMin ? spMin : shr_sp;
                        shr_energy = shr_energy <= energyMin ? energyMin : shr_energy;
                        tvPulse1.setText(shr_mcjg + "");
                        tvPulse2.setText(shr_fdjg + "");
                        tvPulse3.setText(shr_mk + "");
                        tvPulse4.setText(shr_zmc + "");
                        tvPulse5.setText(shr_sp + "");
                        tvPulseShowEnergy.setText(shr_energy + "");
                        setCool(shr_cool);
                    }
                } else if (type.equals("0")) {
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Errors from either command type are toasted, which can happen on every failed
                // two-second poll.
                ToastUtil.show("errorMsg:" + errorMsg);
            }
        });
    }
}
