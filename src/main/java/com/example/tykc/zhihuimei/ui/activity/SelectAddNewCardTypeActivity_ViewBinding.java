/*
 * Binds the four views of SelectAddNewCardTypeActivity into its fields and nulls them on unbind.
 * Each view is looked up as required and cast to the field's type, so a missing or mistyped view
 * throws while binding.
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

public class SelectAddNewCardTypeActivity_ViewBinding implements Unbinder {
  private SelectAddNewCardTypeActivity target;

  @UiThread
  public SelectAddNewCardTypeActivity_ViewBinding(SelectAddNewCardTypeActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddNewCardTypeActivity_ViewBinding(SelectAddNewCardTypeActivity target,
      View source) {
    this.target = target;

    target.mGoBack = Utils.findRequiredViewAsType(source, R.id.iv_title_top_go_back, "field 'mGoBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mNewOnceCard = Utils.findRequiredViewAsType(source, R.id.rly_new_once_card, "field 'mNewOnceCard'", RelativeLayout.class);
    target.mNewSetCard = Utils.findRequiredViewAsType(source, R.id.rly_new_card_set, "field 'mNewSetCard'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddNewCardTypeActivity target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, the activity no longer refers to the bound views, and this
    // binding cannot be used again.
    target.mGoBack = null;
    target.mTitle = null;
    target.mNewOnceCard = null;
    target.mNewSetCard = null;
  }
}
