/*
 * Drives the control screen for one device during a customer session. It loads the ranges and
 * current values of frequency, pulse width, cooling and energy from the server, lets plus/minus
 * buttons step them inside fixed ranges, and posts them back as one JSON parameter string inside
 * an encrypted form. Loading runs as a chain: getEquipmentParameter sets the ranges, then
 * getQueryParameter fills the values, so the ranges exist before any clamping. While the switch is
 * on, a self-reposting Runnable makes the handler pull device values through onCommand every 2
 * seconds. A remote adjustment started by adjustStart is followed by a Timer that polls
 * getReMessage every 10 seconds until an answer arrives. Click handlers, network callbacks and
 * handler messages all read and write the same shr_* fields and views.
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
import com.example.tykc.zhihuimei.bean.equipment.DingDianQueryBean;
import com.example.tykc.zhihuimei.bean.equipment.EquipmentApplyParameterBean;
import com.example.tykc.zhihuimei.bean.equipment.HDTMDeviceCommandBean;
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
 * State lives in plain fields that are shared between click handlers, request callbacks and the
 * handler. A value changed by a button stays local until a send method reads the fields again.
 */
public class HuaDongTuoMaoActivity extends BaseActivity {

    /**
     * Decides which way the next successful prepare call flips. While true, the next LIST_SUCCESS
     * reply sets shr_dj to 0 and shows the pause label; while false, it restores shr_dj 1 and the
     * prepare label.
     */
    private boolean isStart = true;

    @BindView(R.id.hzm_hua_timer)
    Chronometer rmTimer;
    @BindView(R.id.hua_dong_tv_tiao)
    TextView huaDongTvTiao;
    @BindView(R.id.hua_dong_tv_gu_ke)
    TextView huaDongTvGuKe;
    @BindView(R.id.hua_dong_tv_mei)
    TextView huaDongTvMei;
    @BindView(R.id.btn_prepare)
    Button btnPrepare;
    @BindView(R.id.btn_hua_model_1)
    Button btnHuaModel1;
    @BindView(R.id.btn_hua_model_2)
    Button btnHuaModel2;
    @BindView(R.id.btn_hua_model_3)
    Button btnHuaModel3;
    @BindView(R.id.btn_hua_model_4)
    Button btnHuaModel4;
    @BindView(R.id.btn_hua_model_5)
    Button btnHuaModel5;
    @BindView(R.id.btn_hua_model_6)
    Button btnHuaModel6;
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
    @BindView(R.id.btn_pulse_change)
    Button btnPulseChange;
    @BindView(R.id.csb_is_open_device_operation_hdtm)
    CheckSwitchButton mCSBOpenDeviceOper;
    @BindView(R.id.hua_dong_tv_energy)
    TextView huaDongTvEnergy;
    @BindView(R.id.hua_dong_ll_stop)
    LinearLayout huaDongLlStop;
    @BindView(R.id.tv_maichong)
    TextView tvMaichong;
    @BindView(R.id.tv_pinlv)
    TextView tvPinlv;

    //定档
    private String huaDongTX = "0000";
    /**
     * Sent as shr_dj in every parameter payload. It starts at 1 and is switched between 1 and 0
     * only by a successful setEquipmentParameter reply.
     */
    private int shr_dj = 1;
    /**
     * Holds the number (1–6) of the highlighted mode button, or 0 for none. init calls setNoModel,
     * which replaces the starting 1 with 0 before any click, so the first tap on mode 1 selects it
     * instead of clearing it.
     */
    private int viewId = 1;
    private int shr_hdtm_tx;
    /**
     * The current frequency, pulse, cooling and energy values shown on screen. Buttons step them
     * locally, remote replies overwrite them, and setEquipmentParameter and helpStop send them as
     * they stand.
     */
    private int shr_hdtm_pl;
    private int shr_mk;
    private int shr_cool;
    private int shr_energy;
    private int shr_sw;
    private int shr_temp;
    private int shr_jsq;
    private int shr_zds;
    private int license_data;
    private int power_status;
    private int work;
    /**
     * Bounds and step sizes for the four adjustable values. They are 0 until initParameter runs
     * after the getparameter reply, so any clamping done before that compares against 0.
     */
    private int mkMax;
    private int mkMin;
    private int mkStep_num;
    private int plMax;
    private int plMin;
    private int plStep_num;
    private int coolMax;
    private int coolMin;
    private int coolStep_num;
    private int energyMax;
    private int energyMin;
    private int energyStep_num;
    private Bundle bundle;
    /**
     * Stays null until getApplyList succeeds, and the adjustment popup is not shown while it is
     * null. The first element of each inner list supplies the id that is passed to adjustStart.
     */
    private List<List<ApplyListOperationBean.DataBean>> applyList;
    private String equipment_id;
    /**
     * Read from the bundle only in assist mode, and sent only by helpStop.
     */
    private String xid;
    /**
     * Set only in the single-operator branch of init. getApplyList and adjustStart read it, and
     * both are reached only from that branch, because the adjustment link is hidden in the other
     * one.
     */
    private CustomerInfoBean.DataBean mCustomerInfo;
    /**
     * Created only in the single-operator branch. It is shown when an adjustment is requested and
     * dismissed by adjustStart's failure paths or by getReMessage.
     */
    private LoadingDialog loadingDialog;
    private PopupWindow mPopupWindow;
    private PopupWindowUtil popupWindowUtil;
    private LoadingDialog alterLoadingDialog;
    /**
     * Polling pair created by startTimer and cleared by stopTimer or onDestroy.
     */
    private Timer timer;
    private TimerTask task;
    /**
     * Timestamp generated by adjustStart and sent with the storeadjust request. Every later
     * getReMessage poll sends this same value.
     */
    private String create_time;

    private LoadingDialog readLoadingDialog;
    /**
     * Mirrors the switch state. The popup for requesting an adjustment opens only while this is
     * true.
     */
    private boolean isOpenDeviceOper;// 能否调整设备

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_hua_dong_tuo_mao;
    }

    /**
     * Reads the launch bundle and takes one of two setups. When neither isAssist nor isAssist1 is
     * set, it prepares the customer labels, the chronometer, the popup helper and the apply list.
     * Otherwise it hides the adjustment link and shows the pulse-change button. readLoadingDialog
     * is shown here and is dismissed by the getparameter or equipmentselect replies that initData
     * starts.
     */
    @Override
    protected void init() {
        alterLoadingDialog = new LoadingDialog(this, false, false, "正在修改参数");
        readLoadingDialog = new LoadingDialog(this, false, false, "正在读取参数");
        readLoadingDialog.show();

        // getExtras() must return a bundle here, because the following calls read from it
        // directly. The activity therefore has to be started with extras.
        bundle = getIntent().getExtras();
        boolean isAssist = bundle.getBoolean("isAssist", false);
        equipment_id = bundle.getString("equipment_id");
        boolean isAssist1 = bundle.getBoolean("isAssist1", false);

        // The page command is sent here for isAssist1, and the single-operator branch sends it
        // itself. The two conditions exclude each other, so init sends the page command at most
        // once.
        if (isAssist1) {
            jumpDevicePage();
        }

        if (!isAssist && !isAssist1) {
            //单人
            loadingDialog = new LoadingDialog(this, false, false, "正在请求协助!!!");
            //1、初始化PopupWindowUtil工具类
            popupWindowUtil = new PopupWindowUtil(this);
            // Registering the screen with AppManager means finishAllActivity in the stop and
            // continue paths also closes it.
            AppManager.getAppManager().addActivity(this);
            rmTimer.setBase(SystemClock.elapsedRealtime());
            // This elapsed value is computed right after setBase, so it is about 0 ms and hour is
            // 0. The format then becomes "00:%s", which puts a fixed prefix before the mm:ss text.
            int hour = (int) ((SystemClock.elapsedRealtime() - rmTimer.getBase()) / 1000 / 60);
            rmTimer.setFormat("0" + String.valueOf(hour) + ":%s");
            rmTimer.start();
            // Type groups 1 and 2 do not get the link for requesting a remote adjustment.
            if (ConfigUtils.getTypeGroup() == 1 || ConfigUtils.getTypeGroup() == 2) {
                huaDongTvTiao.setVisibility(View.GONE);
            }
            mCustomerInfo = (CustomerInfoBean.DataBean) bundle.getSerializable("customer");
            // A null staff name falls back to a fixed default text; any other value is shown as it
            // is.
            huaDongTvMei.setText(mCustomerInfo.getSaff_name() == null ? "安妮" : mCustomerInfo.getSaff_name() + "");
            huaDongTvGuKe.setText(mCustomerInfo.getFull_name());
            jumpDevicePage();
            getApplyList();
        } else {
            // Assist branch: the edited values leave through the pulse-change button, which calls
            // helpStop, instead of through the adjustment popup.
            huaDongTvTiao.setVisibility(View.GONE);
            btnPulseChange.setVisibility(View.VISIBLE);
            xid = bundle.getString("xid");
        }


        // Reposts itself 2 seconds ahead before it sends message 2. Once started, it keeps firing
        // every 2 seconds until removeCallbacks or onDestroy takes it out of the queue.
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
                // Turning the switch on starts the pull loop after a 2-second delay. Turning it
                // off removes the pending Runnable and sends message 3 once, which issues the type
                // 0 command.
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

        // Clears all mode highlights and sets viewId to 0 and huaDongTX to "0000" before any
        // values are loaded.
        setNoModel();

    }

    @Override
    protected void initData() {
        // Starts the chain getEquipmentParameter, then initParameter, then getQueryParameter. The
        // ranges have to be set before the current values are clamped to them.
        getEquipmentParameter();
    }

    /**
     * Handles every button on the screen. The plus/minus cases only change a field by its step and
     * refresh its view. Nothing reaches the device until the prepare button sends all values
     * through setEquipmentParameter, or, in assist mode, the pulse-change button sends them
     * through helpStop.
     */
    @OnClick({R.id.iv_back, R.id.iv_up_pinlv, R.id.iv_down_pinlv, R.id.iv_up_maichong,
            R.id.iv_down_maichong, R.id.hua_dong_iv_jian, R.id.hua_dong_iv_jia,
            R.id.btn_prepare, R.id.btn_stop, R.id.hua_dong_tv_tiao,
            R.id.btn_hua_model_1, R.id.btn_hua_model_2, R.id.btn_hua_model_3,
            R.id.btn_hua_model_4, R.id.btn_hua_model_5, R.id.btn_hua_model_6,
            R.id.btn_continue, R.id.btn_pulse_change, R.id.iv_up_pulse_6,
            R.id.iv_down_pulse_6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.iv_down_pulse_6:
                // Bounds are checked with == before stepping. With step 1 and the range 0..5,
                // cooling moves 5, 4, … 0, and a further press at 0 only shows the minimum toast.
                if (shr_cool == coolMin) {
                    ToastUtil.show("已经是最小值了");
                    return;
                }
                shr_cool = shr_cool - coolStep_num;
                setCool(shr_cool);
                break;
            case R.id.iv_up_pulse_6:
                if (shr_cool == coolMax) {
                    ToastUtil.show("已经是最大值了");
                    return;
                }
                shr_cool = shr_cool + coolStep_num;
                setCool(shr_cool);
                break;
            case R.id.btn_pulse_change:
                // Sends the edited values to the help endpoint. alterLoadingDialog is dismissed by
                // either reply path of helpStop.
                helpStop();
                alterLoadingDialog.show();
                break;
            case R.id.hua_dong_tv_tiao:
                // The popup opens only when the switch is on and the apply list has loaded. With
                // the switch on but no list yet, the tap does nothing.
                if (isOpenDeviceOper) {
                    if (applyList != null) {
                        mPopupWindow = popupWindowUtil.showApplyPopWindow(huaDongTvTiao, applyList, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Uses the id of the first entry of the tapped group.
                                // loadingDialog stays up until adjustStart fails or the
                                // getReMessage poll reports a result.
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
            case R.id.btn_hua_model_1:
                // Tapping the mode that is already highlighted clears the selection, giving viewId
                // 0 and code "0000". Otherwise setModel highlights the new button and viewId
                // records it, because setModel itself leaves viewId alone.
                if (viewId == 1) {
                    setNoModel();
                    return;
                }
                setModel(1);
                viewId = 1;
                break;
            case R.id.btn_hua_model_2:
                if (viewId == 2) {
                    setNoModel();
                    return;
                }
                setModel(2);
                viewId = 2;
                break;
            case R.id.btn_hua_model_3:
                if (viewId == 3) {
                    setNoModel();
                    return;
                }
                setModel(3);
                viewId = 3;
                break;
            case R.id.btn_hua_model_4:
                if (viewId == 4) {
                    setNoModel();
                    return;
                }
                setModel(4);
                viewId = 4;
                break;
            case R.id.btn_hua_model_5:
                if (viewId == 5) {
                    setNoModel();
                    return;
                }
                setModel(5);
                viewId = 5;
                break;
            case R.id.btn_hua_model_6:
                if (viewId == 6) {
                    setNoModel();
                    return;
                }
                setModel(6);
                viewId = 6;
                break;
            // iv_up_pinlv subtracts the step and iv_down_pinlv adds it. The limit checks match
            // that direction: plMin for the first button and plMax for the second.
            case R.id.iv_up_pinlv:
                if (shr_hdtm_pl == plMin) {
                    ToastUtil.show("已经是最小值了");
                    return;
                }
                shr_hdtm_pl = shr_hdtm_pl - plStep_num;
                tvPinlv.setText(shr_hdtm_pl + "");
                break;
            case R.id.iv_down_pinlv:
                if (shr_hdtm_pl == plMax) {
                    ToastUtil.show("已经是最大值了");
                    return;
                }
                shr_hdtm_pl = shr_hdtm_pl + plStep_num;
                tvPinlv.setText(shr_hdtm_pl + "");
                break;
            // Works in the same direction as the frequency buttons: iv_up_maichong lowers shr_mk
            // toward mkMin, and iv_down_maichong raises it toward mkMax.
            case R.id.iv_up_maichong:
                if (shr_mk == mkMin) {
                    ToastUtil.show("已经是最小值了");
                    return;
                }
                shr_mk = shr_mk - mkStep_num;
                tvMaichong.setText(shr_mk + "");
                break;
            case R.id.iv_down_maichong:
                if (shr_mk == mkMax) {
                    ToastUtil.show("已经是最大值了");
                    return;
                }
                shr_mk = shr_mk + mkStep_num;
                tvMaichong.setText(shr_mk + "");
                break;
            // jian lowers energy and jia raises it, within the 1..50 range set by initParameter.
            // For example, at 50 a jia press only shows the maximum toast.
            case R.id.hua_dong_iv_jian:
                if (shr_energy == energyMin) {
                    ToastUtil.show("已经是最小值了");
                    return;
                }
                shr_energy = shr_energy - energyStep_num;
                huaDongTvEnergy.setText(shr_energy + "");
                break;
            case R.id.hua_dong_iv_jia:
                if (shr_energy == energyMax) {
                    ToastUtil.show("已经是最大值了");
                    return;
                }
                shr_energy = shr_energy + energyStep_num;
                huaDongTvEnergy.setText(shr_energy + "");
                break;
            case R.id.btn_prepare:
                // The same button starts and pauses. Which of the two happens depends on isStart,
                // and isStart flips only after a LIST_SUCCESS reply.
                setEquipmentParameter();
                break;
            // Stops the on-screen timer before sending the stop command. A send_eq_end reply that
            // reports success then moves on to EndOperationActivity.
            case R.id.btn_stop:
                rmTimer.stop();
                stopEquipment();
                break;
            case R.id.btn_continue:
                //继续
                rmTimer.stop();
                ActivityUtil.startActivity(this, EndOperationActivity.class, bundle);
                AppManager.getAppManager().finishAllActivity();
                break;
        }
    }

    /**
     * Posts all current values plus xid to the help_stop endpoint as one JSON string. A
     * LIST_SUCCESS reply closes this screen; any other code or a network error only shows a
     * failure toast. Both reply paths dismiss the alterLoadingDialog that the caller shows.
     */
    public void helpStop() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("xid", xid);
            params.put("code", "SHR_HDTM");
            params.put("equipment_id", equipment_id);

            // LinkedHashMap keeps insertion order, so the JSON string lists the keys in exactly
            // this order. A HashMap would serialize them in an unspecified order.
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("shr_hdtm_pl", shr_hdtm_pl);
            map.put("shr_mk", shr_mk);
            map.put("shr_cool", shr_cool);
            map.put("shr_energy", shr_energy);
            map.put("shr_hdtm_tx", huaDongTX);
            map.put("shr_dj", shr_dj);
            String parameter = ZHMApplication.getGson().toJson(map);
            params.put("parameter", parameter);

            NetHelpUtils.okgoPostString(this, "https://salon-api.example/api/work/help_stop", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String s) {
                    alterLoadingDialog.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getString("code").equals("LIST_SUCCESS")) {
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
                public void onError(int id, String msg) {
                    alterLoadingDialog.dismiss();
                    ToastUtil.show("操作失败!!!");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on each timer tick through message 1 and asks whether the remote adjustment sent with
     * create_time has been answered. When the reply and the parsed bean both report LIST_SUCCESS,
     * it applies the new values and mode to the screen and stops polling. A reply with any other
     * code leaves the timer running, so the next tick asks again. A network error also stops
     * polling and dismisses the dialog.
     */
    public void getReMessage() {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("equipment_id", equipment_id);
            map.put("create_time", create_time);
            NetHelpUtils.okgoPostString(this, "https://salon-api.example/api/work/remessage", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String s) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getString("code").equals("LIST_SUCCESS")) {
                            ApplyReMessageBean applyReMessageBean = ZHMApplication.getGson().fromJson(s, ApplyReMessageBean.class);
                            if (applyReMessageBean.getCode().equals("LIST_SUCCESS")) {
                                String parameter = applyReMessageBean.getData().getParameter();
                                // The parameter field is itself a JSON string inside the reply, so
                                // it needs a second Gson parse into its own bean.
                                EquipmentApplyParameterBean data = ZHMApplication.getGson().fromJson(parameter, EquipmentApplyParameterBean.class);
                                shr_cool = data.getShr_cool();
                                shr_energy = data.getShr_energy();
                                shr_mk = data.getShr_mk();
                                shr_hdtm_pl = data.getShr_hdtm_pl();

                                // Only the lower bound is applied here. For example, a cooling
                                // value of -1 becomes coolMin 0, and an energy value of 0 becomes
                                // energyMin 1.
                                shr_cool = shr_cool <= coolMin ? coolMin : shr_cool;
                                shr_hdtm_pl = shr_hdtm_pl <= plMin ? plMin : shr_hdtm_pl;
                                shr_mk = shr_mk <= mkMin ? mkMin : shr_mk;
                                shr_energy = shr_energy <= energyMin ? energyMin : shr_energy;

                                tvPinlv.setText(shr_hdtm_pl + "");
                                tvMaichong.setText(shr_mk + "");
                                huaDongTvEnergy.setText(shr_energy + "");
                                setCool(shr_cool);


                                // An empty or null mode code falls back to "0000", which
                                // setAlterModel shows as no mode selected.
                                huaDongTX = TextUtils.isEmpty(data.getYag_ddw_tx()) ? "0000" : data.getYag_ddw_tx();
                                setAlterModel(huaDongTX);
                                // Dismisses the dialog opened when the adjustment was requested.
                                // stopTimer then ends the 10-second polling, so this result is
                                // applied once.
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
                public void onError(int id, String msg) {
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
     * Asks the server for a remote adjustment, tagged with the chosen tid and a fresh create_time.
     * OPERATION_SUCCESS only means the request was accepted: the timer then polls getReMessage
     * with the same create_time, and loadingDialog stays up. Any other code, or a network error,
     * dismisses the dialog and shows a message.
     */
    public void adjustStart(String tid) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("store_adjust", 1);
            map.put("cust_name", mCustomerInfo.getFull_name());
            map.put("equipment_id", equipment_id);
            map.put("code", "SHR_HDTM");
            map.put("tid", tid);
            // Stored in the field before the request is sent, so every later poll sends the same
            // value.
            create_time = ConfigUtils.getTime();
            map.put("create_time", create_time);

            NetHelpUtils.okgoPostString(this, "https://salon-api.example/api/work/storeadjust", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String s) {
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(s, DataAcquisitionResultBean.class);
                    if (dataAcquisitionResultBean.getCode().equals("OPERATION_SUCCESS")) {
                        startTimer();
                    } else {
                        loadingDialog.dismiss();
                        ToastUtil.show(dataAcquisitionResultBean.getMessage());
                    }
                }

                @Override
                public void onError(int id, String msg) {
                    loadingDialog.dismiss();
                    ToastUtil.show("远程修改失败!!!");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获得调节列表
     */
    public void getApplyList() {
        // applyList is replaced only on an OPERATION_SUCCESS reply. A failure, another code or a
        // network error leaves it as it was, which on first load means null, so the popup stays
        // unavailable.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("store_id", mCustomerInfo.getStore_id());
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            NetHelpUtils.okgoPostString(this, "https://salon-api.example/api/Shopservice/shop_help", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String s) {
                    ApplyListOperationBean applyListOperationBean = ZHMApplication.getGson().fromJson(s, ApplyListOperationBean.class);
                    if (applyListOperationBean.getCode().equals("OPERATION_SUCCESS")) {
                        applyList = applyListOperationBean.getData();
                    }
                }

                @Override
                public void onError(int id, String msg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始或暂停
     */
    public void setEquipmentParameter() {
        // Sends all current values with cmd_num 43 to equipmentupdate. The parameter JSON carries
        // the shr_dj value from before the toggle. For example, the first press sends shr_dj 1; on
        // LIST_SUCCESS shr_dj becomes 0 and the button shows the pause label. The next press sends
        // 0 and flips it back to 1. Other codes and errors leave both the state and the label
        // unchanged.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("code", "SHR_HDTM");
            params.put("cmd_num", "43");

            Map<String, Object> map = new LinkedHashMap<>();
            map.put("shr_hdtm_pl", shr_hdtm_pl);
            map.put("shr_mk", shr_mk);
            map.put("shr_cool", shr_cool);
            map.put("shr_energy", shr_energy);
            map.put("shr_hdtm_tx", huaDongTX);
            map.put("shr_dj", shr_dj);

            Gson gson = new Gson();
            String s = gson.toJson(map);
            params.put("parameter", s);
            // The map returned by the encryption call replaces params, and that map is what gets
            // posted.
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://salon-api.example/api/Work/equipmentupdate", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String s) {
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(s, DataAcquisitionResultBean.class);
                    if (dataAcquisitionResultBean.getCode().equals("LIST_SUCCESS")) {
                        if (isStart) {
                            shr_dj = 0;
                            btnPrepare.setText("暂停");
                        } else {
                            shr_dj = 1;
                            btnPrepare.setText("准备");
                        }
                        isStart = !isStart;
                    }
                }

                @Override
                public void onError(int id, String msg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止
     */
    public void stopEquipment() {
        // Posts the stop command with type 1 and cmd_num 904. The server message is toasted for
        // every reply. Network errors are ignored, which leaves the screen open with the
        // chronometer already stopped by the caller.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("type", "1");
            params.put("cmd_num", "904");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://salon-api.example/api/Work/send_eq_end", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String s) {
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(s, DataAcquisitionResultBean.class);
                    // The toast is shown whatever the code is, so a failed stop still shows the
                    // server's message.
                    ToastUtil.show(dataAcquisitionResultBean.getMessage());
                    // The end screen opens only when the server reports the device stopped.
                    if (dataAcquisitionResultBean.getCode().equals("LIST_SUCCESS")) {
                        ActivityUtil.startActivity(HuaDongTuoMaoActivity.this, EndOperationActivity.class, bundle);
                        AppManager.getAppManager().finishAllActivity();
                    }
                }

                @Override
                public void onError(int id, String msg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the device's current values from equipmentselect, called only after initParameter has
     * set the ranges. Cooling is set to 5 rather than read from the reply. The other three values
     * are raised to their minimums, so a frequency of 0 is shown as 1. It also dismisses
     * readLoadingDialog, which getEquipmentParameter has already dismissed.
     */
    public void getQueryParameter() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("code", "SHR_HDTM");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://salon-api.example/api/Work/equipmentselect", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String s) {
                    readLoadingDialog.dismiss();
                    DingDianQueryBean dingDianQueryBean = ZHMApplication.getGson().fromJson(s, DingDianQueryBean.class);
                    if (dingDianQueryBean.getCode().equals("LIST_SUCCESS")) {
                        DingDianQueryBean.DataBean data = dingDianQueryBean.getData();
                        shr_cool = 5;
                        shr_energy = data.getShr_energy();
                        shr_mk = data.getShr_mk();
                        shr_hdtm_pl = data.getShr_hdtm_pl();

                        // These comparisons depend on the minimums from initParameter. If they ran
                        // before it, every minimum would still be 0 and a value of 0 would stay 0.
                        shr_hdtm_pl = shr_hdtm_pl <= plMin ? plMin : shr_hdtm_pl;
                        shr_mk = shr_mk <= mkMin ? mkMin : shr_mk;
                        shr_energy = shr_energy <= energyMin ? energyMin : shr_energy;

                        tvPinlv.setText(shr_hdtm_pl + "");
                        tvMaichong.setText(shr_mk + "");
                        huaDongTvEnergy.setText(shr_energy + "");
                        setCool(shr_cool);
                    } else {
                        ToastUtil.show(dingDianQueryBean.getMessage());
                    }
                }

                @Override
                public void onError(int id, String msg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取设备参数
     */
    public void getEquipmentParameter() {
        // First step of the load chain started from initData. A LIST_SUCCESS reply sets the ranges
        // and then starts getQueryParameter. Any other code only toasts the server message, which
        // leaves the ranges at 0 and the values unloaded.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("code", "SHR_HDTM");
            params = EncryptionJson.getInstance().getEncryptionJson(params);

            NetHelpUtils.okgoPostString(this, "https://salon-api.example/api/Work/getparameter", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String s) {
                    readLoadingDialog.dismiss();
                    Logger.e(s);
                    HZMYAGEquipmentBean hzmyagEquipmentBean = ZHMApplication.getGson().fromJson(s, HZMYAGEquipmentBean.class);
                    if (hzmyagEquipmentBean.getCode().equals("LIST_SUCCESS")) {
                        List<HZMYAGEquipmentBean.DataBean> data = hzmyagEquipmentBean.getData();
                        // The ranges are set before getQueryParameter is called, so that its
                        // clamping compares against real minimums.
                        initParameter(data);
                        getQueryParameter();
                    } else {
                        ToastUtil.show(hzmyagEquipmentBean.getMessage());
                    }
                }

                @Override
                public void onError(int id, String msg) {
                    readLoadingDialog.dismiss();
                    ToastUtil.show("errorMsg:" + msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The ranges are fixed here; the server data is not read.
    private void initParameter(List<HZMYAGEquipmentBean.DataBean> data) {
        // Every step is 1, so a value that starts inside its range reaches each bound exactly, and
        // the == checks in onViewClicked stop there. For example, pulse goes from 9 to 10, and the
        // next raise is refused with the maximum toast.
        mkMax = 10;
        mkMin = 1;
        mkStep_num = 1;

        plMax = 10;
        plMin = 1;
        plStep_num = 1;

        coolMax = 5;
        coolMin = 0;
        coolStep_num = 1;

        energyMax = 50;
        energyMin = 1;
        energyStep_num = 1;

    }


    /**
     * 设置选中的模式
     */
    public void setModel(int id) {
        // Resets all six backgrounds first, so at most one button is highlighted. It then sets
        // huaDongTX: modes 1–4 each put a 1 in a different one of the four positions, while modes
        // 5 and 6 send "0000", the same code as no selection. An id outside 1–6 leaves every
        // button plain and the code unchanged.
        btnHuaModel1.setBackgroundResource(R.mipmap.wai_kuang);
        btnHuaModel2.setBackgroundResource(R.mipmap.wai_kuang);
        btnHuaModel3.setBackgroundResource(R.mipmap.wai_kuang);
        btnHuaModel4.setBackgroundResource(R.mipmap.wai_kuang);
        btnHuaModel5.setBackgroundResource(R.mipmap.wai_kuang);
        btnHuaModel6.setBackgroundResource(R.mipmap.wai_kuang);
        switch (id) {
            case 1:
                btnHuaModel1.setBackgroundResource(R.mipmap.whit_wai);
                huaDongTX = "1000";
                break;
            case 2:
                btnHuaModel2.setBackgroundResource(R.mipmap.whit_wai);
                huaDongTX = "0100";
                break;
            case 3:
                btnHuaModel3.setBackgroundResource(R.mipmap.whit_wai);
                huaDongTX = "0010";
                break;
            case 4:
                btnHuaModel4.setBackgroundResource(R.mipmap.whit_wai);
                huaDongTX = "0001";
                break;
            case 5:
                btnHuaModel5.setBackgroundResource(R.mipmap.whit_wai);
                huaDongTX = "0000";
                break;
            case 6:
                btnHuaModel6.setBackgroundResource(R.mipmap.whit_wai);
                huaDongTX = "0000";
                break;
            default:
                break;
        }
    }

    /**
     * 未选中任何模式
     */
    public void setNoModel() {
        btnHuaModel1.setBackgroundResource(R.mipmap.wai_kuang);
        btnHuaModel2.setBackgroundResource(R.mipmap.wai_kuang);
        btnHuaModel3.setBackgroundResource(R.mipmap.wai_kuang);
        btnHuaModel4.setBackgroundResource(R.mipmap.wai_kuang);
        btnHuaModel5.setBackgroundResource(R.mipmap.wai_kuang);
        btnHuaModel6.setBackgroundResource(R.mipmap.wai_kuang);
        huaDongTX = "0000";
        viewId = 0;
    }

    /**
     * 调整设备显示
     *
     * @param tx
     */
    public void setAlterModel(String tx) {
        // Maps a received code back to a highlight. "0000" clears the selection, the four single-1
        // codes select modes 1–4, and any other string leaves the buttons and huaDongTX as they
        // were. Modes 5 and 6 share "0000", so such a reply shows no mode.
        if (tx.equals("0000")) {
            setNoModel();
        } else {
            if (tx.equals("1000")) {
                setModel(1);
            } else if (tx.equals("0100")) {
                setModel(2);
            } else if (tx.equals("0010")) {
                setModel(3);
            } else if (tx.equals("0001")) {
                setModel(4);
            }
        }
    }

    /**
     * Created together with the activity on the main thread, so messages posted from the Timer
     * thread are handled there and can update views. Message 1 polls getReMessage, 2 pulls the
     * device values with type 1, and 3 sends the type 0 command.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    getReMessage();
                    break;
                case 2:
                    onCommand("SHR_HDTM", "1");
                    break;
                case 3:
                    onCommand("SHR_HDTM", "0");
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * The first poll runs after 10 seconds and then one runs every 10 seconds. The task runs on
     * the Timer's own thread, so it only posts message 1 and leaves the request and the view
     * updates to the handler.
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
     * Cancels both objects and clears both references, so a later stopTimer or onDestroy finds
     * nothing left to cancel.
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
        // Pending requests are cancelled before teardown. removeCallbacksAndMessages(null) also
        // drops the 2-second Runnable and any queued messages, which ends the pull loop and the
        // poll messages.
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

    public void setCool(int cool) {
        // Shows the first n cooling icons for n from 0 to 5 and hides the rest; for example, 3
        // shows icons 1–3. A value outside 0..5 leaves the icons as they were.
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
            default:
                break;
        }
    }

    /**
     * 跳转到该设备操作页面
     */
    private void jumpDevicePage() {
        // Sends the page command, with page_id 43 and cmd_num 903, for this equipment. The reply's
        // data field is shown as a toast, and network errors are ignored.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("page_id", "43");
            params.put("cmd_num", "903");

            params = EncryptionJson.getInstance().getEncryptionJson(params);

            NetHelpUtils.okgoPostString(this, "https://salon-api.example/api/Work/sendeqpage", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String s) {
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(s, DataAcquisitionResultBean.class);
                    ToastUtil.show(dataAcquisitionResultBean.getData());
                }

                @Override
                public void onError(int id, String msg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 操作设备
     *
     * @param code
     * @param type 1 --->  开始    0 --->  结束
     */
    private void onCommand(final String code, final String type) {
        // Sent every 2 seconds with type 1 while the switch is on, and once with type 0 when it is
        // turned off. If getToken throws, the request still goes out, just without a token. For
        // type 1, the reply is used only when its code equals the device code passed in. Cooling
        // is then set to 5 and the other values are raised to their minimums, as in
        // getQueryParameter. Type 0 replies are only logged.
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

        NetHelpUtils.okgoPostString(this, "https://salon-api.example/api/Work/command", params, new HttpUtilsInterface() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(String s) {
                Logger.e(s);
                if (type.equals("1")) {
                    HDTMDeviceCommandBean bean = ZHMApplication.getGson().fromJson(s, HDTMDeviceCommandBean.class);
                    // The reply code is compared with the device code, not with LIST_SUCCESS, so
                    // only replies whose code is "SHR_HDTM" update the screen.
                    if (bean.getCode().equals(code)) {
                        HDTMDeviceCommandBean.DataBean data = bean.getData();
                        shr_cool = 5;
                        shr_energy = data.getShr_energy();
                        shr_mk = data.getShr_mk();
                        shr_hdtm_pl = data.getShr_hdtm_pl();

                        shr_hdtm_pl = shr_hdtm_pl <= plMin ? plMin : shr_hdtm_pl;
                        shr_mk = shr_mk <= mkMin ? mkMin : shr_mk;
                        shr_energy = shr_energy <= energyMin ? energyMin : shr_energy;

                        tvPinlv.setText(shr_hdtm_pl + "");
                        tvMaichong.setText(shr_mk + "");
                        huaDongTvEnergy.setText(shr_energy + "");
                        setCool(shr_cool);
                    }
                } else if (type.equals("0")) {
                }
            }

            @Override
            public void onError(int id, String msg) {
                // Because the loop repeats every 2 seconds, a server that keeps failing produces
                // one error toast per attempt until the switch is turned off.
                ToastUtil.show("errorMsg:" + msg);
            }
        });
    }
}
