/*
 * Lists attendance work-time slots. Each row shows a start–end range, the duration in hours and a
 * checkbox. Ticking a box marks only that slot as chosen and stores it in ACache under the current
 * user's ID plus "wifi_work_time". The edit icon opens SetupWifiTimeActivity and passes it the
 * slot and its position. The checked state lives in the beans, and every tap rebinds the whole
 * list from them.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.AttendanceWifiTimeBean;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;
import com.example.tykc.zhihuimei.common.cache.ACache;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.TimeUtils;
import com.example.tykc.zhihuimei.ui.activity.SetupWifiTimeActivity;

public class WifiTimeAdapter extends CommonBaseAdapter<AttendanceWifiTimeBean> {

    private final Context mContext;
    /**
     * Cache instance taken from ACache.get with the constructor's context and used to persist the
     * chosen slot.
     */
    private final ACache mACache;

    public WifiTimeAdapter(Context context) {
        super(context);
        mContext = context;
        mACache = ACache.get(context);
    }

    @Override
    protected int setListItemLayoutID() {
        return R.layout.item_wifi_time;
    }

    @Override
    public void convert(CommonViewHolder holder, final AttendanceWifiTimeBean bean, final int position) {

        String startWorkStr = bean.getStartWork();
        String endWorkStr = bean.getEndWork();
        // TimeUtils returns the difference as a string that is parsed to a float here. A
        // non-numeric result makes Float.parseFloat throw NumberFormatException.
        String time_float = TimeUtils.getTimeDifferenceHour(startWorkStr, endWorkStr);
        float time_float1 = Float.parseFloat(time_float);
        String timeStr = TimeUtils.getTimeStr(time_float1);
        holder.setText(R.id.tv_time, bean.getStartWork() + "--" + bean.getEndWork())
                .setText(R.id.tv_time_sum, timeStr);
        final CheckBox checkbox = (CheckBox) holder.getView(R.id.checkbox);
        checkbox.setChecked(bean.isChecked());

        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a tap that leaves the box checked changes the data. For example, with three
                // slots and a tap on index 1, the flags become false, true, false, and slot 1 is
                // cached. A tap that unchecks the box leaves the bean still checked, so the rebind
                // below ticks it again.
                if (checkbox.isChecked()) {
                    for (int i = 0; i < getDatas().size(); i++) {
                        if (i == position) {
                            getDatas().get(i).setChecked(true);
                            mACache.put(ConfigUtils.getUID()+"wifi_work_time", getDatas().get(i));
                        } else {
                            getDatas().get(i).setChecked(false);
                        }
                    }
                }

                // Runs after every tap so that the other rows' checkboxes are redrawn from their
                // updated beans.
                notifyDataSetChanged();
            }
        });
        //点击编辑时间按钮
        holder.getView(R.id.iv_edit_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SetupWifiTimeActivity.class);
                intent.putExtra("wifiTimeIndex", bean);
                // The position is the one captured when this row was bound.
                intent.putExtra("index", position);
                mContext.startActivity(intent);
            }
        });
    }
}
