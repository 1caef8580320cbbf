/*
 * Looks up the RecyclerView with id rlv_project_card in the inflated view and stores it in
 * ProjectOnceCardFragment's mOnceCardList. unbind nulls that field and drops the target, so the
 * fragment reference is held only between construction and unbind.
 */
package com.example.tykc.zhihuimei.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class ProjectOnceCardFragment_ViewBinding implements Unbinder {
  private ProjectOnceCardFragment target;

  @UiThread
  public ProjectOnceCardFragment_ViewBinding(ProjectOnceCardFragment target, View source) {
    this.target = target;

    target.mOnceCardList = Utils.findRequiredViewAsType(source, R.id.rlv_project_card, "field 'mOnceCardList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectOnceCardFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOnceCardList = null;
  }
}
