/*
 * Assigns the RecyclerView with id red_list_fg_rv to RedListFragment's redListFgRv when
 * constructed. unbind clears that field and the target reference, which allows unbinding only
 * once.
 */
package com.example.tykc.zhihuimei.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class RedListFragment_ViewBinding implements Unbinder {
  private RedListFragment target;

  @UiThread
  public RedListFragment_ViewBinding(RedListFragment target, View source) {
    this.target = target;

    target.redListFgRv = Utils.findRequiredViewAsType(source, R.id.red_list_fg_rv, "field 'redListFgRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedListFragment target = this.target;
    // unbind throws when called a second time, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redListFgRv = null;
  }
}
