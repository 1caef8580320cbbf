/*
 * Shows each help-center article as a row in item_help, with just its title. The layout is fixed
 * in the constructor, so callers pass only the data list, which is annotated as nullable.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.HelpCenterBean;

import java.util.List;

/**
 * 帮助中心文章列表
 */
public class HelpAdapter extends BaseQuickAdapter<HelpCenterBean.DataEntity, BaseViewHolder> {

    public HelpAdapter(@Nullable List<HelpCenterBean.DataEntity> data) {
        super(R.layout.item_help, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpCenterBean.DataEntity item) {
        helper.setText(R.id.tv_help_title, item.getTitle());
    }
}
