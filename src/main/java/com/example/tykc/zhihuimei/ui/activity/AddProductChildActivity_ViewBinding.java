/*
 * Binds views from an AddProductChildActivity layout to that activity's fields, and later clears
 * them. The constructor looks up each view by resource id under a root view, checks its type, and
 * stores it in the matching activity field. unbind nulls the same fields and drops the stored
 * activity. Binding must come first, and each binding can be unbound only once.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AddProductChildActivity_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind. Null afterwards marks the bindings as cleared.
   */
  private AddProductChildActivity target;

  @UiThread
  public AddProductChildActivity_ViewBinding(AddProductChildActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProductChildActivity_ViewBinding(AddProductChildActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class.
    // The quoted string names the field in that error.
    target.mRoundImageView = Utils.findRequiredViewAsType(source, R.id.riv_product_photo, "field 'mRoundImageView'", RoundedImageView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    target.mEtProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'mEtProductName'", TextInputEditText.class);
    target.mLlProductClass = Utils.findRequiredViewAsType(source, R.id.rly_product_class, "field 'mLlProductClass'", RelativeLayout.class);
    target.mEtProductInfo = Utils.findRequiredViewAsType(source, R.id.et_product_info, "field 'mEtProductInfo'", TextInputEditText.class);
    target.mEtProductCode = Utils.findRequiredViewAsType(source, R.id.et_product_code, "field 'mEtProductCode'", TextInputEditText.class);
    target.mTvAddProduct = Utils.findRequiredViewAsType(source, R.id.tv_add_product, "field 'mTvAddProduct'", TextView.class);
    target.mTvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'mTvProductType'", TextView.class);
    target.mEtACustomerPrice = Utils.findRequiredViewAsType(source, R.id.et_A_customer_price, "field 'mEtACustomerPrice'", TextInputEditText.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProductChildActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the activity.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.mRoundImageView = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRlTop = null;
    target.mEtProductName = null;
    target.mLlProductClass = null;
    target.mEtProductInfo = null;
    target.mEtProductCode = null;
    target.mTvAddProduct = null;
    target.mTvProductType = null;
    target.mEtACustomerPrice = null;
    target.coordinatorLayout = null;
  }
}
