/*
 * Pops up either a year/month/day picker or an hour/minute picker, chosen once by the Type given
 * to the constructor. Hidden wheels still get adapters and selections, so setTime and setRange
 * work the same for both types. Year and month changes rebuild the day wheel for the month's
 * length. Confirm reports getTime through the listener, and both buttons dismiss. The year range
 * starts at the defaults and can be moved with setRange, which keeps the shown date when it fits.
 */
package com.example.tykc.zhihuimei.view.pickerview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.view.pickerview.lib.OnWheelChangedListener;
import com.example.tykc.zhihuimei.view.pickerview.lib.WheelAdapter;
import com.example.tykc.zhihuimei.view.pickerview.lib.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择弹窗: 年月日 或 时分 滚轮, 点"确定"回调 OnTimeSelectListener.onTimeSelect(选中的时间)
 */
public class TimePopupWindow extends PopupWindow implements View.OnClickListener {

    public enum Type {
        /** 年月日 */
        YEAR_MONTH_DAY,
        /** 时分 */
        HOURS_MINS
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private static final int DEFAULT_START_YEAR = 1990;
    private static final int DEFAULT_END_YEAR = 2100;

    /**
     * Fixed at construction. It decides both which wheels are visible and how getTime builds the
     * Date.
     */
    private final Type type;
    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final WheelView wvHours;
    private final WheelView wvMins;
    /**
     * Bounds of the year wheel, inclusive. Year index 0 maps to startYear, and every year
     * conversion reads these fields.
     */
    private int startYear = DEFAULT_START_YEAR;
    private int endYear = DEFAULT_END_YEAR;
    private OnTimeSelectListener timeSelectListener;

    public TimePopupWindow(Context context, Type type) {
        super(context);
        this.type = type;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.MyPopupWindow_anim_style);
        View rootView = View.inflate(context, R.layout.pw_time, null);
        rootView.findViewById(R.id.btnSubmit).setOnClickListener(this);
        rootView.findViewById(R.id.btnCancel).setOnClickListener(this);
        wvYear = (WheelView) rootView.findViewById(R.id.year);
        wvMonth = (WheelView) rootView.findViewById(R.id.month);
        wvDay = (WheelView) rootView.findViewById(R.id.day);
        wvHours = (WheelView) rootView.findViewById(R.id.hour);
        wvMins = (WheelView) rootView.findViewById(R.id.min);
        // Year/month/day mode shows those three wheels and hides hours and minutes, and the other
        // mode does the reverse.
        boolean ymd = type == Type.YEAR_MONTH_DAY;
        wvYear.setVisibility(ymd ? View.VISIBLE : View.GONE);
        wvMonth.setVisibility(ymd ? View.VISIBLE : View.GONE);
        wvDay.setVisibility(ymd ? View.VISIBLE : View.GONE);
        wvHours.setVisibility(ymd ? View.GONE : View.VISIBLE);
        wvMins.setVisibility(ymd ? View.GONE : View.VISIBLE);
        wvYear.setAdapter(new NumericWheelAdapter(startYear, endYear));
        wvMonth.setAdapter(new NumericWheelAdapter(1, 12));
        wvHours.setAdapter(new NumericWheelAdapter(0, 23));
        wvMins.setAdapter(new NumericWheelAdapter(0, 59));
        // 年、月变化时更新当月天数
        OnWheelChangedListener dayUpdater = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        wvYear.addChangingListener(dayUpdater);
        wvMonth.addChangingListener(dayUpdater);
        setContentView(rootView);
        // Initial selection is the current moment, clamped into the year range.
        setTime(new Date());
    }

    /**
     * 是否在选中项后显示单位 (年 月 日 时 分)
     */
    public void setDisplay(boolean display) {
        wvYear.setLabel(display ? "年" : null);
        wvMonth.setLabel(display ? "月" : null);
        wvDay.setLabel(display ? "日" : null);
        wvHours.setLabel(display ? "时" : null);
        wvMins.setLabel(display ? "分" : null);
    }

    /**
     * 滚轮是否循环
     */
    public void setCyclic(boolean cyclic) {
        wvYear.setCyclic(cyclic);
        wvMonth.setCyclic(cyclic);
        wvDay.setCyclic(cyclic);
        wvHours.setCyclic(cyclic);
        wvMins.setCyclic(cyclic);
    }

    /**
     * 可选年份范围 (含两端)
     */
    public void setRange(int startYear, int endYear) {
        // The selection is read with the old startYear before the fields change, and re-applied
        // after the adapter swap. With a new range of 2000..2010, a shown year of 2015 becomes
        // 2010 and month and day are kept where possible.
        Date current = getTime();
        this.startYear = startYear;
        this.endYear = endYear;
        wvYear.setAdapter(new NumericWheelAdapter(startYear, endYear));
        setTime(current);
    }

    /**
     * 设置滚轮显示的时间
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // Out-of-range years pin to the nearest end. A year below startYear selects index 0.
        int year = Math.max(startYear, Math.min(endYear, calendar.get(Calendar.YEAR)));
        wvYear.setCurrentItem(year - startYear);
        // Calendar.MONTH runs 0..11, matching wheel indices for "01".."12".
        wvMonth.setCurrentItem(calendar.get(Calendar.MONTH));
        // Day adapter is rebuilt for this month before the day index is set, so the 29th of a
        // leap-year February is allowed.
        updateDays();
        wvDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        // HOUR_OF_DAY is 0..23 and MINUTE is 0..59, the same as the index ranges of their 0-based
        // adapters.
        wvHours.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        wvMins.setCurrentItem(calendar.get(Calendar.MINUTE));
    }

    /**
     * 以 date 为初始时间弹出
     */
    public void showAtLocation(View parent, int gravity, int x, int y, Date date) {
        setTime(date);
        showAtLocation(parent, gravity, x, y);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSubmit && timeSelectListener != null) {
            timeSelectListener.onTimeSelect(getTime());
        }
        dismiss();
    }

    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        // Cleared fields stay zero, so seconds and milliseconds are always 0.
        calendar.clear();
        if (type == Type.YEAR_MONTH_DAY) {
            // Date mode gives midnight of the chosen day. The day index is converted back with +1.
            calendar.set(startYear + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), wvDay.getCurrentItem() + 1);
        } else {
            // Hour/minute mode attaches the chosen time to today's date at the moment confirm is
            // pressed.
            Calendar now = Calendar.getInstance();
            calendar.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                    wvHours.getCurrentItem(), wvMins.getCurrentItem());
        }
        return calendar.getTime();
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Uses the current startYear field, so after setRange the month length is computed for the
        // right year.
        calendar.set(startYear + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = wvDay.getCurrentItem();
        wvDay.setAdapter(new NumericWheelAdapter(1, days));
        // Clamps an out-of-range day, so the 31st moved into a 30-day month becomes the 30th
        // (index 29).
        if (day >= days) {
            wvDay.setCurrentItem(days - 1);
        }
    }

    /**
     * min..max 的数字条目, 两位补零
     */
    private static class NumericWheelAdapter implements WheelAdapter {
        private final int minValue;
        private final int maxValue;

        NumericWheelAdapter(int minValue, int maxValue) {
            this.minValue = minValue;
            this.maxValue = maxValue;
        }

        @Override
        public int getItemsCount() {
            // Inclusive: 0..59 yields 60 entries.
            return maxValue - minValue + 1;
        }

        @Override
        public String getItem(int index) {
            if (index < 0 || index >= getItemsCount()) {
                return null;
            }
            // Two-digit padding, so minute 7 shows "07" and hour 0 shows "00".
            return String.format("%02d", minValue + index);
        }

        @Override
        public int getMaximumLength() {
            // Longest item width: 4 for years and 2 for all other wheels.
            return Math.max(String.valueOf(maxValue).length(), 2);
        }
    }
}
