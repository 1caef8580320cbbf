/*
 * Puts each case string into case_center_item_tv_3 of the layout the caller chooses; no other view
 * in the row is set here.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;

import java.util.List;

/**
 * 案例中心列表（我的案例 / 关注案例）
 */
public class CaseCenterFragmentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CaseCenterFragmentAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.case_center_item_tv_3, item);
    }
}
