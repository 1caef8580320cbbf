/*
 * Finds the RecyclerView with id rlv_project_card in the inflated view and assigns it to
 * PurchaseRecordOnceCardFragment's mOnceCardList. unbind nulls that field and the target, so the
 * fragment no longer holds the view after the binding is cleared.
 */
package com.example.tykc.zhihuimei.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class PurchaseRecordOnceCardFragment_ViewBinding implements Unbinder {
  private PurchaseRecordOnceCardFragment target;

  @UiThread
  public PurchaseRecordOnceCardFragment_ViewBinding(PurchaseRecordOnceCardFragment target,
      View source) {
    this.target = target;

    target.mOnceCardList = Utils.findRequiredViewAsType(source, R.id.rlv_project_card, "field 'mOnceCardList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseRecordOnceCardFragment target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOnceCardList = null;
  }
}
