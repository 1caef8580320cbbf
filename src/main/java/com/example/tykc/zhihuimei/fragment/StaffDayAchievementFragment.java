package com.example.tykc.zhihuimei.fragment;

/**
 * 简述：日业绩（type 1；周 2、月 3、季度 4 见同级页面）: the week page asking for the day.
 */

public class StaffDayAchievementFragment extends StaffWeekAchievementFragment {

    @Override
    protected int getPeriodType() {
        return 1;
    }
}
