/*
 * Binds the views of ProductClassSettingActivity's layout to its fields and clears them again
 * through ButterKnife's Unbinder contract. Each lookup is a required one, so a missing view or one
 * of the wrong class fails binding at once instead of leaving a null field for later code.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class ProductClassSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks this binding as spent.
   */
  private ProductClassSettingActivity target;

  @UiThread
  public ProductClassSettingActivity_ViewBinding(ProductClassSettingActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductClassSettingActivity_ViewBinding(ProductClassSettingActivity target,
      View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvAddName = Utils.findRequiredViewAsType(source, R.id.tv_add_name, "field 'mTvAddName'", TextView.class);
    target.mLlAddProductName = Utils.findRequiredViewAsType(source, R.id.ll_add_product_name, "field 'mLlAddProductName'", LinearLayout.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", Button.class);
    target.mEtProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'mEtProductName'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.mAddClassName = Utils.findRequiredViewAsType(source, R.id.lay_add_class_name, "field 'mAddClassName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductClassSettingActivity target = this.target;
    // unbind may succeed only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvAddName = null;
    target.mLlAddProductName = null;
    target.mBtnSave = null;
    target.mEtProductName = null;
    target.mListView = null;
    target.mAddClassName = null;
  }
}
