/*
 * Binds CaseCenterFragment's RecyclerView field from the given root view and clears it again on
 * unbind; findRequiredViewAsType fails if fg_expend_rv is missing or is not a RecyclerView.
 */
package com.example.tykc.zhihuimei.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class CaseCenterFragment_ViewBinding implements Unbinder {
  private CaseCenterFragment target;

  @UiThread
  public CaseCenterFragment_ViewBinding(CaseCenterFragment target, View source) {
    this.target = target;

    target.fgExpendRv = Utils.findRequiredViewAsType(source, R.id.fg_expend_rv, "field 'fgExpendRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseCenterFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgExpendRv = null;
  }
}
