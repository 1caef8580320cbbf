/*
 * Holds one tree-list row's data object and Context. Subclasses supply the layout id through
 * initLayoutId, which getLayoutId returns, and bind their data into a ViewHolder's views in
 * onBindViewHolder.
 */
package com.example.tykc.zhihuimei.view.treerecyclerview.base;

import android.content.Context;

/**
 * 树形列表的一个条目: 数据、布局和绑定
 */
public abstract class BaseItem<D> {

    protected D data;
    protected Context mContext;

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * 条目布局 id
     */
    public int getLayoutId() {
        return initLayoutId();
    }

    protected abstract int initLayoutId();

    /**
     * 把数据绑定到条目的控件上
     */
    public abstract void onBindViewHolder(ViewHolder holder);
}
