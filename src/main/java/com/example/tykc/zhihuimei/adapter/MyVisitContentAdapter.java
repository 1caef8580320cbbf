/*
 * Shows one text per row, taken from each bean's getData().
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.CusMyVisitModelBean;

import java.util.List;

public class MyVisitContentAdapter extends BaseQuickAdapter<CusMyVisitModelBean, BaseViewHolder> {
    public MyVisitContentAdapter(@LayoutRes int layoutResId, @Nullable List<CusMyVisitModelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CusMyVisitModelBean item) {
        // The bean's text goes as-is into the single text view of the row layout.
        helper.setText(R.id.holiday_content_item_tv, item.getData());
    }
}
