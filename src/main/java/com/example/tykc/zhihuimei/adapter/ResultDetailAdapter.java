/*
 * Builds staff result rows from the item_staff_results layout, which the constructor fixes so
 * callers pass only the data. convert binds no fields, so every row shows the layout as inflated.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.ResultsBean;

import java.util.List;

public class ResultDetailAdapter extends BaseQuickAdapter<ResultsBean,BaseViewHolder> {
    public ResultDetailAdapter(@Nullable List<ResultsBean> data) {
        super(R.layout.item_staff_results, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ResultsBean item) {

    }
}
