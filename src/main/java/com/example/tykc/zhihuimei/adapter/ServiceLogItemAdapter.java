/*
 * Lists service logs by service type and creation date through the shared CommonBaseAdapter, which
 * supplies the row layout ID from setListItemLayoutID.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.ServiceLogBean;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;

import java.util.List;

/**
 * info 服务日志列表的adapter
 */

public class ServiceLogItemAdapter extends CommonBaseAdapter<ServiceLogBean.DataBean> {

    public ServiceLogItemAdapter(Context context, List<ServiceLogBean.DataBean> datas) {
        super(context, datas);
    }

    @Override
    protected int setListItemLayoutID() {
        // The base adapter uses this layout for every row.
        return R.layout.item_service_log;
    }

    @Override
    public void convert(CommonViewHolder holder, ServiceLogBean.DataBean bean, int position) {
        // The creation time is shown as returned, with no formatting.
        holder.setText(R.id.tv_name, bean.getService_type())
                .setText(R.id.tv_date, bean.getCreate_time());
    }
}
