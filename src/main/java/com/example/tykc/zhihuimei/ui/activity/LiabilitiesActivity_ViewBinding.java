/*
 * Fills the four view fields of LiabilitiesActivity from its layout with ButterKnife, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails when an id is absent or has a different view type.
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

public class LiabilitiesActivity_ViewBinding implements Unbinder {
  private LiabilitiesActivity target;

  @UiThread
  public LiabilitiesActivity_ViewBinding(LiabilitiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiabilitiesActivity_ViewBinding(LiabilitiesActivity target, View source) {
    this.target = target;

    target.liabCloseIv = Utils.findRequiredViewAsType(source, R.id.liab_close_iv, "field 'liabCloseIv'", ImageView.class);
    target.liabTvStore = Utils.findRequiredViewAsType(source, R.id.liab_tv_store, "field 'liabTvStore'", TextView.class);
    target.liabTitleTab = Utils.findRequiredViewAsType(source, R.id.liab_title_tab, "field 'liabTitleTab'", TabLayout.class);
    target.liabContentVp = Utils.findRequiredViewAsType(source, R.id.liab_content_vp, "field 'liabContentVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiabilitiesActivity target = this.target;
    // target is nulled before the fields are cleared, so unbind works only once and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liabCloseIv = null;
    target.liabTvStore = null;
    target.liabTitleTab = null;
    target.liabContentVp = null;
  }
}
