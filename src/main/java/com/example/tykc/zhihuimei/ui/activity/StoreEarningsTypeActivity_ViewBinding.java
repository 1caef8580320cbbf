/*
 * Binds StoreEarningsTypeActivity's tab layout, pager, back icon, title and right-text fields by
 * id, and nulls them on unbind; a missing or mistyped view makes the constructor throw
 * IllegalStateException naming the field.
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

public class StoreEarningsTypeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private StoreEarningsTypeActivity target;

  @UiThread
  public StoreEarningsTypeActivity_ViewBinding(StoreEarningsTypeActivity target) {
    // Searches the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreEarningsTypeActivity_ViewBinding(StoreEarningsTypeActivity target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTab'", TabLayout.class);
    target.mGoBack = Utils.findRequiredViewAsType(source, R.id.iv_title_top_go_back, "field 'mGoBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mRight'", TextView.class);
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'mViewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreEarningsTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a later unbind hits the guard above.
    this.target = null;

    // After this, the activity's view fields are null and must not be touched.
    target.mTab = null;
    target.mGoBack = null;
    target.mTitle = null;
    target.mRight = null;
    target.mViewpage = null;
  }
}
