/*
 * Shows service record rows with beautician, times, project, device, product, duration, notes and
 * amount. The number shown is capped by a count that callers set.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.ServiceItemsBean;

import java.util.List;

/**
 * Info:    服务记录详情的adapter
 */

public class ServiceRecordItemsAdapter extends BaseQuickAdapter<ServiceItemsBean,BaseViewHolder>{

    /**
     * Defaults to 0, so no rows appear until setShowView is called.
     */
    private int count;

    public ServiceRecordItemsAdapter(@Nullable List<ServiceItemsBean> data) {
        super(R.layout.item_service_list, data);
    }

    /**
     * Only stores the cap; the caller must refresh the list for it to take effect.
     */
    public void setShowView(int count) {
        this.count = count;
    }

    @Override
    public int getItemCount() {
        // Clamping only limits the value returned, so the requested count still applies after
        // more data arrives: with 5 rows and a count of 8, 5 rows show, and up to 8 later.
        if (count >= super.getItemCount()){
            return super.getItemCount();
        }
        return count;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceItemsBean item) {
        // Adds the "美容师：" label in front of the name; the other fields are shown as returned.
        helper.setText(R.id.tv_beautician_name,"美容师："+item.getBeautician_name());
        helper.setText(R.id.tv_service_time,item.getStarting_time());
        helper.setText(R.id.tv_project_name,item.getService_items());
        helper.setText(R.id.tv_use_device,item.getUse_device());
        helper.setText(R.id.tv_use_product,item.getMatch_product());
        helper.setText(R.id.tv_use_whenlong,item.getUse_time());
        helper.setText(R.id.tv_use_time,item.getStart_time());
        helper.setText(R.id.tv_service_remarks,item.getService_notes());
        helper.setText(R.id.tv_money,item.getConsumption_amount());
    }


}
