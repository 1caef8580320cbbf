/*
 * Butter Knife binding for LiabilitiesFragment: the constructor finds fg_expend_rv in the source
 * view and assigns it to the fragment's field, failing if it is missing or not a RecyclerView.
 * unbind clears that field and throws if it is called a second time.
 */
package com.example.tykc.zhihuimei.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class LiabilitiesFragment_ViewBinding implements Unbinder {
  private LiabilitiesFragment target;

  @UiThread
  public LiabilitiesFragment_ViewBinding(LiabilitiesFragment target, View source) {
    this.target = target;

    target.fgExpendRv = Utils.findRequiredViewAsType(source, R.id.fg_expend_rv, "field 'fgExpendRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiabilitiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgExpendRv = null;
  }
}
