/*
 * Connects the fragment's two annotated fields to views found by id under the given root view,
 * failing if either is missing or of the wrong type. unbind sets them back to null.
 */
package com.example.tykc.zhihuimei.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class ServiceItemsFragment_ViewBinding implements Unbinder {
  private ServiceItemsFragment target;

  @UiThread
  public ServiceItemsFragment_ViewBinding(ServiceItemsFragment target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_service_list, "field 'mList'", RecyclerView.class);
    target.mMoreService = Utils.findRequiredViewAsType(source, R.id.tv_see_more_service, "field 'mMoreService'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceItemsFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mMoreService = null;
  }
}
