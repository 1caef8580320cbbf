/*
 * Base adapter for ListView and GridView. It keeps the context and the data list, and answers
 * count and item queries from that list. In getView it obtains a recycled or new CommonViewHolder
 * for the subclass's layout, then passes the holder, item and position to convert. Subclasses
 * supply only the layout id and the binding.
 */
package com.example.tykc.zhihuimei.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView / GridView 通用适配器: 子类给出条目布局 (setListItemLayoutID) 并在 convert 中填充数据
 */
public abstract class CommonBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;

    public CommonBaseAdapter(Context context) {
        // Starts with an empty ArrayList, so getCount is 0 until data arrives.
        this(context, new ArrayList<T>());
    }

    public CommonBaseAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    /**
     * 替换数据并刷新
     */
    public void setDatas(List<T> datas) {
        // The list reference is stored, not copied, so later changes the caller makes to it appear
        // after the next notifyDataSetChanged.
        mDatas = datas;
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so setDatas(null) simply shows no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions rather than items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is reused when the list passes back a recycled row, so convert must set every
        // view it touches, or old values remain.
        CommonViewHolder holder = CommonViewHolder.get(mContext, convertView, parent, setListItemLayoutID());
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * 条目布局 id
     */
    protected abstract int setListItemLayoutID();

    /**
     * 填充条目
     */
    public abstract void convert(CommonViewHolder holder, T bean, int position);
}
