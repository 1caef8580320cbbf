/*
 * Shows customer counts for a chosen date and, for accounts where ConfigUtils.getTypeGroup()
 * returns 1, a store picker as well. initView requests the store list and also requests figures
 * for today with an empty store id. When the store list comes back with LIST_SUCCESS and is
 * non-empty, its first store becomes current and the figures are requested again. Choosing a store
 * from the popup, or an accepted date from the picker, changes store_id or selectTime and calls
 * getAnalysis again, whose success callback fills the text views. Tapping one of the four level
 * rows opens ToStoreCustomerActivity with the current store and time and a customerType from 1 to
 * 4.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.CustomerAnalysisBean;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.PopupWindowUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.view.pickerview.TimePopupWindow;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerAnalysisActivity extends BaseActivity {

    /**
     * Used both to show the date and to compare the picked day with today.
     */
    public static final String FORMAT_YYYY_MM_DD = "yyyy-MM-dd";
    @BindView(R.id.cm_al_close_iv)
    ImageView mIvClose;
    /**
     * Created by initTimeView during initView, so it exists before the date label can be tapped.
     */
    private TimePopupWindow pwTime;
    @BindView(R.id.cm_al_time_tv)
    TextView cmAlTimeTv;
    @BindView(R.id.cm_al_tv_number)
    TextView cmAlTvNumber;
    @BindView(R.id.cm_al_tv_1)
    TextView cmAlTv1;
    @BindView(R.id.cm_al_tv_2)
    TextView cmAlTv2;
    @BindView(R.id.cm_al_tv_3)
    TextView cmAlTv3;
    @BindView(R.id.cm_al_tv_4)
    TextView cmAlTv4;
    @BindView(R.id.cm_al_tv_5)
    TextView cmAlTv5;
    @BindView(R.id.cm_al_tv_6)
    TextView cmAlTv6;
    @BindView(R.id.cm_al_tv_7)
    TextView cmAlTv7;

    @BindView(R.id.cm_al_ll_a)
    LinearLayout cmAlLlA;
    @BindView(R.id.cm_al_ll_b)
    LinearLayout cmAlLlB;
    @BindView(R.id.cm_al_ll_c)
    LinearLayout cmAlLlC;
    @BindView(R.id.cm_al_ll_d)
    LinearLayout cmAlLlD;

    /**
     * Holds the data part of the last successful analysis response.
     */
    private CustomerAnalysisBean.DataBean customerDataBean;
    /**
     * Sent as "time". It first holds today's formatted date text, and after an accepted pick it
     * holds the picked moment as a 10-digit seconds string.
     */
    private String selectTime;
    private String shopName;
    @BindView(R.id.cm_al_tv_store)
    TextView mTvStore;
    private FenDianBean fenDianBean;
    /**
     * Stays null until a LIST_SUCCESS response arrives; store taps are ignored while it is null.
     */
    private List<FenDianBean.DataEntity> mShopLists;
    private PopupWindowUtil popupWindowUtil;
    private PopupWindow mPopupWindow;

    /**
     * An empty string means the analysis request carries no store_id at all.
     */
    private String store_id;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_customer_analysis;
    }

    @Override
    protected void setListener() {
        super.setListener();
    }

    @Override
    protected void initView() {
        super.initView();
        popupWindowUtil = new PopupWindowUtil(this);
        //判断总部 还是分店
        if (ConfigUtils.getTypeGroup() == 1) {
            mTvStore.setVisibility(View.VISIBLE);
        } else {
            mTvStore.setVisibility(View.GONE);
        }

        getShopList();//请求分店列表。
        // The first request therefore sends the date text in the yyyy-MM-dd pattern, not the
        // seconds form that the picker later produces.
        cmAlTimeTv.setText(getTime(new Date(), FORMAT_YYYY_MM_DD));
        selectTime = cmAlTimeTv.getText().toString();
        initTimeView(TimePopupWindow.Type.YEAR_MONTH_DAY, FORMAT_YYYY_MM_DD);

        // The store list callback may later replace this empty id with the first store and issue a
        // second request.
        store_id = "";
        getAnalysis(store_id);
    }

    @OnClick({R.id.cm_al_tv_store, R.id.cm_al_close_iv, R.id.cm_al_time_tv
            , R.id.cm_al_ll_a, R.id.cm_al_ll_b, R.id.cm_al_ll_c, R.id.cm_al_ll_d})
    public void onViewClicked(View view) {

        // Built on every click, including close, store and time, but used only by the four level
        // rows; the extras hold the store and time at the moment of the click.
        Intent intentToStore = new Intent(this, ToStoreCustomerActivity.class);

        intentToStore.putExtra("store_id", store_id);
        intentToStore.putExtra("selectTime", selectTime);

        switch (view.getId()) {
            case R.id.cm_al_close_iv:
                finish();
                break;
            case R.id.cm_al_tv_store://分店
                if (mShopLists != null) {
                    mPopupWindow = popupWindowUtil.showFenDianPopWindow(mTvStore, mShopLists, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            //选中门店
                            shopName = mShopLists.get(position).getStore_name();
                            mTvStore.setText(shopName);
                            // Kept as a string so getAnalysis can tell a chosen store from the
                            // empty "no store" value.
                            store_id = String.valueOf(mShopLists.get(position).getStore_id());
                            getAnalysis(store_id);
                            // mPopupWindow is the value returned by the show call above, so the
                            // listener dismisses that same popup.
                            mPopupWindow.dismiss();
                        }
                    });
                }
                break;
            case R.id.cm_al_time_tv:
                // The picker opens at the bottom centre and is given the current date.
                pwTime.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, new Date());
                break;
            case R.id.cm_al_ll_a://a = 1
                intentToStore.putExtra("customerType",1);
                startActivity(intentToStore);
                break;
            case R.id.cm_al_ll_b://b = 2
                intentToStore.putExtra("customerType",2);
                startActivity(intentToStore);
                break;
            case R.id.cm_al_ll_c://c = 3
                intentToStore.putExtra("customerType",3);
                startActivity(intentToStore);
                break;
            case R.id.cm_al_ll_d://d = 4
                intentToStore.putExtra("customerType",4);
                startActivity(intentToStore);
                break;
        }
    }

    /**
     * Builds token, uid, optional store_id and time, encrypts the map and posts it; the result is
     * applied in onSuccess. A null store_id would throw at equals, and the catch below would then
     * skip the request.
     */
    public void getAnalysis(String store_id) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            if (!store_id.equals("")) {//为 "" 时不传门店id
                map.put("store_id", store_id);
            }
            // Whichever form selectTime currently holds is sent: formatted date text before any
            // pick, seconds after one.
            map.put("time", selectTime);
            // The map that is posted is the one returned by getEncryptionJson, not the plain map
            // built above.
            map = EncryptionJson.getInstance().getEncryptionJson(map);

            NetHelpUtils.okgoPostString(this, "https://app.example/api/CustomerAnalyze/cus_an"
                    , map
                    , new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            Logger.e(result);
                            CustomerAnalysisBean customerAnalysisBean = ZHMApplication.getGson().fromJson(result, CustomerAnalysisBean.class);
                            customerDataBean = customerAnalysisBean.getData();
                            //判空
                            if (customerDataBean != null) {
                                //以下 === 数字型 Int  注意区分 《===String==》
                                if (customerDataBean.getSet() == 0 || customerDataBean.getSet() == 0) {
                                    cmAlTvNumber.setText("0");
                                    cmAlTv2.setText("0");
                                    cmAlTv3.setText("0");
                                } else {
                                    //顾客总数(面对门店就是会员总数)
                                    cmAlTvNumber.setText(customerDataBean.getSet() + "");
                                    //老顾客(面对门店 老会员)
                                    cmAlTv2.setText(customerDataBean.getOld());
                                    //老顾客老带新占比 cmAlTv3
                                    if (Integer.parseInt(customerDataBean.getOld()) > 0 && customerDataBean.getAll() > 0) {
                                        cmAlTv3.setText(Integer.parseInt(customerDataBean.getOld()) * 100 / customerDataBean.getAll() + "%");
                                    }
                                }
                                //新顾客（面对门店就是新会员）
                                cmAlTv1.setText(customerDataBean.getNewX());
                                //各等级顾客人数
                                cmAlTv4.setText(customerDataBean.getLei().getA() + "");
                                cmAlTv5.setText(customerDataBean.getLei().getB() + "");
                                cmAlTv6.setText(customerDataBean.getLei().getC() + "");
                                cmAlTv7.setText(customerDataBean.getLei().getD() + "");
                            }
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            // Failures are only logged, so every view keeps the values from the
                            // last success.
                            Logger.e(errorMsg);
                        }
                    });
        } catch (Exception e) {
            // Any exception while building or sending the request is printed, and no request goes
            // out.
            e.printStackTrace();
        }
    }


    //获取分店列表
    private void getShopList() {

        // Posts token and uid, encrypted through getEncryptionJson3, which takes an Object-valued
        // map. Exceptions are swallowed here, leaving mShopLists null so the store picker does
        // nothing.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());

            NetHelpUtils.okgoPostString(this, "https://app.example/api/Work/fendianlist", EncryptionJson.getInstance().getEncryptionJson3(params)
                    , new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String result) {
                            Logger.e(result);
                            fenDianBean = ZHMApplication.getGson().fromJson(result, FenDianBean.class);
                            // Only this code fills mShopLists; any other code resets store_id to
                            // "" and sends no new request.
                            if(fenDianBean.getCode().equals("LIST_SUCCESS")){
                                mShopLists = fenDianBean.getData();
                                // An empty list selects no store.
                                if (!mShopLists.isEmpty()) {
                                    // The first store replaces the empty id used by the request
                                    // made in initView.
                                    store_id = String.valueOf(mShopLists.get(0).getStore_id());
                                    shopName = mShopLists.get(0).getStore_name();
                                    mTvStore.setText(shopName);
                                    getAnalysis(store_id);
                                }
                            }else{
                                store_id = "";
                            }
                        }

                        // An error leaves mShopLists null and store_id unchanged.
                        @Override
                        public void onError(int code, String errorMsg) {

                        }
                    });
        } catch (Exception e) {
        }
    }


    /**
     * Sets up the picker to be cyclic, start at the current date and check each pick against today
     * before accepting it. dateFormat is final because the listener reads it.
     */
    private void initTimeView(TimePopupWindow.Type type, final String dateFormat) {
        pwTime = new TimePopupWindow(this, type);
        pwTime.setDisplay(true);
        pwTime.setCyclic(true);
        pwTime.setTime(new Date());
        // 时间选择后回调
        pwTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                try {
                    // Both strings are parsed in the same pattern, so the time of day is dropped
                    // and only calendar days are compared; a pick of today at any hour parses to
                    // the same value as today.
                    DateFormat df = new SimpleDateFormat(dateFormat);
                    long time = date.getTime();
                    //判断一下选择的时间 ，只要比当前时间大，就提示
                    //获取当天的时间
                    String newTime = getTime(new Date(), dateFormat);
                    // This local selectTime hides the field, which is set only for an accepted
                    // date below.
                    String selectTime = getTime(date, dateFormat);
                    Date dt1 = df.parse(newTime);
                    Date dt2 = df.parse(selectTime);
                    // Only a day strictly after today is refused, so today itself is accepted.
                    if (dt1.getTime() < dt2.getTime()) {
                        // A refused date leaves the field selectTime as it was.
                        ToastUtil.show("请选择小于今天的日期!!!");
                    } else {
                        // Milliseconds since the epoch cut to their first 10 digits give whole
                        // seconds as long as the value has 13 digits: 1500000000123 becomes
                        // "1500000000". The picked time of day is kept in this value.
                        CustomerAnalysisActivity.this.selectTime = String.valueOf(time).substring(0,10);//取前10位，传给后台
                        // The label shows the formatted day, while selectTime holds the seconds
                        // string.
                        cmAlTimeTv.setText(getTime(date, dateFormat));
                        getAnalysis(store_id);
                    }

                } catch (ParseException e) {
                    // A parse failure is printed, and neither the label nor selectTime changes.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Formats with a new SimpleDateFormat on each call, using the default locale and time zone.
     */
    public String getTime(Date date, String dateFormat) {
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        return format.format(date);
    }
}
