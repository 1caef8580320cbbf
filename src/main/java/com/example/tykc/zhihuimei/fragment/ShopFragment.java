/*
 * Drives a shop home dashboard: it shows today's date with a Chinese weekday name, loads three
 * summary figures (customer count, performance amount, debt) from the server each time the
 * fragment starts, and turns taps on the tiles into navigation to feature activities. init shows
 * or hides tiles based on the type group read from ConfigUtils. For type group 4 every gated tile
 * depends on isPayment, which onLoginAuth sets from the login-authentication reply; unpaid users
 * get a purchase prompt that leads to a pay-way dialog and then an Alipay or WeChat Pay request.
 * Type group 2 also starts a 20-second Timer that posts to handler, and onDestroy cancels both and
 * clears the handler queue.
 */
package com.example.tykc.zhihuimei.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.FirstZongBean;
import com.example.tykc.zhihuimei.bean.ZFBbean;
import com.example.tykc.zhihuimei.bean.equipment.MessageCenterListBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.AlipayTask;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DialogUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.PayHelper;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.common.util.StatusBarUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.ui.activity.BranchOfficeActivity;
import com.example.tykc.zhihuimei.ui.activity.CustomerAnalysisActivity;
import com.example.tykc.zhihuimei.ui.activity.CustomerManagementActivity;
import com.example.tykc.zhihuimei.ui.activity.DeviceManageActivity;
import com.example.tykc.zhihuimei.ui.activity.MainActivityNewActivity;
import com.example.tykc.zhihuimei.ui.activity.MessageActivity;
import com.example.tykc.zhihuimei.ui.activity.NursingJournalActivity;
import com.example.tykc.zhihuimei.ui.activity.ProjectItemsManagementActivity;
import com.example.tykc.zhihuimei.ui.activity.StaffManagementActivity;
import com.example.tykc.zhihuimei.ui.activity.LiabilitiesActivity;
import com.example.tykc.zhihuimei.ui.activity.StorePerformanceActivity;
import com.example.tykc.zhihuimei.ui.activity.SwichIdentityForBossActivity;
import com.example.tykc.zhihuimei.ui.activity.VisitDiaryActivity;
import com.example.tykc.zhihuimei.ui.activity.WorkDiaryActivity;
import com.example.tykc.zhihuimei.view.DefindedDialog;
import com.example.tykc.zhihuimei.view.PayWayDialog;
import com.example.tykc.zhihuimei.view.dialog.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.example.tykc.zhihuimei.view.pickerview.lib.DensityUtil;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页fragment
 */

public class ShopFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.lay_first_member)
    LinearLayout mFirstMember;
    @BindView(R.id.lay_first_manage)
    LinearLayout mLay;
    @BindView(R.id.lay_first_visit)
    LinearLayout mFirstVisit;
    @BindView(R.id.lay_first_work_log)
    LinearLayout mFirstWorkLog;
    @BindView(R.id.lay_first_nurse_log)
    LinearLayout mFirstNurseLog;
    @BindView(R.id.lay_first_static_cus)
    LinearLayout mFirstCus;
    @BindView(R.id.lay_first_static_performance)
    LinearLayout mFirstPerformance;
    @BindView(R.id.lay_first_static_debt)
    LinearLayout mFirstDebt;
    @BindView(R.id.lay_first_manage_staff)
    LinearLayout mFirstStaff;
    @BindView(R.id.lay_first_manage_items)
    LinearLayout mFirstItems;
    @BindView(R.id.lay_first_manage_subbranch)
    LinearLayout mFirstSubbranch;
    @BindView(R.id.lay_first_manage_device)
    LinearLayout mFirstDevice;
    @BindView(R.id.iv_first_message)
    ImageView mFirstMessage;
    @BindView(R.id.tv_first_day)
    TextView mFirstDay;
    @BindView(R.id.tv_first_date)
    TextView mFirstDate;
    @BindView(R.id.tv_first_week)
    TextView mFirstWeek;
    @BindView(R.id.tv_first_per_num)
    TextView mFirstPerNum;
    @BindView(R.id.tv_first_cus_num)
    TextView mFirstCusNum;
    @BindView(R.id.tv_first_debt_num)
    TextView mFirstDebtNum;
    @BindView(R.id.iv_first_eya)
    ImageView mFirstEya;
    //用于判断注册进来的权限类型
    private int mTypeGroup;
    private NiftyDialogBuilder mDialogBuilder;
    /**
     * Pay-way dialog kept in a field so its own click listener can dismiss it; initPayDialog
     * replaces it with a new instance on each call.
     */
    private PayWayDialog mDialog;
    /**
     * Starts false and only changes when the onLoginAuth reply arrives, so group-4 taps made
     * before that reply show the purchase prompt.
     */
    private boolean isPayment;
    /**
     * Posts token and uid, encrypted by getEncryptionJson3, and on success parses a FirstZongBean;
     * the three number views are written only when the code is "LIST_SUCCESS", otherwise they keep
     * their previous text. Exceptions while building the request are swallowed and onError does
     * nothing, so a failed load leaves the screen unchanged.
     */
    private void getData() {
        {
            try {
                Map<String, Object> params = new HashMap<>();
                params.put("token", ConfigUtils.getToken());
                params.put("uid",ConfigUtils.getUID());
                NetHelpUtils.okgoPostString(getContext(), "https://api.beauty-shop.example/Zhmapi/CustomerAnalyze/c_stores", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                    }

                    @Override
                    public void onSuccess(String result) {
                        Logger.e(result);
                        FirstZongBean zongBean = ZHMApplication.getGson().fromJson(result, FirstZongBean.class);
                        if (zongBean.getCode().equals("LIST_SUCCESS")) {

                            // The null checks skip a view that is not bound when the asynchronous
                            // reply arrives. Appending "" turns each value into a String, so the
                            // CharSequence form of setText is used.
                            if (mFirstCusNum != null)
                                mFirstCusNum.setText(zongBean.getData().getSet() + "" );
                            if (mFirstPerNum != null)
                                mFirstPerNum.setText(zongBean.getData().getMoney() + "");
                            if (mFirstDebtNum != null)
                                mFirstDebtNum.setText(zongBean.getData().getQiankuan() + "");

                        }
                        Logger.e(zongBean.getMessage());
                    }

                    @Override
                    public void onError(int info, String message) {
                    }
                });
            } catch (Exception e) {

            }
        }

    }
    private int itemSize = 0;
    private List<MessageCenterListBean.DataBean> messageList;
    private MessageCenterListBean messageCenterListBean;

    /**
     * Besides returning the layout, this applies the status-bar style on API 23 and above:
     * LIGHT_STATUS_BAR gives dark icons and text, which stay readable on the white bar colour set
     * next.
     */
    @Override
    protected int setLayoutResID() {
        if (Build.VERSION.SDK_INT >= 23) {
            //实现状态栏图标和文字颜色为暗色
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            StatusBarUtil.setStatusBarColor(getActivity(), R.color.white);
        }
        return R.layout.fragment_shop;
    }

    private MainActivityNewActivity activity;

    /**
     * Stores the given type group in the arguments Bundle under the key "FIRST_REG_NOT_AUTH".
     */
    public static ShopFragment newInstance(int typeGroup) {
        Bundle args = new Bundle();
        args.putInt("FIRST_REG_NOT_AUTH", typeGroup);
        ShopFragment fragment = new ShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resets the "isSelectCus" preference, then adapts the tiles to the type group: group 1 keeps
     * the inflated layout; group 2 hides the sub-branch tile, shows the manage row and starts the
     * timer; group 3 blanks the sub-branch and staff tiles; any other group falls through to the
     * not-auth group. setListener runs after every branch, so all tiles get click handling
     * whatever the group.
     */
    @Override
    protected void init() {
        SPUtil.putBoolean(getActivity(), "isSelectCus", false);
        mTypeGroup = ConfigUtils.getTypeGroup();
        mDialogBuilder = NiftyDialogBuilder.getInstance(mContext);
        if (mTypeGroup != 1) {
            if (mTypeGroup == 2) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = DensityUtil.dip2px(mContext, 15);
                mFirstSubbranch.setVisibility(View.GONE);
                mLay.setVisibility(View.VISIBLE);
                startTimer();
            } else if (mTypeGroup == 3) {
                // INVISIBLE keeps each tile's space in the row, so the remaining tiles stay where
                // they are; GONE in the other branches removes the space instead.
                mFirstSubbranch.setVisibility(View.INVISIBLE);
                mFirstStaff.setVisibility(View.INVISIBLE);
            } else {
                // Not-auth group 1 shows the sub-branch tile, 2 and 3 remove it with GONE, and any
                // other value leaves the layout as inflated.
                int notAuthTypeGroup = ConfigUtils.getNotAuthTypeGroup();
                switch (notAuthTypeGroup) {
                    case 1:
                        mFirstSubbranch.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.topMargin = DensityUtil.dip2px(mContext, 15);
                        layoutParams.leftMargin = DensityUtil.dip2px(mContext, 35);
                        layoutParams.rightMargin = DensityUtil.dip2px(mContext, 35);
                        mFirstSubbranch.setVisibility(View.GONE);
                        break;
                    case 3:
                        mFirstSubbranch.setVisibility(View.GONE);
                        break;
                }
            }
        }
        setListener();
    }


    @Override
    protected void initData() {
        getDate();
    }

    /**
     * Reads the current time in the GMT+8 zone and writes the day, a "year/month" string and "星期"
     * plus the weekday numeral into the three date views. Values are not zero-padded, so a January
     * day shows its month as "1".
     */
    private void getDate() {
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        //获取年份
        String mYear = String.valueOf(c.get(Calendar.YEAR));
        //获取月份
        String mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);
        //获取日
        String mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        //获取星期
        String mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        //判断星期是一二三等等
        if ("1".equals(mWay)) {
            mWay = "日";
        } else if ("2".equals(mWay)) {
            mWay = "一";
        } else if ("3".equals(mWay)) {
            mWay = "二";
        } else if ("4".equals(mWay)) {
            mWay = "三";
        } else if ("5".equals(mWay)) {
            mWay = "四";
        } else if ("6".equals(mWay)) {
            mWay = "五";
        } else if ("7".equals(mWay)) {
            mWay = "六";
        }

        mFirstDay.setText(mDay);
        mFirstDate.setText(mYear + "/" + mMonth);
        mFirstWeek.setText("星期" + mWay);
    }

    /**
     * Runs each time the fragment becomes visible, including on return from a feature activity, so
     * the type group, payment status and summary figures are all reloaded. The auth and summary
     * requests are independent and may finish in either order.
     */
    @Override
    public void onStart() {
        super.onStart();
        mTypeGroup = ConfigUtils.getTypeGroup();
        onLoginAuth(ConfigUtils.getUID());
        getData();
    }

    /**
     * Every tile and the two icons are routed to this fragment's onClick.
     */
    private void setListener() {
        mFirstStaff.setOnClickListener(this);
        mFirstItems.setOnClickListener(this);
        mFirstSubbranch.setOnClickListener(this);
        mFirstDevice.setOnClickListener(this);
        mFirstWorkLog.setOnClickListener(this);
        mFirstVisit.setOnClickListener(this);
        mFirstMessage.setOnClickListener(this);
        mFirstMember.setOnClickListener(this);
        mFirstNurseLog.setOnClickListener(this);
        mFirstCus.setOnClickListener(this);
        mFirstPerformance.setOnClickListener(this);
        mFirstDebt.setOnClickListener(this);
        mFirstEya.setOnClickListener(this);
    }

    /**
     * Gated tiles follow one rule: in type group 4 an unpaid user gets the purchase prompt, while
     * a paid user has "isLogin" set to true and is sent to SwichIdentityForBossActivity instead of
     * the tile's feature; every other group opens the feature directly.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_first_message:
                if (mTypeGroup == 4) {
                    if (!isPayment) {
                        showBuyAppDialog();
                    } else {

                        SPUtil.putBoolean(getContext(), "isLogin", true);
                        startActivity(new Intent(getActivity(), SwichIdentityForBossActivity.class));
                    }
                } else {
                    ActivityUtil.startActivity(getActivity(), MessageActivity.class, null);
                }
                break;
            case R.id.lay_first_member:
                // The member tile is not gated; it switches tabs through the static
                // MainActivityNewActivity.activity reference, which must already be set when the
                // tile is tapped.
                MainActivityNewActivity.activity.setVisiMemberFragment();
                break;
            case R.id.lay_first_visit:
                if (mTypeGroup == 4) {
                    if (!isPayment) {
                        showBuyAppDialog();
                    } else {

                        SPUtil.putBoolean(getContext(), "isLogin", true);
                        startActivity(new Intent(getActivity(), SwichIdentityForBossActivity.class));
                    }
                } else {
                    Intent intent_website = new Intent(getActivity(), VisitDiaryActivity.class);
                    startActivity(intent_website);
                }
                break;
            case R.id.lay_first_work_log:
                if (mTypeGroup == 4) {
                    if (!isPayment) {
                        showBuyAppDialog();
                    } else {

                        SPUtil.putBoolean(getContext(), "isLogin", true);
                        startActivity(new Intent(getActivity(), SwichIdentityForBossActivity.class));
                    }
                } else {
                    startActivity(new Intent(getActivity(), WorkDiaryActivity.class));
                }
                break;
            case R.id.lay_first_nurse_log:
                if (mTypeGroup == 4) {
                    if (!isPayment) {
                        showBuyAppDialog();
                    } else {

                        SPUtil.putBoolean(getContext(), "isLogin", true);
                        startActivity(new Intent(getActivity(), SwichIdentityForBossActivity.class));
                    }
                } else {

                    startActivity(new Intent(getActivity(), NursingJournalActivity.class));
                }
                break;
            case R.id.lay_first_static_cus:
                if (mTypeGroup == 4) {
                    if (!isPayment) {
                        showBuyAppDialog();
                    } else {

                        SPUtil.putBoolean(getContext(), "isLogin", true);
                        startActivity(new Intent(getActivity(), SwichIdentityForBossActivity.class));
                    }
                } else {

                    startActivity(new Intent(getActivity(), CustomerAnalysisActivity.class));
                }
                break;
            case R.id.lay_first_static_performance:
            // Performance and debt share one branch; the ternary picks LiabilitiesActivity for the
            // debt tile and StorePerformanceActivity for the performance tile.
            case R.id.lay_first_static_debt:
                if (mTypeGroup == 4) {
                    if (!isPayment) {
                        showBuyAppDialog();
                    } else {

                        SPUtil.putBoolean(getContext(), "isLogin", true);
                        startActivity(new Intent(getActivity(), SwichIdentityForBossActivity.class));
                    }
                } else {

                    startActivity(new Intent(getActivity(), view.getId() == R.id.lay_first_static_debt
                            ? LiabilitiesActivity.class : StorePerformanceActivity.class));
                }
                break;
            case R.id.lay_first_manage_staff:
                if (mTypeGroup == 4) {
                    if (!isPayment) {
                        showBuyAppDialog();
                    } else {

                        SPUtil.putBoolean(getContext(), "isLogin", true);
                        startActivity(new Intent(getActivity(), SwichIdentityForBossActivity.class));
                    }
                } else {

                    startActivity(new Intent(getActivity(), StaffManagementActivity.class));
                }
                break;
            case R.id.lay_first_manage_items:
                if (mTypeGroup == 4) {
                    if (!isPayment) {
                        showBuyAppDialog();
                    } else {

                        SPUtil.putBoolean(getContext(), "isLogin", true);
                        startActivity(new Intent(getActivity(), SwichIdentityForBossActivity.class));
                    }
                } else {

                    startActivity(new Intent(getActivity(), ProjectItemsManagementActivity.class));
                }
                break;
            case R.id.lay_first_manage_subbranch:
                if (mTypeGroup == 4) {
                    if (!isPayment) {
                        showBuyAppDialog();
                    } else {

                        SPUtil.putBoolean(getContext(), "isLogin", true);
                        startActivity(new Intent(getActivity(), SwichIdentityForBossActivity.class));
                    }
                } else {

                    startActivity(new Intent(getActivity(), BranchOfficeActivity.class));
                }
                break;
            case R.id.lay_first_manage_device:
                if (mTypeGroup == 4) {
                    if (!isPayment) {
                        showBuyAppDialog();
                    } else {

                        SPUtil.putBoolean(getContext(), "isLogin", true);
                        startActivity(new Intent(getActivity(), SwichIdentityForBossActivity.class));
                    }
                } else {

                    startActivity(new Intent(getActivity(), DeviceManageActivity.class));
                }
                break;
        }
    }

    /**
     * Two-button prompt: confirming shows a toast, opens the pay-way dialog and dismisses the
     * prompt; cancelling only shows a toast and dismisses it.
     */
    private void showBuyAppDialog() {
        DialogUtils.commonDialogTwoBtn(getActivity(), "提示", "需购买ID才能查看此功能", "确定", "取消",
                new DefindedDialog.OnDedindedClickedListener() {
                    @Override
                    public void onPositiveButtonClieked(DefindedDialog dialog) {
                        ToastUtil.show("确定");
                        initPayDialog();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeButtonClieked(DefindedDialog dialog) {
                        ToastUtil.show("取消");
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Clears the "is_card_state" preference before opening customer management.
     */
    private void justCMActivity() {
        SPUtil.putBoolean(getContext(), "is_card_state", false);
        startActivity(new Intent(getActivity(), CustomerManagementActivity.class));
    }

    /**
     * Builds a new pay-way dialog on every call; its listener dismisses the dialog and dispatches
     * on the static PayWayDialog.payWay, where 0 requests an Alipay order, 1 a WeChat Pay order,
     * and any other value does nothing. The amount 365 is passed after show.
     */
    private void initPayDialog() {

        //充值的dialog
        mDialog = new PayWayDialog(mContext, R.style.recharge_pay_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                switch (PayWayDialog.payWay) {
                    case 0:
                        getSign();
                        break;
                    case 1:
                        getWXSign();
                        break;
                }
            }
        });
        mDialog.show();
        mDialog.setRechargeNum(365);
    }

    /**
     * Asks the server for an Alipay order for the "ID" subject using the uid from ConfigUtils. On
     * success the order string is saved under "order_string", "isFristZHIFU" is set to false and
     * AlipayTask runs with that string; errors are only logged and request-building exceptions are
     * swallowed.
     */
    private void getSign() {
        try {
            Map<String, Object> params = new HashMap<>();
            Logger.e(ConfigUtils.getUID());
            params.put("uid", ConfigUtils.getUID());
            params.put("subject", "ID");
            NetHelpUtils.okgoPostString(mContext, "https://api.beauty-shop.example/Zhmapi/Zfbqm/app_order", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    ZFBbean zfBbean = ZHMApplication.getGson().fromJson(result, ZFBbean.class);
                    SPUtil.putString(mContext, "order_string", zfBbean.getOrder_string());
                    SPUtil.putBoolean(mContext, "isFristZHIFU", false);
                    new AlipayTask(getActivity(), zfBbean.getOrder_string()).execute();
                }

                @Override
                public void onError(int info, String message) {

                    Log.e("TAG", "支付宝error：" + message);
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Requests a WeChat Pay order with the uid from the login bean rather than ConfigUtils. The
     * raw reply is handed unparsed to PayHelper.wxPay after "isFristZHIFU" is set to false; errors
     * are only logged.
     */
    private void getWXSign() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ZHMApplication.getLoginBean().getUid());
            NetHelpUtils.okgoPostString(mContext, "https://api.beauty-shop.example/Zhmapi/Wxpay/wx_pay", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String result) {

                    Log.e("TAG", "微信：" + result);
                    SPUtil.putBoolean(mContext, "isFristZHIFU", false);
                    PayHelper.wxPay(getActivity(), result);
                }

                @Override
                public void onError(int info, String message) {

                    Log.e("TAG", "微信：" + message);
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * 轮询定时器
     */
    private Timer timer;
    private TimerTask task;

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the fragment. Every message, including the what = 1 ticks from the timer, reaches
     * the default branch and is passed to the base handleMessage.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    super.handleMessage(msg);
                    return;
            }
        }
    };

    /**
     * TimerTask.run executes on the Timer's own background thread, so each tick is sent to handler
     * instead of touching views directly. With both values at 1000 * 20 the first tick comes after
     * 20,000 ms and then one every 20,000 ms.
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
        timer.schedule(task, 1000 * 20, 1000 * 20);
    }

    /**
     * Cancels and nulls both the timer and the task, so a repeated call, or a call when the timer
     * never started, does nothing.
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

    //校验登录状态并查询是否已购买
    private void onLoginAuth(String uid) {
        // This request uses the map-based getEncryptionJson, unlike the getEncryptionJson3 calls
        // elsewhere.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);

        // If getToken throws, the exception is printed and the request still goes out with only
        // the uid.
        try {
            map.put("token", ConfigUtils.getToken());
        } catch (Exception e) {
        	e.printStackTrace();
        }
        map = EncryptionJson.getInstance().getEncryptionJson(map);
        NetHelpUtils.okgoPostString(getContext(), "https://api.beauty-shop.example/Zhmapi/User/login_authentication", map, new HttpUtilsInterface() {


            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(String result) {
            	Logger.e(result);
                try {
                    // Reply code "0" marks the user as unpaid and "1" as paid; any other code or a
                    // JSON parse failure leaves isPayment unchanged.
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("0")) {
                        isPayment = false;
                    }else if(code.equals("1")){
                        isPayment = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(int info, String message) {

            }


        });
    }
    /**
     * Repeats the stopTimer cleanup, then removes every pending message and callback from handler
     * so no queued tick is delivered after destruction; all of this happens before
     * super.onDestroy.
     */
    @Override
    public void onDestroy() {

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
