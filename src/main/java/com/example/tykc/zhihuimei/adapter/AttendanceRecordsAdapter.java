/*
 * Reuses StaffAttendanceLogAdapter, changing nothing except passing true as its second constructor
 * argument.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.Nullable;

import com.example.tykc.zhihuimei.bean.StaffAttendanceLogBean;

import java.util.List;

/**
 * 考勤记录列表 (管理端, 显示员工姓名列), 同 StaffAttendanceLogAdapter
 */
public class AttendanceRecordsAdapter extends StaffAttendanceLogAdapter {

    public AttendanceRecordsAdapter(@Nullable List<StaffAttendanceLogBean.DataEntity.KaoqinEntity.KaoqinlistEntity> data) {
        super(data, true);
    }
}
