/*
 * Binds the five views that StaffCustomerTypeActivity uses to its fields by id, and clears those
 * fields again on unbind.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class StaffCustomerTypeActivity_ViewBinding implements Unbinder {
  private StaffCustomerTypeActivity target;

  @UiThread
  public StaffCustomerTypeActivity_ViewBinding(StaffCustomerTypeActivity target) {
    // The single-argument form searches the activity's decor view, so it finds every view in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffCustomerTypeActivity_ViewBinding(StaffCustomerTypeActivity target, View source) {
    this.target = target;

    // If a view is missing or has the wrong type, findRequiredViewAsType fails and names the
    // quoted field in its message.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTab'", TabLayout.class);
    target.mGoBack = Utils.findRequiredViewAsType(source, R.id.iv_title_top_go_back, "field 'mGoBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mRight'", TextView.class);
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'mViewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffCustomerTypeActivity target = this.target;
    // A second unbind throws because target was cleared the first time. The check comes before
    // nulling so the cleared state can be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mGoBack = null;
    target.mTitle = null;
    target.mRight = null;
    target.mViewpage = null;
  }
}
