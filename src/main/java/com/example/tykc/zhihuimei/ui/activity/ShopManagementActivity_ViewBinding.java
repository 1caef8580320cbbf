/*
 * Connects ShopManagementActivity's eight annotated view fields to views found by id, and clears
 * them on unbind. The one-argument constructor searches the activity's decor view, so the content
 * view must already be set. A second unbind throws IllegalStateException.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class ShopManagementActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind.
   */
  private ShopManagementActivity target;

  @UiThread
  public ShopManagementActivity_ViewBinding(ShopManagementActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopManagementActivity_ViewBinding(ShopManagementActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the requested type; the quoted text names
    // the field in the message.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvShopEdit = Utils.findRequiredViewAsType(source, R.id.tv_shop_edit, "field 'mTvShopEdit'", TextView.class);
    target.mTvAddEditCard = Utils.findRequiredViewAsType(source, R.id.tv_add_edit_card, "field 'mTvAddEditCard'", TextView.class);
    target.mTvAddProduct = Utils.findRequiredViewAsType(source, R.id.tv_add_product, "field 'mTvAddProduct'", TextView.class);
    target.mTvAddCard = Utils.findRequiredViewAsType(source, R.id.tv_add_card, "field 'mTvAddCard'", TextView.class);
    target.mTvAddProjectClass = Utils.findRequiredViewAsType(source, R.id.tv_add_project_class, "field 'mTvAddProjectClass'", TextView.class);
    target.mCardsPermissions = Utils.findRequiredViewAsType(source, R.id.tv_permissions_of_stored_value_cards, "field 'mCardsPermissions'", TextView.class);
    target.mSetCusType = Utils.findRequiredViewAsType(source, R.id.tv_customer_type_lift_set, "field 'mSetCusType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopManagementActivity target = this.target;
    // Makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views.
    target.mIvBack = null;
    target.mTvShopEdit = null;
    target.mTvAddEditCard = null;
    target.mTvAddProduct = null;
    target.mTvAddCard = null;
    target.mTvAddProjectClass = null;
    target.mCardsPermissions = null;
    target.mSetCusType = null;
  }
}
