/*
 * Binds the views of the add once-card screen's layout into the activity's fields, and clears
 * those fields again on unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument one searches any given root. Every lookup is required, so a missing id or
 * a view of the wrong type throws during construction. unbind may run only once per instance; a
 * second call throws.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class AddProjectOnceCardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private AddProjectOnceCardActivity target;

  @UiThread
  public AddProjectOnceCardActivity_ViewBinding(AddProjectOnceCardActivity target) {
    // Passing the decor view lets the lookups find ids anywhere in the activity's window,
    // including the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProjectOnceCardActivity_ViewBinding(AddProjectOnceCardActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent under source or the view cannot be
    // cast to the given class. The quoted field name appears in that error message.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mEtCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'mEtCardName'", EditText.class);
    target.mTvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'mTvProject'", TextView.class);
    target.mIvCardPhoto = Utils.findRequiredViewAsType(source, R.id.riv_card_photo, "field 'mIvCardPhoto'", ImageView.class);
    target.mRlCardPhotoParent = Utils.findRequiredViewAsType(source, R.id.rl_card_photo_parent, "field 'mRlCardPhotoParent'", RelativeLayout.class);
    target.mCbTerm = Utils.findRequiredViewAsType(source, R.id.cb_term, "field 'mCbTerm'", CheckBox.class);
    target.mTvEffectiveTime = Utils.findRequiredViewAsType(source, R.id.tv_effective_time, "field 'mTvEffectiveTime'", TextView.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    target.mTvCardSave = Utils.findRequiredViewAsType(source, R.id.tv_card_save, "field 'mTvCardSave'", TextView.class);
    target.mTvCardImageTemplate = Utils.findRequiredViewAsType(source, R.id.tv_card_image_template, "field 'mTvCardImageTemplate'", TextView.class);
    target.mTvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'mTvProductType'", TextView.class);
    target.mEtCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'mEtCardNum'", EditText.class);
    target.mEtACustomerPrice = Utils.findRequiredViewAsType(source, R.id.et_A_customer_price, "field 'mEtACustomerPrice'", EditText.class);
    target.mLlProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'mLlProject'", LinearLayout.class);
    target.mTvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'mTvShop'", TextView.class);
    // The last binding; if any earlier lookup has thrown, none of the fields after it are
    // assigned.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProjectOnceCardActivity target = this.target;
    // Guards against a double unbind; the check relies on target being nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call fails at the guard instead of
    // reaching a null target.
    this.target = null;

    // Nulling every bound field means the activity no longer refers to views of its torn-down
    // layout after unbind.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRlTitle = null;
    target.mEtCardName = null;
    target.mTvProject = null;
    target.mIvCardPhoto = null;
    target.mRlCardPhotoParent = null;
    target.mCbTerm = null;
    target.mTvEffectiveTime = null;
    target.mBtnDelete = null;
    target.mTvCardSave = null;
    target.mTvCardImageTemplate = null;
    target.mTvProductType = null;
    target.mEtCardNum = null;
    target.mEtACustomerPrice = null;
    target.mLlProject = null;
    target.mTvShop = null;
    target.coordinatorLayout = null;
  }
}
