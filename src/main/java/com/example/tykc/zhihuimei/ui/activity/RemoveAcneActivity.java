/*
 * Drives a remote light-treatment device from the screen by sending its settings through server
 * requests and showing the values the server reports back. init reads the launch extras and picks
 * an assist path or a normal path, which sets customer labels, starts the session clock and loads
 * the help list; both paths then call getEquipmentParameter, which calls initDeviceParam and then
 * getEquipmentQueryParameter to fill the elight_* fields and their labels. The step buttons change
 * those shared fields within the fixed ranges, and the ready, stop and assist-stop actions send
 * them back. The device switch polls onCommand every two seconds through the handler, and a help
 * request starts a ten-second Timer that makes getReMessage apply remotely chosen values. tag
 * selects whether the elight_* or the ipl_* key set is read and sent.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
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
import com.example.tykc.zhihuimei.bean.equipment.ElightDeviceCommandBean;
import com.example.tykc.zhihuimei.bean.equipment.ElightParameterBean;
import com.example.tykc.zhihuimei.bean.equipment.ElightQueryPatmeterBean;
import com.example.tykc.zhihuimei.bean.equipment.EquipmentApplyParameterBean;
import com.example.tykc.zhihuimei.bean.equipment.IPLDeviceCommandBean;
import com.example.tykc.zhihuimei.bean.equipment.IplQueryPatmeterBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both device families share one set of working fields; tag decides only which JSON keys are read
 * from responses and written to requests.
 */
public class RemoveAcneActivity extends BaseActivity {

    /**
     * The range and step fields stay 0 until initDeviceParam runs after the parameter list
     * response arrives, so any clamp or bound check that runs earlier compares against 0.
     */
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
    private int spMax;
    private int spMin;
    private int spStep_num;
    private int coolMax;
    private int coolMin;
    private int coolStep_num;
    private int energyMax;
    private int energyMin;
    private int energyStep_num;
    /**
     * Five-character mode string sent as elight_tx or ipl_tx. setModel writes a single '1' at the
     * chosen button's position for buttons 1 to 5, and writes all zeros for button 6 or for no
     * selection.
     */
    private String rfTX = "00000";
    private String equipment_id;
    /**
     * Cleared and refilled on each successful getEquipmentParameter response, so repeated loads do
     * not add duplicate entries.
     */
    private List<ElightParameterBean.DataBean> parameterList;

    /**
     * Working parameter values shared by the read, poll, remote-adjust and send paths. Every
     * response handler overwrites them, then raises them to their minimums and redraws the labels.
     */
    private int elight_temp;
    private int elight_fdjg;
    private int elight_mk;
    private int elight_zds;
    private int elight_cool;
    private int elight_energy;
    private int elight_sw;
    private int elight_zmc;
    private int elight_jsq;
    private int elight_sp;
    private int elight_mcjg;
    /**
     * Device code sent as "code" in most requests. onCommand also requires a response code equal
     * to this value before it applies the data.
     */
    private String type;
    /**
     * Set from the device-operation switch. The assist-adjust button opens the help popup only
     * while it is true.
     */
    private boolean isOpenDeviceOper;
    private PopupWindow mPopupWindow;
    /**
     * Help list from getApplyList. Each inner list is one popup row, and adjustStart uses the id
     * of its first element as tid.
     */
    private List<List<ApplyListOperationBean.DataBean>> applyList;
    private CustomerInfoBean.DataBean mCustomerInfo;
    /**
     * Set by adjustStart just before its request. getReMessage sends the same value later, so
     * adjustStart must run before the ten-second polling starts.
     */
    private String create_time;
    /**
     * Always 1 in the shown code. It is sent with every parameter payload.
     */
    private int elight_dj = 1;
    /**
     * Launch extras, passed unchanged to EndOperationActivity when the session ends.
     */
    private Bundle bundle;
    private LoadingDialog alterLoadingDialog;
    private LoadingDialog readLoadingDialog;
    private LoadingDialog loadingDialog;
    private PopupWindowUtil popupWindowUtil;
    /**
     * Sent as page_id to jumpDevicePage and as cmd_num by setEquipmentParameter. It defaults to 31
     * when the extra is absent.
     */
    private int page;
    /**
     * A value of 1 selects the elight keys. Any other value selects the ipl keys, and 2 also hides
     * the spot-size row.
     */
    private int tag;
    /**
     * Created by startTimer and cleared by stopTimer and onDestroy. A null value means no
     * remote-adjust polling is running.
     */
    private Timer timer;
    private TimerTask task;
    /**
     * Read only on the assist path. It is sent by helpStop.
     */
    private String xid;
    private int license_data;
    private int power_status;
    /**
     * Number of the highlighted mode button, with 0 meaning none. init calls setNoModel, so the
     * initial 1 is replaced with 0 before the first tap.
     */
    private int viewId = 1;
    private int work;
    /**
     * Chooses the title text in init. Only value 3 also shows the mode-button row.
     */
    private int model;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_pulse_mei_rong)
    TextView tvPulseMeiRong;
    @BindView(R.id.tv_pulse_gu_ke)
    TextView tvPulseGuKe;
    @BindView(R.id.tv_pulse_adjust)
    TextView tvPulseAdjust;
    @BindView(R.id.tv_pulse_title)
    TextView tvPulseTitle;
    @BindView(R.id.btn_rm_model_1)
    Button btnRmModel1;
    @BindView(R.id.btn_rm_model_2)
    Button btnRmModel2;
    @BindView(R.id.btn_rm_model_3)
    Button btnRmModel3;
    @BindView(R.id.btn_rm_model_4)
    Button btnRmModel4;
    @BindView(R.id.btn_rm_model_5)
    Button btnRmModel5;
    @BindView(R.id.btn_rm_model_6)
    Button btnRmModel6;
    @BindView(R.id.iv_pulse_she_bei)
    ImageView ivPulseSheBei;
    @BindView(R.id.tv_pulse_1)
    TextView tvPulse1;
    @BindView(R.id.iv_up_pulse_1)
    RelativeLayout ivUpPulse1;
    @BindView(R.id.iv_down_pulse_1)
    RelativeLayout ivDownPulse1;
    @BindView(R.id.tv_pulse_2)
    TextView tvPulse2;
    @BindView(R.id.iv_up_pulse_2)
    RelativeLayout ivUpPulse2;
    @BindView(R.id.iv_down_pulse_2)
    RelativeLayout ivDownPulse2;
    @BindView(R.id.tv_pulse_3)
    TextView tvPulse3;
    @BindView(R.id.iv_up_pulse_3)
    RelativeLayout ivUpPulse3;
    @BindView(R.id.iv_down_pulse_3)
    RelativeLayout ivDownPulse3;
    @BindView(R.id.tv_pulse_4)
    TextView tvPulse4;
    @BindView(R.id.iv_up_pulse_4)
    RelativeLayout ivUpPulse4;
    @BindView(R.id.iv_down_pulse_4)
    RelativeLayout ivDownPulse4;
    @BindView(R.id.tv_pulse_5)
    TextView tvPulse5;
    @BindView(R.id.iv_up_pulse_5)
    RelativeLayout ivUpPulse5;
    @BindView(R.id.iv_down_pulse_5)
    RelativeLayout ivDownPulse5;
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
    @BindView(R.id.ll_pulse_xue_hua)
    LinearLayout llPulseXueHua;
    @BindView(R.id.iv_up_pulse_6)
    RelativeLayout ivUpPulse6;
    @BindView(R.id.iv_down_pulse_6)
    RelativeLayout ivDownPulse6;
    @BindView(R.id.tv_pulse_show_energy)
    TextView tvPulseShowEnergy;
    @BindView(R.id.iv_up_pulse_jia)
    ImageView ivUpPulseJia;
    @BindView(R.id.iv_down_pulse_jian)
    ImageView ivDownPulseJian;
    @BindView(R.id.remove_timer)
    Chronometer rmTimer;
    @BindView(R.id.ll_pulse_current_customers)
    LinearLayout llPulseCurrentCustomers;
    @BindView(R.id.btn_pulse_ready)
    Button btnPulseReady;
    @BindView(R.id.btn_pulse_stop)
    Button btnPulseStop;
    @BindView(R.id.btn_pulse_change)
    Button btnPulseChange;
    @BindView(R.id.remove_ll_stop)
    LinearLayout removeLlStop;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rm_rl_sp)
    RelativeLayout rmRlSp;
    @BindView(R.id.remove_ll_mode)
    LinearLayout removeLlMode;
    /**
     * Device-operation switch. Turning it on starts the two-second command polling and turning it
     * off sends one reset command.
     */
    @BindView(R.id.csb_is_open_device_operation_removeacne)
    CheckSwitchButton mCSBOpenDeviceOper;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_remove_acne;

    }

    @Override
    protected void init() {
        alterLoadingDialog = new LoadingDialog(this, false, false, "正在修改参数");
        readLoadingDialog = new LoadingDialog(this, false, false, "正在读取参数");
        // This dialog is dismissed by getEquipmentParameter, getEquipmentQueryParameter or any key
        // press in onKeyDown.
        readLoadingDialog.show();
        Intent intent = getIntent();
        bundle = intent.getExtras();
        parameterList = new ArrayList<>();
        boolean isAssist = intent.getBooleanExtra("isAssist", false);
        boolean isAssist1 = bundle.getBoolean("isAssist1", false);
        // With isAssist1, the device page is switched here, so equipment_id is read before the
        // switch request is sent.
        if (isAssist1) {
            page = intent.getIntExtra("page", 31);
            equipment_id = intent.getStringExtra("equipment_id");
            jumpDevicePage(page);
        }
        // Both assist variants hide the adjust button, read xid and show the assist-stop button.
        // mCustomerInfo, popupWindowUtil and loadingDialog are never set on this path.
        if (isAssist || isAssist1) {
            tvPulseAdjust.setVisibility(View.GONE);
            model = intent.getIntExtra("model", 1);
            type = intent.getStringExtra("type");
            tag = intent.getIntExtra("tag", 1);
            xid = intent.getStringExtra("xid");

            // The ipl payloads never carry sp, so hiding this row keeps a spot-size control off
            // screen when no spot value is sent.
            if (tag == 2) {
                rmRlSp.setVisibility(View.GONE);
            }

            // equipment_id is read again here for the isAssist-only case. With isAssist1 it was
            // already read above.
            equipment_id = intent.getStringExtra("equipment_id");

            btnPulseChange.setVisibility(View.VISIBLE);
        } else {
            // Normal path: the operator runs the session with a customer, registers the activity
            // with AppManager so finishAllActivity closes it later, and starts the session clock.
            loadingDialog = new LoadingDialog(this, false, false, "正在请求协助!!!");
            AppManager.getAppManager().addActivity(this);
            rmTimer.setBase(SystemClock.elapsedRealtime());//计时器清零

            // The base was just set to now, so the elapsed time is about 0 ms and 0 / 1000 / 60
            // gives 0. The format becomes "00:%s", which puts "00:" in front of the minutes and
            // seconds the Chronometer prints.
            int hour = (int) ((SystemClock.elapsedRealtime() - rmTimer.getBase()) / 1000 / 60);
            rmTimer.setFormat("0" + String.valueOf(hour) + ":%s");
            rmTimer.start();
            // Operators whose type group is 1 or 2 get no assist-adjust button.
            if (ConfigUtils.getTypeGroup() == 1 || ConfigUtils.getTypeGroup() == 2) {
                tvPulseAdjust.setVisibility(View.GONE);
            }
            popupWindowUtil = new PopupWindowUtil(this);
            mCustomerInfo = (CustomerInfoBean.DataBean) bundle.getSerializable("customer");
            // A null staff name shows a fixed fallback name. Otherwise the name is concatenated
            // with an empty string to build the label text.
            tvPulseMeiRong.setText(mCustomerInfo.getSaff_name() == null ? "赫本" : mCustomerInfo.getSaff_name() + "");
            tvPulseGuKe.setText(mCustomerInfo.getFull_name());
            type = intent.getStringExtra("type");
            tag = intent.getIntExtra("tag", 1);
            page = intent.getIntExtra("page", 31);
            model = intent.getIntExtra("model", 1);
            if (tag == 2) {
                rmRlSp.setVisibility(View.GONE);
            }

            equipment_id = intent.getStringExtra("equipment_id");
            // Sent after equipment_id is assigned, because jumpDevicePage reads the field rather
            // than taking the id as an argument.
            jumpDevicePage(page);

            // applyList arrives asynchronously. Until it does, tapping the adjust button while the
            // switch is on does nothing.
            getApplyList();//获取申请列表
        }

        //每2秒向设备发一次指令
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, 2000);
                handler.sendEmptyMessage(2);
            }
        };
        //设备操作开关按钮
        mCSBOpenDeviceOper.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on sends the first poll after two seconds. Turning it off
                // cancels the pending runnable and sends message 3, which runs onCommand with type
                // "0" once.
                if (isChecked) {
                    isOpenDeviceOper = isChecked;
                    handler.postDelayed(runnable, 2000);
                } else {
                    handler.removeCallbacks(runnable);
                    isOpenDeviceOper = false;
                    handler.sendEmptyMessage(3);
                }
            }
        });

        // Starts the request chain that fills the ranges and the current values. setNoModel then
        // clears the mode highlight, sets rfTX to "00000" and sets viewId to 0, so the first mode
        // tap selects a button instead of clearing one.
        getEquipmentParameter();
        setNoModel();
        // Only model values 1 to 5 set a title. Any other value leaves the layout's default title
        // text.
        switch (model) {
            case 1:
                tvPulseTitle.setText("祛痘");
                break;
            case 2:
                tvPulseTitle.setText("嫩肤");
                break;
            case 3:
                tvPulseTitle.setText("脱毛");
                removeLlMode.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvPulseTitle.setText("祛斑");
                break;
            case 5:
                tvPulseTitle.setText("祛红血丝");
                break;
        }
        super.init();
    }

    @OnClick({R.id.iv_back, R.id.iv_up_pulse_1, R.id.iv_up_pulse_2, R.id.iv_up_pulse_3, R.id.iv_up_pulse_4,
            R.id.iv_down_pulse_1, R.id.iv_down_pulse_2, R.id.iv_down_pulse_3, R.id.iv_down_pulse_4,
            R.id.iv_up_pulse_5, R.id.iv_down_pulse_5, R.id.iv_up_pulse_6, R.id.iv_down_pulse_6, R.id.iv_up_pulse_jia,
            R.id.iv_down_pulse_jian, R.id.btn_pulse_ready, R.id.btn_pulse_stop, R.id.btn_pulse_continue, R.id.tv_pulse_adjust
            , R.id.btn_pulse_change, R.id.btn_rm_model_1, R.id.btn_rm_model_2, R.id.btn_rm_model_3, R.id.btn_rm_model_4, R.id.btn_rm_model_5, R.id.btn_rm_model_6,})
    public void onViewClicked(View view) {
        // Each step button adds or subtracts its step and stops with a toast when the value
        // already equals the bound.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The bound check is an equality test. If a step pushes elight_mcjg above mcjgMax, the
            // value is held at mcjgMax, so the label and the sent value both show the maximum.
            case R.id.iv_up_pulse_1:  //脉冲间隔加大
                if (elight_mcjg == mcjgMax) {
                    ToastUtil.show("已经是最大值了");
                    break;
                }
                if (elight_mcjg < mcjgMax) {
                    Log.e("脉冲间隔", "加大mcjgStep_num＝＝＝" + mcjgStep_num);
                    Log.e("脉冲间隔", "加大填写值elight_mcjg＝＝＝" + elight_mcjg);
                    // With the fixed range 5 to 100 and step 5, a value of 95 becomes 100 and the
                    // next tap stops at the equality test. The clamp below is reached only for
                    // values off the step grid: a device value of 98 steps to 103 and is held at
                    // 100.
                    elight_mcjg += mcjgStep_num;
                    tvPulse1.setText("" + elight_mcjg);
                    if (elight_mcjg > mcjgMax) {
                        elight_mcjg = mcjgMax;
                        tvPulse1.setText("" + mcjgMax);//只显示最大值
                        ToastUtil.show("已经是最大值了");
                    }
                    Log.e("脉冲间隔", "减小填写值elight_mcjg 加大后＝＝＝" + elight_mcjg);
                }
                break;
            // The value drops by mcjgStep_num unless it is already exactly mcjgMin, and after the
            // step it is held at mcjgMin so it never falls below the minimum.
            case R.id.iv_down_pulse_1: //脉冲间隔间距减小
                if (elight_mcjg == mcjgMin) {
                    ToastUtil.show("已经是最小值了");
                    break;
                }
                Log.e("脉冲间隔", "减小mcjgStep_num＝＝＝" + mcjgStep_num);
                Log.e("脉冲间隔", "减小填写值elight_mcjg＝＝＝" + elight_mcjg);
                // Values read from the device are raised to at least mcjgMin, so a reading of 7
                // steps down to 2 here and is then raised to 5.
                elight_mcjg -= mcjgStep_num;
                if (elight_mcjg < mcjgMin) {
                    elight_mcjg = mcjgMin;
                }
                tvPulse1.setText("" + elight_mcjg);
                Log.e("脉冲间隔", "减小填写值elight_mcjg 减小后＝＝＝" + elight_mcjg);
                break;
            case R.id.iv_up_pulse_2:  //风冷时间间隔加大
                // The range is 1 to 5 with step 1, so from any whole value in range the taps land
                // exactly on 5 and the equality test stops them there. The same holds for the
                // pulse-width, density, cooling and energy buttons below, whose steps are also 1.
                if (elight_fdjg == fdjgMax) {
                    ToastUtil.show("已经是最大值了");
                    break;
                }
                // No clamp follows here. The value shown is exactly the stepped value.
                elight_fdjg += fdjgStep_num;
                tvPulse2.setText("" + elight_fdjg);
                break;
            case R.id.iv_down_pulse_2: //风冷时间间隔减小
                if (elight_fdjg == fdjgMin) {
                    ToastUtil.show("已经是最小值了");
                    break;
                }
                elight_fdjg -= fdjgStep_num;
                tvPulse2.setText("" + elight_fdjg);
                break;
            case R.id.iv_up_pulse_3:  //脉宽加大
                if (elight_mk == mkMax) {
                    ToastUtil.show("已经是最大值了");
                    break;
                }
                elight_mk += mkStep_num;
                tvPulse3.setText("" + elight_mk);
                break;
            case R.id.iv_down_pulse_3: //脉宽减小
                if (elight_mk == mkMin) {
                    ToastUtil.show("已经是最小值了");
                    break;
                }
                elight_mk -= mkStep_num;
                tvPulse3.setText("" + elight_mk);
                break;
            case R.id.iv_up_pulse_4:  //脉冲密度加大
                if (elight_zmc == zmcMax) {
                    ToastUtil.show("已经是最大值了");
                    break;
                }
                elight_zmc += zmcStep_num;
                tvPulse4.setText("" + elight_zmc);
                break;
            case R.id.iv_down_pulse_4: //脉冲密度减小
                if (elight_zmc == zmcMin) {
                    ToastUtil.show("已经是最小值了");
                    break;
                }
                elight_zmc -= zmcStep_num;
                tvPulse4.setText("" + elight_zmc);
                break;
            case R.id.iv_up_pulse_5:  //光斑加大
                if (elight_sp == spMax) {
                    ToastUtil.show("已经是最大值了");
                    break;
                }
                // The step is 5 within 5 to 100, so 95 becomes 100 and the next tap stops at the
                // equality test.
                elight_sp += spStep_num;
                tvPulse5.setText("" + elight_sp);
                break;
            case R.id.iv_down_pulse_5: //光斑减小
                if (elight_sp == spMin) {
                    ToastUtil.show("已经是最小值了");
                    break;
                }
                elight_sp -= spStep_num;
                tvPulse5.setText("" + elight_sp);
                break;
            case R.id.iv_up_pulse_6: //制冷加大
                if (elight_cool == coolMax) {
                    ToastUtil.show("已经是最大值了");
                    break;
                }
                elight_cool += coolStep_num;
                // Cooling has no number label. setCool shows one icon per level, so level 3 shows
                // the first three icons.
                setCool(elight_cool);
                break;
            case R.id.iv_down_pulse_6: //制冷减小
                if (elight_cool == coolMin) {
                    ToastUtil.show("已经是最小值了");
                    break;
                }
                elight_cool -= coolStep_num;
                setCool(elight_cool);
                break;
            case R.id.iv_up_pulse_jia:  //能量加
                if (elight_energy == energyMax) {
                    ToastUtil.show("已经是最大值了");
                    break;
                }
                // Energy steps by 1 within 1 to 50, so 49 becomes 50 and the next tap stops at the
                // bound.
                elight_energy += energyStep_num;
                tvPulseShowEnergy.setText("" + elight_energy);
                break;
            case R.id.iv_down_pulse_jian: //能量减
                if (elight_energy == energyMin) {
                    ToastUtil.show("已经是最小值了");
                    break;
                }
                elight_energy -= energyStep_num;
                tvPulseShowEnergy.setText("" + elight_energy);
                break;
            case R.id.tv_pulse_adjust://协助调节
                // The help popup opens only when the device switch is on and the help list has
                // arrived. With the switch off, a tip dialog is shown instead.
                if (isOpenDeviceOper) {
                    if (applyList != null) {
                        mPopupWindow = popupWindowUtil.showApplyPopWindow(tvPulseAdjust, applyList, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The first entry's id in the tapped row becomes tid.
                                // loadingDialog stays on screen until getReMessage applies the
                                // reply or adjustStart fails.
                                adjustStart(applyList.get(position).get(0).getId());
                                mPopupWindow.dismiss();
                                loadingDialog.show();
                            }
                        });
                    }
                } else {
                    TipDialogUtil.showTip(this, "请关闭设备操作再向上级申请调节");
                }
                break;
            case R.id.btn_pulse_ready: //准备开关
                // Sends every current value along with rfTX. The button label toggles only when
                // the server reports success.
                setEquipmentParameter();
                break;
            case R.id.btn_pulse_stop: //停止
                //停止计时
                rmTimer.stop();
                stopEquipment();
                break;
            case R.id.btn_pulse_continue: //保存跳转页面
                // Opens the end screen and closes the registered activities without any server
                // request to the device.
                rmTimer.stop();
                ActivityUtil.startActivity(this, EndOperationActivity.class, bundle);
                AppManager.getAppManager().finishAllActivity(); //并销毁所有activity
                break;
            case R.id.btn_pulse_change://协助终止
                helpStop();
                break;
            case R.id.btn_rm_model_1:
                // Tapping the highlighted button again clears the selection. For example, with
                // viewId 2, tapping button 2 resets rfTX to "00000", while tapping button 3 sends
                // "00100" and sets viewId to 3. Button 6 also sends "00000" but stays highlighted.
                if (viewId == 1) {
                    setNoModel();
                    break;
                }
                setModel(1);
                viewId = 1;
                break;
            case R.id.btn_rm_model_2:
                if (viewId == 2) {
                    setNoModel();
                    break;
                }
                setModel(2);
                viewId = 2;
                break;
            case R.id.btn_rm_model_3:
                if (viewId == 3) {
                    setNoModel();
                    break;
                }
                setModel(3);
                viewId = 3;
                break;
            case R.id.btn_rm_model_4:
                if (viewId == 4) {
                    setNoModel();
                    break;
                }
                setModel(4);
                viewId = 4;
                break;
            case R.id.btn_rm_model_5:
                if (viewId == 5) {
                    setNoModel();
                    break;
                }
                setModel(5);
                viewId = 5;
                break;
            case R.id.btn_rm_model_6:
                if (viewId == 6) {
                    setNoModel();
                    break;
                }
                setModel(6);
                viewId = 6;
                break;
        }
    }

    /**
     * 协助终止
     */
    public void helpStop() {
        // Sends the current values with xid so the server can end an assist session. On
        // "LIST_SUCCESS" the activity finishes; other codes and network errors only show a toast.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("xid", xid);
            params.put("code", type);
            params.put("equipment_id", equipment_id);
            // LinkedHashMap keeps insertion order, so the keys appear in the JSON in the order
            // they are put here.
            Map<String, Object> map = new LinkedHashMap<>();
            if (tag == 1) {
                map.put("elight_mcjg", elight_mcjg);
                map.put("elight_fdjg", elight_fdjg);
                map.put("elight_mk", elight_mk);
                map.put("elight_zmc", elight_zmc);
                map.put("elight_sp", elight_sp);
                map.put("elight_cool", elight_cool);
                map.put("elight_energy", elight_energy);
                map.put("elight_tx", rfTX);
                map.put("elight_dj", elight_dj);
            } else {
                map.put("ipl_mcjg", elight_mcjg);
                map.put("ipl_fdjg", elight_fdjg);
                map.put("ipl_mk", elight_mk);
                map.put("ipl_zmc", elight_zmc);
                map.put("ipl_cool", elight_cool);
                map.put("ipl_energy", elight_energy);
                map.put("ipl_tx", rfTX);
                map.put("ipl_dj", elight_dj);
            }

            // The values travel as one JSON string inside the "parameter" field, not as separate
            // form fields.
            String parameter = ZHMApplication.getGson().toJson(map);
            params.put("parameter", parameter);
            NetHelpUtils.okgoPostString(this, "https://service.example/Zhmapi/work/help_stop", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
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
                public void onError(int error, String errorMsg) {
                    ToastUtil.show("操作失败!!!");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called every ten seconds through handler message 1 while the remote-adjust timer runs. It
     * looks up the reply by equipment_id and the create_time stored by adjustStart.
     */
    public void getReMessage() {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("equipment_id", equipment_id);
            map.put("create_time", create_time);
            NetHelpUtils.okgoPostString(this, "https://service.example/Zhmapi/work/remessage", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getString("code").equals("LIST_SUCCESS")) {
                            // The response is parsed twice: once as raw JSON to check the code,
                            // and once into the bean to get the data.
                            ApplyReMessageBean applyReMessageBean = ZHMApplication.getGson().fromJson(result, ApplyReMessageBean.class);
                            if (applyReMessageBean.getCode().equals("LIST_SUCCESS")) {

                                // The remote values arrive as a JSON string nested in
                                // data.parameter, so they need a second Gson parse.
                                String parameter = applyReMessageBean.getData().getParameter();
                                EquipmentApplyParameterBean data = ZHMApplication.getGson().fromJson(parameter, EquipmentApplyParameterBean.class);
                                if (tag == 1) {
                                    elight_zmc = data.getElight_zmc();
                                    elight_cool = data.getElight_cool();
                                    elight_energy = data.getElight_energy();
                                    elight_fdjg = data.getElight_fdjg();
                                    elight_mcjg = data.getElight_mcjg();
                                    elight_mk = data.getElight_mk();
                                    elight_sp = data.getElight_sp();
                                    // An empty or missing mode string becomes "00000", which
                                    // setAlterModel turns into no selection.
                                    rfTX = TextUtils.isEmpty(data.getElight_tx()) ? "00000" : data.getElight_tx();
                                    // This runs before the clamps below. setAlterModel highlights
                                    // the matching button, and a string outside the six known
                                    // patterns leaves the current highlight and rfTX as they are.
                                    setAlterModel(rfTX);

                                    // Each value is raised to its minimum and not lowered to its
                                    // maximum. For example, an mcjg of 0 becomes 5 and an mcjg of
                                    // 120 stays 120. Cooling is not clamped.
                                    elight_mcjg = elight_mcjg <= mcjgMin ? mcjgMin : elight_mcjg;
                                    elight_fdjg = elight_fdjg <= fdjgMin ? fdjgMin : elight_fdjg;
                                    elight_mk = elight_mk <= mkMin ? mkMin : elight_mk;
                                    elight_zmc = elight_zmc <= zmcMin ? zmcMin : elight_zmc;
                                    elight_sp = elight_sp <= spMin ? spMin : elight_sp;
                                    elight_energy = elight_energy <= energyMin ? energyMin : elight_energy;

                                    tvPulse1.setText("" + elight_mcjg);
                                    tvPulse2.setText("" + elight_fdjg);
                                    tvPulse3.setText("" + elight_mk);
                                    tvPulse4.setText("" + elight_zmc);
                                    tvPulse5.setText("" + elight_sp);
                                    tvPulseShowEnergy.setText("" + elight_energy);
                                    setCool(elight_cool);

                                } else {
                                    elight_zmc = data.getIpl_zmc();
                                    elight_cool = data.getIpl_cool();
                                    elight_energy = data.getIpl_energy();
                                    elight_fdjg = data.getIpl_fdjg();
                                    elight_mcjg = data.getIpl_mcjg();
                                    elight_mk = data.getIpl_mk();
                                    // Here only null is replaced. An empty ipl_tx string reaches
                                    // setAlterModel unchanged and matches none of its cases.
                                    rfTX = data.getIpl_tx() == null ? "00000" : data.getIpl_tx();
                                    setAlterModel(rfTX);

                                    elight_mcjg = elight_mcjg <= mcjgMin ? mcjgMin : elight_mcjg;
                                    elight_fdjg = elight_fdjg <= fdjgMin ? fdjgMin : elight_fdjg;
                                    elight_mk = elight_mk <= mkMin ? mkMin : elight_mk;
                                    elight_zmc = elight_zmc <= zmcMin ? zmcMin : elight_zmc;
                                    elight_energy = elight_energy <= energyMin ? energyMin : elight_energy;

                                    tvPulse1.setText("" + elight_mcjg);
                                    tvPulse2.setText("" + elight_fdjg);
                                    tvPulse3.setText("" + elight_mk);
                                    tvPulse4.setText("" + elight_zmc);
                                    tvPulseShowEnergy.setText("" + elight_energy);
                                    setCool(elight_cool);
                                }
                                // Only a successful reply dismisses the dialog and stops polling.
                                // A reply with any other code leaves the timer running, so the
                                // next tick asks again.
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
                public void onError(int error, String errorMsg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 协助
     */
    public void adjustStart(String tid) {
        // Asks a chosen helper to adjust the device. It stamps create_time first so getReMessage
        // can later fetch the reply to this request.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("store_adjust", 1);
            // mCustomerInfo is set only on the normal launch path, which is also the only path
            // that shows the adjust button.
            map.put("cust_name", mCustomerInfo.getFull_name());
            map.put("equipment_id", equipment_id);
            map.put("code", type);
            map.put("tid", tid);

            create_time = ConfigUtils.getTime();
            map.put("create_time", create_time);
            NetHelpUtils.okgoPostString(this, "https://service.example/Zhmapi/work/storeadjust", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                    // This endpoint signals success with "OPERATION_SUCCESS". The first poll then
                    // runs ten seconds later while the dialog stays shown.
                    if (dataAcquisitionResultBean.getCode().equals("OPERATION_SUCCESS")) {
                        startTimer();
                    } else {
                        loadingDialog.dismiss();
                        ToastUtil.show(dataAcquisitionResultBean.getMessage());
                    }
                }

                @Override
                public void onError(int error, String errorMsg) {
                    loadingDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the store's help list for the adjust popup. Non-success codes and errors leave
     * applyList unchanged, null at first.
     */
    public void getApplyList() {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("store_id", mCustomerInfo.getStore_id());
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            NetHelpUtils.okgoPostString(this, "https://service.example/Zhmapi/Shopservice/shop_help", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    ApplyListOperationBean applyListOperationBean = ZHMApplication.getGson().fromJson(result, ApplyListOperationBean.class);
                    // Success here is "OPERATION_SUCCESS", not "LIST_SUCCESS" as most other
                    // endpoints use.
                    if (applyListOperationBean.getCode().equals("OPERATION_SUCCESS")) {
                        applyList = applyListOperationBean.getData();
                    }
                }

                @Override
                public void onError(int error, String errorMsg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置准备/暂停
     */
    public void setEquipmentParameter() {
        // Sends all current values and the mode string. The server replies with the toast text in
        // data.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);

            params.put("code", type);
            // page is the device page number set at launch, defaulting to 31.
            params.put("cmd_num", "" + page);
            Logger.e("" + page);
            Map<String, Object> map = new LinkedHashMap<>();
            if (tag == 1) {
                map.put("elight_mcjg", elight_mcjg);//脉冲间隔
                map.put("elight_fdjg", elight_fdjg);//风冷时间的间隔
                map.put("elight_mk", elight_mk);//脉宽
                map.put("elight_zmc", elight_zmc);//脉冲密度
                map.put("elight_sp", elight_sp);//光斑
                map.put("elight_cool", elight_cool);//制冷
                map.put("elight_energy", elight_energy);//能量
                map.put("elight_tx", rfTX);
                map.put("elight_dj", elight_dj);
            } else {
                map.put("ipl_mcjg", elight_mcjg);
                map.put("ipl_fdjg", elight_fdjg);
                map.put("ipl_mk", elight_mk);
                map.put("ipl_zmc", elight_zmc);
                map.put("ipl_cool", elight_cool);
                map.put("ipl_energy", elight_energy);
                map.put("ipl_tx", rfTX);
                map.put("ipl_dj", elight_dj);
            }
            // A fresh Gson instance is created here, while the other methods use the application's
            // shared Gson.
            Gson gson = new Gson();
            String parameter = gson.toJson(map);
            params.put("parameter", parameter);
            // getEncryptionJson takes and returns a map of strings, unlike getEncryptionJson3,
            // which helpStop, getReMessage, adjustStart and getApplyList use with object maps.
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://service.example/Zhmapi/Work/equipmentupdate", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                    if (dataAcquisitionResultBean.getCode().equals("LIST_SUCCESS")) {
                        // The label flips between "准备" and "暂停" on each successful send. Any other
                        // label text is left as it is.
                        if (btnPulseReady.getText().equals("准备")) {
                            btnPulseReady.setText("暂停");
                        } else if (btnPulseReady.getText().equals("暂停")) {
                            btnPulseReady.setText("准备");
                        }
                    }
                    // The data text is shown whatever the code, so failures show the server's
                    // message too.
                    ToastUtil.show(dataAcquisitionResultBean.getData());
                }

                @Override
                public void onError(int error, String errorMsg) {
                    alterLoadingDialog.dismiss();
                    ToastUtil.show(errorMsg);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止/保存
     */
    public void stopEquipment() {
        // Sends cmd_num "904" with type "1". The same bundle goes on to the end screen.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);

            params.put("cmd_num", "904");
            params.put("type", "1");
            // Only the session fields are sent. No parameter values go with the stop request.
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://service.example/Zhmapi/Work/send_eq_end", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);
                    ToastUtil.show(dataAcquisitionResultBean.getMessage());
                    // The end screen opens only when the server reports the device stopped.
                    if (dataAcquisitionResultBean.getCode().equals("LIST_SUCCESS")) {
                        //停止后跳转保存页面
                        ActivityUtil.startActivity(RemoveAcneActivity.this, EndOperationActivity.class, bundle);
                        AppManager.getAppManager().finishAllActivity(); //并销毁所有activity
                    }
                }

                // Network errors are ignored, so a failed stop leaves the screen open with the
                // clock already stopped.
                @Override
                public void onError(int error, String errorMsg) {

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取设备当前参数
     */
    public void getEquipmentQueryParameter() {
        // Reads the device's current values and draws them. It is called only from
        // getEquipmentParameter after initDeviceParam, so the clamps compare against the fixed
        // minimums instead of 0.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("code", type);
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://service.example/Zhmapi/Work/equipmentselect", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    if (tag == 1) {
                        ElightQueryPatmeterBean elightQueryPatmeterBean = ZHMApplication.getGson().fromJson(result, ElightQueryPatmeterBean.class);
                        if (elightQueryPatmeterBean.getCode().equals("LIST_SUCCESS") && elightQueryPatmeterBean.getData() != null) {
                            ElightQueryPatmeterBean.DataBean data = elightQueryPatmeterBean.getData();

                            // data is checked for null before this branch is entered, so the reads
                            // that follow are safe.
                            if (data != null) {
                                elight_zmc = data.getElight_zmc();
                            }
                            // Cooling is always shown as level 5, five icons, whatever the device
                            // reports.
                            elight_cool = 5;//制冷固定为5
                            elight_energy = data.getElight_energy();
                            elight_fdjg = data.getElight_fdjg();
                            // jsq, sw, temp and zds are stored in fields only; the labels drawn
                            // below show the other values.
                            elight_jsq = data.getElight_jsq();
                            elight_mcjg = data.getElight_mcjg();
                            elight_mk = data.getElight_mk();
                            elight_sw = data.getElight_sw();
                            elight_temp = data.getElight_temp();
                            elight_zds = data.getElight_zds();
                            elight_sp = data.getElight_sp();

                            elight_mcjg = elight_mcjg <= mcjgMin ? mcjgMin : elight_mcjg;
                            elight_fdjg = elight_fdjg <= fdjgMin ? fdjgMin : elight_fdjg;
                            elight_mk = elight_mk <= mkMin ? mkMin : elight_mk;
                            elight_zmc = elight_zmc <= zmcMin ? zmcMin : elight_zmc;
                            elight_sp = elight_sp <= spMin ? spMin : elight_sp;
                            elight_energy = elight_energy <= energyMin ? energyMin : elight_energy;

                            tvPulse1.setText("" + elight_mcjg);
                            tvPulse2.setText("" + elight_fdjg);
                            tvPulse3.setText("" + elight_mk);
                            tvPulse4.setText("" + elight_zmc);
                            tvPulse5.setText("" + elight_sp);
                            tvPulseShowEnergy.setText("" + elight_energy);
                            setCool(elight_cool);
                        } else {
                            ToastUtil.show(elightQueryPatmeterBean.getMessage());
                        }
                    } else {
                        IplQueryPatmeterBean iplQueryPatmeterBean = ZHMApplication.getGson().fromJson(result, IplQueryPatmeterBean.class);
                        // Only the code is checked on the ipl response before its data is read.
                        if (iplQueryPatmeterBean.getCode().equals("LIST_SUCCESS")) {
                            IplQueryPatmeterBean.DataBean data = iplQueryPatmeterBean.getData();
                            elight_zmc = data.getIpl_zmc();
                            elight_cool = 5;//制冷固定为5
                            elight_energy = data.getIpl_energy();
                            elight_fdjg = data.getIpl_fdjg();
                            elight_jsq = data.getIpl_jsq();
                            elight_mcjg = data.getIpl_mcjg();
                            elight_mk = data.getIpl_mk();
                            elight_sw = data.getIpl_sw();
                            elight_temp = data.getIpl_temp();
                            elight_zds = data.getIpl_zds();

                            elight_mcjg = elight_mcjg <= mcjgMin ? mcjgMin : elight_mcjg;
                            elight_fdjg = elight_fdjg <= fdjgMin ? fdjgMin : elight_fdjg;
                            elight_mk = elight_mk <= mkMin ? mkMin : elight_mk;
                            elight_zmc = elight_zmc <= zmcMin ? zmcMin : elight_zmc;
                            elight_energy = elight_energy <= energyMin ? energyMin : elight_energy;

                            tvPulse1.setText("" + elight_mcjg);
                            tvPulse2.setText("" + elight_fdjg);
                            tvPulse3.setText("" + elight_mk);
                            tvPulse4.setText("" + elight_zmc);
                            tvPulseShowEnergy.setText("" + elight_energy);
                            setCool(elight_cool);
                        } else {
                            ToastUtil.show(iplQueryPatmeterBean.getMessage());
                        }
                    }
                    // Dismissed after either branch, including non-success codes, which show the
                    // server message instead.
                    readLoadingDialog.dismiss();
                }

                @Override
                public void onError(int error, String errorMsg) {
                    readLoadingDialog.dismiss();
                    ToastUtil.show("读取失败");
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 查询参数列表
     */
    public void getEquipmentParameter() {
        // First step of the read chain started by init. On success it stores the list, sets the
        // fixed ranges and then requests the current values.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("equipment_id", equipment_id);
            params.put("code", type);
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://service.example/Zhmapi/Work/getparameter", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    // The read dialog is dismissed here before the follow-up query, and the query
                    // dismisses it again when it finishes.
                    readLoadingDialog.dismiss();
                    ElightParameterBean elightParameterBean = ZHMApplication.getGson().fromJson(result, ElightParameterBean.class);
                    if (elightParameterBean.getCode().equals("LIST_SUCCESS")) {
                        if (parameterList.size() > 0) {
                            parameterList.clear();
                        }
                        parameterList.addAll(elightParameterBean.getData());
                        // initDeviceParam must run before getEquipmentQueryParameter, whose clamps
                        // read the minimums it sets.
                        initDeviceParam();
                        getEquipmentQueryParameter();
                    } else {
                        // On a non-success code, neither the ranges nor the values are loaded, so
                        // the bounds stay 0.
                        ToastUtil.show(elightParameterBean.getMessage());
                    }
                }

                @Override
                public void onError(int error, String errorMsg) {
                    readLoadingDialog.dismiss();
                    ToastUtil.show("读取失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows as many cooling icons as the level, from 0 to 5. Any other value leaves the icons
     * unchanged.
     */
    public void setCool(int cool) {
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
     * 初始化设备参数范围
     */
    public void initDeviceParam() {
        // The ranges are fixed here and do not depend on parameterList. For example, mcjg runs
        // from 5 to 100 in steps of 5, which gives 20 possible values.
        mcjgMax = 100;//参数范围固定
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

        // Cooling can drop to 0, where setCool hides all five icons.
        coolMax = 5;
        coolMin = 0;
        coolStep_num = 1;

        energyMax = 50;
        energyMin = 1;
        energyStep_num = 1;
    }

    /**
     * 跳转设备页面,
     */
    private void jumpDevicePage(int page) {
        // Sends cmd_num "903" with page_id to switch the device page. The reply's data text is
        // shown and errors are ignored.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            // equipment_id is read from the field, so both callers in init assign it before
            // calling this method.
            params.put("equipment_id", equipment_id);
            params.put("page_id", "" + page);
            params.put("cmd_num", "903");
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(this, "https://service.example/Zhmapi/Work/sendeqpage", params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(result, DataAcquisitionResultBean.class);

                    ToastUtil.show(dataAcquisitionResultBean.getData());
                }

                @Override
                public void onError(int error, String errorMsg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets all six buttons to the outline background, then highlights the chosen one and sets
     * rfTX. Callers in onViewClicked update viewId themselves.
     */
    public void setModel(int id) {
        btnRmModel1.setBackgroundResource(R.mipmap.wai_kuang);
        btnRmModel2.setBackgroundResource(R.mipmap.wai_kuang);
        btnRmModel3.setBackgroundResource(R.mipmap.wai_kuang);
        btnRmModel4.setBackgroundResource(R.mipmap.wai_kuang);
        btnRmModel5.setBackgroundResource(R.mipmap.wai_kuang);
        btnRmModel6.setBackgroundResource(R.mipmap.wai_kuang);
        switch (id) {
            case 1:
                btnRmModel1.setBackgroundResource(R.mipmap.whit_wai);
                rfTX = "10000";
                break;
            case 2:
                btnRmModel2.setBackgroundResource(R.mipmap.whit_wai);
                rfTX = "01000";
                break;
            case 3:
                btnRmModel3.setBackgroundResource(R.mipmap.whit_wai);
                rfTX = "00100";
                break;
            case 4:
                btnRmModel4.setBackgroundResource(R.mipmap.whit_wai);
                rfTX = "00010";
                break;
            case 5:
                btnRmModel5.setBackgroundResource(R.mipmap.whit_wai);
                rfTX = "00001";
                break;
            case 6:
                btnRmModel6.setBackgroundResource(R.mipmap.whit_wai);
                rfTX = "00000";
                break;

        }


    }

    /**
     * Clears the highlight and sends "00000" until a button is chosen. viewId 0 matches no button,
     * so the next tap on any button selects it.
     */
    public void setNoModel() {
        btnRmModel1.setBackgroundResource(R.mipmap.wai_kuang);
        btnRmModel2.setBackgroundResource(R.mipmap.wai_kuang);
        btnRmModel3.setBackgroundResource(R.mipmap.wai_kuang);
        btnRmModel4.setBackgroundResource(R.mipmap.wai_kuang);
        btnRmModel5.setBackgroundResource(R.mipmap.wai_kuang);
        btnRmModel6.setBackgroundResource(R.mipmap.wai_kuang);
        rfTX = "00000";
        viewId = 0;
    }



    /**
     * Maps a mode string back to a button for remote values. Because button 6 and no selection
     * both use "00000", a remote "00000" always clears the highlight rather than selecting button
     * 6.
     */
    public void setAlterModel(String tx) {
        if (tx.equals("00000")) {
            setNoModel();
        } else if (tx.equals("10000")) {
            setModel(1);
        } else if (tx.equals("01000")) {
            setModel(2);
        } else if (tx.equals("00100")) {
            setModel(3);
        } else if (tx.equals("00010")) {
            setModel(4);
        } else if (tx.equals("00001")) {
            setModel(5);
        }
    }



    /**
     * First run after ten seconds, then every ten seconds. TimerTask runs on the Timer's own
     * thread, so it only posts message 1 and the handler calls getReMessage on the main thread.
     */
    public void startTimer() {
        timer = new Timer();//10秒定时器
        task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // Each call creates a new Timer and TimerTask and stores them in the fields.
        timer.schedule(task, 10000, 10000);
    }

    /**
     * Cancels and clears both fields, so a second call does nothing.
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
        // Cancels pending requests, the remote-adjust timer and every queued handler message,
        // including the two-second poll runnable, so no callback updates views after the activity
        // is destroyed.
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
     * Created when the activity is constructed, so it runs on the main thread. Code 1 triggers a
     * remote-adjust poll, 2 a device read command and 3 a reset command.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    getReMessage();
                    break;
                case 2://此处发指令
                    onCommand(type, "1");
                    break;
                case 3://此处关指令,（清除/重置）
                    onCommand(type,"0");
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * 远程操作0/1控制开关
     */
    private void onCommand(final String code, String type) {
        // The parameter named type shadows the field: code receives the field's device code, and
        // type is "1" to read or "0" to reset.
        Map<String, String> params = new HashMap<>();
        try {
            // Only the token lookup is wrapped in try. If it throws, the request is still sent
            // without a token.
            params.put("token", ConfigUtils.getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("uid", ConfigUtils.getUID());
        params.put("equipment_id", equipment_id);
        params.put("code", code);
        params.put("type", type);
        params = EncryptionJson.getInstance().getEncryptionJson(params);
        NetHelpUtils.okgoPostString(this, "https://service.example/Zhmapi/Work/command", params, new HttpUtilsInterface() {
            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onSuccess(String result) {
                Logger.e(result);
                // Only a "1" command updates the screen. The "0" reply is logged and otherwise
                // ignored.
                if (type.equals("1")) {
                    if (tag == 1) {
                        ElightDeviceCommandBean bean = ZHMApplication.getGson().fromJson(result, ElightDeviceCommandBean.class);
                        // The response code must equal the device code sent. Otherwise the poll
                        // result is dropped and the next poll tries again.
                        if (bean.getCode().equals(code)) {
                            ElightDeviceCommandBean.DataBean data = bean.getData();

                            elight_zmc = data.getElight_zmc();
                            // As in the query path, cooling is shown at level 5, all five icons,
                            // on every poll.
                            elight_cool = 5;//制冷固定为5
                            elight_energy = data.getElight_energy();
                            elight_fdjg = data.getElight_fdjg();
                            elight_jsq = data.getElight_jsq();
                            elight_mcjg = data.getElight_mcjg();
                            elight_mk = data.getElight_mk();
                            elight_sw = data.getElight_sw();
                            elight_temp = data.getElight_temp();
                            elight_zds = data.getElight_zds();
                            elight_sp = data.getElight_sp();

                            // The same minimum-only clamps as the other read paths, so a polled
                            // mcjg of 0 shows as 5.
                            elight_mcjg = elight_mcjg <= mcjgMin ? mcjgMin : elight_mcjg;
                            elight_fdjg = elight_fdjg <= fdjgMin ? fdjgMin : elight_fdjg;
                            elight_mk = elight_mk <= mkMin ? mkMin : elight_mk;
                            elight_zmc = elight_zmc <= zmcMin ? zmcMin : elight_zmc;
                            elight_sp = elight_sp <= spMin ? spMin : elight_sp;
                            elight_energy = elight_energy <= energyMin ? energyMin : elight_energy;

                            tvPulse1.setText("" + elight_mcjg);
                            tvPulse2.setText("" + elight_fdjg);
                            tvPulse3.setText("" + elight_mk);
                            tvPulse4.setText("" + elight_zmc);
                            tvPulse5.setText("" + elight_sp);
                            tvPulseShowEnergy.setText("" + elight_energy);
                            setCool(elight_cool);

                        }
                    } else {
                        IPLDeviceCommandBean bean = ZHMApplication.getGson().fromJson(result, IPLDeviceCommandBean.class);
                        if (bean.getCode().equals(code)) {
                            IPLDeviceCommandBean.DataBean data = bean.getData();
                            elight_zmc = data.getIpl_zmc();
                            elight_cool = 5;//制冷固定为5
                            elight_energy = data.getIpl_energy();
                            elight_fdjg = data.getIpl_fdjg();
                            elight_jsq = data.getIpl_jsq();
                            elight_mcjg = data.getIpl_mcjg();
                            elight_mk = data.getIpl_mk();
                            elight_sw = data.getIpl_sw();
                            elight_temp = data.getIpl_temp();
                            elight_zds = data.getIpl_zds();

                            elight_mcjg = elight_mcjg <= mcjgMin ? mcjgMin : elight_mcjg;
                            elight_fdjg = elight_fdjg <= fdjgMin ? fdjgMin : elight_fdjg;
                            elight_mk = elight_mk <= mkMin ? mkMin : elight_mk;
                            elight_zmc = elight_zmc <= zmcMin ? zmcMin : elight_zmc;
                            elight_energy = elight_energy <= energyMin ? energyMin : elight_energy;

                            tvPulse1.setText("" + elight_mcjg);
                            tvPulse2.setText("" + elight_fdjg);
                            tvPulse3.setText("" + elight_mk);
                            tvPulse4.setText("" + elight_zmc);
                            tvPulseShowEnergy.setText("" + elight_energy);
                            setCool(elight_cool);
                        }
                    }
                }else if (type.equals("0")){

                }

            }

            @Override
            public void onError(int error, String errorMsg) {
                // Each failed poll shows a toast, so a network outage while the switch is on shows
                // a toast every two seconds.
                ToastUtil.show("errorMsg:" + errorMsg);
            }
        });
    }

    //重写onKeyDown
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key, not only back, closes the read dialog, and the default handling then runs, for
        // example finishing the activity on back.
        if (readLoadingDialog.isShowing()) {
            readLoadingDialog.dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }
}
