/*
 * Binds StoreLiabilitiesTypeActivity's tab layout, back icon, title and pager fields by id, and
 * nulls them on unbind; ButterKnife's lookup throws IllegalStateException naming the field if a
 * view is missing or of another type.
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

public class StoreLiabilitiesTypeActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; it serves as the already-cleared flag.
   */
  private StoreLiabilitiesTypeActivity target;

  @UiThread
  public StoreLiabilitiesTypeActivity_ViewBinding(StoreLiabilitiesTypeActivity target) {
    // Uses the decor view as the root, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreLiabilitiesTypeActivity_ViewBinding(StoreLiabilitiesTypeActivity target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTab'", TabLayout.class);
    target.mGoBack = Utils.findRequiredViewAsType(source, R.id.iv_title_top_go_back, "field 'mGoBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'mViewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreLiabilitiesTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any repeat unbind throws at the guard.
    this.target = null;

    // The activity's bound fields are null from here on.
    target.mTab = null;
    target.mGoBack = null;
    target.mTitle = null;
    target.mViewpage = null;
  }
}
