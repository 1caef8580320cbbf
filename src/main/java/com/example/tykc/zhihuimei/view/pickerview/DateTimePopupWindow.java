/*
 * Pops up a year, month and optional day wheel picker. The day and month text buttons only call
 * the listeners the caller supplies, and those listeners are expected to call setDayUi or
 * setMonthUi, which set the type that getTime reads. Year and month wheel changes rebuild the day
 * wheel for the chosen month's length. Confirm reports the selected date at midnight, with day 1
 * in month mode, and both buttons close the popup.
 */
package com.example.tykc.zhihuimei.view.pickerview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.view.pickerview.lib.OnWheelChangedListener;
import com.example.tykc.zhihuimei.view.pickerview.lib.WheelAdapter;
import com.example.tykc.zhihuimei.view.pickerview.lib.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * 按日/按月选择时间的弹窗: 顶部"按日""按月"两个按钮交给调用方处理（调用方再调 setDayUi / setMonthUi 切换滚轮），
 * 点"确定"回调 OnTimeSelectListener.onTimeSelect(选中的时间)；按月时为该月 1 日
 */
public class DateTimePopupWindow extends PopupWindow implements View.OnClickListener {

    public enum Type {
        /** 年月日 */
        YEAR_MONTH_DAY,
        /** 年月 */
        YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    /**
     * Year wheel index 0 is START_YEAR, so the year is START_YEAR + index across 111 entries.
     */
    private static final int START_YEAR = 1990;
    private static final int END_YEAR = 2100;

    private Type type;
    private final TextView tvDay;
    private final TextView tvMonth;
    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private OnTimeSelectListener timeSelectListener;

    public DateTimePopupWindow(Context context, Type type, View.OnClickListener dayListener, View.OnClickListener monthListener) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background together with outside-touchable and focusable lets a tap
        // outside or the back key close the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.MyPopupWindow_anim_style);
        View rootView = View.inflate(context, R.layout.pw_date_time, null);
        rootView.findViewById(R.id.btnSubmit).setOnClickListener(this);
        rootView.findViewById(R.id.btnCancel).setOnClickListener(this);
        tvDay = (TextView) rootView.findViewById(R.id.date_time_day_tv);
        tvMonth = (TextView) rootView.findViewById(R.id.date_time_month_tv);
        tvDay.setOnClickListener(dayListener);
        tvMonth.setOnClickListener(monthListener);
        wvYear = (WheelView) rootView.findViewById(R.id.year);
        wvMonth = (WheelView) rootView.findViewById(R.id.month);
        wvDay = (WheelView) rootView.findViewById(R.id.day);
        wvYear.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
        wvMonth.setAdapter(new NumericWheelAdapter(1, 12));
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
        // Wheels start at the current time. The type field stays null until one of the two calls
        // below sets it.
        setTime(new Date());
        if (type == Type.YEAR_MONTH) {
            setMonthUi(type);
        } else {
            setDayUi(type);
        }
    }

    /**
     * 切到按日: 显示年月日滚轮
     */
    public void setDayUi(Type type) {
        // The argument is stored as given. getTime uses the day wheel only when the type is not
        // YEAR_MONTH.
        this.type = type;
        wvDay.setVisibility(View.VISIBLE);
        tvDay.setSelected(true);
        tvMonth.setSelected(false);
    }

    /**
     * 切到按月: 只显示年月滚轮
     */
    public void setMonthUi(Type type) {
        this.type = type;
        wvDay.setVisibility(View.GONE);
        tvDay.setSelected(false);
        tvMonth.setSelected(true);
    }

    /**
     * 是否在选中项后显示单位 (年 月 日)
     */
    public void setDisplay(boolean display) {
        wvYear.setLabel(display ? "年" : null);
        wvMonth.setLabel(display ? "月" : null);
        wvDay.setLabel(display ? "日" : null);
    }

    /**
     * 滚轮是否循环
     */
    public void setCyclic(boolean cyclic) {
        wvYear.setCyclic(cyclic);
        wvMonth.setCyclic(cyclic);
        wvDay.setCyclic(cyclic);
    }

    /**
     * 设置滚轮显示的时间
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // Clamps the year into range, so any year after END_YEAR selects the last index, 110, and
        // any year before START_YEAR selects index 0.
        int year = Math.max(START_YEAR, Math.min(END_YEAR, calendar.get(Calendar.YEAR)));
        wvYear.setCurrentItem(year - START_YEAR);
        // Calendar.MONTH is 0-based, which matches the wheel index whose item 0 shows "01".
        wvMonth.setCurrentItem(calendar.get(Calendar.MONTH));
        // Rebuilds the day wheel for the new year and month before the day is set, so the day
        // index fits that month.
        updateDays();
        wvDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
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
        // Runs for both buttons. Cancel closes without a callback.
        dismiss();
    }

    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes hour, minute, second and millisecond, so the result is midnight.
        calendar.clear();
        // Month mode always reports the 1st. Day mode converts the 0-based wheel index back to a
        // day number.
        int day = type == Type.YEAR_MONTH ? 1 : wvDay.getCurrentItem() + 1;
        calendar.set(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), day);
        return calendar.getTime();
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        // The month's real length, 28 to 31, with leap years handled by Calendar.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = wvDay.getCurrentItem();
        wvDay.setAdapter(new NumericWheelAdapter(1, days));
        // Keeps the selection valid. With day 31 (index 30) selected and the month switched to a
        // 30-day one, 30 >= 30, so index 29, day 30, is chosen.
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
            // Inclusive count: 1..12 gives 12 items.
            return maxValue - minValue + 1;
        }

        @Override
        public String getItem(int index) {
            if (index < 0 || index >= getItemsCount()) {
                return null;
            }
            // Pads to two digits, so 5 shows "05". Four-digit years are unchanged.
            return String.format("%02d", minValue + index);
        }

        @Override
        public int getMaximumLength() {
            // Width in characters of the longest item: 4 for a year range, and never below 2
            // because of the padding.
            return Math.max(String.valueOf(maxValue).length(), 2);
        }
    }
}
