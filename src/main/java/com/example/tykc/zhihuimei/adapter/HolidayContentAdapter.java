/*
 * Shows each template text in one row by writing its description into holiday_content_item_tv. The
 * caller chooses the row layout, which must contain that view id.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.HolidayContentBean;

import java.util.List;

/**
 * 回访模板内容列表: 每行一段模板文字
 */
public class HolidayContentAdapter extends BaseQuickAdapter<HolidayContentBean.DataBean, BaseViewHolder> {
    public HolidayContentAdapter(@LayoutRes int layoutResId, @Nullable List<HolidayContentBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HolidayContentBean.DataBean item) {
        helper.setText(R.id.holiday_content_item_tv, item.getDescription());
    }
}
