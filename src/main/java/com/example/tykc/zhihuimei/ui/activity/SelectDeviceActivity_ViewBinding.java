/*
 * Binds SelectDeviceActivity's back icon, title, list, tab bar and empty image into its fields,
 * and nulls them on unbind. Required lookups throw while binding if an id is missing or the view
 * has another type.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class SelectDeviceActivity_ViewBinding implements Unbinder {
  private SelectDeviceActivity target;

  @UiThread
  public SelectDeviceActivity_ViewBinding(SelectDeviceActivity target) {
    // Looks views up from the window's decor view, the root of the activity's whole hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDeviceActivity_ViewBinding(SelectDeviceActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_title_top_go_back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.myDeviceRv = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'myDeviceRv'", RecyclerView.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", TabLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDeviceActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity must not touch these views, since each of these fields is
    // null.
    target.mBack = null;
    target.mTitle = null;
    target.myDeviceRv = null;
    target.mTablayout = null;
    target.mEmpty = null;
  }
}
