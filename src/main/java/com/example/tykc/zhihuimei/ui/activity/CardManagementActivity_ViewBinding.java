/*
 * Fills the eight view fields of CardManagementActivity by id from a root view and clears them
 * again on unbind. Each lookup must find a view of the declared type or binding fails. unbind
 * works once and throws on a second call.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class CardManagementActivity_ViewBinding implements Unbinder {
  private CardManagementActivity target;

  @UiThread
  public CardManagementActivity_ViewBinding(CardManagementActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardManagementActivity_ViewBinding(CardManagementActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field description names the field in that error.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_title_top_go_back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mCard = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mCard'", TextView.class);
    target.mTabTitle = Utils.findRequiredViewAsType(source, R.id.tlay_card_management, "field 'mTabTitle'", TabLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.cvp_card_management, "field 'mList'", ViewPager.class);
    target.mShops = Utils.findRequiredViewAsType(source, R.id.edt_shop_card_management, "field 'mShops'", TextView.class);
    target.mAddNewCard = Utils.findRequiredViewAsType(source, R.id.rly_add_new_card_project, "field 'mAddNewCard'", RelativeLayout.class);
    target.mRLShop = Utils.findRequiredViewAsType(source, R.id.rly_shop, "field 'mRLShop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the binding single-use; the fields are then nulled so the
    // activity no longer holds these views.
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mCard = null;
    target.mTabTitle = null;
    target.mList = null;
    target.mShops = null;
    target.mAddNewCard = null;
    target.mRLShop = null;
  }
}
