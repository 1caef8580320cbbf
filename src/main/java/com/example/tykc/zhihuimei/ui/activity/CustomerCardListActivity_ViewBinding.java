/*
 * Binds CustomerCardListActivity's back icon, title text and card list to views found by id, and
 * clears those fields on unbind. The one-argument constructor searches the window's decor view,
 * and each lookup requires the view to exist with the given type.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class CustomerCardListActivity_ViewBinding implements Unbinder {
  private CustomerCardListActivity target;

  @UiThread
  public CustomerCardListActivity_ViewBinding(CustomerCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerCardListActivity_ViewBinding(CustomerCardListActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_title_top_go_back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mCards = Utils.findRequiredViewAsType(source, R.id.rcy_customer_card, "field 'mCards'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerCardListActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mCards = null;
  }
}
