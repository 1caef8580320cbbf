/*
 * Puts each project-name string into tv_has_project, one per cell; the caller chooses the row
 * layout through the constructor.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;

import java.util.List;

/**
 * 套卡包含的项目名称（两列网格，每格一个项目名）
 */
public class CardSetHasProjectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CardSetHasProjectAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_has_project, item);
    }
}
