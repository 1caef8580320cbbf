/*
 * Binds SelectItemsTypeActivity's back icon, title and the new-product and new-project option rows
 * to its fields, and clears those fields on unbind. The one-argument constructor looks the views
 * up under the activity window's decor view. A view that is missing or of the wrong type makes the
 * constructor throw. unbind may run only once per binding, because a second call throws.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class SelectItemsTypeActivity_ViewBinding implements Unbinder {
  private SelectItemsTypeActivity target;

  @UiThread
  public SelectItemsTypeActivity_ViewBinding(SelectItemsTypeActivity target) {
    // Delegates with the window's decor view as the root, so lookups cover the activity's whole
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectItemsTypeActivity_ViewBinding(SelectItemsTypeActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_title_top_go_back, "field 'mBack'", ImageView.class);
    target.mTtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTtitle'", TextView.class);
    target.mAddNewProduct = Utils.findRequiredViewAsType(source, R.id.rly_new_product, "field 'mAddNewProduct'", RelativeLayout.class);
    target.mAddNewProject = Utils.findRequiredViewAsType(source, R.id.rly_new_project, "field 'mAddNewProject'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectItemsTypeActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails fast instead of silently
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTtitle = null;
    target.mAddNewProduct = null;
    target.mAddNewProject = null;
  }
}
