/*
 * Shows a per-clerk nursing journal summary for one store on a chosen day or month, and lets the
 * user switch store and date or open the detail, add and statistics screens. initData creates the
 * adapter over mClerkListData and the header view, setData attaches it, and setListener wires item
 * clicks. The store comes from getShopList for type group 1, which also hides the add button and
 * shows the store picker, or from getStaffShop for groups 2 and 3 on every onStart. Both callbacks
 * set store_id and shopName and then call getShopClerk, which replaces the list contents. The
 * header date text and dateType are shared state that getShopClerk and the launched screens both
 * read.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.NursingJournalAdapter;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.bean.NuJuShopClerkBean;
import com.example.tykc.zhihuimei.bean.StaffShopIdBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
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

public class NursingJournalActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.nu_jo_close_iv)
    ImageView nuJoCloseIv;
    @BindView(R.id.nu_jo_content_rv)
    RecyclerView nuJoContentRv;
    @BindView(R.id.nu_ju_add_iv)
    ImageView nuJuAddIv;
    @BindView(R.id.nu_ju_statistical_iv)
    ImageView nuJuStatisticalIv;
    /**
     * Backing list for mAdapter. It is created once in initData and afterwards only cleared and
     * refilled, so the adapter keeps the same list reference.
     */
    private List<NuJuShopClerkBean.DataBean> mClerkListData;
    private NursingJournalAdapter mAdapter;
    /**
     * Kept in a field so the picker's own item listener can dismiss it after a selection.
     */
    private PopupWindow mPopupWindow;
    @BindView(R.id.empty)
    ImageView mEmpty;
    @Override
    protected int setLayoutResID() {
        return R.layout.activity_nursing_journal;
    }

    private PopupWindowUtil popupWindowUtil;

    @Override
    protected void init() {
        nuJuAddIv.setOnClickListener(this);
        nuJuStatisticalIv.setOnClickListener(this);
        popupWindowUtil = new PopupWindowUtil(this);
        // Group 1 chooses among branch stores, so the add button is hidden and the store list is
        // loaded once here; other groups load their store in onStart instead.
        if (ConfigUtils.getTypeGroup() == 1) {
            nuJuAddIv.setVisibility(View.GONE);
            getShopList();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart for groups 2 and 3, so coming back from another screen fetches the
        // staff store again and then reloads the clerk list.
        if (ConfigUtils.getTypeGroup() == 3 || ConfigUtils.getTypeGroup() == 2) {
            if (ConfigUtils.getTypeGroup() == 1) {
                nuJuAddIv.setVisibility(View.GONE);
                getShopList();
            } else {
                getStaffShop();
            }
        }
    }

    @Override
    protected void setListener() {
        nuJoCloseIv.setOnClickListener(this);
        // One Intent is reused for every item click; each click overwrites the same extras before
        // starting the screen.
        final Intent intent = new Intent(this, SeeJournalActivity.class);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String id = mClerkListData.get(position).getUs().getId();
                intent.putExtra("id", id);
                intent.putExtra("isShow", false);
                // Sends the header's date text, which is "yyyy-MM-dd" or "yyyy-MM" depending on
                // the last picker choice, together with the dateType that matches it.
                intent.putExtra("time",nuJuHeadTvTime.getText().toString());
                intent.putExtra("shopName",shopName);
                intent.putExtra("date_type", dateType);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setData() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        nuJoContentRv.setLayoutManager(mLayoutManager);
        nuJoContentRv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // setListener and setData both use mAdapter, so this method has to run before either of
        // them.
        mClerkListData = new ArrayList<>();
        mAdapter = new NursingJournalAdapter(R.layout.nursing_ju_item, mClerkListData);
        // The header holds the store selector, the see-log link and the date selector; getView
        // also initialises the fields those clicks read.
        mAdapter.addHeaderView(getView());

    }

    TextView unJuTvStore;
    private LinearLayout nuJuTvSeeLog;
    private TextView nuJuHeadTvTime;
    private String selectTime;

    /**
     * Inflates the list header, looks up its views, sets its labels, starts the date at today in
     * "yyyy-MM-dd" form, and routes the store, see-log and date clicks to onClick.
     */
    public View getView() {

        View view = getLayoutInflater().inflate(R.layout.nursing_ju_head, null);
        unJuTvStore = view.findViewById(R.id.un_ju_tv_store);
        nuJuTvSeeLog = view.findViewById(R.id.nu_ju_head_see_log);
        nuJuHeadTvTime = view.findViewById(R.id.nu_ju_head_tv_time);
        LinearLayout nuJuHeadLlTime = view.findViewById(R.id.nu_ju_head_ll_time);
        TextView nuJuHeadTvSee = view.findViewById(R.id.nu_ju_head_tv_see);
        TextView nuJuHeadTvWork = view.findViewById(R.id.nu_ju_head_work);
        nuJuHeadTvSee.setText("查看日志");
        nuJuHeadTvWork.setText("今日护理情况");
        nuJuHeadTvTime.setText(getTime(new Date(), "yyyy-MM-dd"));
        selectTime = ConfigUtils.getTime();
        unJuTvStore.setOnClickListener(this);
        nuJuTvSeeLog.setOnClickListener(this);
        nuJuHeadLlTime.setOnClickListener(this);
        // The store selector is shown only for group 1, the same group for which init loads the
        // branch store list.
        if (ConfigUtils.getTypeGroup() == 1) {
            unJuTvStore.setVisibility(View.VISIBLE);
        } else {
            unJuTvStore.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Current store id as a string. It is set by getShopList, getStaffShop or the store picker,
     * sent by getShopClerk, and passed to the add and see-log screens. It stays null until one of
     * those sets it.
     */
    private String store_id;

    @Override
    public void onClick(View v) {
        if (v != null) {
            switch (v.getId()) {
                case R.id.nu_jo_close_iv:
                    finish();
                    break;
                case R.id.nu_ju_add_iv:
                    Intent intent = new Intent(this, AddJournalActivity.class);
                    intent.putExtra("store_id", store_id);
                    startActivity(intent);
                    break;
                case R.id.nu_ju_statistical_iv:
                    Intent intentStatistical = new Intent(this, LogStatisticsActivity.class);
                    intentStatistical.putExtra("returnType",returnType);
                    startActivity(intentStatistical);
                    break;
                case R.id.un_ju_tv_store:
                    // mShopLists is set only after getShopList succeeds, so a tap before that
                    // response opens nothing.
                    if (mShopLists != null) {
                        mPopupWindow = popupWindowUtil.showFenDianPopWindow(unJuTvStore, mShopLists, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // A selection updates the name, the label and the store id,
                                // reloads the clerks for that store, then closes the popup.
                                shopName = mShopLists.get(position).getStore_name();
                                unJuTvStore.setText(shopName);
                                store_id = String.valueOf(mShopLists.get(position).getStore_id());
                                getShopClerk();
                                mPopupWindow.dismiss();
                            }
                        });
                    }

                    break;
                case R.id.nu_ju_head_ll_time:
                    // Resets to day format before each picker is opened; the picker's own buttons
                    // can switch it to month format.
                    dateFormat = "yyyy-MM-dd";
                    // A new popup is built on every tap, so each one starts in year-month-day mode
                    // at the current date.
                    initTimeView(DateTimePopupWindow.Type.YEAR_MONTH_DAY);
                    pwTime.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, new Date());
                    break;
                case R.id.nu_ju_head_see_log:
                    // Opens the log screen for the whole store with no clerk id; the item click
                    // passes a clerk id instead.
                    Intent intentAllLog = new Intent(this, SeeJournalActivity.class);
                    intentAllLog.putExtra("store_id",store_id);
                    intentAllLog.putExtra("shopName", shopName);
                    intentAllLog.putExtra("time", nuJuHeadTvTime.getText().toString());
                    intentAllLog.putExtra("date_type", dateType);
                    startActivity(intentAllLog);
                    break;
            }
        }
    }
    /**
     * Never reassigned in this class, so the statistics screen always receives 1.
     */
    private int returnType = 1;
    /**
     * Posts uid, token, store id, the header date text and dateType. On LIST_SUCCESS with non-null
     * data it replaces mClerkListData and refreshes the adapter; any other code shows the empty
     * image. Exceptions thrown while building or sending the request are caught and printed.
     */
    public void getShopClerk() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("uid", ConfigUtils.getUID());
            map.put("token", ConfigUtils.getToken());
            // store 32 is queried as store 13
            if (store_id.equals("32")){
                // Rewrites the store_id field itself, so the add and see-log screens opened
                // afterwards also receive "13".
                store_id = "13";
            }
            map.put("store_id", store_id);
            map.put("time", nuJuHeadTvTime.getText().toString());
            map.put("date_type", dateType);
            // The plain map is swapped for the one returned by EncryptionJson, and that result is
            // what gets posted.
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(this, "https://api.example/Zhmapi/nurse/nurse_list", map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String response) {
                    Logger.e(response);
                    NuJuShopClerkBean nuJuShopClerkBean = ZHMApplication.getGson().fromJson(response, NuJuShopClerkBean.class);
                    if (nuJuShopClerkBean.getCode().equals("LIST_SUCCESS")) {
                        // Null data leaves the previous list and the adapter unchanged.
                        if (nuJuShopClerkBean.getData() != null) {
                            mClerkListData.clear();
                            mClerkListData.addAll(nuJuShopClerkBean.getData());
                            mAdapter.notifyDataSetChanged();
                        }
                    }else {
                        mEmpty.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onError(int code, String error) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Branch stores from the last successful getShopList; it is null until then and is the source
     * for the store picker.
     */
    private List<FenDianBean.DataEntity> mShopLists;
    private FenDianBean fenDianBean;

    /**
     * Fetches branch stores and selects the first one by default when the list is not empty.
     */
    private void getShopList() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());
            NetHelpUtils.okgoPostString(this, "https://api.example/Zhmapi/Work/fendianlist",
                    EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String response) {
                    Logger.e(response);
                    fenDianBean = ZHMApplication.getGson().fromJson(response, FenDianBean.class);
                    // Any other code shows the server's message as a toast and leaves the store
                    // unchanged.
                    if (fenDianBean.getCode().equals("LIST_SUCCESS")) {
                        mShopLists = fenDianBean.getData();
                        // An empty list leaves store_id null and does not fetch any clerks.
                        if (!mShopLists.isEmpty()) {
                            store_id = String.valueOf(mShopLists.get(0).getStore_id());
                            shopName = mShopLists.get(0).getStore_name();
                            unJuTvStore.setText(shopName);
                            getShopClerk();
                        }
                    } else {
                        ToastUtil.show(fenDianBean.getMessage());
                    }
                }

                @Override
                public void onError(int code, String error) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Fetches the store tied to the logged-in staff member, takes the first entry's id and name,
     * and loads its clerks. The store label is not set here because it is hidden for these groups.
     */
    public void getStaffShop() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map = EncryptionJson.getInstance().getEncryptionJson(map);
            NetHelpUtils.okgoPostString(this, "https://api.example/Zhmapi/Shopservice/shopowneredit", map, new HttpUtilsInterface() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {

                }

                @Override
                public void onSuccess(String response) {
                    Logger.e(response);
                    StaffShopIdBean staffShopIdBean = ZHMApplication.getGson().fromJson(response, StaffShopIdBean.class);
                    // The && short-circuits, so the data list is checked for emptiness only when
                    // the code is LIST_SUCCESS.
                    if (staffShopIdBean.getCode().equals("LIST_SUCCESS") && !staffShopIdBean.getData().isEmpty()) {
                        StaffShopIdBean.DataBean dataBean = staffShopIdBean.getData().get(0);
                        store_id = dataBean.getId();
                        shopName = dataBean.getStore_name();
                        getShopClerk();
                    }
                }

                @Override
                public void onError(int code, String error) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private DateTimePopupWindow pwTime;
    public static final String FORMAT_YYYY_MM_DD = "yyyy-MM-dd";
    private String shopName;
    private String dateFormat = FORMAT_YYYY_MM_DD;
    /**
     * Kept in step with dateFormat: "1" goes with "yyyy-MM-dd" and "2" goes with "yyyy-MM".
     */
    private String dateType = "1";
    /**
     * Builds the date picker. The first button switches it to day mode (dateType "1"), the second
     * to month mode (dateType "2"), and confirming a date reloads the clerk list for that period.
     */
    private void initTimeView(DateTimePopupWindow.Type type) {
        pwTime = new DateTimePopupWindow(this, type, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwTime.setDayUi(DateTimePopupWindow.Type.YEAR_MONTH_DAY);
                dateType = "1";
                dateFormat = FORMAT_YYYY_MM_DD;
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwTime.setMonthUi(DateTimePopupWindow.Type.YEAR_MONTH);
                dateFormat = "yyyy-MM";
                dateType = "2";
            }
        });
        //是否循环显示
        pwTime.setDisplay(true);
        // The picker's wheels wrap around when scrolled past either end.
        pwTime.setCyclic(true);
        pwTime.setTime(new Date());
        pwTime.setOnTimeSelectListener(new DateTimePopupWindow.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {

                // In month mode dateFormat is "yyyy-MM", so the header shows only year and month
                // and getShopClerk sends that text with dateType "2".
                String selectTime = getTime(date, dateFormat);
                // Derives dateType from dateFormat again, so the two stay matched even if the mode
                // buttons set them separately.
                dateType = FORMAT_YYYY_MM_DD.equals(dateFormat) ? "1" : "2";
                nuJuHeadTvTime.setText(selectTime);
                getShopClerk();
            }
        });
    }

    /**
     * Builds a new SimpleDateFormat for each call, using the pattern given and the default locale.
     */
    public String getTime(Date date, String dateFormat) {
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        return format.format(date);
    }
}
