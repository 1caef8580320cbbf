/*
 * Logistics-tracking screen that supplies its layout and binds a RecyclerView; this class attaches
 * no adapter or data to it.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;

/**
 * 物流跟踪
 */
public class Trace extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView rvTrace;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_trace;
    }
}
