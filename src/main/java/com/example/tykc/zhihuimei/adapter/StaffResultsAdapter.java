/*
 * Binds per-staff daily results rows: the name, the three today counts from the bean, and a role
 * label derived from the group field.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.ResultsBean;

import java.util.List;

public class StaffResultsAdapter extends BaseQuickAdapter<ResultsBean.DataEntity,BaseViewHolder> {
    public StaffResultsAdapter(@Nullable List<ResultsBean.DataEntity> data) {
        super(R.layout.item_staff_results, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultsBean.DataEntity item) {
        helper.setText(R.id.tv_name,item.getSaff_name())
        .setText(R.id.tv_jinglirun,item.getToday_cust_add())
        .setText(R.id.tv_haoka,item.getToday_cust_card())
        .setText(R.id.tv_balance,item.getToday_cust_cust());
        // Group is parsed as a decimal integer, so a non-numeric value makes parseInt throw. Group
        // 1 shows Boss, 2 shows 店长 and 3 shows 员工; other numbers set no label.
        if (Integer.parseInt(item.getGroup())==1) {
            helper.setText(R.id.tv_staff_type,"Boss");
        } else if (Integer.parseInt(item.getGroup())==2) {
            helper.setText(R.id.tv_staff_type,"店长");
        }
        if (Integer.parseInt(item.getGroup())==3) {
            helper.setText(R.id.tv_staff_type,"员工");
        }
    }
}
