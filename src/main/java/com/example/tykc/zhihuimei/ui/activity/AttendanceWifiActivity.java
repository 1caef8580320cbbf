/*
 * Manages attendance Wi-Fi. The screen shows the networks currently saved on the server and lists
 * nearby access points from the device's last scan. Tapping a scanned network sends its SSID and
 * BSSID to the server. On success, the saved list is fetched again, so the label updates. Separate
 * screens for the work date and work time are opened from two rows.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.WifiAdapter;
import com.example.tykc.zhihuimei.bean.BaseEntry;
import com.example.tykc.zhihuimei.common.Config;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.common.util.ToastUtil;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 考勤wifi设置: 当前考勤wifi, 点击附近的wifi设为考勤wifi; 考勤日期、考勤时间
 */
public class AttendanceWifiActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_wifi_name)
    TextView mTvWifiName;
    @BindView(R.id.ll_work_date)
    LinearLayout mLlWorkDate;
    @BindView(R.id.ll_work_time)
    LinearLayout mLlWorkTime;
    @BindView(R.id.list_view)
    ListView mListView;

    /**
     * Created in initData; the item click listener reads its data list, so row positions always
     * match the scan results passed in.
     */
    private WifiAdapter mWifiAdapter;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_attendance_wifi;
    }

    @Override
    protected void init() {
        super.init();
        mIvBack.setOnClickListener(this);
        mLlWorkDate.setOnClickListener(this);
        mLlWorkTime.setOnClickListener(this);
        // Position indexes straight into the adapter's list, the same list the ListView draws, so
        // the tapped row is the network that is sent.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setWifi(mWifiAdapter.getDatas().get(position));
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The current setting is requested first, but the scan list below is built without waiting
        // for that answer.
        getWifi();
        //附近的wifi
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // getScanResults returns the results of the last scan the system made; no new scan is
        // started here, so the list can be empty or out of date.
        List<ScanResult> scanResults = wifiManager.getScanResults();
        mWifiAdapter = new WifiAdapter(this, scanResults);
        mListView.setAdapter(mWifiAdapter);
    }

    /**
     * 当前考勤wifi
     */
    private void getWifi() {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            // Parameters go through getEncryptionJson3, which takes an Object-valued map, before
            // being posted to Config.ATTENDANCE_WIFI.
            NetHelpUtils.okgoPostString(this, Config.ATTENDANCE_WIFI, EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String data) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // Only "LIST_SUCCESS" changes the label; any other code leaves the
                        // previous text as it was.
                        if (jsonObject.getString("code").equals("LIST_SUCCESS")) {
                            JSONArray wifiList = jsonObject.getJSONArray("data");
                            StringBuilder names = new StringBuilder();
                            // Joins every wifi_name with "、", so
                            // [{"wifi_name":"A"},{"wifi_name":"B"}] shows "A、B". An empty array
                            // clears the label to "".
                            for (int i = 0; i < wifiList.length(); i++) {
                                if (i > 0) {
                                    names.append("、");
                                }
                                names.append(wifiList.getJSONObject(i).getString("wifi_name"));
                            }
                            mTvWifiName.setText(names.toString());
                        }
                    } catch (JSONException e) {
                        // A missing key or malformed body ends the loop early and leaves the label
                        // unchanged.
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
     * 设为考勤wifi
     */
    private void setWifi(ScanResult wifi) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", ConfigUtils.getUID());
            params.put("token", ConfigUtils.getToken());
            // Both the SSID (name) and the BSSID (access point hardware address) are sent, so the
            // server can tell apart networks that share a name.
            params.put("wifi_name", wifi.SSID);
            params.put("wifi_bssid", wifi.BSSID);
            NetHelpUtils.okgoPostString(this, Config.SET_WIFI, EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String data) {
                    BaseEntry baseEntry = ZHMApplication.getGson().fromJson(data, BaseEntry.class);
                    // On "OPERATION_SUCCESS", getWifi runs again so the label shows the server's
                    // updated list; the server's message is shown in both cases.
                    if (baseEntry.getCode().equals("OPERATION_SUCCESS")) {
                        getWifi();
                    }
                    ToastUtil.show(baseEntry.getMessage());
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_work_date:
                // Passes no extras; the date screen works from its own data.
                ActivityUtil.startActivity(this, SetupAttendanceWifiDateActivity.class, null);
                break;
            case R.id.ll_work_time:
                ActivityUtil.startActivity(this, SetupAttendanceWifiTimeActivity.class, null);
                break;
        }
    }
}
