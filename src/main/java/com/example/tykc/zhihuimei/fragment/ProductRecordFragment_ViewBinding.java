/*
 * Binds ProductRecordFragment's two view fields from an inflated layout and clears them again on
 * unbind.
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

public class ProductRecordFragment_ViewBinding implements Unbinder {
  private ProductRecordFragment target;

  @UiThread
  public ProductRecordFragment_ViewBinding(ProductRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.mList = Utils.findRequiredViewAsType(source, R.id.rcy_product_record_list, "field 'mList'", RecyclerView.class);
    target.mMoreProduct = Utils.findRequiredViewAsType(source, R.id.tv_see_more_product, "field 'mMoreProduct'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductRecordFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mMoreProduct = null;
  }
}
