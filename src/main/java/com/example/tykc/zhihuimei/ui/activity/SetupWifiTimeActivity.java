/*
 * Lets the user add or edit one WiFi attendance time entry (start and end of work, start and end
 * of the noon break, and a noon-break switch), kept as a JSON array in ACache under a per-user
 * key. init reads the "index" extra and, when editing, parses the cached array to pick out the
 * matching entry; initView then fills the four time labels from that entry, or with the current
 * time when adding. Tapping a row stores which time is being chosen in CURRENTTIME, builds a fresh
 * TimePopupWindow and shows it, and the popup's listener writes the picked time into the matching
 * label. Saving re-reads the cached array, replaces or appends the entry built from the labels,
 * and writes the whole array back under the same key.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.AttendanceWifiTimeBean;
import com.example.tykc.zhihuimei.common.cache.ACache;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.view.CheckSwitchButton;
import com.example.tykc.zhihuimei.view.dialog.niftymodaldialogeffects.lib.Effectstype;
import com.example.tykc.zhihuimei.view.dialog.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.example.tykc.zhihuimei.view.pickerview.TimePopupWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *wifi时间设置
 */
public class SetupWifiTimeActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_stop_work_time)
    TextView mTvStopWorkTime;
    @BindView(R.id.ll_stop_work)
    LinearLayout mLlStopWork;
    @BindView(R.id.tv_start_work_time)
    TextView mTvStartWorkTime;
    @BindView(R.id.ll_start_work)
    LinearLayout mLlStartWork;
    @BindView(R.id.csb_permanent)
    CheckSwitchButton mCsbPermanentA;
    @BindView(R.id.tv_start_noon_break_time)
    TextView mTvStartNoonBreakTime;
    @BindView(R.id.ll_start_noon_break)
    LinearLayout mLlStartNoonBreak;
    @BindView(R.id.tv_stop_noon_break_time)
    TextView mTvStopNoonBreakTime;
    @BindView(R.id.ll_stop_noon_break)
    LinearLayout mLlStopNoonBreak;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    /**
     * Codes for the four time rows; onClick stores one in CURRENTTIME and the picker listener
     * switches on it to choose the label to update.
     */
    private static final int START_WORK_TIME = 1;
    private static final int STOP_WORK_TIME = 2;
    private static final int START_NOON_BREAK = 3;
    private static final int STOP_NOON_BREAK = 4;
    /**
     * Static, so the value is shared by every instance of this activity rather than held per
     * screen; it is set just before a picker is shown and read when a time is confirmed.
     */
    private static int CURRENTTIME = START_WORK_TIME; // 当前正在选择的时间项
    private ACache mACache;
    /**
     * Position of the edited entry in the cached array, or -1 when adding; init and saveWifiSetup
     * both index the array with it.
     */
    private int mIndex;
    private NiftyDialogBuilder mDialogBuilder;
    private Effectstype effect;
    /**
     * Entry being edited; it stays null when adding or when reading the cache fails, and initView
     * and saveWifiSetup branch on that.
     */
    private AttendanceWifiTimeBean mAttendanceWifiTimeBean;
    @Override
    protected int setLayoutResID() {
        return R.layout.activity_setup_wifi_time;
    }

    @Override
    protected void init() {
        super.init();
        mACache = ACache.get(this);
        // 新增时 mIndex等于-1
        mIndex = getIntent().getIntExtra("index",-1);
        try {
            // Any value other than -1 is treated as edit mode and used as a position in the stored
            // array.
            if (mIndex != -1) {
                List<AttendanceWifiTimeBean> times = new ArrayList<>();
                // The key is ConfigUtils.getUID() followed by "wifitime"; saveWifiSetup reads and
                // writes the same key, so the two must stay identical.
                String wifitime = mACache.getAsString(ConfigUtils.getUID() + "wifitime");
                if (!TextUtils.isEmpty(wifitime)) {
                    // Every element must be an object holding all five keys; getString and
                    // getBoolean throw JSONException when one is missing, which lands in the empty
                    // catch below and leaves the bean null, so the screen falls back to add mode.
                    JSONArray jsonArray = new JSONArray(wifitime);
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject object = (JSONObject) jsonArray.get(i);
                        String startWork = object.getString("startWork");
                        String endWork = object.getString("endWork");
                        String startNoonBreak = object.getString("startNoonBreak");
                        String endNoonBreak = object.getString("endNoonBreak");
                        boolean isNookBreak = object.getBoolean("isNoonBreak");
                        AttendanceWifiTimeBean attendanceWifiTimeBean = new AttendanceWifiTimeBean();
                        attendanceWifiTimeBean.setStartWork(startWork);
                        attendanceWifiTimeBean.setEndWork(endWork);
                        attendanceWifiTimeBean.setStartNoonBreak(startNoonBreak);
                        attendanceWifiTimeBean.setEndNoonBreak(endNoonBreak);
                        attendanceWifiTimeBean.setNoonBreak(isNookBreak);
                        times.add(attendanceWifiTimeBean);
                    }
                    // Throws IndexOutOfBoundsException when mIndex is not below the array length,
                    // caught the same way; with a cached array of 2 entries, index 1 selects the
                    // second.
                    mAttendanceWifiTimeBean = times.get(mIndex);// 拿到对应item的数据
                }
            }
        }catch (Exception e){

        }

        // Dialog builder instance kept for showWarnDialog.
        mDialogBuilder =NiftyDialogBuilder.getInstance(this);
        // Every clickable view routes to this activity's onClick, which dispatches on view id.
        mIvBack.setOnClickListener(this);
        mLlStartNoonBreak.setOnClickListener(this);
        mLlStopNoonBreak.setOnClickListener(this);
        mLlStartWork.setOnClickListener(this);
        mLlStopWork.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Non-null only in edit mode after a successful parse in init.
        if (mAttendanceWifiTimeBean !=null){
            mTvStartWorkTime.setText(mAttendanceWifiTimeBean.getStartWork());
            mTvStopWorkTime.setText(mAttendanceWifiTimeBean.getEndWork());
            mTvStartNoonBreakTime.setText(mAttendanceWifiTimeBean.getStartNoonBreak());
            mTvStopNoonBreakTime.setText(mAttendanceWifiTimeBean.getEndNoonBreak());
            // The switch is set only in edit mode; when adding it keeps whatever state the layout
            // gives it.
            mCsbPermanentA.setChecked(mAttendanceWifiTimeBean.isNoonBreak());
        }else{
            // Each label gets the current time formatted as HH:mm, for example 08:30, as the
            // starting value for a new entry.
            mTvStartWorkTime.setText(getTime(new Date(System.currentTimeMillis()), FORMAT_HH_MM));
            mTvStopWorkTime.setText(getTime(new Date(System.currentTimeMillis()), FORMAT_HH_MM));
            mTvStartNoonBreakTime.setText(getTime(new Date(System.currentTimeMillis()), FORMAT_HH_MM));
            mTvStopNoonBreakTime.setText(getTime(new Date(System.currentTimeMillis()), FORMAT_HH_MM));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save:
                saveWifiSetup();
                break;
            case R.id.ll_start_work:
                CURRENTTIME =START_WORK_TIME;
                // CURRENTTIME is set before the popup is built, because the listener reads it only
                // when the user confirms a time.
                initTimeView(TimePopupWindow.Type.HOURS_MINS, FORMAT_HH_MM);
                // Anchored to the tapped row at the bottom centre of the screen, starting on the
                // current time.
                pwTime.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0,
                        new Date());
                break;
            case R.id.ll_stop_work:
                CURRENTTIME =STOP_WORK_TIME;
                initTimeView(TimePopupWindow.Type.HOURS_MINS, FORMAT_HH_MM);
                pwTime.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0,
                        new Date());
                break;
            case R.id.ll_start_noon_break:
                CURRENTTIME =START_NOON_BREAK;
                initTimeView(TimePopupWindow.Type.HOURS_MINS, FORMAT_HH_MM);
                pwTime.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0,
                        new Date());
                break;
            case R.id.ll_stop_noon_break:
                CURRENTTIME =STOP_NOON_BREAK;
                initTimeView(TimePopupWindow.Type.HOURS_MINS, FORMAT_HH_MM);
                pwTime.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0,
                        new Date());
                break;
        }
    }
    /**
     * 保存wifi设置
     */
    private void saveWifiSetup() {
        List<AttendanceWifiTimeBean> times = new ArrayList<>();
        try {
            // The array is read again here rather than reusing the list from init, so the write
            // starts from what the cache holds now.
            String wifitime = mACache.getAsString(ConfigUtils.getUID() +"wifitime");
            if (!TextUtils.isEmpty(wifitime)){
                JSONArray jsonArray = new JSONArray(wifitime);
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject object = (JSONObject) jsonArray.get(i);
                    String startWork = object.getString("startWork");
                    String endWork = object.getString("endWork");
                    String startNoonBreak = object.getString("startNoonBreak");
                    String endNoonBreak = object.getString("endNoonBreak");
                    boolean isNookBreak = object.getBoolean("isNoonBreak");
                    AttendanceWifiTimeBean attendanceWifiTimeBean = new AttendanceWifiTimeBean();
                    attendanceWifiTimeBean.setStartWork(startWork);
                    attendanceWifiTimeBean.setEndWork(endWork);
                    attendanceWifiTimeBean.setStartNoonBreak(startNoonBreak);
                    attendanceWifiTimeBean.setEndNoonBreak(endNoonBreak);
                    attendanceWifiTimeBean.setNoonBreak(isNookBreak);
                    times.add(attendanceWifiTimeBean);
                }
            }
            // Edit mode: the entry is updated from the labels and the switch, then replaces the
            // element at mIndex.
            if (mAttendanceWifiTimeBean !=null){
                mAttendanceWifiTimeBean.setStartWork(mTvStartWorkTime.getText().toString().trim());
                mAttendanceWifiTimeBean.setEndWork(mTvStopWorkTime.getText().toString().trim());
                mAttendanceWifiTimeBean.setStartNoonBreak(mTvStartNoonBreakTime.getText().toString().trim());
                mAttendanceWifiTimeBean.setEndNoonBreak(mTvStopNoonBreakTime.getText().toString().trim());
                mAttendanceWifiTimeBean.setNoonBreak(mCsbPermanentA.isChecked());
                // Requires the re-read list to still have an element at mIndex; otherwise the
                // exception goes to the catch below and nothing is written.
                times.set(mIndex,mAttendanceWifiTimeBean);
                // The whole list is serialized with the application's Gson and overwrites the
                // stored array under the same key.
                String s = ZHMApplication.getGson().toJson(times);
                mACache.put(ConfigUtils.getUID()+"wifitime",s);
            }else {
                // Add mode: the new entry is appended, so with 3 stored entries it lands at index
                // 3.
                AttendanceWifiTimeBean attendanceWifiTimeBean = new AttendanceWifiTimeBean();
                attendanceWifiTimeBean.setStartWork(mTvStartWorkTime.getText().toString().trim());
                attendanceWifiTimeBean.setEndWork(mTvStopWorkTime.getText().toString().trim());
                attendanceWifiTimeBean.setStartNoonBreak(mTvStartNoonBreakTime.getText().toString().trim());
                attendanceWifiTimeBean.setEndNoonBreak(mTvStopNoonBreakTime.getText().toString().trim());
                attendanceWifiTimeBean.setNoonBreak(mCsbPermanentA.isChecked());
                times.add(attendanceWifiTimeBean);
                String s = ZHMApplication.getGson().toJson(times);
                mACache.put(ConfigUtils.getUID()+"wifitime",s);
                // The activity closes only after the put has run.
                finish();
            }
        } catch (Exception e) {
            // Any JSON or index failure is only printed, and the cache is left as it was.
            e.printStackTrace();
        }
    }

    /**
     * 显示提示框
     */

    private void showWarnDialog(Effectstype effect,String title,String content){
        // The builder is a single shared field, so each call sets title, message, colours, effect
        // and duration again before showing; button 1 just dismisses the dialog.
        mDialogBuilder
                .withTitle(title)
                .withTitleColor("#FFFFFF")
                .withDividerColor("#11000000")
                .withMessage(content)
                .withMessageColor("#FFFFFFFF")
                .withDialogColor("#FFE74C3C")
                .isCancelableOnTouchOutside(true)
                .withDuration(500)
                .withEffect(effect)
                .withButton1Text("OK")
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialogBuilder.dismiss();
                    }
                })
                .show();
    }
    /**
     * Replaced by a new popup on every row tap.
     */
    private TimePopupWindow pwTime;
    /**
     * 24-hour hour:minute pattern, for example 14:30.
     */
    public static final String FORMAT_HH_MM = "HH:mm";
    /**
     * 初始化时间控件
     */
    @SuppressWarnings("unused")
    private void initTimeView(TimePopupWindow.Type type, final String date_format) {

        // 防止时间选择的时候 键盘弹出
        hideKeyBoard(SetupWifiTimeActivity.this, mTvStartWorkTime);

        // A new popup per tap means each one carries its own listener and format.
        pwTime = new TimePopupWindow(SetupWifiTimeActivity.this, type);// 时间选择控件
        pwTime.setDisplay(true);
        // The hour and minute wheels wrap around, so scrolling past 23 returns to 00.
        pwTime.setCyclic(true);// 设置是否循环滚动
        // The wheels open on the current time, not on the label's current text.
        pwTime.setTime(new Date());
        pwTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // CURRENTTIME is read when a time is picked, so the last row tapped decides which
                // label changes.
                switch (CURRENTTIME) {
                    case START_WORK_TIME:
                        mTvStartWorkTime.setText(getTime(date, date_format));
                        break;
                    case STOP_WORK_TIME:
                        mTvStopWorkTime.setText(getTime(date, date_format));
                        break;
                    case START_NOON_BREAK:
                        mTvStartNoonBreakTime.setText(getTime(date, date_format));
                        break;
                    case STOP_NOON_BREAK:
                        mTvStopNoonBreakTime.setText(getTime(date, date_format));
                        break;
                }

            }
        });

    }
    /**
     * 隐藏键盘
     */
    public void hideKeyBoard(Context ctx,View view){
        // hideSoftInputFromWindow with flag 0 hides the soft keyboard attached to that view's
        // window.
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(INPUT_METHOD_SERVICE);
        //隐藏软键盘
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * A new SimpleDateFormat is built on every call with the default locale; static so it can be
     * used without an instance, for example turning 2:05 PM with "HH:mm" into "14:05".
     */
    public static String getTime(Date date, String date_format) {
        SimpleDateFormat format = new SimpleDateFormat(date_format);
        return format.format(date);
    }

}
