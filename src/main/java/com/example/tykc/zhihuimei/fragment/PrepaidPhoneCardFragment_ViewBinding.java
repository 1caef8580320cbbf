/*
 * Binds PrepaidPhoneCardFragment's single RecyclerView field from the inflated layout and nulls it
 * on unbind. unbind throws IllegalStateException if called again after the target has been
 * cleared.
 */
package com.example.tykc.zhihuimei.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class PrepaidPhoneCardFragment_ViewBinding implements Unbinder {
  private PrepaidPhoneCardFragment target;

  @UiThread
  public PrepaidPhoneCardFragment_ViewBinding(PrepaidPhoneCardFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if rlv_project_card is missing or is not a RecyclerView.
    target.mList = Utils.findRequiredViewAsType(source, R.id.rlv_project_card, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepaidPhoneCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
