/*
 * Adapter for staff exception rows inflated from item_staff_exception, a layout fixed in the
 * constructor. convert sets no per-item values, so each row shows the layout as inflated.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.ExceptionHandBean;

import java.util.List;

public class StaffExceptionAdapter extends BaseQuickAdapter<ExceptionHandBean.DataEntity,BaseViewHolder> {
    public StaffExceptionAdapter(@Nullable List<ExceptionHandBean.DataEntity> data) {
        super(R.layout.item_staff_exception, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExceptionHandBean.DataEntity item) {

    }
}
