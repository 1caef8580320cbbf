/*
 * Shows one row per string, but the strings themselves are never written into the row. A tag of 1
 * sets each row's background to hong_bao_shi, and any other tag keeps the layout's own background.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;

import java.util.List;

public class RedListFragmentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    private int tag;

    public RedListFragmentAdapter(@LayoutRes int layoutResId, @Nullable List<String> data, int tag) {
        super(layoutResId, data);
        this.tag = tag;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // The tag is fixed in the constructor, so every row in one adapter gets the same
        // background choice.
        if (tag==1){
            helper.getView(R.id.red_list_item_ll).setBackgroundResource(R.mipmap.hong_bao_shi);
        }

    }
}
