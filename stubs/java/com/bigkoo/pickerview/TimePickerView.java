package com.bigkoo.pickerview;

/*
 * Replacement for Android-PickerView (com.bigkoo.pickerview, not served here): a date/time
 * picker with one wheel per field switched on by setType (year, month, day, hour, minute,
 * second), limited to the range set; submit reports the chosen Date.
 */

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener timeSelectListener;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar date;
    private final Calendar startDate;
    private final Calendar endDate;

    private TimePickerView(Builder builder) {
        super(builder.context, builder.textContentConfirm, builder.textContentCancel, builder.textContentTitle,
                builder.textSizeSubmitCancel, builder.textSizeTitle, builder.cancelable, builder.isDialog);
        this.timeSelectListener = builder.timeSelectListener;
        this.contentSize = builder.textSizeContent;
        this.date = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
        if (builder.textColorTitle != 0) tvTitle.setTextColor(builder.textColorTitle);
        if (builder.textColorConfirm != 0) btnSubmit.setTextColor(builder.textColorConfirm);
        if (builder.textColorCancel != 0) btnCancel.setTextColor(builder.textColorCancel);
        if (builder.bgColorTitle != 0) ((ViewGroup) tvTitle.getParent()).setBackgroundColor(builder.bgColorTitle);
        if (builder.bgColorWheel != 0) wheels.setBackgroundColor(builder.bgColorWheel);

        // Only the years of setRangDate bound the wheels here, so months, days and times outside
        // the range stay selectable and returnData later snaps such a choice to startDate or
        // endDate. The library instead also narrows the month, day and time wheels at both ends of
        // the range.
        int minYear = startDate != null ? startDate.get(Calendar.YEAR) : 1900;
        int maxYear = endDate != null ? endDate.get(Calendar.YEAR) : 2100;
        int[] min = {minYear, 1, 1, 0, 0, 0};
        int[] max = {maxYear, 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) {
                continue;
            }
            final String label = LABELS[i];
            NumberPicker picker = addWheel(builder.isCenterLabel ? label : null);
            picker.setMinValue(min[i]);
            picker.setMaxValue(max[i]);
            picker.setWrapSelectorWheel(builder.cyclic);
            if (!builder.isCenterLabel) {
                picker.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return value + label;
                    }
                });
            }
            int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            picker.setValue(Math.max(min[i], Math.min(max[i], value)));
            pickers[i] = picker;
        }
        if (pickers[2] != null) {
            NumberPicker.OnValueChangeListener days = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateDays();
                }
            };
            if (pickers[0] != null) pickers[0].setOnValueChangedListener(days);
            if (pickers[1] != null) pickers[1].setOnValueChangedListener(days);
            updateDays();
        }
    }

    /** Limits the day wheel to the days of the chosen month. */
    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(pickers[0] != null ? pickers[0].getValue() : date.get(Calendar.YEAR),
                (pickers[1] != null ? pickers[1].getValue() : date.get(Calendar.MONTH) + 1) - 1, 1);
        pickers[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void returnData(View submitView) {
        Calendar c = (Calendar) date.clone();
        c.set(Calendar.MILLISECOND, 0);
        if (pickers[2] != null) c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null) {
                c.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        if (startDate != null && c.before(startDate)) c = (Calendar) startDate.clone();
        if (endDate != null && c.after(endDate)) c = (Calendar) endDate.clone();
        if (timeSelectListener != null) {
            timeSelectListener.onTimeSelect(c.getTime(), submitView);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private boolean[] type = {true, true, true, true, true, true};
        private String textContentConfirm;
        private String textContentCancel;
        private String textContentTitle;
        private int textSizeContent;
        private int textSizeTitle;
        private int textSizeSubmitCancel;
        private boolean cancelable = true;
        private boolean cyclic;
        private int textColorTitle;
        private int textColorConfirm;
        private int textColorCancel;
        private int bgColorTitle;
        private int bgColorWheel;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private boolean isCenterLabel = true;
        private boolean isDialog;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        /** Which wheels show: year, month, day, hours, minutes, seconds. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String textContentCancel) {
            this.textContentCancel = textContentCancel;
            return this;
        }

        public Builder setSubmitText(String textContentConfirm) {
            this.textContentConfirm = textContentConfirm;
            return this;
        }

        public Builder setContentSize(int textSizeContent) {
            this.textSizeContent = textSizeContent;
            return this;
        }

        public Builder setTitleSize(int textSizeTitle) {
            this.textSizeTitle = textSizeTitle;
            return this;
        }

        public Builder setTitleText(String textContentTitle) {
            this.textContentTitle = textContentTitle;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setTitleColor(int textColorTitle) {
            this.textColorTitle = textColorTitle;
            return this;
        }

        public Builder setSubmitColor(int textColorConfirm) {
            this.textColorConfirm = textColorConfirm;
            return this;
        }

        public Builder setCancelColor(int textColorCancel) {
            this.textColorCancel = textColorCancel;
            return this;
        }

        public Builder setTitleBgColor(int bgColorTitle) {
            this.bgColorTitle = bgColorTitle;
            return this;
        }

        public Builder setBgColor(int bgColorWheel) {
            this.bgColorWheel = bgColorWheel;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** true: the unit label (年, 月, ...) shows once beside each wheel; false: on every item. */
        public Builder isCenterLabel(boolean isCenterLabel) {
            this.isCenterLabel = isCenterLabel;
            return this;
        }

        /** true: a centred dialog; false: a panel at the bottom of the screen. */
        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
