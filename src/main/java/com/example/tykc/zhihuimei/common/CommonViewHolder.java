/*
 * Per-row holder for CommonBaseAdapter. It inflates the row layout once, stores itself in the
 * row's tag so a recycled row gives it back, and caches child views by id so each id is searched
 * at most once while it is found.
 */
package com.example.tykc.zhihuimei.common;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * CommonBaseAdapter 的条目 ViewHolder, 缓存条目中按 id 找到的控件
 */
public class CommonViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private CommonViewHolder(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false because the list attaches the returned row itself; attaching here
        // would add it to the parent twice.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * Any non-null convertView is assumed to have come from this class, since only the constructor
     * sets the tag that is cast back here.
     */
    static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new CommonViewHolder(context, parent, layoutId);
        }
        return (CommonViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * The first lookup of an id searches the row's view tree and caches the result. An id that is
     * not found caches null, so it is searched again on the next call.
     */
    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    /**
     * Returns this so calls can be chained; the id must belong to a TextView or the cast fails.
     */
    public CommonViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }
}
