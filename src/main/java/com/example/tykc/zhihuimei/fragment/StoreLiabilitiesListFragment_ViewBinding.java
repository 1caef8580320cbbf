/*
 * Binds the rcy_list RecyclerView from a StoreLiabilitiesListFragment's view into its mList field
 * with ButterKnife, and nulls it on unbind.
 */
package com.example.tykc.zhihuimei.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class StoreLiabilitiesListFragment_ViewBinding implements Unbinder {
  private StoreLiabilitiesListFragment target;

  @UiThread
  public StoreLiabilitiesListFragment_ViewBinding(StoreLiabilitiesListFragment target, View source) {
    this.target = target;

    // Fails with an exception citing field 'mList' when source lacks rcy_list or the view found is
    // not a RecyclerView.
    target.mList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreLiabilitiesListFragment target = this.target;
    // Unbinding twice throws here, because the first call sets target to null before it clears
    // mList.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
