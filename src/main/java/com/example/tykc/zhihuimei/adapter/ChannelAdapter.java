/*
 * A hand-written BaseAdapter for the mall's category grid: each cell shows a category icon and
 * name, and convertView is reused when the grid supplies one.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.MallCategoryBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;

import java.util.List;

/**
 * 商城频道：每个格子是一个商品分类（图标 + 名称）
 */
public class ChannelAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<MallCategoryBean.DataEntity.ShopcategoryEntity> mDatas;

    public ChannelAdapter(Context context, List<MallCategoryBean.DataEntity.ShopcategoryEntity> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid can be created before any data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent but not attached to it; the grid attaches the returned
            // view itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mall_channel, parent, false);
        }
        // Views are looked up on every call without a holder, and every field is reset, so a
        // recycled cell never keeps the old category.
        MallCategoryBean.DataEntity.ShopcategoryEntity entity = mDatas.get(position);
        ImageLoadUtils.loadImageForDefault(mContext, entity.getThumb(), (ImageView) convertView.findViewById(R.id.iv_channel));
        ((TextView) convertView.findViewById(R.id.tv_channel)).setText(entity.getName());
        return convertView;
    }
}
