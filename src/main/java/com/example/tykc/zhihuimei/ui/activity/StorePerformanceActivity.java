/*
 * Shows a sales-analysis screen for one date and, for some accounts, one shop. It fills summary
 * amounts for performance, earnings and liabilities, and keeps detail lists that later screens can
 * open. On start the date label is set to today and two requests go out. The first,
 * getPerformanceData, fills the amount views; for type group 1 it waits for getShopList to pick
 * the first shop. The second, getCustomerInfo, rebuilds the cached lists and the raw reply string.
 * Picking a shop or a date posts message 0 to mHandler, which reruns both requests using the
 * shared storeId and the text of mTime. onClick then hands the cached lists, or the raw reply, to
 * the detail activities.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.FenDianAdapter;
import com.example.tykc.zhihuimei.bean.ConusCardBean;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.bean.PerformanceAnaBean;
import com.example.tykc.zhihuimei.bean.PerformanceTypeDataBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DensityUtil;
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
 * 门店业绩
 * 员工业绩
 * 业绩分析
 * 盈收分析
 * 负债统计
 */
public class StorePerformanceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The fields bound here are the title bar, the date and shop selectors, and the clickable rows
     * that open the detail screens. Every row is wired to onClick in setListener.
     */
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.iv_title_top_go_back)
    ImageView mBack;
    @BindView(R.id.rly_select_time)
    RelativeLayout mSelectTime;//选择时间
    @BindView(R.id.rly_shop)
    RelativeLayout mShop;//店铺选择
    @BindView(R.id.tv_time)
    TextView mTime;//年月或者日期
    @BindView(R.id.rly_staff_performance)
    RelativeLayout mRlyPerformance;//员工业绩
    @BindView(R.id.rly_store_performance)
    RelativeLayout mLayStorePerformance;//门店业绩
    @BindView(R.id.rly_cash_consumption)
    RelativeLayout mCashConsn;//现金充值消费
    @BindView(R.id.rly_consumption_card)
    RelativeLayout mHCradConsn;//耗卡次数消费
    @BindView(R.id.rly_value_card_consumption)
    RelativeLayout mVCardConsn;//储值卡消费
    @BindView(R.id.rly_purchase)
    RelativeLayout mPurchase;//购卡
    @BindView(R.id.rly_recharge)
    RelativeLayout mRecharge;//充值
    @BindView(R.id.rly_arrears)
    RelativeLayout mArrears;//欠款
    @BindView(R.id.rly_repayment)
    RelativeLayout mRepayment;//补款
    @BindView(R.id.rly_earnings_repayment)
    RelativeLayout mERepayment;//业绩分析-补款

    @BindView(R.id.rly_interference_analysis)
    RelativeLayout mEarnings;//共用一个界面--业绩分析/业绩统计/盈收分析/负债统计
    @BindView(R.id.rly_debt_statistics)
    RelativeLayout mLiabilities;//负债统计
    @BindView(R.id.rly_once_card)
    RelativeLayout mOnceCard;//共用一个界面--次卡/次卡负债
    @BindView(R.id.rly_set_card)
    RelativeLayout mSetCard;//共用一个界面--套卡/套卡负债
    @BindView(R.id.rly_value_card)
    RelativeLayout mValueCard;//共用一个界面--储值卡/储值卡负债

    /**
     * Pattern used to format the chosen date, and thus the "time" sent to every request and passed
     * to every detail screen. It is reset to the day pattern each time the picker opens, and the
     * picker's month button switches it to the seven-character year-month form.
     */
    private String dateFormat = "yyyy-MM-dd";
    /**
     * A new popup is built each time the shop dropdown opens, and it is dismissed when an item is
     * picked.
     */
    private PopupWindow mPopupWindow;
    /**
     * A new picker is built in initTimeView on every tap of the date row, so no picker state
     * carries over between openings.
     */
    private DateTimePopupWindow pwTime;
    /**
     * The list inside the shop popup. It is given a new FenDianAdapter each time the popup is
     * shown.
     */
    private ListView mListShop;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    /**
     * Stays null until getShopList gets a successful, non-null reply. That request only runs for
     * type group 1, so other accounts never fill this list.
     */
    private List<FenDianBean.DataEntity> mShopLists;
    /**
     * Sent as store_id. It stays 0 for accounts outside type group 1. For group 1 it takes the
     * first shop's id when the shop list arrives, then the id of any shop picked in the popup.
     */
    private int storeId = 0;

    @BindView(R.id.tv_store_performance)
    TextView mTvPerformnce;//员工业绩
    @BindView(R.id.tv_z_money)
    TextView mZYJMoney;//总业绩
    @BindView(R.id.tv_c_money)
    TextView mCHUConey;//储值
    @BindView(R.id.tv_g_money)
    TextView mGOUKMoney;//购卡
    @BindView(R.id.tv_q_money)
    TextView mQianKMoney;//欠款
    @BindView(R.id.tv_h_money)
    TextView mYJHMoney;//补款
    @BindView(R.id.tv_x_money)
    TextView mXJXMoney;//现金消费
    @BindView(R.id.tv_cx_money)
    TextView mCHUXMoney;//储值消费
    @BindView(R.id.tv_hk_money)
    TextView mHKMoney;//耗卡消费
    @BindView(R.id.tv_huank_money)
    TextView mYSHMoney;//耗卡消费
    @BindView(R.id.tv_debt_statistics)
    TextView mDebtStatistics;//负债统计
    @BindView(R.id.tv_ck_money)
    TextView mFZCMoney;//次卡负债
    @BindView(R.id.tv_tc_money)
    TextView mFZTMoney;//套卡负债
    @BindView(R.id.tv_fc_money)
    TextView mFZCHUMoney;//储值卡负债
    @BindView(R.id.tv_interference_analysis)
    TextView mInterAnalysis;//盈收分析

    // 进行下列集合和数据交换
    private List<PerformanceTypeDataBean.DataBean.ArrearsBean> mArrearsData;
    /**
     * Like the other lists in this group, this list is null until the first successful
     * customer_info reply. After that, each successful reply replaces it with a new list.
     */
    private List<PerformanceTypeDataBean.DataBean.BalanceCardBean> mBalanceData;
    private List<PerformanceTypeDataBean.DataBean.CardBean> mCardData;
    private List<PerformanceTypeDataBean.DataBean.CashBean> mCashData;
    /**
     * The raw once-card consumption entries. They are copied into mConsuCardData and are not
     * passed to any screen themselves.
     */
    private List<PerformanceTypeDataBean.DataBean.ConsumptionCardBean.CCardBean> mOnceCards;
    /**
     * The raw set-card consumption entries, copied into mConsuCardData in the same way as the once
     * cards.
     */
    private List<PerformanceTypeDataBean.DataBean.ConsumptionCardBean.TCardBean> mSetCards;
    /**
     * Once-card and set-card liability entries are held apart from mBalanceData, which wraps the
     * whole balance_card object.
     */
    private List<PerformanceTypeDataBean.DataBean.BalanceCardBean.CCardBeanX> mBalanceCData;
    private List<PerformanceTypeDataBean.DataBean.BalanceCardBean.TCardBeanX> mBalanceTData;
    private List<PerformanceTypeDataBean.DataBean.RepaymentBean> mRepaymentData;
    private List<PerformanceTypeDataBean.DataBean.SpendingValueCardBean> mSpendData;
    private List<PerformanceTypeDataBean.DataBean.ValueCardBean> mValueCardData;
    /**
     * Holds once-card and set-card consumption merged into one type, with the once cards first.
     * For example, two once cards and three set cards give five entries: the once cards at indexes
     * 0 and 1, the set cards at 2 to 4.
     */
    private List<ConusCardBean> mConsuCardData;
    private ConusCardBean cardBean;//声明对象，方便数据转换
    /**
     * The last successful customer_info reply, kept as the unparsed JSON text. It is passed
     * unchanged in the "data" extra to the liabilities screen.
     */
    private String data; // 存储全部数据传递给StoreLiabilitiesTypeActivity中使用

    /**
     * Sets the status bar colour as a side effect before returning the layout for this screen.
     */
    @Override
    protected int setLayoutResID() {
        ActivityUtil.setActivityStatusBarColor(StorePerformanceActivity.this, R.color.my_title_color);
        return R.layout.activity_store_performance;
    }

    @Override
    protected void init() {
        mTitle.setText("业绩分析");
        //时间
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        // The date label defaults to today in yyyy-MM-dd format. Both requests use this value.
        mTime.setText(getTime(curDate, dateFormat));//默认当前日期
        // Type group 1 gets a shop selector, and its performance request waits for the shop list
        // so it can use the first shop's id. Other groups hide the selector and query at once with
        // store id 0.
        if (ConfigUtils.getTypeGroup() == 1) {
            mShop.setVisibility(View.VISIBLE);
            getShopList();
        } else {
            mShop.setVisibility(View.GONE);
            getPerformanceData(0, mTime.getText().toString());
            // The label gets its amount appended only when the performance reply arrives.
            mTvPerformnce.setText("员工业绩:");
        }
        // This request is sent without a store id, so the detail lists it fills do not follow the
        // shop selection.
        getCustomerInfo(mTime.getText().toString());
    }

    @Override
    protected void setListener() {
        // Every row and selector sends its clicks to this activity's onClick, which tells them
        // apart by view id.
        super.setListener();
        mBack.setOnClickListener(this);
        mSelectTime.setOnClickListener(this);
        mRlyPerformance.setOnClickListener(this);
        mLayStorePerformance.setOnClickListener(this);
        mShop.setOnClickListener(this);
        mPurchase.setOnClickListener(this);
        mRecharge.setOnClickListener(this);
        mArrears.setOnClickListener(this);
        mRepayment.setOnClickListener(this);

        mCashConsn.setOnClickListener(this);
        mHCradConsn.setOnClickListener(this);
        mVCardConsn.setOnClickListener(this);
        mERepayment.setOnClickListener(this);//补款

        mEarnings.setOnClickListener(this);
        mLiabilities.setOnClickListener(this);
        mOnceCard.setOnClickListener(this);
        mSetCard.setOnClickListener(this);
        mValueCard.setOnClickListener(this);
    }

    /**
     * 门店业绩
     *
     * @param storeId
     * @param time
     */
    private void getPerformanceData(int storeId, String time) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            // The value 0 is sent when no shop is selected, which is the case for every account
            // outside type group 1.
            params.put("store_id", storeId);//门店id，服务类型是1时是必传字段
            params.put("time", time);//时间字段
            NetHelpUtils.okgoPostString(this, "https://service.example/api/Shopservice/achievement", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request paramRequest) {

                }

                @Override
                public void onSuccess(String s) {
                    Logger.e(s);
                    // The reply is logged in full before parsing, and the result code is compared
                    // with the literal "LIST_SUCCESS".
                    PerformanceAnaBean bean = ZHMApplication.getGson().fromJson(s, PerformanceAnaBean.class);
                    // Each section the reply carries fills its own group of views: performance,
                    // earnings and liabilities.
                    if (bean.getCode().equals("LIST_SUCCESS")) {
                        // A success reply with no data leaves every view showing its previous
                        // values.
                        if (bean.getData() != null) {
                            ///////////////业绩
                            if (bean.getData().getPerformance() != null) {
                                // The summary label and mZYJMoney show the same total. The label
                                // simply adds a text prefix in front of it.
                                mTvPerformnce.setText("员工业绩:" + bean.getData().getPerformance().getZ_money());
                                // Concatenating with an empty string turns any value into text. A
                                // null field therefore shows as the word "null" rather than an
                                // empty view.
                                mZYJMoney.setText("" + bean.getData().getPerformance().getZ_money());
                                mCHUConey.setText("" + bean.getData().getPerformance().getV_money());
                                mGOUKMoney.setText("" + bean.getData().getPerformance().getT_money());
                                mQianKMoney.setText("" + bean.getData().getPerformance().getQ_money());
                                mYJHMoney.setText("" + bean.getData().getPerformance().getH_money());
                            }
                            if (bean.getData().getEarnings() != null) {
                                /////////////盈收统计
                                mInterAnalysis.setText("盈收:" + bean.getData().getEarnings().getZ_xiao());
                                mXJXMoney.setText("" + bean.getData().getEarnings().getX_xiao());
                                mCHUXMoney.setText("" + bean.getData().getEarnings().getV_xiao());
                                mHKMoney.setText("" + bean.getData().getEarnings().getH_xiao());//耗卡
                                mYSHMoney.setText("" + bean.getData().getEarnings().getH_xiao());
                            }
                            if (bean.getData().getLiabilities() != null) {
                                ///////////////负债统计
                                mDebtStatistics.setText("负债:" + bean.getData().getLiabilities().getZ_fuzai());
                                // Once-card, set-card and stored-value liabilities each go to
                                // their own view. The total appears only in the label above them.
                                mFZCMoney.setText("" + bean.getData().getLiabilities().getC_fuzai());
                                mFZTMoney.setText("" + bean.getData().getLiabilities().getT_fuzai());
                                mFZCHUMoney.setText("" + bean.getData().getLiabilities().getV_fuzai());
                            }
                        }
                    } else {
                        // On a failure code the twelve amount views are blanked. The three summary
                        // labels keep their previous text.
                        ToastUtil.show("数据获取失败");
                        mZYJMoney.setText("");
                        mCHUConey.setText("");
                        mGOUKMoney.setText("");
                        mQianKMoney.setText("");
                        mYJHMoney.setText("");
                        mXJXMoney.setText("");
                        mCHUXMoney.setText("");
                        mHKMoney.setText("");
                        mYSHMoney.setText("");
                        mFZCMoney.setText("");
                        mFZTMoney.setText("");
                        mFZCHUMoney.setText("");
                    }
                }

                // Network errors change nothing, so the views keep whatever the last successful
                // reply put there.
                @Override
                public void onError(int i, String s) {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 业绩分析
     */
    private void getCustomerInfo(String time) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            params.put("time", time);//时间字段
            NetHelpUtils.okgoPostString(this, "https://service.example/api/Shopservice/customer_info", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request paramRequest) {

                }

                @Override
                public void onSuccess(String s) {
                    Logger.e(s);
                    PerformanceTypeDataBean bean = ZHMApplication.getGson().fromJson(s, PerformanceTypeDataBean.class);
                    // On any other code, data and the lists keep their previous contents, or stay
                    // null if no reply has yet succeeded.
                    if (bean.getCode().equals("LIST_SUCCESS")) {
                        ////////有数据
                        data = s;
                        // New lists are created on every success, so each reply replaces the
                        // earlier entries instead of appending to them.
                        mArrearsData = new ArrayList<>();
                        mBalanceData = new ArrayList<>();
                        mCardData = new ArrayList<>();
                        mCashData = new ArrayList<>();
                        mConsuCardData = new ArrayList<>();
                        mRepaymentData = new ArrayList<>();
                        mSpendData = new ArrayList<>();
                        mValueCardData = new ArrayList<>();
                        mOnceCards = new ArrayList<>();
                        mSetCards = new ArrayList<>();
                        mBalanceCData = new ArrayList<>();
                        mBalanceTData = new ArrayList<>();

                        if (bean.getData() != null) {
                            if (bean.getData().getArrears() != null) {//欠款
                                mArrearsData.addAll(bean.getData().getArrears());
                            }

                            if (bean.getData().getBalance_card() != null) {//负债统计-负债统计集合
                                // balance_card is a single object rather than an array, so it is
                                // wrapped as a one-element list.
                                mBalanceData.add(bean.getData().getBalance_card());
                            }

                            if (bean.getData().getCard() != null) {//购卡
                                mCardData.addAll(bean.getData().getCard());
                            }

                            if (bean.getData().getCash() != null) {//获取现金消费
                                mCashData.addAll(bean.getData().getCash());
                            }

                            // Each once-card entry is copied field by field into a new
                            // ConusCardBean, so both card kinds can share one list type for the
                            // consumption screen.
                            if (bean.getData().getConsumption_card() != null && bean.getData().getConsumption_card().getC_card() != null) {//耗卡消费--次卡
                                mOnceCards.addAll(bean.getData().getConsumption_card().getC_card());
                                for (int i = 0; i < mOnceCards.size(); i++) {
                                    // A new bean is created on every pass, so each list slot holds
                                    // its own object instead of many references to the last entry.
                                    cardBean = new ConusCardBean();
                                    cardBean.setCard_name(mOnceCards.get(i).getCard_name());
                                    cardBean.setCard_price(mOnceCards.get(i).getCard_price());
                                    cardBean.setCard_type(mOnceCards.get(i).getCard_type());
                                    cardBean.setCardId(mOnceCards.get(i).getCardId());
                                    cardBean.setCustomer_id(mOnceCards.get(i).getCustomer_id());
                                    cardBean.setDetailed_type(mOnceCards.get(i).getDetailed_type());
                                    cardBean.setId(mOnceCards.get(i).getId());
                                    cardBean.setMoney(mOnceCards.get(i).getMoney());
                                    cardBean.setStore_id(mOnceCards.get(i).getStore_id());
                                    cardBean.setTime(mOnceCards.get(i).getTime());
                                    cardBean.setUid(mOnceCards.get(i).getUid());
                                    cardBean.setCard_type(mOnceCards.get(i).getCard_type());
                                    cardBean.setCustomer_name(mOnceCards.get(i).getCustomer_name());
                                    cardBean.setStaff_name(mOnceCards.get(i).getStaff_name());
                                    cardBean.setImage(mOnceCards.get(i).getImage());
                                    mConsuCardData.add(cardBean);
                                }
                            }
                            // Set-card entries are appended after the once cards, using the same
                            // field-by-field copy.
                            if (bean.getData().getConsumption_card() != null && bean.getData().getConsumption_card().getT_card() != null) {//耗卡消费--套卡
                                mSetCards.addAll(bean.getData().getConsumption_card().getT_card());
                                for (int i = 0; i < mSetCards.size(); i++) {
                                    cardBean = new ConusCardBean();
                                    cardBean.setCard_name(mSetCards.get(i).getCard_name());
                                    cardBean.setCard_price(mSetCards.get(i).getCard_price());
                                    cardBean.setCard_type(mSetCards.get(i).getCard_type());
                                    cardBean.setCardId(mSetCards.get(i).getCardId());
                                    cardBean.setCustomer_id(mSetCards.get(i).getCustomer_id());
                                    cardBean.setDetailed_type(mSetCards.get(i).getDetailed_type());
                                    cardBean.setId(mSetCards.get(i).getId());
                                    cardBean.setMoney(mSetCards.get(i).getMoney());
                                    cardBean.setStore_id(mSetCards.get(i).getStore_id());
                                    cardBean.setTime(mSetCards.get(i).getTime());
                                    cardBean.setUid(mSetCards.get(i).getUid());
                                    cardBean.setCard_type(mSetCards.get(i).getCard_type());
                                    cardBean.setCustomer_name(mSetCards.get(i).getCustomer_name());
                                    cardBean.setStaff_name(mSetCards.get(i).getStaff_name());
                                    cardBean.setImage(mSetCards.get(i).getImage());
                                    mConsuCardData.add(cardBean);
                                }
                            }

                            // The liability sub-lists are filled only when balance_card is
                            // present, and each one is checked for null separately.
                            if (bean.getData().getBalance_card() != null && bean.getData().getBalance_card().getT_card() != null) {//---负债统计-套卡
                                mBalanceTData.addAll(bean.getData().getBalance_card().getT_card());
                            }
                            if (bean.getData().getBalance_card() != null && bean.getData().getBalance_card().getC_card() != null) {//---负债统计-次卡
                                mBalanceCData.addAll(bean.getData().getBalance_card().getC_card());
                            }

                            if (bean.getData().getRepayment() != null) {//补款
                                mRepaymentData.addAll(bean.getData().getRepayment());
                            }
                            // Stored-value spending is kept apart from value_card below, and each
                            // of the two lists is handed to a different screen.
                            if (bean.getData().getSpending_value_card() != null) {//储值卡消费/充值
                                mSpendData.addAll(bean.getData().getSpending_value_card());
                            }

                            if (bean.getData().getValue_card() != null) {//储值负债/充值
                                mValueCardData.addAll(bean.getData().getValue_card());
                            }
                        }
                    }
                }

                @Override
                public void onError(int i, String s) {
                    // Only the message is logged; the lists and data are left as they were.
                    Logger.e(s);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 获取分店数据
     * 共用PopupWindow
     */
    private void getShopList() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            NetHelpUtils.okgoPostString(this, "https://service.example/api/Work/fendianlist", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request paramRequest) {

                }

                @Override
                public void onSuccess(String s) {
                    Logger.e(s);
                    FenDianBean fenDianBean = ZHMApplication.getGson().fromJson(s, FenDianBean.class);
                    // Each level of the reply is checked for null before use, so a missing code or
                    // data field leaves the shop list as it was.
                    if (fenDianBean != null && fenDianBean.getCode() != null && fenDianBean.getCode().equals("LIST_SUCCESS") && fenDianBean.getData() != null) {
                        mShopLists = fenDianBean.getData();
                        // An empty list leaves the shop label blank and storeId at 0, and in that
                        // case no performance request is sent.
                        if (!mShopLists.isEmpty()) {
                            mTvShopName.setText(mShopLists.get(0).getStore_name());
                            storeId = mShopLists.get(0).getStore_id();
                            // Only the performance request is sent here, because init has already
                            // started customer_info, which does not depend on the shop.
                            getPerformanceData(storeId, mTime.getText().toString());
                        }
                    }
                }

                @Override
                public void onError(int i, String s) {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 显示popupWindow
     * listview
     */
    public void showFenDianPopWindow(final TextView textView) {
        View contentView = View.inflate(this, R.layout.pop_window, null);
        mListShop = (ListView) contentView.findViewById(R.id.list_view);
        // The list fills the popup's width and wraps its height to its items.
        mListShop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FenDianAdapter adapter = new FenDianAdapter(this, mShopLists);
        mListShop.setAdapter(adapter);
        // The width comes from the shop row's measured width, so the popup lines up with the row
        // above it. The last argument makes the popup focusable.
        mPopupWindow = new PopupWindow(contentView, mShop.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(getResources().getColor(R.color.white)));
        // The showAsDropDown overload that takes a gravity exists only from API level 19, so older
        // platforms fall back to showAtLocation with a computed offset.
        if (Build.VERSION.SDK_INT >= 19) {
            mPopupWindow.showAsDropDown(mShop, 0, 0, Gravity.CENTER);
        } else {
            // Passing 0 for both measure specs measures the content unconstrained, so
            // getMeasuredHeight gives its natural height.
            mPopupWindow.getContentView().measure(0, 0);
            int H = DensityUtil.getScreenH(this);
            int nH = DensityUtil.getNavigationBarrH(this);
            // The offset is half the screen height, minus the navigation bar and the popup height.
            // For example, a screen of 1920 px with a 96 px bar and a 400 px popup gives 960 − 96
            // − 400 = 464, which is passed as −464.
            int offsetY = H / 2 - nH - mPopupWindow.getContentView().getMeasuredHeight();
            mPopupWindow.showAtLocation(mShop, Gravity.RIGHT, 0, -offsetY);
        }
        mListShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes mShopLists, the same list that was handed to the
                // adapter.
                textView.setText(mShopLists.get(position).getStore_name());
                storeId = mShopLists.get(position).getStore_id();
                // Message 0 reruns both requests with the new storeId and the date already in the
                // label.
                mHandler.sendEmptyMessage(0);
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * Builds the date picker. Its two button listeners switch the wheel between the day and month
     * layouts and change dateFormat to match. Confirming a date formats it, shows it and reruns
     * both requests.
     */
    private void initTimeView(DateTimePopupWindow.Type type) {
        //时间选择器
        pwTime = new DateTimePopupWindow(this, type, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first listener switches to the day layout and restores the full date
                // pattern.
                pwTime.setDayUi(DateTimePopupWindow.Type.YEAR_MONTH_DAY);
                dateFormat = "yyyy-MM-dd";
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second listener switches to the month layout, so the requests then send a
                // year-month value.
                pwTime.setMonthUi(DateTimePopupWindow.Type.YEAR_MONTH);
                dateFormat = "yyyy-MM";
            }
        });
        pwTime.setDisplay(true);
        //是否循环显示
        pwTime.setCyclic(true);
        // The picker always starts at the current time, not at the date shown in the label.
        pwTime.setTime(new Date());
        //时间点选后回调
        pwTime.setOnTimeSelectListener(new DateTimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The pattern is whichever mode was chosen last. The text written to mTime is the
                // exact value the requests will send.
                String selectTime = getTime(date, dateFormat);
                mTime.setText(selectTime);
                mHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Message 0 is the only code handled. It reruns the performance and customer_info requests
     * with the current storeId and date text, and both the shop popup and the date picker post it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    getPerformanceData(storeId, mTime.getText().toString());
                    getCustomerInfo(mTime.getText().toString());
                    break;
            }
        }
    };


    /**
     * 格式化日期
     *
     * @param date
     * @return
     */
    public String getTime(Date date, String dateFormat) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        return format.format(date);
    }

    @Override
    public void onClick(View v) {
        // A null view is ignored. Any other view is routed by its id.
        if (v != null) {
            switch (v.getId()) {
                case R.id.iv_title_top_go_back:
                    finish();
                    break;
                case R.id.rly_shop:
                    showFenDianPopWindow(mTvShopName);
                    break;
                case R.id.rly_select_time:
                    // Opening the picker always resets to day mode, even if month mode was the
                    // last one used.
                    dateFormat = "yyyy-MM-dd";
                    initTimeView(DateTimePopupWindow.Type.YEAR_MONTH_DAY);
                    pwTime.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, new Date());
                    break;
                // The staff and store rows pass only the date and the storeId, as strings, so
                // those screens can load their own data.
                case R.id.rly_staff_performance:
                    Bundle bundle = new Bundle();
                    bundle.putString("time", mTime.getText().toString());
                    bundle.putString("storeId", String.valueOf(storeId));
                    ActivityUtil.startActivity(this, PerformanceActivity.class, bundle);
                    break;
                case R.id.rly_store_performance:
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("time", mTime.getText().toString());
                    bundle3.putString("storeId", String.valueOf(storeId));
                    ActivityUtil.startActivity(this, StorePerformanceTypeActivity.class, bundle3);
                    break;
                // The cash, card-consumption, stored-value spending and repayment rows all open
                // ConsumptionActivity. They are told apart by the int "type" extra (0, 1, 3 or 5)
                // and by the key of the list they pass.
                case R.id.rly_cash_consumption://现金充值消费
                    Bundle bundle4 = new Bundle();
                    bundle4.putInt("type", 0);//传递对应的类型值
                    // The list is cast to Serializable for the bundle. It is null if customer_info
                    // has not yet succeeded.
                    bundle4.putSerializable("mCashData", (Serializable) mCashData);
                    ActivityUtil.startActivity(this, ConsumptionActivity.class, bundle4);//最终获取数据--mCashData
                    break;
                case R.id.rly_consumption_card://耗卡
                    Bundle bundle6 = new Bundle();
                    bundle6.putInt("type", 1);
                    bundle6.putSerializable("mConsuCardData", (Serializable) mConsuCardData);
                    ActivityUtil.startActivity(this, ConsumptionActivity.class, bundle6);
                    break;
                case R.id.rly_value_card_consumption://储值卡消费/充值
                    Bundle bundle7 = new Bundle();
                    bundle7.putInt("type", 3);
                    bundle7.putSerializable("mSpendData", (Serializable) mSpendData);
                    ActivityUtil.startActivity(this, ConsumptionActivity.class, bundle7);
                    break;
                // The purchase, arrears, repayment and recharge rows each pass one cached list to
                // their own activity.
                case R.id.rly_purchase://购卡
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("mCardData", (Serializable) mCardData);
                    ActivityUtil.startActivity(this, PerforAnaPurchaseActivity.class, bundle1);
                    break;
                case R.id.rly_arrears://欠款
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("mArrearsData", (Serializable) mArrearsData);
                    ActivityUtil.startActivity(this, PerformanceArrearsActivity.class, bundle2);
                    break;
                case R.id.rly_repayment://补款
                    Bundle bundle8 = new Bundle();
                    bundle8.putSerializable("mRepaymentData", (Serializable) mRepaymentData);
                    ActivityUtil.startActivity(this, PerformanceRepaymentActivity.class, bundle8);
                    break;
                case R.id.rly_recharge://充值
                    Bundle bundle9 = new Bundle();
                    bundle9.putSerializable("mValueCardData", (Serializable) mValueCardData);
                    ActivityUtil.startActivity(this, ValueCardRechargeActivity.class, bundle9);
                    break;
                // The earnings row passes only the date, without a storeId.
                case R.id.rly_interference_analysis://盈收分析
                    Bundle bundle10 = new Bundle();
                    bundle10.putString("time", mTime.getText().toString());
                    ActivityUtil.startActivity(this, StoreEarningsTypeActivity.class, bundle10);
                    break;
                case R.id.rly_earnings_repayment://补款
                    Bundle bundle11 = new Bundle();
                    bundle11.putInt("type", 5);
                    bundle11.putSerializable("mRepaymentData", (Serializable) mRepaymentData);
                    ActivityUtil.startActivity(this, ConsumptionActivity.class, bundle11);
                    break;
                // The four liability rows all open StoreLiabilitiesTypeActivity with the raw reply
                // and a cardType. Debt statistics and once card pass 0, set card passes 2 and
                // value card passes 1.
                case R.id.rly_debt_statistics://共用一个界面--负债统计/业绩统计
                    //点击某个负债后跳转activity-显示不同的负债数值
                    Bundle bundle12 = new Bundle();
                    bundle12.putInt("cardType", 0);
                    // data is null until the first successful customer_info reply.
                    bundle12.putString("data", data);
                    ActivityUtil.startActivity(this, StoreLiabilitiesTypeActivity.class, bundle12);
                    break;
                case R.id.rly_once_card://共用一个界面--次卡/次卡负债
                    Bundle bundle13 = new Bundle();
                    bundle13.putInt("cardType", 0);
                    bundle13.putString("data", data);
                    ActivityUtil.startActivity(this, StoreLiabilitiesTypeActivity.class, bundle13);
                    break;
                case R.id.rly_set_card://////共用一个界面--套卡/套卡负债
                    Bundle bundle14 = new Bundle();
                    bundle14.putInt("cardType", 2);
                    bundle14.putString("data", data);
                    ActivityUtil.startActivity(this, StoreLiabilitiesTypeActivity.class, bundle14);
                    break;
                case R.id.rly_value_card://共用一个界面--储值卡/储值卡负债
                    Bundle bundle15 = new Bundle();
                    bundle15.putInt("cardType", 1);
                    bundle15.putString("data", data);
                    ActivityUtil.startActivity(this, StoreLiabilitiesTypeActivity.class, bundle15);
                    break;

            }
        }
    }

    /**
     * After super.onDestroy(), the twelve amount view references are set to null. The summary
     * labels and the other bound views are left as they are.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mZYJMoney = null;//总业绩
        mCHUConey = null;//储值
        mGOUKMoney = null;//购卡
        mQianKMoney = null;//欠款
        mYJHMoney = null;//补款
        mXJXMoney = null;//现金消费
        mCHUXMoney = null;//储值消费
        mHKMoney = null;//耗卡消费
        mYSHMoney = null;//耗卡消费
        mFZCMoney = null;//次卡负债
        mFZTMoney = null;//套卡负债
        mFZCHUMoney = null;//储值卡负债
    }
}
