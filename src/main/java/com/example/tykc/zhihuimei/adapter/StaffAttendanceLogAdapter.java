/*
 * Lists attendance records in a quick adapter, each row showing the record's creation date and its
 * sign-in and sign-out times formatted through TimeUtils. The constructor flag fixes for the whole
 * adapter whether the name view appears.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.StaffAttendanceLogBean;
import com.example.tykc.zhihuimei.common.util.TimeUtils;

import java.util.List;

public class StaffAttendanceLogAdapter extends BaseQuickAdapter<StaffAttendanceLogBean.DataEntity.KaoqinEntity.KaoqinlistEntity, BaseViewHolder> {
    /**
     * When false, the name view is GONE, so it takes no space in the row instead of leaving a
     * blank gap.
     */
    private final boolean isShowName;

    public StaffAttendanceLogAdapter(@Nullable List<StaffAttendanceLogBean.DataEntity.KaoqinEntity.KaoqinlistEntity> data, boolean isShowName) {
        super(R.layout.item_staff_attendance_log, data);
        this.isShowName = isShowName;
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffAttendanceLogBean.DataEntity.KaoqinEntity.KaoqinlistEntity item) {
        helper.getView(R.id.tv_name).setVisibility(isShowName ? View.VISIBLE : View.GONE);
        // Dates use the pattern yyyy-MM-dd and both times HH:mm:ss, so a sign-in at five past nine
        // shows as 09:05:00.
        helper.setText(R.id.tv_date, TimeUtils.times(item.getCreate_time(), "yyyy-MM-dd"))
                .setText(R.id.tv_sign_in, TimeUtils.times(item.getSign_time(), "HH:mm:ss"))
                .setText(R.id.tv_sign_out, TimeUtils.times(item.getSignout_time(), "HH:mm:ss"));
    }
}
