/*
 * Binds SelectCustomerActivity's five views into its fields and routes clicks on the close icon to
 * onViewClicked. The close view is also kept in a field of its own, so unbind can remove its
 * listener after the activity's fields are cleared. Lookups are required, so a missing id or a
 * wrong view type throws while binding.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class SelectCustomerActivity_ViewBinding implements Unbinder {
  private SelectCustomerActivity target;

  /**
   * Kept so that unbind can detach the click listener; it is set from construction until unbind.
   */
  private View selectCustomerCloseView;

  @UiThread
  public SelectCustomerActivity_ViewBinding(SelectCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCustomerActivity_ViewBinding(final SelectCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.selectCustomerTitleTv = Utils.findRequiredViewAsType(source, R.id.select_customer_title_tv, "field 'selectCustomerTitleTv'", TextView.class);
    // Found as a plain View first because it serves both the field and the click binding, and the
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.select_customer_close_iv, "field 'selectCustomerCloseIv' and method 'onViewClicked'");
    // castView then checks that same view against ImageView before assigning the field.
    target.selectCustomerCloseIv = Utils.castView(view, R.id.select_customer_close_iv, "field 'selectCustomerCloseIv'", ImageView.class);
    selectCustomerCloseView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run once more, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.selectCustomerTab = Utils.findRequiredViewAsType(source, R.id.select_customer_tab, "field 'selectCustomerTab'", TabLayout.class);
    target.selectCustomerSearchEt = Utils.findRequiredViewAsType(source, R.id.select_customer_search_et, "field 'selectCustomerSearchEt'", EditText.class);
    target.selectCustomerVp = Utils.findRequiredViewAsType(source, R.id.select_customer_vp, "field 'selectCustomerVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCustomerActivity target = this.target;
    // A second unbind throws here, before the listener removal below could reach a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectCustomerTitleTv = null;
    target.selectCustomerCloseIv = null;
    target.selectCustomerTab = null;
    target.selectCustomerSearchEt = null;
    target.selectCustomerVp = null;

    // Removing the listener stops the close view from keeping the activity reachable after
    // unbinding.
    selectCustomerCloseView.setOnClickListener(null);
    selectCustomerCloseView = null;
  }
}
