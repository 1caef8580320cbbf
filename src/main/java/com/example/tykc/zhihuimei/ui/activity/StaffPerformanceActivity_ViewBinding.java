/*
 * Binds the staff performance screen's views into StaffPerformanceActivity's fields and clears
 * them again. The constructor looks up each view by id under a root view and assigns it straight
 * into the activity's package-visible field, so the activity can use the views as soon as this
 * object exists. unbind nulls the same fields and marks the binding as spent, so a second call
 * fails. Every lookup goes through ButterKnife's Utils, which throws IllegalStateException naming
 * the field if an id is absent or the view has another type.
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

/**
 * Holds only the activity reference; every bound view lives in the activity's own fields.
 */
public class StaffPerformanceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private StaffPerformanceActivity target;

  /**
   * Uses the window's decor view as the root, so the whole window is searched; the layout must
   * already be inflated or the first lookup throws.
   */
  @UiThread
  public StaffPerformanceActivity_ViewBinding(StaffPerformanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view hierarchy that holds these ids can serve as source.
   */
  @UiThread
  public StaffPerformanceActivity_ViewBinding(StaffPerformanceActivity target, View source) {
    this.target = target;

    // Each lookup is by resource id; the quoted string only feeds the error message.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_title_top_go_back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mSelectTime = Utils.findRequiredViewAsType(source, R.id.rly_select_time, "field 'mSelectTime'", RelativeLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mTvPerformnce = Utils.findRequiredViewAsType(source, R.id.tv_store_performance, "field 'mTvPerformnce'", TextView.class);
    // The rows from here through mValueCard are bound as RelativeLayout, so a layout that swaps
    // one for another view type fails the cast at bind time.
    target.mRlyPerformance = Utils.findRequiredViewAsType(source, R.id.rly_staff_performance, "field 'mRlyPerformance'", RelativeLayout.class);
    target.mPurchase = Utils.findRequiredViewAsType(source, R.id.rly_purchase, "field 'mPurchase'", RelativeLayout.class);
    target.mRecharge = Utils.findRequiredViewAsType(source, R.id.rly_recharge, "field 'mRecharge'", RelativeLayout.class);
    target.mArrears = Utils.findRequiredViewAsType(source, R.id.rly_arrears, "field 'mArrears'", RelativeLayout.class);
    target.mRepayment = Utils.findRequiredViewAsType(source, R.id.rly_repayment, "field 'mRepayment'", RelativeLayout.class);
    target.mCashConsn = Utils.findRequiredViewAsType(source, R.id.rly_cash_consumption, "field 'mCashConsn'", RelativeLayout.class);
    target.mVCardConsn = Utils.findRequiredViewAsType(source, R.id.rly_value_card_consumption, "field 'mVCardConsn'", RelativeLayout.class);
    target.mHCradConsn = Utils.findRequiredViewAsType(source, R.id.rly_consumption_card, "field 'mHCradConsn'", RelativeLayout.class);
    target.mLiabilities = Utils.findRequiredViewAsType(source, R.id.rly_debt_statistics, "field 'mLiabilities'", RelativeLayout.class);
    target.mOnceCard = Utils.findRequiredViewAsType(source, R.id.rly_once_card, "field 'mOnceCard'", RelativeLayout.class);
    target.mSetCard = Utils.findRequiredViewAsType(source, R.id.rly_set_card, "field 'mSetCard'", RelativeLayout.class);
    target.mValueCard = Utils.findRequiredViewAsType(source, R.id.rly_value_card, "field 'mValueCard'", RelativeLayout.class);
    // Field names here don't follow the ids: for example, mFZCMoney binds tv_ck_money and
    // mFZTMoney binds tv_tc_money, so match by id when editing the layout.
    target.mCHUConey = Utils.findRequiredViewAsType(source, R.id.tv_c_money, "field 'mCHUConey'", TextView.class);
    target.mGOUKMoney = Utils.findRequiredViewAsType(source, R.id.tv_g_money, "field 'mGOUKMoney'", TextView.class);
    target.mQianKMoney = Utils.findRequiredViewAsType(source, R.id.tv_q_money, "field 'mQianKMoney'", TextView.class);
    target.mYJHMoney = Utils.findRequiredViewAsType(source, R.id.tv_h_money, "field 'mYJHMoney'", TextView.class);
    target.mXJXMoney = Utils.findRequiredViewAsType(source, R.id.tv_x_money, "field 'mXJXMoney'", TextView.class);
    target.mCHUXMoney = Utils.findRequiredViewAsType(source, R.id.tv_cx_money, "field 'mCHUXMoney'", TextView.class);
    target.mHKMoney = Utils.findRequiredViewAsType(source, R.id.tv_hk_money, "field 'mHKMoney'", TextView.class);
    target.mFZCMoney = Utils.findRequiredViewAsType(source, R.id.tv_ck_money, "field 'mFZCMoney'", TextView.class);
    target.mFZTMoney = Utils.findRequiredViewAsType(source, R.id.tv_tc_money, "field 'mFZTMoney'", TextView.class);
    target.mFZCHUMoney = Utils.findRequiredViewAsType(source, R.id.tv_fc_money, "field 'mFZCHUMoney'", TextView.class);
    target.mDebtStatistics = Utils.findRequiredViewAsType(source, R.id.tv_debt_statistics, "field 'mDebtStatistics'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffPerformanceActivity target = this.target;
    // Guards against a second unbind: the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the guard above fire on the next call.
    this.target = null;

    // Nulls every field bound in the constructor, so the activity stops referencing the views;
    // touching them afterwards gives a NullPointerException.
    target.mBack = null;
    target.mTitle = null;
    target.mSelectTime = null;
    target.mTime = null;
    target.mTvPerformnce = null;
    target.mRlyPerformance = null;
    target.mPurchase = null;
    target.mRecharge = null;
    target.mArrears = null;
    target.mRepayment = null;
    target.mCashConsn = null;
    target.mVCardConsn = null;
    target.mHCradConsn = null;
    target.mLiabilities = null;
    target.mOnceCard = null;
    target.mSetCard = null;
    target.mValueCard = null;
    target.mCHUConey = null;
    target.mGOUKMoney = null;
    target.mQianKMoney = null;
    target.mYJHMoney = null;
    target.mXJXMoney = null;
    target.mCHUXMoney = null;
    target.mHKMoney = null;
    target.mFZCMoney = null;
    target.mFZTMoney = null;
    target.mFZCHUMoney = null;
    target.mDebtStatistics = null;
  }
}
