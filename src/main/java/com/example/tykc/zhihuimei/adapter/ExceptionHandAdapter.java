/*
 * Binds each attendance exception to a row: staff name, the record's creation date, sign-in and
 * sign-out times, and the stated reason.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.ExceptionHandBean;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;
import com.example.tykc.zhihuimei.common.util.TimeUtils;

import java.util.List;

/**
 * 考勤异常列表 (管理端): 员工、日期、签到/签出时间和异常原因
 */
public class ExceptionHandAdapter extends CommonBaseAdapter<ExceptionHandBean.DataEntity> {

    public ExceptionHandAdapter(Context context, List<ExceptionHandBean.DataEntity> datas) {
        super(context, datas);
    }

    @Override
    protected int setListItemLayoutID() {
        return R.layout.item_exception_hand;
    }

    @Override
    public void convert(CommonViewHolder holder, ExceptionHandBean.DataEntity bean, int position) {
        // TimeUtils.times formats each stored timestamp with the given pattern. The date comes
        // from create_time, and both clock times use the HH:mm:ss pattern, so a row shows one
        // year-month-day date and two hour-minute-second times.
        holder.setText(R.id.tv_name, bean.getStaff_name())
                .setText(R.id.tv_date, TimeUtils.times(bean.getCreate_time(), "yyyy-MM-dd"))
                .setText(R.id.tv_sign_in, TimeUtils.times(bean.getSign_time(), "HH:mm:ss"))
                .setText(R.id.tv_sign_out, TimeUtils.times(bean.getSignout_time(), "HH:mm:ss"))
                .setText(R.id.tv_reason, bean.getError_reason());
    }
}
