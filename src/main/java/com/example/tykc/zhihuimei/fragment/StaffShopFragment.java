/*
 * Drives the staff shop home screen: it shows today's performance figures, opens other screens
 * from its tiles, and polls the server in the background. init loads the message list once and
 * starts one Timer whose two tasks post codes 1 and 2 to a Handler every 20 and 5 seconds. The
 * Handler turns code 1 into a message-list refresh and code 2 into a login check that can return
 * the user to the login screen. The latest list is kept in a field, and the apply button starts an
 * adjustment for its first entry, then opens the device screen matching that entry's code.
 */
package com.example.tykc.zhihuimei.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.DataAcquisitionResultBean;
import com.example.tykc.zhihuimei.bean.LoginDeBean;
import com.example.tykc.zhihuimei.bean.StaffTodayPerBean;
import com.example.tykc.zhihuimei.bean.equipment.MessageCenterListBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.Interface.InterfaceUtil;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DialogUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.ui.activity.CardManagementActivity;
import com.example.tykc.zhihuimei.ui.activity.CustomerAnalysisActivity;
import com.example.tykc.zhihuimei.ui.activity.CustomerManagementActivity;
import com.example.tykc.zhihuimei.ui.activity.DingDianTuoMaoActivity;
import com.example.tykc.zhihuimei.ui.activity.DoubleYAGActivity;
import com.example.tykc.zhihuimei.ui.activity.HZMInYAGActivity;
import com.example.tykc.zhihuimei.ui.activity.HeiNianWaWaActivity;
import com.example.tykc.zhihuimei.ui.activity.HuaDongTuoMaoActivity;
import com.example.tykc.zhihuimei.ui.activity.ItemManagementActivity;
import com.example.tykc.zhihuimei.ui.activity.JoinSuperiorActivity;
import com.example.tykc.zhihuimei.ui.activity.LookingActivity;
import com.example.tykc.zhihuimei.ui.activity.MessageActivity;
import com.example.tykc.zhihuimei.ui.activity.MyDeviceActivity;
import com.example.tykc.zhihuimei.ui.activity.NursingJournalActivity;
import com.example.tykc.zhihuimei.ui.activity.RFContentActivity;
import com.example.tykc.zhihuimei.ui.activity.RedEnvelopeActivity;
import com.example.tykc.zhihuimei.ui.activity.RemoveAcneActivity;
import com.example.tykc.zhihuimei.ui.activity.SingleYAGActivity;
import com.example.tykc.zhihuimei.ui.activity.StaffPerformanceActivity;
import com.example.tykc.zhihuimei.ui.activity.VisitDiaryActivity;
import com.example.tykc.zhihuimei.ui.activity.WorkDiaryActivity;
import com.example.tykc.zhihuimei.ui.login.LoginActivity;
import com.example.tykc.zhihuimei.view.DefindedDialog;
import com.example.tykc.zhihuimei.view.dialog.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most tiles are gated by the organisation type read from ConfigUtils, and the background Timer
 * and Handler declared near the end live as long as this fragment.
 */
public class StaffShopFragment extends BaseFragment {

    @BindView(R.id.tv_my_customer)
    TextView mTvMyCustomer;

    @BindView(R.id.tv_shop_plan)
    TextView mTvShopPlan;

    @BindView(R.id.tv_shop_customer)
    TextView mTvShopCustomer;

    @BindView(R.id.tv_nursing_log)
    TextView mTvNursingLog;

    @BindView(R.id.tv_work_log)
    TextView mTvWorkLog;

    /**
     * This view and the next one get a fixed label prefix in getPerformanceData, followed by the
     * value from the server.
     */
    @BindView(R.id.tv_cash)
    TextView mCash;

    @BindView(R.id.tv_card)
    TextView mCard;

    @BindView(R.id.tv_use_balance)
    TextView mUseBalance;

    @BindView(R.id.tv_cus_num)
    TextView mCusNum;

    @BindView(R.id.tv_fz_cus_num)
    TextView mFZCusNum;

    @BindView(R.id.tv_new_cus_num)
    TextView mNewCusNum;

    @BindView(R.id.tv_service_num)
    TextView mServiceNum;

    @BindView(R.id.tv_customer_return)
    TextView mTvCustomerReturn;

    @BindView(R.id.tv_my_card_managment)
    TextView mCardManagement;

    @BindView(R.id.tv_item_management)
    TextView mTvItemManagement;

    @BindView(R.id.tv_my_device)
    TextView mTvMyDevice;
    @BindView(R.id.tv_my_attendance)
    TextView mTvMyAttendance;
    /**
     * Bound to the red-envelope tile; a click opens RedEnvelopeActivity.
     */
    @BindView(R.id.tv_red_envelopes)
    TextView mTvDebtStatistics;

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    @BindView(R.id.fg_shop_lingdang)
    ImageView mFgShopLingdang;//消息铃铛
    @BindView(R.id.fg_shop_lingdang_2)
    ImageView fgShopLingdang2;//判断是否有数据（随审/指派）

    @BindView(R.id.fg_shop_apply)
    TextView mFgShopTvApply;//申请

    private NiftyDialogBuilder mDialogBuilder;
    private int mTypeGroup = 4;//组织类型，为 4 时需先加入上级组织

    /**
     * Last parsed message-list response; it is replaced on every poll whose code is
     * OPERATION_SUCCESS.
     */
    private MessageCenterListBean messageCenterListBean;
    Unbinder unbinder;
    /**
     * Entries from the latest successful poll. It stays null until the first poll succeeds, which
     * is why the apply click checks it. getAdjustStart and jumpActivity read only element 0.
     */
    private List<MessageCenterListBean.DataBean> messageList;

    /**
     * Threshold for showing the bell-with-data icon and the apply button: with 0, any non-empty
     * list shows them.
     */
    private int itemSize = 0;

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_staff_shop;
    }

    @Override
    protected void init() {
        // The first message-list load runs right away. The repeating task below only posts message
        // 1, because the Timer thread must not touch views, so the Handler runs the request and
        // its view updates on its own thread.
        super.init();
        mDialogBuilder = NiftyDialogBuilder.getInstance(mContext);
        // Only a starting value: onViewClicked reads the type again on every tap.
        mTypeGroup = ConfigUtils.getTypeGroup();
        getApplyList();//申请列表
        //定时获取随审/指派
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // The first run waits a full period, so after the immediate load above there are 20
        // seconds before the first poll.
        timer.schedule(task, 20000, 20000);//20秒轮询一次
        startLoginDetectionTimer();
    }

    @Override
    protected void initData() {
        Date curDate = new Date(System.currentTimeMillis());
        getTime(curDate, "yyyy-MM-dd");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requested on every onStart rather than once in init, so the figures refresh whenever the
        // fragment becomes visible again.
        getPerformanceData();
    }

    public String getTime(Date date, String timeFormat) {
        // A new SimpleDateFormat is made on each call, using the default locale; with yyyy-MM-dd
        // it yields a four-digit year and a two-digit month and day joined by hyphens.
        SimpleDateFormat format = new SimpleDateFormat(timeFormat);
        return format.format(date);
    }


    //获取员工业绩接口
    private void getPerformanceData() {
        // Token and uid are encrypted into one payload by EncryptionJson. Any exception while
        // building or enqueuing the request is swallowed, which leaves the old figures on screen.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            InterfaceUtil.getStaffTodPer(EncryptionJson.getInstance().getEncryptionJson(params))
                    .enqueue(new Callback<StaffTodayPerBean>() {
                        @Override
                        public void onResponse(Call<StaffTodayPerBean> call, Response<StaffTodayPerBean> response) {
                            // A null body ends the update with all figures unchanged; Retrofit
                            // gives one, for example, for a non-2xx response.
                            if (response.body() == null) {
                                return;
                            }
                            StaffTodayPerBean.DataBean bean = response.body().getData();
                            // The three money figures get a Chinese label prefix; the four count
                            // views below are set straight from the bean's getters.
                            mCash.setText("现金收益" + bean.getTotal());
                            mCard.setText("耗卡收益" + bean.getNow_amount_money());
                            mUseBalance.setText("余额使用" + bean.getBalance());
                            mCusNum.setText(bean.getCustomer_num());
                            mNewCusNum.setText(bean.getNewX());
                            mServiceNum.setText(bean.getCustomer());
                            mFZCusNum.setText(bean.getM_mount());
                        }

                        // Network failures are ignored and the previous figures remain.
                        @Override
                        public void onFailure(Call<StaffTodayPerBean> call, Throwable t) {

                        }
                    });
        } catch (Exception e1) {

        }
    }

    /**
     * ButterKnife binds this to every listed view. All tiles except my-customer and the apply
     * button reread the organisation type first. A value of 4 shows the join prompt and returns
     * without navigating; any other value lets the tile open its screen.
     */
    @OnClick({R.id.tv_nursing_log, R.id.fg_shop_lingdang_2, R.id.fg_shop_lingdang, R.id.tv_cash, R.id.tv_card, R.id.tv_use_balance
            , R.id.tv_my_customer, R.id.tv_my_device, R.id.tv_item_management, R.id.tv_my_attendance, R.id.tv_my_card_managment,
            R.id.tv_shop_plan, R.id.tv_customer_return, R.id.tv_shop_customer, R.id.tv_work_log, R.id.tv_red_envelopes, R.id.fg_shop_apply})
    public void onViewClicked(View view) {
        // Rereading here means a type saved since the last tap applies immediately.
        mTypeGroup = ConfigUtils.getTypeGroup();
        Logger.e(mTypeGroup + "");
        switch (view.getId()) {
            case R.id.tv_nursing_log:
                mTypeGroup = ConfigUtils.getTypeGroup();
                if (mTypeGroup == 4) {
                    showJoinSuperiorDialog();
                    return;
                }
                startActivity(new Intent(getActivity(), NursingJournalActivity.class));
                break;
            case R.id.fg_shop_lingdang:
                mTypeGroup = ConfigUtils.getTypeGroup();
                if (mTypeGroup == 4) {
                    showJoinSuperiorDialog();
                    return;
                }
                ActivityUtil.startActivity(getActivity(), MessageActivity.class, null);//跳往消息
                break;
            case R.id.fg_shop_lingdang_2:
                mTypeGroup = ConfigUtils.getTypeGroup();
                if (mTypeGroup == 4) {
                    showJoinSuperiorDialog();
                    return;
                }
                ActivityUtil.startActivity(getActivity(), MessageActivity.class, null);//跳往消息
                break;

            // The cash, card and balance tiles all open the same StaffPerformanceActivity.
            case R.id.tv_cash://现金收益
                mTypeGroup = ConfigUtils.getTypeGroup();
                if (mTypeGroup == 4) {
                    showJoinSuperiorDialog();
                    return;
                }
                startActivity(new Intent(getActivity(), StaffPerformanceActivity.class));
                break;
            case R.id.tv_card:
                mTypeGroup = ConfigUtils.getTypeGroup();
                if (mTypeGroup == 4) {
                    showJoinSuperiorDialog();
                    return;
                }
                startActivity(new Intent(getActivity(), StaffPerformanceActivity.class));
                break;
            case R.id.tv_use_balance:
                mTypeGroup = ConfigUtils.getTypeGroup();
                if (mTypeGroup == 4) {
                    showJoinSuperiorDialog();
                    return;
                }
                startActivity(new Intent(getActivity(), StaffPerformanceActivity.class));
                break;
            case R.id.tv_my_customer:
                // Clears the is_card_state flag before opening customer management; this tile
                // skips the organisation-type check.
                SPUtil.putBoolean(getContext(), "is_card_state", false);
                mContext.startActivity(new Intent(mContext, CustomerManagementActivity.class));
                break;
            case R.id.tv_my_device:
                mTypeGroup = ConfigUtils.getTypeGroup();
                if (mTypeGroup == 4) {
                    showJoinSuperiorDialog();
                    return;
                }
                mContext.startActivity(new Intent(mContext, MyDeviceActivity.class));
                break;
            case R.id.tv_item_management:
                mTypeGroup = ConfigUtils.getTypeGroup();
                if (mTypeGroup == 4) {
                    showJoinSuperiorDialog();
                    return;
                }
                mContext.startActivity(new Intent(mContext, ItemManagementActivity.class));
                break;
            // The attendance tile and the shop-plan tile further down both open LookingActivity.
            case R.id.tv_my_attendance:
                mTypeGroup = ConfigUtils.getTypeGroup();
                if (mTypeGroup == 4) {
                    showJoinSuperiorDialog();
                    return;
                }
                startActivity(new Intent(getActivity(), LookingActivity.class));
                break;
            case R.id.tv_my_card_managment:
                mTypeGroup = ConfigUtils.getTypeGroup();
                if (mTypeGroup == 4) {
                    showJoinSuperiorDialog();
                    return;
                }
                // The card_state flag is reset in preferences before card management opens.
                SPUtil.putBoolean(getActivity(), "card_state", false);
                startActivity(new Intent(getActivity(), CardManagementActivity.class));
                break;
            case R.id.tv_shop_plan:
                mTypeGroup = ConfigUtils.getTypeGroup();
                if (mTypeGroup == 4) {
                    showJoinSuperiorDialog();
                    return;
                }
                startActivity(new Intent(getActivity(), LookingActivity.class));
                break;

            case R.id.tv_customer_return:
                mTypeGroup = ConfigUtils.getTypeGroup();
                if (mTypeGroup == 4) {
                    showJoinSuperiorDialog();
                    return;
                }
                Intent intent = new Intent(getActivity(), VisitDiaryActivity.class);
                // isVisit=true is passed as an extra for VisitDiaryActivity to read.
                intent.putExtra("isVisit", true);
                startActivity(intent);
                break;
            case R.id.tv_shop_customer:
                mTypeGroup = ConfigUtils.getTypeGroup();
                if (mTypeGroup == 4) {
                    showJoinSuperiorDialog();
                    return;
                }
                startActivity(new Intent(getActivity(), CustomerAnalysisActivity.class));
                break;
            case R.id.tv_work_log:
                mTypeGroup = ConfigUtils.getTypeGroup();
                if (mTypeGroup == 4) {
                    showJoinSuperiorDialog();
                    return;
                }
                startActivity(new Intent(getActivity(), WorkDiaryActivity.class));
                break;
            case R.id.tv_red_envelopes:
                mTypeGroup = ConfigUtils.getTypeGroup();
                if (mTypeGroup == 4) {
                    showJoinSuperiorDialog();
                    return;
                }
                ActivityUtil.startActivity(getActivity(), RedEnvelopeActivity.class, null);
                break;

            case R.id.fg_shop_apply:
                // Acts only once a message list has been received; messageList stays null until
                // the first successful poll, so earlier taps do nothing.
                if (messageList != null) {
                    getAdjustStart();//随审/指派（开始调节）
                }
                break;

        }
    }

    //消息列表
    public void getApplyList() {
        // Posts token and uid through NetHelpUtils. It is called once from init and then by the
        // Handler on each 20-second tick.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            NetHelpUtils.okgoPostString(mContext, "https://api.example/Zhmapi/work/message_list ",
                    EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String data) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(data);
                                // The code is read with org.json before the Gson parse. If code is
                                // missing, getString throws a JSONException, which is caught below
                                // and leaves both views as they were.
                                String test = jsonObject.getString("code");
                                if (test.equals("OPERATION_SUCCESS")) {
                                    // Gson parses the full response into the bean, and the bean's
                                    // code is checked a second time.
                                    messageCenterListBean = ZHMApplication.getGson().fromJson(data, MessageCenterListBean.class);

                                    if (messageCenterListBean.getCode().equals("OPERATION_SUCCESS")) {

                                        // Stored even when empty, so the apply click can go ahead
                                        // whenever any list has arrived.
                                        messageList = messageCenterListBean.getData();

                                        // Example: with itemSize 0, a list of 2 entries shows both
                                        // the bell-with-data icon and the apply button. An empty
                                        // list leaves their visibility unchanged, so once shown
                                        // they stay visible until a non-success code hides them or
                                        // an adjustment succeeds.
                                        if (messageCenterListBean.getData().size() > itemSize) {//判断是否有数据  有数据时才显示申请按钮
                                            fgShopLingdang2.setVisibility(View.VISIBLE);//铃铛变为有数据的
                                            mFgShopTvApply.setVisibility(View.VISIBLE);
                                        }

                                    }
                                } else {
                                    if (fgShopLingdang2 != null) {
                                        fgShopLingdang2.setVisibility(View.GONE);
                                    }
                                    if (mFgShopTvApply != null) {
                                        mFgShopTvApply.setVisibility(View.GONE);
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        // Transport errors are ignored; the next tick retries 20 seconds later.
                        @Override
                        public void onError(int errorNo, String strMsg) {
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出加入上级dialog
     */
    private void showJoinSuperiorDialog() {
        // Two buttons, each showing a short toast first: confirm opens JoinSuperiorActivity and
        // dismisses the dialog, cancel only dismisses it.
        DialogUtils.commonDialogTwoBtn(getActivity(), "提示", "请加入上级组织",
                "确定", "取消", new DefindedDialog.OnDedindedClickedListener() {
                    @Override
                    public void onPositiveButtonClieked(DefindedDialog dialog) {
                        ToastUtil.show("确定");
                        startActivity(new Intent(mContext, JoinSuperiorActivity.class));
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeButtonClieked(DefindedDialog dialog) {
                        ToastUtil.show("取消");
                        dialog.dismiss();

                    }
                });
    }

    public void getAdjustStart() {
        // Starts an adjustment for the first entry of messageList. On success it hides the apply
        // button and hands that entry's code, equipment id and id to jumpActivity.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            // xid is the id of the first list entry; jumpActivity receives the same id again as
            // its xid.
            map.put("xid", messageList.get(0).getId());
            NetHelpUtils.okgoPostString(mContext, "https://api.example/Zhmapi/work/adjuststart",
                    EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String data) {
                            DataAcquisitionResultBean dataAcquisitionResultBean = ZHMApplication.getGson().fromJson(data, DataAcquisitionResultBean.class);
                            // Any other code shows the server's message as a toast and leaves the
                            // apply button visible, so the user can tap it again.
                            if (dataAcquisitionResultBean.getCode().equals("OPERATION_SUCCESS")) {
                                mFgShopTvApply.setVisibility(View.GONE);//申请按钮在申请之后消失

                                jumpActivity(messageList.get(0).getCode(), messageList.get(0).getEquipment_id(), messageList.get(0).getId());

                            } else {//接口请求失败
                                ToastUtil.show(dataAcquisitionResultBean.getMessage());
                            }
                        }

                        // Transport errors are silent and also leave the apply button visible.
                        @Override
                        public void onError(int errorNo, String strMsg) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //code值跳转
    public void jumpActivity(String code, String equipment_id, String xid) {
        // Both candidate intents and the bundle are built up front with the same isAssist,
        // equipment_id and xid values, and only the one matching the code is used. E-light codes
        // carry tag 1 and IPL codes carry tag 2. Within each, model 1 to 5 stands for acne,
        // rejuvenation, hair removal, spots and red veins, following the branch comments.
        Intent elIntent = new Intent(getActivity(), RemoveAcneActivity.class);
        elIntent.putExtra("isAssist", true);
        elIntent.putExtra("equipment_id", equipment_id);
        elIntent.putExtra("xid", xid);
        Intent rfIntent = new Intent(getActivity(), RFContentActivity.class);
        rfIntent.putExtra("isAssist", true);
        rfIntent.putExtra("equipment_id", equipment_id);
        rfIntent.putExtra("xid", xid);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAssist", true);
        bundle.putString("equipment_id", equipment_id);
        bundle.putString("xid", xid);
        // Example: IPL_QUBAN opens RemoveAcneActivity with type IPL_QUBAN, tag 2 and model 4. A
        // code that matches no branch starts no screen, even though the adjustment has already
        // succeeded and the apply button is hidden.
        if (code.equals("ELIGHT_QUDOU")) {//E光 祛痘
            elIntent.putExtra("type", "ELIGHT_QUDOU");
            elIntent.putExtra("tag", 1);
            elIntent.putExtra("model", 1);
            startActivity(elIntent);

        } else if (code.equals("ELIGHT_NENFU")) {//E光 嫩肤
            elIntent.putExtra("type", "ELIGHT_NENFU");
            elIntent.putExtra("tag", 1);
            elIntent.putExtra("model", 2);
            startActivity(elIntent);

        } else if (code.equals("ELIGHT_TUOMAO")) {//E光 脱毛
            elIntent.putExtra("type", "ELIGHT_TUOMAO");
            elIntent.putExtra("tag", 1);
            elIntent.putExtra("model", 3);
            startActivity(elIntent);

        } else if (code.equals("ELIGHT_QUBAN")) {//E光 祛斑
            elIntent.putExtra("type", "ELIGHT_QUBAN");
            elIntent.putExtra("tag", 1);
            elIntent.putExtra("model", 4);
            startActivity(elIntent);
        } else if (code.equals("ELIGHT_HONGXUESI")) {//E光 红血丝
            elIntent.putExtra("type", "ELIGHT_HONGXUESI");
            elIntent.putExtra("tag", 1);
            elIntent.putExtra("model", 5);
            startActivity(elIntent);
        } else if (code.equals("IPL_QUDOU")) {//强光 祛痘
            elIntent.putExtra("type", "IPL_QUDOU");
            elIntent.putExtra("tag", 2);
            elIntent.putExtra("model", 1);
            startActivity(elIntent);


        } else if (code.equals("IPL_NENFU")) {//强光  嫩肤
            elIntent.putExtra("type", "IPL_NENFU");
            elIntent.putExtra("tag", 2);
            elIntent.putExtra("model", 2);
            startActivity(elIntent);


        } else if (code.equals("IPL_TUOMAO")) {//强光 脱毛
            elIntent.putExtra("type", "IPL_TUOMAO");
            elIntent.putExtra("tag", 2);
            elIntent.putExtra("model", 3);
            startActivity(elIntent);


        } else if (code.equals("IPL_QUBAN")) {//强光 祛斑
            elIntent.putExtra("type", "IPL_QUBAN");
            elIntent.putExtra("tag", 2);
            elIntent.putExtra("model", 4);
            startActivity(elIntent);

        } else if (code.equals("IPL_HONGXUESI")) {//强光 红血丝
            elIntent.putExtra("type", "IPL_HONGXUESI");
            elIntent.putExtra("tag", 2);
            elIntent.putExtra("model", 5);
            startActivity(elIntent);
        } else if (code.equals("RF_LIANXU")) {//RF  连续
            rfIntent.putExtra("type", "RF_LIANXU");
            rfIntent.putExtra("tag", 1);
            startActivity(rfIntent);
        } else if (code.equals("RF_MAICHONG")) {//RF 脉冲
            rfIntent.putExtra("type", "RF_MAICHONG");
            rfIntent.putExtra("tag", 2);
            startActivity(rfIntent);
        } else if (code.equals("HZM_YAG")) {
            ActivityUtil.startActivity(getActivity(), HZMInYAGActivity.class, bundle);
        } else if (code.equals("HZM_HLWW")) {
            ActivityUtil.startActivity(getActivity(), HeiNianWaWaActivity.class, bundle);
        } else if (code.equals("YAG_DDW")) {//YAG单点模式
            ActivityUtil.startActivity(getActivity(), SingleYAGActivity.class, bundle);
        } else if (code.equals("YAG_SDW")) {//YAG多点模式
            ActivityUtil.startActivity(getActivity(), DoubleYAGActivity.class, bundle);
        } else if (code.equals("SHR_DDTM")) {//SHR定点脱毛
            ActivityUtil.startActivity(getActivity(), DingDianTuoMaoActivity.class, bundle);
        } else if (code.equals("SHR_HDTM")) {//SHR滑动脱毛
            ActivityUtil.startActivity(getActivity(), HuaDongTuoMaoActivity.class, bundle);
        }
    }


    //===================开启获取随审 指派定时器===========================================

    private Timer timer;
    /**
     * Holds only the login-check task. The 20-second poll task made in init is a local variable,
     * reachable only through timer.
     */
    private TimerTask task;
    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that constructs
     * the fragment. The Timer threads post codes here so that the network calls and view updates
     * run on that thread: code 1 refreshes the message list and code 2 checks the login.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    getApplyList();
                    break;
                case 2:
                    getLoginDe();
                    break;
            }
        }
    };

    /**
     * Adds the 5-second login check to the shared Timer; the first check runs after one full
     * period.
     */
    public void startLoginDetectionTimer() {
        //复用已有定时器，保证 onDestroy 能一并取消
        if (timer == null) {
            timer = new Timer();
        }
        task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 2;
                handler.sendMessage(message);
            }
        };
        timer.schedule(task, 5000, 5000);//每5秒检测一次登录状态
    }


    private void getLoginDe() {
        try {
            // Sends the token and access token for checking; this repeats every 5 seconds while
            // the Timer lives.
            InterfaceUtil.getLoginDe(ConfigUtils.getToken(), ConfigUtils.getAccessToken()).enqueue(new Callback<LoginDeBean>() {
                @Override
                public void onResponse(Call<LoginDeBean> call, Response<LoginDeBean> response) {
                    if (response.body() == null) {
                        return;
                    }
                    Logger.e(response.body().getCode().toString());
                    // On every non-null response, before the code is inspected, JPush receives an
                    // empty alias and null tags, and the callback result is ignored.
                    JPushInterface.setAliasAndTags(getContext(), "", null, new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {

                        }
                    });

                    // The code ERROR opens LoginActivity with isDe_Login set to true and finishes
                    // the host activity. The getActivity null check skips this while the fragment
                    // is detached, and the next tick checks again.
                    if (response.body().getCode().equals("ERROR") && getActivity() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isDe_Login", true);
                        ActivityUtil.startActivity(getActivity(), LoginActivity.class, bundle);
                        getActivity().finish();
                    }
                }

                // Failures are ignored until the next 5-second tick.
                @Override
                public void onFailure(Call<LoginDeBean> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //===================开启获取随审 指派定时器结束===========================================

    /**
     * 销毁handler
     */
    @Override
    public void onDestroy() {
        // Cancelling the single Timer stops both the 20-second and the 5-second task. The field is
        // nulled so that startLoginDetectionTimer would create a fresh Timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Drops ticks that the Timer tasks have already queued, so they do not start requests
        // after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
