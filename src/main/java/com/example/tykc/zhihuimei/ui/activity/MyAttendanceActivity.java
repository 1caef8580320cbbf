/*
 * Shows the staff member's attendance records for a chosen month and lets them clock in or out
 * over Wi-Fi. initData sets the current month's label, loads that month with getKaoqinInfo, and
 * asks getSignInInitData for the clock status, which is stored in currentQdStatus and shown on
 * mTvType. Tapping the image calls wifiClockIn with 1 or -1 depending on that status. Every
 * successful clock response fetches the status again, so the next tap picks the other action.
 * Choosing a month in the popup reloads the list for that month.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.StaffAttendanceLogAdapter;
import com.example.tykc.zhihuimei.bean.BaseEntry;
import com.example.tykc.zhihuimei.bean.StaffAttendanceLogBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.DialogUtils;
import com.example.tykc.zhihuimei.common.util.L;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.PopupWindowUtil;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.example.tykc.zhihuimei.view.dialog.niftymodaldialogeffects.lib.Effectstype;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAttendanceActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_exception)
    TextView mTvException;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_clock_in)
    RelativeLayout mRlClockIn;
    @BindView(R.id.iv_image1)
    ImageView mIvImage;
    @BindView(R.id.ll_select_month)
    LinearLayout mLlSelectMonth;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_name)
    TextView mTvName;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_my_attendance;
    }

    @Override
    protected void init() {
        super.init();
        // These listeners all point at this activity, so each tap is handled by the switch in
        // onClick on the view id.
        mTvException.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mRlClockIn.setOnClickListener(this);
        mLlSelectMonth.setOnClickListener(this);
        mIvImage.setOnClickListener(this);

    }

    /**
     * Holds -1 for not yet signed in, which selects clockIn, or 1, which selects clockOut. It
     * starts at -1 and only the initdaka response changes it, so a tap that comes before that
     * response is sent as a clock-in.
     */
    private int currentQdStatus = -1;

    @Override
    protected void initData() {
        super.initData();
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12. In March, get returns 2, the
        // label becomes "3月" and month 3 is requested.
        mTvMonth.setText(((c.get(Calendar.MONTH) + 1)) + "月");
        getKaoqinInfo(c.get(Calendar.MONTH) + 1);
        getSignInInitData();
    }


    /**
     * yue is the 1-based month number and is sent unchanged. Each successful response builds a new
     * adapter and replaces the old one, so switching months rebuilds the list rather than adding
     * to it.
     */
    private void getKaoqinInfo(int yue) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("yue", yue);

            NetHelpUtils.okgoPostString(MyAttendanceActivity.this, "https://api.example/Zhmapi/Work/getkaoqinlist",
                    EncryptionJson.getInstance().
                    getEncryptionJson3(params), new HttpUtilsInterface() {

                @Override
                public void onStart(Request<String, ? extends Request> request) {
                }

                @Override
                public void onSuccess(String data) {
                    StaffAttendanceLogBean staffAttendanceLogBean = ZHMApplication.getGson().
                            fromJson(data, StaffAttendanceLogBean.class);
                    // Only a LIST_SUCCESS code updates the name and the list. Any other code
                    // leaves the screen as it was.
                    if (staffAttendanceLogBean.getCode().equals("LIST_SUCCESS")) {
                        staffAttendanceLogBean.getData();
                        mTvName.setText(ConfigUtils.getStaffName());
                        List<StaffAttendanceLogBean.DataEntity.KaoqinEntity.KaoqinlistEntity> kaoqinList =
                                staffAttendanceLogBean.getData()
                                        .getKaoqin()
                                        .getKaoqinlist();
                        StaffAttendanceLogAdapter staffAttendanceLogAdapter = new StaffAttendanceLogAdapter(kaoqinList, false);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(MyAttendanceActivity.this));//线性布局管理器
                        mRecyclerView.setAdapter(staffAttendanceLogAdapter);

                    }
                }

                @Override
                public void onError(int failure, String msg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取签到的初始化信息
     */
    private void getSignInInitData() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", ConfigUtils.getUID());


            NetHelpUtils.okgoPostString(this, "https://api.example/Zhmapi/Work/initdaka",
                    EncryptionJson.getInstance().getEncryptionJson3(params),
                    new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {

                        }

                        @Override
                        public void onSuccess(String data) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // Any qd_status other than -1 counts as signed in, which shows the
                                // sign-out label and makes the next tap send qd_type 1. A missing
                                // or non-numeric field throws JSONException, which is caught, and
                                // the previous status and label stay.
                                int qdStatus = jsonObject.getInt("qd_status");
                                if (qdStatus == -1) {
                                    //未签到
                                    currentQdStatus = -1;
                                    mTvType.setText("签到");
                                } else {
                                    currentQdStatus = 1;
                                    mTvType.setText("签出");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(int failure, String msg) {

                        }
                    });
        } catch (Exception e) {

        }
    }


    /**
     * qdType is passed straight through as qd_type, together with the BSSID of the current
     * connection as wifi_bssid.
     */
    private void wifiClockIn(int qdType) {
        String ssid = getCurrentWifi();
        // TextUtils.isEmpty covers both the empty string from getCurrentWifi when Wi-Fi is off and
        // a null BSSID, so no request is sent in either case.
        if (TextUtils.isEmpty(ssid)) {
            return;
        }
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            params.put("wifi_bssid", ssid);
            //1表示签退
            //非1表示签到
            params.put("qd_type", qdType);
            NetHelpUtils.okgoPostString(MyAttendanceActivity.this, "https://api.example/Zhmapi/Work/wifidaka",
                    EncryptionJson.getInstance().getEncryptionJson3(params),
                    new HttpUtilsInterface() {

                        @Override
                        public void onStart(Request<String, ? extends Request> request) {

                        }

                        @Override
                        public void onSuccess(String data) {
                            L.e("TAG", "当前wifi:" + data);
                            BaseEntry baseEntry = ZHMApplication.getGson().fromJson(data, BaseEntry.class);
                            // A NOT_WIFI code shows a shaking warning dialog. Either way the
                            // status is fetched again afterwards, so currentQdStatus and the label
                            // follow the server.
                            if (baseEntry.getCode().equals("NOT_WIFI")) {
                                //未连接考勤wifi
                                DialogUtils.showDialog(MyAttendanceActivity.this, "警告", "没有连接到考勤wifi", Effectstype.Shake);
                            }
                            getSignInInitData();
                        }

                        @Override
                        public void onError(int failure, String msg) {

                        }
                    });
        } catch (Exception e) {

        }
    }

    //返回当前wifi的BSSID,wifi关闭时返回空串
    private String getCurrentWifi() {
        String ssid = "";
        WifiManager mWifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (mWifi.isWifiEnabled()) {
            WifiInfo wifiInfo = mWifi.getConnectionInfo();
            // getBSSID returns null when no network is connected, even with Wi-Fi enabled, so this
            // method can return null as well as an empty string.
            ssid = wifiInfo.getBSSID();
        }
        return ssid;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_exception:
                ActivityUtil.startActivity(this, AttendanceExceptionActivity.class, null);
                break;
            case R.id.iv_image1:
                ToastUtil.show("sssss");
                // Only -1 and 1 are ever stored in currentQdStatus, so exactly one of these
                // branches runs.
                if (currentQdStatus == -1) {
                    clockIn();
                } else if (currentQdStatus == 1) {
                    clockOut();
                }
                break;
            case R.id.ll_select_month:
                showMonthPopwindow(view, mTvMonth);
                break;
        }
    }


    /**
     * The soft keyboard is hidden before the popup opens. The listener receives the 0-based
     * position in the 12 labels from getMonth, so position 0 loads month 1.
     */
    private void showMonthPopwindow(View view, TextView textView) {
        hideKeyBoard(this, textView);
        final PopupWindowUtil popupWindowUtil = new PopupWindowUtil(this);
        popupWindowUtil.showPopWindow(view, textView, getMonth());
        popupWindowUtil.setPopwindowListener(new PopupWindowUtil.PopwindowListener() {
            @Override
            public void onSelecterIndexListener(int index) {
                getKaoqinInfo(index + 1);
            }
        });

    }

    /**
     * Builds "1月" through "12月" in order. Position i holds month i+1, and showMonthPopwindow
     * relies on that when it passes index + 1 to getKaoqinInfo.
     */
    public ArrayList<String> getMonth() {
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            strings.add(i + 1 + "月");
        }
        return strings;
    }


    public void hideKeyBoard(Context ctx, View view) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
    }

    /**
     * clockOut sends qd_type 1, the sign-out value, and clockIn below sends -1, which counts as
     * sign-in because it is not 1.
     */
    private void clockOut() {
        wifiClockIn(1);
    }

    private void clockIn() {
        wifiClockIn(-1);
    }
}
