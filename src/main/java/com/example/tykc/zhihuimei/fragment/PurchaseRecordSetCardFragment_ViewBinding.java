/*
 * Looks up the RecyclerView with id rlv_project_card and assigns it to
 * PurchaseRecordSetCardFragment's mOnceCardList. unbind nulls that field and the stored target, so
 * the binding holds the fragment only until it is cleared.
 */
package com.example.tykc.zhihuimei.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class PurchaseRecordSetCardFragment_ViewBinding implements Unbinder {
  private PurchaseRecordSetCardFragment target;

  @UiThread
  public PurchaseRecordSetCardFragment_ViewBinding(PurchaseRecordSetCardFragment target,
      View source) {
    this.target = target;

    target.mOnceCardList = Utils.findRequiredViewAsType(source, R.id.rlv_project_card, "field 'mOnceCardList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseRecordSetCardFragment target = this.target;
    // A repeated unbind throws, since target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOnceCardList = null;
  }
}
