/*
 * Wires AddDeviceActivity's annotated fields to views: the constructor looks up each id in the
 * source view and assigns it to the activity's package-private field, and unbind nulls the fields
 * again. findRequiredViewAsType throws if a view is missing or of the wrong class, so the layout
 * must contain all six ids. After unbind the binding holds no target, and a second call fails.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class AddDeviceActivity_ViewBinding implements Unbinder {
  private AddDeviceActivity target;

  @UiThread
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
    // Without an explicit source view, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_title_top_go_back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mComplete = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mComplete'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.edt_equipment_code, "field 'mCode'", EditText.class);
    target.mLayShop = Utils.findRequiredViewAsType(source, R.id.lay_shop, "field 'mLayShop'", LinearLayout.class);
    target.mTvShop = Utils.findRequiredViewAsType(source, R.id.edt_shop_item, "field 'mTvShop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mComplete = null;
    target.mCode = null;
    target.mLayShop = null;
    target.mTvShop = null;
  }
}
