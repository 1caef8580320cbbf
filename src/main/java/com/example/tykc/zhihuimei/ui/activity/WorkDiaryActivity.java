/*
 * Shows one store's work-log summary for a chosen day or month, as a list under a header that
 * holds a store picker, a date picker and a link to the full log. initData builds the adapter and
 * its header before setData attaches it and setListener wires row clicks, so mAdapter and mTvDate
 * exist by then. Group 1 users load a shop list in initView; groups 2 and 3 load their own shop in
 * onStart. Each path sets store_id and shopName and then calls getStoreWorkLog, which posts the
 * store, the header date text and dateType and refills the adapter. Those same shared fields are
 * passed as extras to SeeSingerWorkLogActivity.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.WorkLogAdapter;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.bean.StaffShopIdBean;
import com.example.tykc.zhihuimei.bean.WorkLogLoginBean;
import com.example.tykc.zhihuimei.bean.WorkLogStoreForBossBean;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DensityUtil;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.PopupWindowUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.view.pickerview.DateTimePopupWindow;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkDiaryActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.work_diary_close_iv) ImageView workDiaryCloseIv;
    @BindView(R.id.work_diary_content_rv) RecyclerView workDiaryContentRv;
    @BindView(R.id.work_diary_title_tv) TextView workDiaryTitleTv;
    @BindView(R.id.work_diary_statistical_iv) ImageView workDiaryStatisticalIv;

    /**
     * Header views, assigned in getView when the header is inflated in initData.
     */
    TextView unJuTvStore, nuJuHeadWork;
    private LinearLayout nuJuTvSeeLog;
    TextView nuJuHeadTvSee;
    private DateTimePopupWindow pwTime;
    /**
     * Pattern used to format the picked date: "yyyy-MM-dd" in day mode or "yyyy-MM" in month mode.
     */
    private String dateFormat = "yyyy-MM-dd";
    /**
     * "1" for day mode and "2" for month mode, as set in initTimeView; sent to the server as
     * date_type.
     */
    private String dateType = "1";
    private TextView mTvDate;
    /**
     * Last parsed shop-list response, passed on as "dataBean" only for type group 1.
     */
    private FenDianBean fenDianBean;
    /**
     * Stays null until a shop response arrives; getStoreWorkLog and the intents send whatever
     * value it holds.
     */
    private String store_id;
    private PopupWindow mPopupWindow;
    @BindView(R.id.work_diary_add_iv) ImageView workDiaryAddIv;
    /**
     * Stays null until getShopList succeeds; while it is null, tapping the store label does
     * nothing.
     */
    private List<FenDianBean.DataEntity> mShopLists;
    private PopupWindowUtil popupWindowUtil;
    private WorkLogAdapter mAdapter;
    /**
     * This is the list handed to WorkLogAdapter, and row clicks read it by position, so it must
     * stay the list the adapter fills.
     */
    private List<WorkLogLoginBean.DataEntity> mData;
    private String shopName;
    @BindView(R.id.empty) ImageView mEmpty;
    public static final String FORMAT_YYYY_MM_DD = "yyyy-MM-dd";

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_work_diary;
    }

    @Override
    protected void setData() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        workDiaryContentRv.setLayoutManager(mLayoutManager);
        // mAdapter is created in initData; if it were null here, the list would show nothing.
        workDiaryContentRv.setAdapter(mAdapter);

    }

    @Override
    protected void setListener() {
        // One Intent is reused for every row click; each click overwrites its extras, and
        // "dataBean" is only ever added in group 1.
        final Intent intent = new Intent(this, SeeSingerWorkLogActivity.class);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WorkLogLoginBean.DataEntity dataEntity = mData.get(position);
                // Passes the header text as shown, so it is a day string or a month string
                // depending on the mode.
                intent.putExtra("time", mTvDate.getText().toString());
                if (ConfigUtils.getTypeGroup() == 1) {
                    intent.putExtra("dataBean", fenDianBean);
                }
                intent.putExtra("store_id", store_id);
                intent.putExtra("workLog", dataEntity);
                intent.putExtra("shopName", shopName);
                // "false" marks the opening from a single row; the header's view-log link sends
                // "true" and no "workLog" extra.
                intent.putExtra("isShow", "false");
                intent.putExtra("date_type", dateType);
                startActivity(intent);
            }
        });


    }

    @Override
    protected void initData() {
        mData = new ArrayList<>();
        mAdapter = new WorkLogAdapter(R.layout.work_diary_item, mData);
        // Adding the header here creates mTvDate, which getStoreWorkLog reads, before any request
        // can start.
        mAdapter.addHeaderView(getView());
    }

    @Override
    protected void initView() {
        super.initView();
        workDiaryTitleTv.setText("工作日志");
        popupWindowUtil = new PopupWindowUtil(this);

        // Group 1 cannot add entries and picks a store from the shop list. That list is loaded
        // once, here, not on each onStart.
        if (ConfigUtils.getTypeGroup() == 1) {
            workDiaryAddIv.setVisibility(View.GONE);
        }

        if (ConfigUtils.getTypeGroup() == 1) {
            getShopList();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, so groups 2 and 3 reload their shop and its
        // log on every return to this screen.
        if (ConfigUtils.getTypeGroup() == 2||ConfigUtils.getTypeGroup() == 3) {
            if (ConfigUtils.getTypeGroup() == 1) {
                getShopList();
            } else {
                getStaffShop();
            }
        }
    }
    /**
     * Posts the current store, date text and dateType, then replaces the adapter's rows with one
     * entry per parsed log item. Failures and non-success codes leave the list as it was.
     */
    private void getStoreWorkLog() {
        try {
            Map<String,Object> params=new HashMap<>();

            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("time", mTvDate.getText().toString());
            params.put("store_id", store_id);
            params.put("date_type", dateType);

            NetHelpUtils.okgoPostString(this, "https://api.service.example/api/Worklog/logindex", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e("工作日志列表接口===" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        if (code.equals("LIST_SUCCESS")) {
                            JSONArray data = null;
                            String datas = jsonObject.getString("data");
                            // A single object is wrapped into a one-element array: "{x}" becomes
                            // "{data:[" + "{" + "x}" + "]}", which is "{data:[{x}]}".
                            if (datas.startsWith("{")) {
                                datas = "{data:[" + "{" + datas.substring(1, datas.length()) + "]}";
                                JSONObject json = new JSONObject(datas);
                                data = json.getJSONArray("data");
                            }else if (datas.startsWith("[")) {
                                data = jsonObject.getJSONArray("data");
                            }
                            List<WorkLogLoginBean.DataEntity> logLists = new ArrayList<>();

                            // An empty array is still not null, so the empty image is hidden and
                            // the list is simply cleared.
                            if (data != null) {
                                mEmpty.setVisibility(View.GONE);
                                for (int i = 0; i < data.length(); i++) {
                                    // An item missing "us" or "count" throws inside this try and
                                    // is skipped silently. Any other item is also dropped unless
                                    // its "us" is a JSON object.
                                    try {
                                        WorkLogLoginBean.DataEntity dataEntity = new WorkLogLoginBean.DataEntity();
                                        JSONObject object = (JSONObject) data.get(i);
                                        Object us = object.get("us");
                                        int count = object.getInt("count");
                                        // count is stored as text, for example 3 becomes "3".
                                        dataEntity.setCount(count + "");
                                            if (us instanceof JSONObject) {
                                                WorkLogLoginBean.DataEntity.UsEntity usEntity = new WorkLogLoginBean.DataEntity.UsEntity();
                                                int id = ((JSONObject) us).getInt("id");
                                                String name = ((JSONObject) us).getString("name");
                                                String groupName = ((JSONObject) us).getString("group_name");
                                                String portraitPath;
                                                // portrait_path is optional, and an absent key is
                                                // stored as an empty string.
                                                if (((JSONObject) us).has("portrait_path")){
                                                    portraitPath = ((JSONObject) us).getString("portrait_path");
                                                    usEntity.setPortrait_path(portraitPath);
                                                }else {
                                                    usEntity.setPortrait_path("");
                                                }
                                                usEntity.setGroup_name(groupName);
                                                usEntity.setId(id + "");
                                                usEntity.setName(name);
                                                dataEntity.setUs(usEntity);
                                                logLists.add(dataEntity);
                                            }
                                    } catch (Exception e) {
                                    }
                                }

                            } else {
                                mEmpty.setVisibility(View.VISIBLE);
                            }
                            // The rows are replaced, not appended, so the previous store's or
                            // date's rows disappear even when nothing parsed.
                            mAdapter.getData().clear();
                            mAdapter.addData(logLists);
                            mAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Inflates the list header and sets its date to today in day format. Outside group 1 it hides
     * the store label. Store, date and view-log taps all go to this activity's onClick.
     */
    public View getView() {
        View view = getLayoutInflater().inflate(R.layout.nursing_ju_head, null);
        unJuTvStore = view.findViewById(R.id.un_ju_tv_store);
        nuJuTvSeeLog = view.findViewById(R.id.nu_ju_head_see_log);
        nuJuHeadWork = view.findViewById(R.id.nu_ju_head_work);
        nuJuHeadTvSee = view.findViewById(R.id.nu_ju_head_tv_see);
        LinearLayout mLlDate = view.findViewById(R.id.nu_ju_head_ll_time);
        mTvDate = view.findViewById(R.id.nu_ju_head_tv_time);
        mTvDate.setText(getTime(new Date(System.currentTimeMillis()), FORMAT_YYYY_MM_DD));
        nuJuHeadWork.setText("今日工作情况");
        nuJuHeadTvSee.setText("查看日志");
        if (ConfigUtils.getTypeGroup()!=1){
            unJuTvStore.setVisibility(View.GONE);
        }
        mTvDate.setText(getTime(new Date(),FORMAT_YYYY_MM_DD));

        unJuTvStore.setOnClickListener(this);
        nuJuTvSeeLog.setOnClickListener(this);
        mLlDate.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            Intent intentAll;
            switch (view.getId()) {
                case R.id.un_ju_tv_store:{
                    // The shop popup needs the list from getShopList; before that the tap is
                    // ignored.
                    if (mShopLists!=null) {
                        mPopupWindow = popupWindowUtil.showFenDianPopWindow(unJuTvStore, mShopLists, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // Picking a store updates the shared store fields and reloads the
                                // log at once, using the current date text and dateType.
                                shopName = mShopLists.get(i).getStore_name();
                                unJuTvStore.setText(shopName);
                                store_id = String.valueOf(mShopLists.get(i).getStore_id());
                                getStoreWorkLog();
                                mPopupWindow.dismiss();
                            }
                        });
                    }
                }
                break;
                // 选择时间
                case R.id.nu_ju_head_ll_time:
                    // The popup's day and month buttons change dateFormat and dateType afterwards;
                    // the format is reset to day here, and dateType follows it when a date is picked.
                    dateFormat = FORMAT_YYYY_MM_DD;
                    // A new picker is built on each tap, so it always opens in day mode with today
                    // selected.
                    initTimeView(DateTimePopupWindow.Type.YEAR_MONTH_DAY);
                    pwTime.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, new Date());
                    break;
                //查看日志
                case R.id.nu_ju_head_see_log:
                    // Opens the full log for the current store and date; no row entity is sent
                    // here.
                    intentAll = new Intent(this, SeeSingerWorkLogActivity.class);
                    if (ConfigUtils.getTypeGroup() == 1) {
                        intentAll.putExtra("dataBean", fenDianBean);
                    }
                    intentAll.putExtra("store_id", store_id);
                    intentAll.putExtra("shopName", shopName);
                    intentAll.putExtra("time", mTvDate.getText().toString());
                    intentAll.putExtra("isShow", "true");
                    intentAll.putExtra("date_type", dateType);
                    startActivity(intentAll);
                    break;
            }
        }
    }

    /**
     * 隐藏键盘
     *
     */
    public void hideKeyBoard(Context ctx, View view) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Builds the date picker. The first click listener switches to day mode and the second to
     * month mode; each changes dateFormat and dateType together. Picking a date formats it with
     * the current dateFormat, shows it in the header and reloads the log.
     */
    private void initTimeView(DateTimePopupWindow.Type type) {
        pwTime = new DateTimePopupWindow(this, type, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                pwTime.setDayUi(DateTimePopupWindow.Type.YEAR_MONTH_DAY);
                dateFormat = FORMAT_YYYY_MM_DD;
                dateType = "1";
            }
        }, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                pwTime.setMonthUi(DateTimePopupWindow.Type.YEAR_MONTH);
                dateFormat = "yyyy-MM";
                dateType = "2";
            }
        });

        pwTime.setDisplay(true);
        pwTime.setCyclic(true);
        pwTime.setTime(new Date());
        pwTime.setOnTimeSelectListener(new DateTimePopupWindow.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                String selectTime = getTime(date, dateFormat);
                // In month mode dateFormat is "yyyy-MM", which differs from the day pattern, so
                // dateType becomes "2"; in day mode it becomes "1".
                dateType = FORMAT_YYYY_MM_DD.equals(dateFormat) ? "1" : "2";
                mTvDate.setText(selectTime);
                getStoreWorkLog();
            }
        });
    }

    /**
     * Builds a fresh SimpleDateFormat on each call, using the default locale and time zone.
     */
    public String getTime(Date date, String dateFormat) {
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        return format.format(date);
    }

    /**
     * Handles the title-bar images: close finishes, statistics opens LogStatisticsActivity, and
     * add shows the summary-type menu.
     */
    @OnClick({R.id.work_diary_close_iv, R.id.work_diary_statistical_iv, R.id.work_diary_add_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.work_diary_close_iv:
                finish();
                break;
            case R.id.work_diary_statistical_iv:
                Intent intent = new Intent(this, LogStatisticsActivity.class);
                // Passes returnType 2 to LogStatisticsActivity.
                intent.putExtra("returnType",2);
                startActivity(intent);
                break;
            case R.id.work_diary_add_iv:
                showAddWorkDiaryPopwindow(view);
                break;
        }
    }

    /**
     * Offers daily, weekly and monthly summary options for the current store_id, which may still
     * be null if no shop response has arrived.
     */
    private void showAddWorkDiaryPopwindow(View view) {
            PopupWindowUtil popupWindowUtil = new PopupWindowUtil(this);
            List<String> strings=new ArrayList<>();
            strings.add("日总结");
            strings.add("周总结");
            strings.add("月总结");
            popupWindowUtil.showPopWindow(view,strings,store_id);
    }

    /**
     * Loads the shops the user can pick from. On success the first shop becomes the default, the
     * label is updated and its log is loaded. An empty list leaves the store unset. Any other code
     * shows "无门店" and the server message.
     */
    private void getShopList() {
        try {
            Map<String,Object> params=new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());

            NetHelpUtils.okgoPostString(WorkDiaryActivity.this, "https://api.service.example/api/Work/fendianlist", EncryptionJson.getInstance().getEncryptionJson3(params),new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {
                }

                @Override
                public void onSuccess(String result) {
                    Logger.e("fenDianBean==" + result);
                    fenDianBean = ZHMApplication.getGson().fromJson(result, FenDianBean.class);
                    if (fenDianBean.getCode().equals("LIST_SUCCESS")) {
                        // Kept for the store popup in onClick.
                        mShopLists = fenDianBean.getData();
                        if (!mShopLists.isEmpty()) {
                            store_id = String.valueOf(mShopLists.get(0).getStore_id());
                            shopName = mShopLists.get(0).getStore_name();
                            unJuTvStore.setText(shopName);
                            getStoreWorkLog();
                        }
                    }else {
                        unJuTvStore.setText("无门店");
                        ToastUtil.show(fenDianBean.getMessage());
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {
        }
    }
    /**
     * Loads the user's own shop for groups 2 and 3 and uses only the first entry. The store label
     * is hidden for these groups, so only the fields are set before the log reload.
     */
    public void getStaffShop() {
        try {
            Map<String, String > map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid",ConfigUtils.getUID());
            // Unlike the other requests, this one builds a string map and encrypts it with
            // getEncryptionJson, not getEncryptionJson3.
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(WorkDiaryActivity.this, "https://api.service.example/api/Shopservice/shopowneredit", map, new HttpUtilsInterface


                    () {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e("StaffShopIdBean===" + result);
                    StaffShopIdBean staffShopIdBean = ZHMApplication.getGson().fromJson(result, StaffShopIdBean.class);
                    if (staffShopIdBean.getCode().equals("LIST_SUCCESS") && !staffShopIdBean.getData().isEmpty()) {
                        StaffShopIdBean.DataBean dataBean = staffShopIdBean.getData().get(0);
                        store_id = dataBean.getId();
                        shopName = dataBean.getStore_name();
                        getStoreWorkLog();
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
     * Builds a store dropdown as wide as the anchor text view and shows it under the anchor. The
     * caller's listener handles picks and must dismiss the returned popup itself.
     */
    public PopupWindow showFenDianPopWindow(TextView textView, List<WorkLogStoreForBossBean.DataEntity.AllEntity> mShopLists, AdapterView.OnItemClickListener listener) {
        View contentView = View.inflate(this, R.layout.pop_window, null);
        ListView listShop = contentView.findViewById(R.id.list_view);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        listShop.setLayoutParams(layoutParams);
        WorkLogStoreAdapter adapter = new WorkLogStoreAdapter(this, mShopLists);
        listShop.setAdapter(adapter);
        // The width is the anchor's measured width, so the anchor must already be laid out, or the
        // popup gets zero width.
        mPopupWindow = new PopupWindow(contentView, textView.getMeasuredWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 设置PopupWindow可获得焦点
        mPopupWindow.setFocusable(true);
        // 设置PopupWindow的背景
        PaintDrawable drawable = new PaintDrawable(getResources().getColor(R.color.white));
        mPopupWindow.setBackgroundDrawable(drawable);
        // showAsDropDown with a gravity argument exists from API 19; older versions position the
        // popup by hand.
        if (Build.VERSION.SDK_INT >= 19) {
            mPopupWindow.showAsDropDown(textView, 0, 0, Gravity.CENTER);
        } else {
            mPopupWindow.getContentView().measure(0, 0);
            // For example, a screen height of 1920, a navigation bar of 120 and a content height
            // of 400 give 960 - 120 - 400 = 440, so the popup is placed on the right at y offset
            // -440.
            int xPos = DensityUtil.getScreenH(this) / 2 - DensityUtil.getNavigationBarrH(this) - mPopupWindow.getContentView().getMeasuredHeight();
            mPopupWindow.showAtLocation(textView, Gravity.RIGHT, 0, -xPos);
        }

        // The listener is attached after the popup is shown; picks only call it and do not dismiss
        // anything here.
        listShop.setOnItemClickListener(listener);
        return mPopupWindow;

    }


    /**
     * Lists stores for showFenDianPopWindow, one row per store showing its name.
     */
    public class WorkLogStoreAdapter extends CommonBaseAdapter<WorkLogStoreForBossBean.DataEntity.AllEntity> {

        public WorkLogStoreAdapter(Context mContext, List<WorkLogStoreForBossBean.DataEntity.AllEntity> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        protected int setListItemLayoutID() {
            return R.layout.item_fendian;
        }

        @Override
        public void convert(CommonViewHolder holder, WorkLogStoreForBossBean.DataEntity.AllEntity bean, int position) {
            holder.setText(R.id.tv_shop_name, bean.getStore_name());
        }
    }
}
