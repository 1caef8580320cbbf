/*
 * Shows the current user's saved work-time entries in a list. The user can mark one entry as the
 * active schedule, delete one with a long press, or open SetupWifiTimeActivity to add another.
 * Entries are kept in ACache as a JSON array under the user id plus "wifitime"; parseTime turns
 * that string into AttendanceWifiTimeBean objects and hands them to a new WifiTimeAdapter. The
 * cache is read in initData and again in onResume, so entries added on the other screen appear on
 * return. The chosen entry is stored separately under the user id plus "wifi_work_time".
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.WifiTimeAdapter;
import com.example.tykc.zhihuimei.bean.AttendanceWifiTimeBean;
import com.example.tykc.zhihuimei.common.cache.ACache;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SetupAttendanceWifiTimeActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_add_wifi_time)
    TextView mTvAddTime;
    @BindView(R.id.list_view)
    ListView mListView;

    private ACache mACache;
    /**
     * Replaced by each parseTime call that finds a non-empty string; both list listeners reach the
     * current entries through it.
     */
    private WifiTimeAdapter mWifiTimeAdapter;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_setup_attendance_wifi_time;
    }

    @Override
    protected void init() {
        super.init();
        mACache = ACache.get(this);
        mIvBack.setOnClickListener(this);
        mTvAddTime.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        String wifitime = mACache.getAsString(ConfigUtils.getUID() + "wifitime");

        parseTime(wifitime);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                // Tapping a checked row only unchecks its view; the entry already stored under
                // "wifi_work_time" stays in the cache.
                if (checkBox.isChecked()){
                    checkBox.setChecked(false);
                }else {
                    checkBox.setChecked(true);
                    // The tapped bean is cast to Serializable so ACache can store it as an object.
                    mACache.put(ConfigUtils.getUID() + "wifi_work_time",(Serializable) mWifiTimeAdapter.getDatas().get(position));
                    List<AttendanceWifiTimeBean> datas = mWifiTimeAdapter.getDatas();
                    // Only the tapped entry is marked checked in the data, so after
                    // notifyDataSetChanged at most one row shows as checked; tapping position 2 of
                    // four entries leaves positions 0, 1 and 3 unchecked.
                    for (int i=0; i<datas.size(); i++){
                        if (i == position){
                            datas.get(i).setChecked(true);
                        }else {
                            datas.get(i).setChecked(false);
                        }
                    }

                }
                mWifiTimeAdapter.notifyDataSetChanged();
            }
        });

        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapter, View view, int position, long arg) {
                // The entry is removed from the adapter's own list and the shortened list is
                // written back as JSON under "wifitime", so the next parseTime rebuilds the same
                // entries; removing the last entry writes an empty JSON array.
                mWifiTimeAdapter.getDatas().remove(position);
                List<AttendanceWifiTimeBean> datas = mWifiTimeAdapter.getDatas();
                String s = ZHMApplication.getGson().toJson(datas);
                mACache.put(ConfigUtils.getUID()+"wifitime",s);
                mWifiTimeAdapter.notifyDataSetChanged();
                return false;
            }

        });



    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the cache each time the screen comes to the foreground, which picks up entries
        // saved by SetupWifiTimeActivity.
        String wifitime = mACache.getAsString(ConfigUtils.getUID() + "wifitime");
        parseTime(wifitime);
    }

    private void parseTime(String wifitime) {

        try {
            List<AttendanceWifiTimeBean> list = new ArrayList<>();
            // An empty or missing string leaves the list view's adapter as it was.
            if (!TextUtils.isEmpty(wifitime)) {
                JSONArray jsonArray = new JSONArray(wifitime);
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    // Each element must carry all five keys; getString and getBoolean throw
                    // JSONException when a key is absent, and the empty catch then drops the whole
                    // parse and keeps the previous adapter.
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                    String startWork = jsonObject.getString("startWork");
                    String endWork = jsonObject.getString("endWork");
                    String startNoonBreak = jsonObject.getString("startNoonBreak");
                    String endNoonBreak = jsonObject.getString("endNoonBreak");
                    boolean noonBreak = jsonObject.getBoolean("isNoonBreak");

                    AttendanceWifiTimeBean attendanceWifiTimeBean = new AttendanceWifiTimeBean();
                    attendanceWifiTimeBean.setStartWork(startWork);
                    attendanceWifiTimeBean.setEndWork(endWork);
                    attendanceWifiTimeBean.setStartNoonBreak(startNoonBreak);
                    attendanceWifiTimeBean.setEndNoonBreak(endNoonBreak);
                    attendanceWifiTimeBean.setNoonBreak(noonBreak);

                    list.add(attendanceWifiTimeBean);
                }

                // A new adapter is built on every successful parse, and the checked state is not
                // read from the JSON, so checked flags set by the item listener are not carried
                // into the rebuilt list.
                mWifiTimeAdapter = new WifiTimeAdapter(this);
                mWifiTimeAdapter.setDatas(list);
                mListView.setAdapter(mWifiTimeAdapter);


            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_wifi_time:
                // Opens the add screen with no extras; the new entry appears through onResume when
                // this screen returns.
                ActivityUtil.startActivity(this,SetupWifiTimeActivity.class,null);
                break;

            default:
                break;
        }

    }

}
