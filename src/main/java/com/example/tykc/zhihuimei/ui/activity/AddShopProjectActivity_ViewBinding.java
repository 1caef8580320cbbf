/*
 * Wires the views of an AddShopProjectActivity layout into that activity's fields and clears them
 * again. The one-argument constructor passes the window's decor view to the two-argument one as
 * the search root. That constructor looks up twelve views by id, checks each against its expected
 * class and stores it on the target. unbind() drops the target and nulls the same twelve fields,
 * and it can succeed only once per binding.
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

public class AddShopProjectActivity_ViewBinding implements Unbinder {
  private AddShopProjectActivity target;

  /**
   * Searching the whole window content means every id below must already be inflated into the
   * activity's layout when this runs.
   */
  @UiThread
  public AddShopProjectActivity_ViewBinding(AddShopProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShopProjectActivity_ViewBinding(AddShopProjectActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing under source or the view is not of the given
    // class, and the quoted field name appears in that error.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAddProduct = Utils.findRequiredViewAsType(source, R.id.tv_add_product, "field 'mTvAddProduct'", TextView.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    target.mEtProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'mEtProductName'", TextInputEditText.class);
    target.mTvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'mTvProductType'", TextView.class);
    target.mLlProductClass = Utils.findRequiredViewAsType(source, R.id.rly_product_class, "field 'mLlProductClass'", RelativeLayout.class);
    target.mRivProductPhoto = Utils.findRequiredViewAsType(source, R.id.riv_product_photo, "field 'mRivProductPhoto'", RoundedImageView.class);
    target.mEtProductInfo = Utils.findRequiredViewAsType(source, R.id.et_product_info, "field 'mEtProductInfo'", TextInputEditText.class);
    target.mEtACustomerPrice = Utils.findRequiredViewAsType(source, R.id.et_A_customer_price, "field 'mEtACustomerPrice'", TextInputEditText.class);
    target.mEtWhenLong = Utils.findRequiredViewAsType(source, R.id.et_when_long, "field 'mEtWhenLong'", TextInputEditText.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local and nulling the member before clearing fields makes a second
    // unbind() throw IllegalStateException instead of doing nothing.
    AddShopProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvAddProduct = null;
    target.mRlTop = null;
    target.mEtProductName = null;
    target.mTvProductType = null;
    target.mLlProductClass = null;
    target.mRivProductPhoto = null;
    target.mEtProductInfo = null;
    target.mEtACustomerPrice = null;
    target.mEtWhenLong = null;
    target.coordinatorLayout = null;
  }
}
