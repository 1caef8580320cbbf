/*
 * Wires SuperiorActivity's back-arrow field mBvBack to the iv_back view under a given root, and
 * clears it again on unbind, implementing butterknife's Unbinder. The one-argument constructor
 * uses the window's decor view as that root.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class SuperiorActivity_ViewBinding implements Unbinder {
  private SuperiorActivity target;

  @UiThread
  public SuperiorActivity_ViewBinding(SuperiorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperiorActivity_ViewBinding(SuperiorActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperiorActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
  }
}
