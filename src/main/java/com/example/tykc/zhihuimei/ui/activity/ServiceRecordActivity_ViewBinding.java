/*
 * Binds and releases ServiceRecordActivity's four view fields. The constructor looks up each id in
 * the source view, which defaults to the window's decor view, and unbind nulls the fields and the
 * target so they can be released.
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

public class ServiceRecordActivity_ViewBinding implements Unbinder {
  private ServiceRecordActivity target;

  @UiThread
  public ServiceRecordActivity_ViewBinding(ServiceRecordActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceRecordActivity_ViewBinding(ServiceRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view is
    // not of the given class.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_title_top_go_back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_service_record, "field 'mViewPager'", ViewPager.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tl_service_record, "field 'mTablayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceRecordActivity target = this.target;
    // Since target is nulled on the first call, a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views after unbinding.
    target.mBack = null;
    target.mTitle = null;
    target.mViewPager = null;
    target.mTablayout = null;
  }
}
