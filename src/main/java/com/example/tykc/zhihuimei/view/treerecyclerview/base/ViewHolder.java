/*
 * A RecyclerView holder that caches child views by id, so repeated lookups skip findViewById;
 * setText returns the holder so calls can be chained.
 */
package com.example.tykc.zhihuimei.view.treerecyclerview.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * 树形列表条目的 ViewHolder: 按 id 查找并缓存子控件
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * A lookup that finds nothing stores null, which reads as uncached, so the next call searches
     * the item view again.
     */
    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }
}
