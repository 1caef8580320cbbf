/*
 * Shows one user's performance figures for a chosen day or month and opens detail screens for
 * them. On start and after each date pick, two encrypted POST requests run with the date text held
 * in mTime. The first request fills the performance, earnings and liabilities views. The second
 * stores card balances and card lists in fields. The date picker writes the new date into mTime
 * and posts message 0 to mHandler, which reruns both requests; row clicks read mTime and, for the
 * card and debt rows, the stored balances and lists, and pass them in a Bundle to a detail
 * activity.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.PerformanceAnaBean;
import com.example.tykc.zhihuimei.bean.PerformanceTypeDataBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.view.pickerview.DateTimePopupWindow;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的业绩统计
 */
public class StaffPerformanceActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Header controls: the back arrow, the title and the date row, whose text is the time value of
     * every request and of every screen this activity opens.
     */
    @BindView(R.id.iv_title_top_go_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.rly_select_time)
    RelativeLayout mSelectTime;
    @BindView(R.id.tv_time)
    TextView mTime;
    @BindView(R.id.rly_staff_performance)
    RelativeLayout mRlyPerformance;
    /**
     * The total performance row and its figures; the total is written with its label, the four
     * parts as bare numbers.
     */
    @BindView(R.id.tv_store_performance)
    TextView mTvPerformnce;
    /**
     * Filled from the v, t, q and h values of the performance section, in that order.
     */
    @BindView(R.id.tv_c_money)
    TextView mCHUConey;
    @BindView(R.id.tv_g_money)
    TextView mGOUKMoney;
    @BindView(R.id.tv_q_money)
    TextView mQianKMoney;
    @BindView(R.id.tv_h_money)
    TextView mYJHMoney;
    @BindView(R.id.rly_cash_consumption)
    RelativeLayout mCashConsn;
    @BindView(R.id.rly_consumption_card)
    RelativeLayout mHCradConsn;
    @BindView(R.id.rly_value_card_consumption)
    RelativeLayout mVCardConsn;
    @BindView(R.id.rly_debt_statistics)
    RelativeLayout mLiabilities;
    @BindView(R.id.rly_once_card)
    RelativeLayout mOnceCard;
    @BindView(R.id.rly_set_card)
    RelativeLayout mSetCard;
    @BindView(R.id.rly_value_card)
    RelativeLayout mValueCard;
    /**
     * Liabilities total and its parts: mFZCHUMoney gets v_fuzai, mFZCMoney gets c_fuzai and
     * mFZTMoney gets t_fuzai.
     */
    @BindView(R.id.tv_debt_statistics)
    TextView mDebtStatistics;
    @BindView(R.id.tv_fc_money)
    TextView mFZCHUMoney;
    @BindView(R.id.tv_ck_money)
    TextView mFZCMoney;
    @BindView(R.id.tv_tc_money)
    TextView mFZTMoney;
    /**
     * Earnings figures, filled from the x, v and h values of the earnings section.
     */
    @BindView(R.id.tv_x_money)
    TextView mXJXMoney;
    @BindView(R.id.tv_cx_money)
    TextView mCHUXMoney;
    @BindView(R.id.tv_hk_money)
    TextView mHKMoney;
    /**
     * Rows that only open a customer type list; they show no figures of their own.
     */
    @BindView(R.id.rly_purchase)
    RelativeLayout mPurchase;
    @BindView(R.id.rly_arrears)
    RelativeLayout mArrears;
    @BindView(R.id.rly_repayment)
    RelativeLayout mRepayment;
    @BindView(R.id.rly_recharge)
    RelativeLayout mRecharge;

    /**
     * Card lists from the second request. Each is replaced by a new empty list at the start of
     * every getCustomerInfo call and filled only when that reply succeeds.
     */
    private List<PerformanceTypeDataBean.DataBean.BalanceCardBean.CCardBeanX> mBOnceCard;
    private List<PerformanceTypeDataBean.DataBean.BalanceCardBean.TCardBeanX> mBSetCard;
    private List<PerformanceTypeDataBean.DataBean.ValueCardBean> mBValueCard;
    private List<PerformanceTypeDataBean.DataBean.BalanceListBean> mBZongCard;
    /**
     * Picker popup, built again on each tap of the date row.
     */
    private DateTimePopupWindow pwTime;
    /**
     * Pattern applied to the picked date; the popup's day and month buttons switch it, and a tap
     * on the date row resets it to the full date.
     */
    private String dateFormat = "yyyy-MM-dd" ;
    /**
     * Never reassigned, so every performance request sends store_id 0.
     */
    private int storeId = 0 ;
    /**
     * Balances from the last successful customer reply, passed as ints to the debt screen; until a
     * new reply overwrites them they keep their earlier values.
     */
    private int onceMoney,setMoney,valueMoney,zongFZ;


    @Override
    protected int setLayoutResID() {
        // The status bar colour is set here, before the layout id is returned.
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_staff_performance;
    }

    @Override
    protected void init() {
        mTitle.setText("我的业绩");
        mTvPerformnce.setText("总业绩:"+0);
        // Starts on today's date in the full day pattern, whatever dateFormat holds.
        Date curDate = new Date(System.currentTimeMillis());
        String time = getTime(curDate,"yyyy-MM-dd");
        mTime.setText(time);
        // Both requests use the same date text but run independently, so either reply may arrive
        // first.
        getPerformanceData(storeId);
        getCustomerInfo(mTime.getText().toString());
    }

    @Override
    protected void setListener() {
        // Each row registered here is routed to onClick, where its view id selects the action.
        super.setListener();
        mBack.setOnClickListener(this);
        mSelectTime.setOnClickListener(this);
        mRlyPerformance.setOnClickListener(this);
        mPurchase.setOnClickListener(this);
        mRecharge.setOnClickListener(this);
        mArrears.setOnClickListener(this);
        mRepayment.setOnClickListener(this);
        mCashConsn.setOnClickListener(this);
        mHCradConsn.setOnClickListener(this);
        mVCardConsn.setOnClickListener(this);
        mLiabilities.setOnClickListener(this);
        mOnceCard.setOnClickListener(this);
        mSetCard.setOnClickListener(this);
        mValueCard.setOnClickListener(this);
    }


    /**
     * Fetches the achievement summary for the date currently shown in mTime. storeId is always 0
     * here. Errors in the surrounding catch are swallowed; a failed request clears the figures.
     */
    private void getPerformanceData(int storeId){
        try {
            Map<String, Object> params = new HashMap<>();
            // EncryptionJson turns this map into the request body before posting.
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("store_id", storeId);
            // The time is read from mTime rather than taken as a parameter, so it carries
            // whichever pattern the last pick used.
            params.put("time", mTime.getText().toString());
            NetHelpUtils.okgoPostString(StaffPerformanceActivity.this, "https://api.salon.example/api/Shopservice/achievement",
                    EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {
                        }

                        @Override
                        public void onSuccess(String result) {
                            Logger.e(result);
                            PerformanceAnaBean bean = ZHMApplication.getGson().fromJson(result, PerformanceAnaBean.class);
                            // Only the code LIST_SUCCESS counts as success; any other code blanks
                            // the figures through showLoadFailed.
                            if (bean.getCode().equals("LIST_SUCCESS")) {
                                // Each section the reply carries fills its own group of views:
                                // performance, earnings and liabilities.
                                if(bean.getData().getPerformance() != null ) {
                                    // A section absent from the reply leaves its views as they
                                    // were, so figures from an earlier date can stay beside new
                                    // ones.
                                    mTvPerformnce.setText("总业绩:" + bean.getData().getPerformance().getZ_money());
                                    // The empty-string prefix turns each value into text before
                                    // setText.
                                    mCHUConey.setText("" + bean.getData().getPerformance().getV_money());
                                    mGOUKMoney.setText("" + bean.getData().getPerformance().getT_money());
                                    mQianKMoney.setText("" + bean.getData().getPerformance().getQ_money());
                                    mYJHMoney.setText("" + bean.getData().getPerformance().getH_money());
                                }
                                if(bean.getData().getEarnings() != null) {
                                    mXJXMoney.setText("" + bean.getData().getEarnings().getX_xiao());
                                    mCHUXMoney.setText("" + bean.getData().getEarnings().getV_xiao());
                                    mHKMoney.setText("" + bean.getData().getEarnings().getH_xiao());
                                }
                                if(bean.getData().getLiabilities() != null){
                                    // The liabilities total goes into the section header text, and
                                    // its three parts go to their own views.
                                    mDebtStatistics.setText("负债:"+bean.getData().getLiabilities().getZ_fuzai());
                                    mFZCMoney.setText(""+bean.getData().getLiabilities().getC_fuzai());
                                    mFZTMoney.setText(""+bean.getData().getLiabilities().getT_fuzai());
                                    mFZCHUMoney.setText(""+bean.getData().getLiabilities().getV_fuzai());
                                }
                            } else {
                                showLoadFailed();
                            }
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            Logger.e(errorMsg);
                            showLoadFailed();
                            // On a transport error the total is also reset to 0, which
                            // showLoadFailed does not touch.
                            mTvPerformnce.setText("总业绩:"+0);
                        }
                    });
        } catch (Exception e){

        }
    }

    /**
     * A failed load: a toast, and every figure but the total blank.
     */
    private void showLoadFailed() {
        ToastUtil.show("数据获取失败");
        // mDebtStatistics, which holds the liabilities total, is also left as it was.
        mCHUConey.setText("");
        mGOUKMoney.setText("");
        mQianKMoney.setText("");
        mYJHMoney.setText("");
        mXJXMoney.setText("");
        mCHUXMoney.setText("");
        mHKMoney.setText("");
        mFZCMoney.setText("");
        mFZTMoney.setText("");
        mFZCHUMoney.setText("");
    }

    /**
     * Requests the card balances and card lists for the given time text and stores them for the
     * detail rows; it changes no views.
     */
    private void getCustomerInfo(String time){
        // New lists are assigned before the request is sent, so a row tapped while it is pending
        // passes an empty list, and lists handed over earlier are not altered.
        mBOnceCard = new ArrayList<>();
        mBSetCard = new ArrayList<>();
        mBValueCard = new ArrayList<>();
        mBZongCard = new ArrayList<>();
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("time", time);
            NetHelpUtils.okgoPostString(StaffPerformanceActivity.this, "https://api.salon.example/api/Shopservice/customer_info",
                    EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {
                        }

                        @Override
                        public void onSuccess(String result) {
                            Logger.e(result);
                            PerformanceTypeDataBean bean = ZHMApplication.getGson().fromJson(result, PerformanceTypeDataBean.class);
                            // Any other code, like an error, leaves the fresh empty lists and the
                            // earlier int values in place.
                            if (bean.getCode().equals("LIST_SUCCESS")) {
                                if(bean.getData() != null){
                                    if(bean.getData().getBalance_card()!= null) {
                                        // The two card totals are read only when balance_card is
                                        // present; without it they keep values from an earlier
                                        // reply.
                                        onceMoney = bean.getData().getBalance_card().getC_z_card();
                                        setMoney = bean.getData().getBalance_card().getT_z_card();
                                    }
                                    // These two are overwritten on every successful reply that has
                                    // data.
                                    valueMoney = bean.getData().getValue_balance();
                                    zongFZ = bean.getData().getTotal_liabilities();
                                    if(bean.getData().getBalance_card() != null) {
                                        mBOnceCard.addAll(bean.getData().getBalance_card().getC_card());
                                        mBSetCard.addAll(bean.getData().getBalance_card().getT_card());
                                    }
                                     if(bean.getData().getValue_card() != null)
                                        mBValueCard.addAll(bean.getData().getValue_card());
                                    if(bean.getData().getBalance_list() != null)
                                        mBZongCard.addAll(bean.getData().getBalance_list());
                                }
                            }
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            Logger.e(errorMsg);
                        }
                    });
        } catch (Exception e){

        }
    }

    /**
     * Builds a new popup of the given type. Its two listeners switch the display between day and
     * month mode and set dateFormat to match, so onTimeSelect uses the pattern of the last button
     * pressed.
     */
    private void initTimeView(DateTimePopupWindow.Type type) {
        pwTime = new DateTimePopupWindow(this, type
                ,new View.OnClickListener() {//年月日点击事件
                    @Override
                    public void onClick(View v) {
                        pwTime.setDayUi(DateTimePopupWindow.Type.YEAR_MONTH_DAY);
                        dateFormat ="yyyy-MM-dd";
                    }
                }, new View.OnClickListener() {//年月点击事件
                    @Override
                    public void onClick(View v) {
                        pwTime.setMonthUi(DateTimePopupWindow.Type.YEAR_MONTH);
                        dateFormat = "yyyy-MM";
                    }
                });
        pwTime.setDisplay(true);
        //是否循环滚动
        pwTime.setCyclic(true);
        // The wheels start at the current time, not at the date already shown in mTime.
        pwTime.setTime(new Date());
        pwTime.setOnTimeSelectListener(new DateTimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // With the month button pressed, dateFormat is yyyy-MM and the text keeps only
                // year and month; that text becomes the time of both requests.
                String selectTime = getTime(date,dateFormat);
                mTime.setText(selectTime);
                // Posting message 0 makes mHandler reload both requests from the new mTime text,
                // after this listener has returned.
                mHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Builds a new SimpleDateFormat on each call, using the default locale; callers here pass
     * either the full date pattern or year and month.
     */
    public String getTime(Date date,String dateFormat) {
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        return format.format(date);
    }

    @Override
    public void onClick(View v) {
        if(v != null){
            switch (v.getId()) {
                case R.id.iv_title_top_go_back:
                    finish();
                    break;
                case R.id.rly_select_time:
                    // The pattern is reset before the popup is built, because the popup opens in
                    // year-month-day mode.
                    dateFormat = "yyyy-MM-dd" ;
                    initTimeView(DateTimePopupWindow.Type.YEAR_MONTH_DAY);
                    // The popup is anchored to the tapped row, at the bottom centre of the window.
                    pwTime.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0,new Date());
                    break;
                // Rows up to rly_recharge open the customer type list with a type code from 0 to 6
                // and the date; this row and the cash consumption row both send type 0.
                case R.id.rly_staff_performance:
                    Bundle bundle=new Bundle();
                    bundle.putInt("type",0);
                    bundle.putString("time",mTime.getText().toString());
                    ActivityUtil.startActivity(StaffPerformanceActivity.this, StaffCustomerTypeActivity.class, bundle);
                    break;
                case R.id.rly_cash_consumption:
                    Bundle bundle0=new Bundle();
                    bundle0.putInt("type",0);
                    bundle0.putString("time",mTime.getText().toString());
                    ActivityUtil.startActivity(StaffPerformanceActivity.this, StaffCustomerTypeActivity.class, bundle0);
                    break;
                case R.id.rly_consumption_card:
                    Bundle bundle1=new Bundle();
                    bundle1.putInt("type",1);
                    bundle1.putString("time",mTime.getText().toString());
                    ActivityUtil.startActivity(StaffPerformanceActivity.this, StaffCustomerTypeActivity.class, bundle1);
                    break;
                case R.id.rly_purchase:
                    Bundle bundle4=new Bundle();
                    bundle4.putInt("type",4);
                    bundle4.putString("time",mTime.getText().toString());
                    ActivityUtil.startActivity(StaffPerformanceActivity.this, StaffCustomerTypeActivity.class, bundle4);
                    break;
                case R.id.rly_arrears:
                    Bundle bundle2=new Bundle();
                    bundle2.putInt("type",2);
                    bundle2.putString("time",mTime.getText().toString());
                    ActivityUtil.startActivity(StaffPerformanceActivity.this, StaffCustomerTypeActivity.class, bundle2);
                    break;
                case R.id.rly_value_card_consumption:
                    Bundle bundle3=new Bundle();
                    bundle3.putInt("type",3);
                    bundle3.putString("time",mTime.getText().toString());
                    ActivityUtil.startActivity(StaffPerformanceActivity.this, StaffCustomerTypeActivity.class, bundle3);
                    break;
                case R.id.rly_repayment:
                    Bundle bundle5=new Bundle();
                    bundle5.putInt("type",5);
                    bundle5.putString("time",mTime.getText().toString());
                    ActivityUtil.startActivity(StaffPerformanceActivity.this, StaffCustomerTypeActivity.class, bundle5);
                    break;
                case R.id.rly_recharge:
                    Bundle bundle6=new Bundle();
                    bundle6.putInt("type",6);
                    bundle6.putString("time",mTime.getText().toString());
                    ActivityUtil.startActivity(StaffPerformanceActivity.this, StaffCustomerTypeActivity.class, bundle6);
                    break;
                // The debt and card rows open the debt screen with a type code from 0 to 3 and the
                // matching balance and list from the last customer reply. Each balance goes under
                // its own key.
                case R.id.rly_debt_statistics:
                    Bundle bundle7=new Bundle();
                    bundle7.putInt("z_fuzhai",zongFZ);
                    bundle7.putInt("type",0);
                    // The cast holds because this field is only ever assigned an ArrayList.
                    bundle7.putSerializable("mBZongCard", (Serializable) mBZongCard);
                    bundle7.putString("time",mTime.getText().toString());
                    ActivityUtil.startActivity(StaffPerformanceActivity.this, StaffDebtStatisticsActivity.class, bundle7);
                    break;
                case R.id.rly_once_card:
                    Bundle bundle8=new Bundle();
                    bundle8.putInt("onceMoney",onceMoney);
                    bundle8.putInt("type",1);
                    bundle8.putSerializable("mBOnceCard", (Serializable) mBOnceCard);
                    bundle8.putString("time",mTime.getText().toString());
                    ActivityUtil.startActivity(StaffPerformanceActivity.this, StaffDebtStatisticsActivity.class, bundle8);
                    break;
                case R.id.rly_set_card:
                    Bundle bundle9=new Bundle();
                    bundle9.putInt("setMoney",setMoney);
                    bundle9.putInt("type",2);
                    bundle9.putSerializable("mBSetCard", (Serializable) mBSetCard);
                    bundle9.putString("time",mTime.getText().toString());
                    ActivityUtil.startActivity(StaffPerformanceActivity.this, StaffDebtStatisticsActivity.class, bundle9);
                    break;
                case R.id.rly_value_card:
                    Bundle bundle10=new Bundle();
                    bundle10.putInt("valueMoney",valueMoney);
                    bundle10.putInt("type",3);
                    bundle10.putSerializable("mBValueCard", (Serializable) mBValueCard);
                    bundle10.putString("time",mTime.getText().toString());
                    ActivityUtil.startActivity(StaffPerformanceActivity.this, StaffDebtStatisticsActivity.class, bundle10);
                    break;
            }
        }
    }

    /**
     * Created with no looper argument, so it binds to the thread that builds the activity, which
     * is the main thread. Message 0, the only one handled, reloads both requests.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    getPerformanceData(storeId);
                    getCustomerInfo(mTime.getText().toString());
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the references to the figure views that the network callbacks write to, after the
        // base class has run its own teardown.
        mCHUConey = null;
        mGOUKMoney = null;
        mQianKMoney = null;
        mYJHMoney = null;
        mXJXMoney = null;
        mCHUXMoney = null;
        mHKMoney = null;
        mFZCMoney = null;
        mFZTMoney = null;
        mFZCHUMoney = null;
    }
}
