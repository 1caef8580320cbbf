/*
 * Shows one staff member's attendance records for one month in a RecyclerView. It loads the staff
 * list first, and when that list arrives it selects the first staff member and the current month,
 * then requests that member's attendance. The host activity's store-check callback, registered in
 * init, reloads the staff list whenever a store is picked. Two popup lists opened from onClick let
 * the user change the staff member or the month. Each choice updates its label, saves itself in
 * currentStaff or currentMonth, and fetches attendance again using the other saved value. Requests
 * post encrypted parameter maps, and views change only inside onSuccess.
 */
package com.example.tykc.zhihuimei.fragment;

import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.AttendanceRecordsAdapter;
import com.example.tykc.zhihuimei.adapter.PopupWindowAdapter;
import com.example.tykc.zhihuimei.adapter.StaffAttendanceLogAdapter;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.bean.StaffAttendanceLogBean;
import com.example.tykc.zhihuimei.bean.StaffListBean;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DensityUtil;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.ui.activity.StaffManagementActivity;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考勤记录
 */

public class AttendanceRecordsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Filled in by AttendanceRecordsFragment_ViewBinding when the view is bound and set back to
     * null by its unbind.
     */
    @BindView(R.id.ll_select_staff) LinearLayout mLlSelectStaff;
    @BindView(R.id.ll_select_month) LinearLayout mLlSelectMonth;
    @BindView(R.id.tv_staff) TextView mTvStaff;
    @BindView(R.id.tv_month) TextView mTvMonth;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    /**
     * Holds whichever popup was created last, either staff or month, and its item click listener
     * dismisses it through this field.
     */
    private PopupWindow mPopupWindow;
    /**
     * Set only by the activity's store-check callback, and getStaffList reads it only when
     * getTypeGroup() is 1.
     */
    private FenDianBean.DataEntity mCurrentStore;
    /**
     * Holds the last list from a response with code LIST_SUCCESS, and the staff picker opens only
     * while it is non-null and non-empty.
     */
    private List<StaffListBean.DataEntity> staffList;
    /**
     * Month is 1-based because Calendar.MONTH starts at 0, so January gives 0 + 1 = 1. The value
     * is sent as the "yue" parameter.
     */
    private int currentMonth;
    /**
     * Stays null until the first staff list loads, and until then a month choice requests
     * attendance with no id.
     */
    private StaffListBean.DataEntity currentStaff;

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_attendance_records;
    }

    @Override
    protected void init() {
        mLlSelectStaff.setOnClickListener(this);
        mLlSelectMonth.setOnClickListener(this);

        ((StaffManagementActivity) getActivity()).setOnStoreCheck2Listener(new StaffManagementActivity.OnStoreCheck2Listener() {
            @Override
            public void onCheckListener(FenDianBean.DataEntity currentStore) {
                // The store must be saved before getStaffList runs, because getStaffList reads
                // mCurrentStore to build store_id.
                mCurrentStore = currentStore;
                getStaffList();
            }
        });

    }


    @Override
    protected void initData() {
        getStaffList();
        // getStaffList answers asynchronously, and its onSuccess sets currentMonth and mTvMonth
        // again to the same current month.
        currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        mTvMonth.setText("" + currentMonth);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with an adapter that has no data so the list has one before any attendance
        // arrives. getKaoqinInfo replaces it on each successful response.
        AttendanceRecordsAdapter adapter = new AttendanceRecordsAdapter(null);
        mRecyclerView.setAdapter(adapter);
    }

    private void getStaffList() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            // Only page "0" with up to 20 rows is requested, so the staff picker offers only what
            // this one response contains.
            params.put("page", "0");
            params.put("pagesize", "20");
            params.put("is_sq", "0");
            // For group type 1 this needs mCurrentStore to be set. While it is null the call
            // throws, the catch below swallows the exception, and no request is sent.
            if (ConfigUtils.getTypeGroup() == 1) { //只有分店数据才拼接店铺id
                params.put("store_id", mCurrentStore.getStore_id());
            }
            NetHelpUtils.okgoPostString(mContext, "https://api-server.example/Zhmapi/Work/stafflist", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Log.e("TAG", "员工列表" + result);
                    StaffListBean staffListBean = ZHMApplication.getGson().fromJson(result, StaffListBean.class);
                    // Any other code leaves staffList, the labels and the attendance list as they
                    // were.
                    if (staffListBean.getCode().equals("LIST_SUCCESS")) {
                        staffList = staffListBean.getData();
                        if (staffList != null && staffList.size() > 0) {
                            // Each successful load resets the month to the current one and the
                            // staff to the first entry, so earlier picks are dropped when the
                            // store changes.
                            Calendar c = Calendar.getInstance();
                            // Every successful staff load resets the month to the current one. A
                            // month picked earlier is dropped when the store changes and the list
                            // reloads, and mTvMonth is updated to match.
                            currentMonth = c.get(Calendar.MONTH) + 1;
                            mTvMonth.setText("" + currentMonth);
                            currentStaff = staffList.get(0);
                            mTvStaff.setText(staffList.get(0).getSaff_name());
                            // This passes the month from c rather than from currentMonth, but both
                            // hold the same value that was just computed.
                            getKaoqinInfo(staffList.get(0).getId(), c.get(Calendar.MONTH) + 1);
                        }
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
     * 人员选择
     */
    private void showStaffPopwindow(List<StaffListBean.DataEntity> datas) {
        // Builds the popup content from the shared pop_window layout, and the list inside it is
        // stretched to the popup's width.
        View contentView = View.inflate(mContext, R.layout.pop_window, null);
        ListView listShop = contentView.findViewById(R.id.list_view);
        listShop.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        /**
         * 适配数据
         */
        CommonBaseAdapter<StaffListBean.DataEntity> commonBaseAdapter = new CommonBaseAdapter<StaffListBean.DataEntity>(mContext) {

            @Override
            protected int setListItemLayoutID() {
                return R.layout.item_simple_text;
            }

            @Override
            public void convert(CommonViewHolder holder, StaffListBean.DataEntity bean, int position) {
                holder.setText(R.id.tv_name, bean.getSaff_name());
            }
        };
        commonBaseAdapter.setDatas(datas);
        listShop.setAdapter(commonBaseAdapter);

        //创建popupwindow
        mPopupWindow = new PopupWindow(contentView,
                mLlSelectStaff.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The popup width is copied from the measured width of the staff row so the dropdown lines
        // up with it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable(getResources().getColor(R.color.white)));
        mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style_up_to_down);
        // The showAsDropDown overload that takes a gravity exists from API 19. Older devices place
        // the popup against the screen instead. measure(0, 0) measures the content without limits,
        // and the y offset is minus (screen height / 2 − navigation bar height − content height).
        // For example, 1920, 120 and 600 give 960 − 120 − 600 = 240, so the offset is −240.
        if (Build.VERSION.SDK_INT >= 19) {
            mPopupWindow.showAsDropDown(mLlSelectStaff, 0, 0, Gravity.CENTER);
        } else {
            mPopupWindow.getContentView().measure(0, 0);
            int xPos = (DensityUtil.getScreenH(mContext) / 2) - DensityUtil.getNavigationBarrH(mContext) - mPopupWindow.getContentView().getMeasuredHeight();
            mPopupWindow.showAtLocation(mLlSelectStaff, Gravity.RIGHT, 0, -xPos);
        }

        listShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Index i points into datas, which is staffList when opened from onClick. The
                // saved currentMonth is reused, so changing staff keeps the picked month.
                mTvStaff.setText(datas.get(i).getSaff_name());
                mPopupWindow.dismiss();
                currentStaff = datas.get(i);

                getKaoqinInfo(datas.get(i).getId(), currentMonth);
            }
        });
    }

    /**
     * 获取考勤信息
     */
    private void getKaoqinInfo(String id, int month) {
        // The month goes in as an Integer. The id is left out entirely when it is null or empty.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("yue", month);
            if (!TextUtils.isEmpty(id)) {
                params.put("id", id);
            }

            NetHelpUtils.okgoPostString(mContext, "https://api-server.example/Zhmapi/Work/getkaoqinlist", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    StaffAttendanceLogBean staffAttendanceLogBean = ZHMApplication.getGson().fromJson(result, StaffAttendanceLogBean.class);
                    if (staffAttendanceLogBean.getCode().equals("LIST_SUCCESS")) {
                        // A new adapter and layout manager are installed for each successful
                        // response, which replaces the previous rows instead of updating them.
                        List<StaffAttendanceLogBean.DataEntity.KaoqinEntity.KaoqinlistEntity> kaoqinlist
                                = staffAttendanceLogBean.getData().getKaoqin().getKaoqinlist();
                        StaffAttendanceLogAdapter staffAttendanceLogAdapter = new StaffAttendanceLogAdapter(kaoqinlist, true);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        mRecyclerView.setAdapter(staffAttendanceLogAdapter);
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_month:
                showMonthPopwindow(getMonth());
                break;

            case R.id.ll_select_staff:
                // Taps before a non-empty staff list has loaded do nothing.
                if (staffList != null && staffList.size() > 0)
                    showStaffPopwindow(staffList);
                break;
            default:
                break;
        }
    }

    /**
     * 月份选择
     */
    private void showMonthPopwindow(ArrayList<String> strings) {
        // Built the same way as the staff popup, but it lists month strings and is anchored to the
        // month row.
        View contentView = View.inflate(mContext, R.layout.pop_window, null);
        ListView listShop = contentView.findViewById(R.id.list_view);
        listShop.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        PopupWindowAdapter popupWindowAdapter = new PopupWindowAdapter(mContext, strings);
        listShop.setAdapter(popupWindowAdapter);
        mPopupWindow = new PopupWindow(contentView,
                mLlSelectMonth.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);

        mPopupWindow.setBackgroundDrawable(new PaintDrawable(getResources().getColor(R.color.white)));

        mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style_up_to_down);
        if (Build.VERSION.SDK_INT >= 19) {
            mPopupWindow.showAsDropDown(mLlSelectMonth, 0, 0, Gravity.CENTER);
        } else {
            mPopupWindow.getContentView().measure(0, 0);
            int xPos = (DensityUtil.getScreenH(mContext) / 2) - DensityUtil.getNavigationBarrH(mContext) - mPopupWindow.getContentView().getMeasuredHeight();
            mPopupWindow.showAtLocation(mLlSelectMonth, Gravity.RIGHT, 0, -xPos);
        }
        listShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mTvMonth.setText(strings.get(i));
                mPopupWindow.dismiss();
                // The strings come from getMonth, which holds "1" to "12", so parseInt returns
                // 1–12.
                currentMonth = Integer.parseInt(strings.get(i));
                getKaoqinInfo(currentStaff == null ? null : currentStaff.getId(), currentMonth);
            }
        });

    }

    /**
     * Returns "1" to "12" in order: i = 0 adds "1" and i = 11 adds "12".
     */
    private ArrayList<String> getMonth() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            list.add((i + 1) + "");
        }
        return list;
    }
}
