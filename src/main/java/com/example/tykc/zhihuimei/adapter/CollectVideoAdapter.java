/*
 * Lists collected videos by title only, using item_collect_video for every row; no other field of
 * ArticlesBean is bound.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.ArticlesBean;

import java.util.List;

/**
 * 收藏视频列表
 */
public class CollectVideoAdapter extends BaseQuickAdapter<ArticlesBean, BaseViewHolder> {

    public CollectVideoAdapter(@Nullable List<ArticlesBean> data) {
        super(R.layout.item_collect_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticlesBean item) {
        helper.setText(R.id.tv_collect_video_title, item.getTitle());
    }
}
