/*
 * Binds and clears the view fields of StaffDetailsDebtActivity that carry @BindView. The
 * one-argument constructor uses the window's decor view as the search root. The two-argument form
 * looks up each id under that root with Utils.findRequiredViewAsType, which throws if a view is
 * missing or has the wrong type. unbind nulls the held target and then every bound field, so the
 * activity's views can be released. A second unbind call throws instead of acting twice.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class StaffDetailsDebtActivity_ViewBinding implements Unbinder {
  private StaffDetailsDebtActivity target;

  @UiThread
  public StaffDetailsDebtActivity_ViewBinding(StaffDetailsDebtActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the inflated layout can
    // be found. This constructor only works after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffDetailsDebtActivity_ViewBinding(StaffDetailsDebtActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the exception message when the id cannot be
    // found or cast.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_title_top_go_back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_cus_name, "field 'mName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.tv_cus_sex, "field 'mSex'", TextView.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.tv_cus_age, "field 'mAge'", TextView.class);
    target.mTel = Utils.findRequiredViewAsType(source, R.id.tv_cus_tel, "field 'mTel'", TextView.class);
    target.mFZMoney = Utils.findRequiredViewAsType(source, R.id.tv_fz_money, "field 'mFZMoney'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rcy_card_list, "field 'mList'", RecyclerView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.tv_value_money, "field 'mMoney'", TextView.class);
    target.mValueBalance = Utils.findRequiredViewAsType(source, R.id.rly_value_card_balance, "field 'mValueBalance'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffDetailsDebtActivity target = this.target;
    // A null target means unbind has already run, so a repeated call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so this binding no longer holds the activity.
    this.target = null;

    // Every field set in the constructor is cleared here. A view added to one list needs a
    // matching line in the other.
    target.mBack = null;
    target.mTitle = null;
    target.mName = null;
    target.mSex = null;
    target.mAge = null;
    target.mTel = null;
    target.mFZMoney = null;
    target.mList = null;
    target.mMoney = null;
    target.mValueBalance = null;
  }
}
