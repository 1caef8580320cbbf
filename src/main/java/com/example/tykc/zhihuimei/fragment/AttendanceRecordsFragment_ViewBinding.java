/*
 * Connects the fragment's five @BindView fields to views in an inflated layout and clears them
 * again. The constructor looks up each id in source and stores the typed view on target, and
 * unbind sets the same five fields back to null.
 */
package com.example.tykc.zhihuimei.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class AttendanceRecordsFragment_ViewBinding implements Unbinder {
  private AttendanceRecordsFragment target;

  @UiThread
  public AttendanceRecordsFragment_ViewBinding(AttendanceRecordsFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the given field when the id is missing from
    // source or the view has another type.
    target.mLlSelectStaff = Utils.findRequiredViewAsType(source, R.id.ll_select_staff, "field 'mLlSelectStaff'", LinearLayout.class);
    target.mLlSelectMonth = Utils.findRequiredViewAsType(source, R.id.ll_select_month, "field 'mLlSelectMonth'", LinearLayout.class);
    target.mTvStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'mTvStaff'", TextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceRecordsFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlSelectStaff = null;
    target.mLlSelectMonth = null;
    target.mTvStaff = null;
    target.mTvMonth = null;
    target.mRecyclerView = null;
  }
}
