/*
 * Lists visit records for one shop and one day or month, with a header row that lets the user pick
 * the shop, pick the date and open the full log. initData creates visitList, the adapter over it
 * and the header. While the header is built, the user's group from ConfigUtils decides whether the
 * shop comes from the staff shop request or from the branch list. Each of those requests picks its
 * first entry and calls getReturnInfo, which refills visitList. The shop popup, the date picker
 * and onStart also reload through getReturnInfo. They all share the fields store_id, shopName,
 * dateType and the header time text, which row taps and the see-log link pass on to
 * SeeVisitDiaryActivity.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.WorkDiaryAdapter;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.bean.StaffShopIdBean;
import com.example.tykc.zhihuimei.bean.VisitDiaryBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DialogUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.PopupWindowUtil;
import com.example.tykc.zhihuimei.view.DefindedDialog;
import com.example.tykc.zhihuimei.view.pickerview.DateTimePopupWindow;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工作日志
 */
public class VisitDiaryActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.work_diary_close_iv)
    ImageView workDiaryCloseIv;
    @BindView(R.id.work_diary_content_rv)
    RecyclerView workDiaryContentRv;
    @BindView(R.id.work_diary_title_tv)
    TextView workDiaryTitleTv;
    @BindView(R.id.work_diary_statistical_iv)
    ImageView workDiaryStatisticalIv;
    @BindView(R.id.work_diary_add_iv)
    ImageView workDiaryAddIv;
    @BindView(R.id.empty)
    ImageView mEmpty;
    TextView unJuTvStore;//选择门店（下拉框）
    /**
     * Sent unchanged as the "returnType" extra to LogStatisticsActivity.
     */
    private int returnType = 3;
    TextView nuJuHeadWork;
    TextView nuJuHeadTvSee;//查看日志
    TextView nuJuHeadTvTime;//选择时间
    private LinearLayout nuJuHeadLlTime;//选择时间
    private DateTimePopupWindow pwTime;//添加时间
    public static final String FORMAT_YYYY_MM_DD = "yyyy-MM-dd";
    /**
     * Becomes true once the header exists; until then onStart does not reload.
     */
    private boolean isFirst = false;//标识是否是第一次进入
    /**
     * The adapter holds this same instance, so it is changed in place with clear and addAll and
     * never reassigned.
     */
    private List<VisitDiaryBean.DataBean> visitList;//visit列表
    private WorkDiaryAdapter mAdapter;
    private List<FenDianBean.DataEntity> mShopLists;//门店列表
    private LinearLayout nuJuTvSeeLog;//查看日志
    private PopupWindowUtil popupWindowUtil;
    private PopupWindow mPopupWindow;
    /**
     * Both stay null until a shop has been loaded or chosen, and are sent as they are in that
     * case.
     */
    private String shopName, store_id;//shopName:门店名称用于传递、store_id:门店id
    private String dateFormat = FORMAT_YYYY_MM_DD;//格式化时间
    /**
     * Holds the time read from ConfigUtils in getView; the picker callback uses a local variable
     * of the same name instead.
     */
    private String selectTime;
    /**
     * "1" pairs with the yyyy-MM-dd format and "2" with yyyy-MM; both go to the server and to the
     * next screen.
     */
    private String dateType = "1";
    /**
     * The whole branch list response is kept so that group 1 users can pass it on as "dataBean".
     */
    private FenDianBean fenDianBean;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_work_diary;
    }

    @Override
    protected void init() {
        // Group 1 hides the add button, and getView also gives this group the full branch list.
        if (ConfigUtils.getTypeGroup() == 1) {
            workDiaryAddIv.setVisibility(View.GONE);
        }
        popupWindowUtil = new PopupWindowUtil(this);
    }

    @Override
    protected void setData() {
        //设置布局
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        workDiaryContentRv.setLayoutManager(mLayoutManager);
        // mAdapter is created in initData, so initData has to run before this method and before
        // setListener.
        workDiaryContentRv.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        //recycleview点击详情
        Intent intent = new Intent(VisitDiaryActivity.this, SeeVisitDiaryActivity.class);
        Bundle bundle = new Bundle();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose record has no "us" object are ignored, so only rows with an id open
                // the detail screen.
                if (visitList != null && visitList.get(position).getUs() != null) {
                    bundle.putString("shopName", shopName);
                    bundle.putString("store_id", store_id);
                    if (ConfigUtils.getTypeGroup() == 1) {
                        bundle.putSerializable("dataBean", fenDianBean);
                    }
                    bundle.putString("id", visitList.get(position).getUs().getId());
                    bundle.putBoolean("isShow", false);
                    // The date passed on is the text in the header, so it is in day or month form
                    // depending on dateType.
                    bundle.putString("selectTime", nuJuHeadTvTime.getText().toString());
                    bundle.putString("date_type", dateType);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }

            }
        });

    }

    @Override
    protected void initData() {
        //初始化数据
        visitList = new ArrayList<>();
        mAdapter = new WorkDiaryAdapter(R.layout.work_diary_item, visitList);
        // The header is built here, before any request starts, because the request callbacks write
        // into its views.
        mAdapter.addHeaderView(getView());//添加头部

    }

    /**
     * 拿到头布局
     */
    public View getView() {
        View view = getLayoutInflater().inflate(R.layout.nursing_ju_head, null);

        unJuTvStore = (TextView) view.findViewById(R.id.un_ju_tv_store);//选择分店下拉框
        nuJuTvSeeLog = (LinearLayout) view.findViewById(R.id.nu_ju_head_see_log);//查看日志
        nuJuHeadWork = (TextView) view.findViewById(R.id.nu_ju_head_work);
        nuJuHeadTvSee = (TextView) view.findViewById(R.id.nu_ju_head_tv_see);//查看日志
        nuJuHeadLlTime = (LinearLayout) view.findViewById(R.id.nu_ju_head_ll_time);//选择时间
        nuJuHeadTvTime = (TextView) view.findViewById(R.id.nu_ju_head_tv_time);//显示时间
        //获取门店列表
        if (ConfigUtils.getTypeGroup() == 3 || ConfigUtils.getTypeGroup() == 2) {
            unJuTvStore.setVisibility(View.GONE);
            getStaffShop();//获取用户门店
        } else {
            if (ConfigUtils.getTypeGroup() == 1) {
                getShopList();
            }
        }
        isFirst = true;
        //设置默认时间
        nuJuHeadTvTime.setText(getTime(new Date(), FORMAT_YYYY_MM_DD));
        //获取配置中保存的时间
        selectTime = ConfigUtils.getTime();

        //为控件设置监听事件
        unJuTvStore.setOnClickListener(this);
        nuJuTvSeeLog.setOnClickListener(this);
        nuJuHeadLlTime.setOnClickListener(this);

        return view;
    }

    /**
     * 获取收到的回访
     */
    private void getReturnInfo() {

        try {
            // The time sent is the header text, so for example a month pick sends a yyyy-MM string
            // together with date_type "2".
            Map<String, String> map = new HashMap<>();
            map.put("uid", ConfigUtils.getUID());
            map.put("token", ConfigUtils.getToken());
            map.put("time", nuJuHeadTvTime.getText().toString());
            map.put("store_id", store_id);
            map.put("date_type", dateType);

            // The plain map is replaced by its encrypted form before posting.
            map = EncryptionJson.getInstance().getEncryptionJson(map);

            NetHelpUtils.okgoPostString(VisitDiaryActivity.this, "https://api.salon-app.example/Zhmapi/visit/visit", map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String t) {
                    // The list is cleared on every successful reply, so old rows disappear even
                    // when the new reply has none.
                    if (visitList != null) {
                        visitList.clear();
                    }
                    Logger.e(t);
                    // Replies of 120 characters or fewer are treated as carrying no list: the rows
                    // stay empty and the visibility of mEmpty is left unchanged.
                    if (t.length() > 120) {//成功
                        VisitDiaryBean visitDiaryBean;
                        // An empty "us" array is rewritten as an empty object so that Gson can map
                        // it onto the object-typed us field. The replacement applies to every
                        // occurrence in the text.
                        if (t.contains("\"us\":[]")) {
                            String repString = t.replace("\"us\":[]", "\"us\":{}");
                            visitDiaryBean = ZHMApplication.getGson().fromJson(repString, VisitDiaryBean.class);
                        } else {
                            visitDiaryBean = ZHMApplication.getGson().fromJson(t, VisitDiaryBean.class);
                        }

                        // Any code other than LIST_SUCCESS leaves the list empty without changing
                        // mEmpty.
                        if (visitDiaryBean.getCode().equals("LIST_SUCCESS")) {
                            if (visitDiaryBean.getData() != null) {
                                mEmpty.setVisibility(View.GONE);
                                visitList.addAll(visitDiaryBean.getData());
                            } else {
                                mEmpty.setVisibility(View.VISIBLE);
                            }

                        }
                    }

                    // The refresh runs on every successful reply, including the cleared and empty
                    // cases.
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(int errorCode, String errorStr) {

                }
            });
        } catch (Exception e) {
            // Failures while building or posting the request are only printed.
            e.printStackTrace();
        }
    }

    /**
     * 监听头部控件点击
     */
    @Override
    public void onClick(View v) {
        if (v != null) {
            switch (v.getId()) {
                case R.id.nu_ju_head_see_log:
                    // This link passes the same filters as a row tap, but without a record id or
                    // the isShow flag.
                    Intent intent = new Intent(VisitDiaryActivity.this, SeeVisitDiaryActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("shopName", shopName);
                    if (ConfigUtils.getTypeGroup() == 1) {
                        bundle.putSerializable("dataBean", fenDianBean);
                    }
                    bundle.putString("store_id", store_id);
                    bundle.putString("selectTime", nuJuHeadTvTime.getText().toString());
                    bundle.putString("date_type", dateType);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                    break;
                case R.id.nu_ju_head_ll_time:

                    // Opening the picker always resets to day mode; dateType follows the mode
                    // when a date is picked.
                    dateFormat = FORMAT_YYYY_MM_DD;
                    // The picker is rebuilt on each open, so it starts at today with fresh mode
                    // listeners.
                    initTimeView(DateTimePopupWindow.Type.YEAR_MONTH_DAY);
                    pwTime.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, new Date());
                    break;
                case R.id.un_ju_tv_store:
                    // Until the branch list has arrived, tapping the selector does nothing.
                    if (mShopLists != null) {
                        mPopupWindow = popupWindowUtil.showFenDianPopWindow(unJuTvStore, mShopLists, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                shopName = mShopLists.get(position).getStore_name();
                                unJuTvStore.setText(shopName);
                                // The numeric store id is turned into a string, and then the list
                                // reloads for the chosen shop.
                                store_id = String.valueOf(mShopLists.get(position).getStore_id());
                                getReturnInfo();

                                mPopupWindow.dismiss();
                            }
                        });
                    }
                    break;
            }
        }
    }

    /**
     * 活动跳转
     */
    @OnClick({R.id.work_diary_close_iv, R.id.work_diary_statistical_iv, R.id.work_diary_add_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.work_diary_close_iv:
                finish();
                break;
            case R.id.work_diary_statistical_iv://跳转到统计活动
                Intent intent = new Intent(VisitDiaryActivity.this, LogStatisticsActivity.class);
                intent.putExtra("returnType", returnType);
                startActivity(intent);
                break;
            case R.id.work_diary_add_iv:
                Intent intentAdd = new Intent(VisitDiaryActivity.this, AddReviewActivity.class);
                // store_id can still be null here if no shop has loaded yet.
                intentAdd.putExtra("store_id", store_id);
                startActivity(intentAdd);
                break;
        }
    }

    /**
     * 获取门店列表
     */
    private void getShopList() {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            // This request encrypts an Object map with getEncryptionJson3, while the other
            // requests use getEncryptionJson on String maps.
            NetHelpUtils.okgoPostString(VisitDiaryActivity.this, "https://api.salon-app.example/Zhmapi/Work/fendianlist", EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String t) {
                    // The parsed response is kept in a field because the detail screen receives it
                    // later.
                    fenDianBean = ZHMApplication.getGson().fromJson(t, FenDianBean.class);
                    if (fenDianBean.getCode().equals("LIST_SUCCESS")) {
                        mShopLists = fenDianBean.getData();
                        // The first branch becomes the default selection when the list is not
                        // empty.
                        if (!mShopLists.isEmpty()) {
                            store_id = String.valueOf(mShopLists.get(0).getStore_id());
                            shopName = mShopLists.get(0).getStore_name();
                            unJuTvStore.setText(shopName);
                            getReturnInfo();
                        }

                    } else {
                        // When the code is not LIST_SUCCESS, the server message is shown in a
                        // dialog with a single "确定" button, and both of its callbacks do nothing.
                        DialogUtils.commonDialogTwoBtn(VisitDiaryActivity.this, fenDianBean.getMessage(), "确定", null, new DefindedDialog.OnDedindedClickedListener() {
                            @Override
                            public void onPositiveButtonClieked(DefindedDialog dialog) {

                            }

                            @Override
                            public void onNegativeButtonClieked(DefindedDialog dialog) {

                            }
                        }).show();
                    }
                }

                @Override
                public void onError(int errorCode, String errorStr) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * 获取员工门店
     */
    public void getStaffShop() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map = EncryptionJson.getInstance().getEncryptionJson(map);

            NetHelpUtils.okgoPostString(VisitDiaryActivity.this, "https://api.salon-app.example/Zhmapi/Shopservice/shopowneredit", map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String t) {
                    Logger.e("dean+门店id==" + t);
                    // Only the first shop returned is used. The header text is not set because
                    // getView has hidden the selector for these groups.
                    StaffShopIdBean staffShopIdBean = ZHMApplication.getGson().fromJson(t, StaffShopIdBean.class);
                    if (staffShopIdBean.getCode().equals("LIST_SUCCESS")) {
                        // An empty data list leaves store_id null and loads no visits.
                        if (!staffShopIdBean.getData().isEmpty()) {
                            StaffShopIdBean.DataBean dataBean = staffShopIdBean.getData().get(0);
                            store_id = dataBean.getId();
                            shopName = dataBean.getStore_name();
                            getReturnInfo();
                        }
                    }
                }

                @Override
                public void onError(int errorCode, String errorStr) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化时间选择
     *
     * @param type 格式
     */
    private void initTimeView(DateTimePopupWindow.Type type) {
        // The two listeners switch the picker between day and month layouts, and each sets
        // dateFormat and dateType together.
        pwTime = new DateTimePopupWindow(this, type, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwTime.setDayUi(DateTimePopupWindow.Type.YEAR_MONTH_DAY);
                dateFormat = FORMAT_YYYY_MM_DD;
                dateType = "1";
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwTime.setMonthUi(DateTimePopupWindow.Type.YEAR_MONTH);
                dateFormat = "yyyy-MM";
                dateType = "2";
            }
        });
        pwTime.setDisplay(true);
        pwTime.setCyclic(true);
        // The picker opens at the current date each time it is built.
        pwTime.setTime(new Date());// 设置日期时间
        pwTime.setOnTimeSelectListener(new DateTimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // With dateFormat "yyyy-MM", the picked date is shown as year and month only, and
                // the next line sets dateType to "2". With the default format, the full date is
                // shown and dateType becomes "1".
                String selectTime = getTime(date, dateFormat);
                // dateType is derived again from dateFormat, so the two always match when the list
                // reloads.
                dateType = FORMAT_YYYY_MM_DD.equals(dateFormat) ? "1" : "2";
                nuJuHeadTvTime.setText(selectTime);
                getReturnInfo();
            }
        });
    }

    /**
     * 将日期按格式转化成字符串
     */
    public String getTime(Date date, String format) {//可根据需要自行修改格式
        // A new formatter is built on each call, using the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(date);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Once the header exists, every return to this screen reloads the list, for example after
        // closing the add or detail screen.
        if (isFirst) {
            getReturnInfo();
        }
    }
}
