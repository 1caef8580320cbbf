/*
 * Finds the five views the activity marks with @BindView by id under a root view and stores them
 * in its fields; unbind clears those fields again.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class EditProjectClassActivity_ViewBinding implements Unbinder {
  private EditProjectClassActivity target;

  @UiThread
  public EditProjectClassActivity_ViewBinding(EditProjectClassActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProjectClassActivity_ViewBinding(EditProjectClassActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has another type, naming the field in
    // its message.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvClassSetting = Utils.findRequiredViewAsType(source, R.id.tv_class_setting, "field 'mTvClassSetting'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.ex_list_view, "field 'mListView'", ExpandableListView.class);
    target.mTvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'mTvShop'", TextView.class);
    target.mLay = Utils.findRequiredViewAsType(source, R.id.lay_btn, "field 'mLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProjectClassActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvClassSetting = null;
    target.mListView = null;
    target.mTvShop = null;
    target.mLay = null;
  }
}
