/*
 * Lets the user pick weekdays and set a switch, then stores both as a WeekBean in ACache under the
 * user id plus "week". init connects every row, checkbox, the back icon and the save button to the
 * single onClick, then restores the saved days and switch state. onClick keeps mWeekList in step
 * with the seven checkboxes. A row tap flips its checkbox by hand, while a checkbox tap reads the
 * state the checkbox has already toggled itself. Save writes the list and the switch value
 * together and closes the screen, and back closes without writing.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.WeekBean;
import com.example.tykc.zhihuimei.common.cache.ACache;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.view.CheckSwitchButton;

import java.util.ArrayList;

public class SetupAttendanceWifiDateActivity extends BaseActivity implements View.OnClickListener {


    
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.checkbox1)
    CheckBox mCheckbox1;
    @BindView(R.id.ll_week1)
    LinearLayout mLlWeek1;
    @BindView(R.id.checkbox2)
    CheckBox mCheckbox2;
    @BindView(R.id.ll_week2)
    LinearLayout mLlWeek2;
    @BindView(R.id.checkbox3)
    CheckBox mCheckbox3;
    @BindView(R.id.ll_week3)
    LinearLayout mLlWeek3;
    @BindView(R.id.checkbox4)
    CheckBox mCheckbox4;
    @BindView(R.id.ll_week4)
    LinearLayout mLlWeek4;
    @BindView(R.id.checkbox5)
    CheckBox mCheckbox5;
    @BindView(R.id.ll_week5)
    LinearLayout mLlWeek5;
    @BindView(R.id.checkbox6)
    CheckBox mCheckbox6;
    @BindView(R.id.ll_week6)
    LinearLayout mLlWeek6;
    @BindView(R.id.checkbox7)
    CheckBox mCheckbox7;
    @BindView(R.id.ll_week7)
    LinearLayout mLlWeek7;
    @BindView(R.id.check_switch_button)
    CheckSwitchButton mCheckSwitchButton;
    @BindView(R.id.btn_save)
    Button mBtnSave;

    /**
     * Holds the selected day labels in click order; it starts with the days last saved in the
     * cache, so saving without touching a day keeps them.
     */
    private ArrayList<String> mWeekList = new ArrayList<>();

    /**
     * Obtained in init; reads and writes both use the key built from ConfigUtils.getUID() plus
     * "week", so each user id keeps its own saved days.
     */
    private ACache mACache;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_setup_attendance_wifi_date;
    }

    @Override
    protected void init() {
        super.init();
        // Fetched before the restore step below, which reads from it, and before any click can
        // reach the save branch, which writes to it.
        mACache = ACache.get(this);
        mIvBack.setOnClickListener(this);

        // Both the row layouts and the checkboxes inside them are registered, so a tap on either
        // one updates mWeekList; onClick treats the two differently because only a checkbox tap
        // toggles the box by itself.
        mLlWeek1.setOnClickListener(this);
        mLlWeek2.setOnClickListener(this);
        mLlWeek3.setOnClickListener(this);
        mLlWeek4.setOnClickListener(this);
        mLlWeek5.setOnClickListener(this);
        mLlWeek6.setOnClickListener(this);
        mLlWeek7.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);

        mCheckbox1.setOnClickListener(this);
        mCheckbox2.setOnClickListener(this);
        mCheckbox3.setOnClickListener(this);
        mCheckbox4.setOnClickListener(this);
        mCheckbox5.setOnClickListener(this);
        mCheckbox6.setOnClickListener(this);
        mCheckbox7.setOnClickListener(this);

        // When no WeekBean is stored for this user id, nothing is restored: the checkboxes keep
        // their layout defaults and mWeekList stays empty.
        WeekBean saved = (WeekBean) mACache.getAsObject(ConfigUtils.getUID() + "week");
        if (saved != null) {
            // The cached list itself becomes mWeekList, so later taps add to and remove from the
            // restored labels before the next save.
            mWeekList = saved.getWeeks();
            mCheckSwitchButton.setChecked(saved.isRest());
            // A checkbox is checked only if its label is in the restored list; a saved list
            // holding just the first and fifth labels checks mCheckbox1 and mCheckbox5 and leaves
            // the other five unchecked.
            mCheckbox1.setChecked(mWeekList.contains("星期一"));
            mCheckbox2.setChecked(mWeekList.contains("星期二"));
            mCheckbox3.setChecked(mWeekList.contains("星期三"));
            mCheckbox4.setChecked(mWeekList.contains("星期四"));
            mCheckbox5.setChecked(mWeekList.contains("星期五"));
            mCheckbox6.setChecked(mWeekList.contains("星期六"));
            mCheckbox7.setChecked(mWeekList.contains("星期七"));
        }
    }


    @Override
    public void onClick(View v) {
        // Every registered view is routed here by id; an id with no case falls to default and does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save:
                // A new WeekBean carries the switch state and the current mWeekList, and it is
                // stored under the same key init reads, so the next visit shows these choices.
                WeekBean weekBean = new WeekBean();
                weekBean.setRest(mCheckSwitchButton.isChecked());
                weekBean.setWeeks(mWeekList);
                mACache.put(ConfigUtils.getUID() + "week",weekBean);
                finish();
                break;
            case R.id.ll_week1:
                // A row tap does not toggle the checkbox, so this branch reads the old state and
                // inverts it: checked becomes unchecked and the label is removed, unchecked
                // becomes checked and the label is appended.
                if (mCheckbox1.isChecked()){
                    mCheckbox1.setChecked(false);
                    // ArrayList.remove(Object) drops only the first equal label and leaves the
                    // list unchanged if the label is absent.
                    mWeekList.remove("星期一");
                }else {
                    mCheckbox1.setChecked(true);
                    mWeekList.add("星期一");
                }
                break;
            case R.id.checkbox1:
                // A CheckBox toggles itself before its click listener runs, so isChecked here is
                // already the new state; true means the day was just selected and its label is
                // appended.
                if (mCheckbox1.isChecked()){
                    mWeekList.add("星期一");
                    mCheckbox1.setChecked(true);
                }else {
                    mWeekList.remove("星期一");
                    mCheckbox1.setChecked(false);
                }
                break;

            // Each remaining day repeats the row and checkbox pattern of the first, using its own
            // checkbox and its own label string.
            case R.id.ll_week2:
                if (mCheckbox2.isChecked()){
                    mCheckbox2.setChecked(false);
                    mWeekList.remove("星期二");
                }else {
                    mCheckbox2.setChecked(true);
                    mWeekList.add("星期二");
                }
                break;
            case R.id.checkbox2:
                if (mCheckbox2.isChecked()){
                    mWeekList.add("星期二");
                    mCheckbox2.setChecked(true);
                }else {
                    mWeekList.remove("星期二");
                    mCheckbox2.setChecked(false);
                }
                break;


            case R.id.ll_week3:
                if (mCheckbox3.isChecked()){
                    mCheckbox3.setChecked(false);
                    mWeekList.remove("星期三");
                }else {
                    mCheckbox3.setChecked(true);
                    mWeekList.add("星期三");
                }
                break;
            case R.id.checkbox3:
                if (mCheckbox3.isChecked()){
                    mWeekList.add("星期三");
                    mCheckbox3.setChecked(true);
                }else {
                    mWeekList.remove("星期三");
                    mCheckbox3.setChecked(false);
                }
                break;

            case R.id.ll_week4:
                if (mCheckbox4.isChecked()){
                    mCheckbox4.setChecked(false);
                    mWeekList.remove("星期四");
                }else {
                    mCheckbox4.setChecked(true);
                    mWeekList.add("星期四");
                }
                break;
            case R.id.checkbox4:
                if (mCheckbox4.isChecked()){
                    mWeekList.add("星期四");
                    mCheckbox4.setChecked(true);
                }else {
                    mWeekList.remove("星期四");
                    mCheckbox4.setChecked(false);
                }
                break;

            case R.id.ll_week5:
                if (mCheckbox5.isChecked()){
                    mCheckbox5.setChecked(false);
                    mWeekList.remove("星期五");
                }else {
                    mCheckbox5.setChecked(true);
                    mWeekList.add("星期五");
                }
                break;
            case R.id.checkbox5:
                if (mCheckbox5.isChecked()){
                    mWeekList.add("星期五");
                    mCheckbox5.setChecked(true);
                }else {
                    mWeekList.remove("星期五");
                    mCheckbox5.setChecked(false);
                }
                break;

            case R.id.ll_week6:
                if (mCheckbox6.isChecked()){
                    mCheckbox6.setChecked(false);
                    mWeekList.remove("星期六");
                }else {
                    mCheckbox6.setChecked(true);
                    mWeekList.add("星期六");
                }
                break;
            case R.id.checkbox6:
                if (mCheckbox6.isChecked()){
                    mWeekList.add("星期六");
                    mCheckbox6.setChecked(true);
                }else {
                    mWeekList.remove("星期六");
                    mCheckbox6.setChecked(false);
                }
                break;

            case R.id.ll_week7:
                if (mCheckbox7.isChecked()){
                    mCheckbox7.setChecked(false);
                    mWeekList.remove("星期七");
                }else {
                    mCheckbox7.setChecked(true);
                    mWeekList.add("星期七");
                }
                break;
            case R.id.checkbox7:
                if (mCheckbox7.isChecked()){
                    mWeekList.add("星期七");
                    mCheckbox7.setChecked(true);
                }else {
                    mWeekList.remove("星期七");
                    mCheckbox7.setChecked(false);
                }
                break;
            default:
                break;
        }
    }
}
