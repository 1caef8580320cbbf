/*
 * Connects a CustomersReturnVisitActivity to its inflated layout. The constructor looks up each
 * required view by resource ID inside a source view, casts it, and stores it in the activity's
 * fields. Clicks from the back arrow, the pay-visit row and the release button all go to the
 * activity's single onViewClicked handler. unbind reverses this: it nulls every field and detaches
 * the three listeners. It expects one construction after the layout exists and at most one unbind.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.view.CircleImageView;
import com.example.tykc.zhihuimei.view.WrapContentListView;

public class CustomersReturnVisitActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the binding as cleared.
   */
  private CustomersReturnVisitActivity target;

  /**
   * The three clickable views are kept here, apart from the activity's fields, so unbind can still
   * reach them to remove their listeners after those fields are set to null.
   */
  private View viewGoBack;

  private View viewPayVisit;

  private View viewReleaseBt;

  /**
   * Uses the window's decor view as the search root, so it only works after the activity has set
   * its content view; before that, the required lookups fail.
   */
  @UiThread
  public CustomersReturnVisitActivity_ViewBinding(CustomersReturnVisitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws an IllegalStateException naming the field when the ID is absent
   * from source. castView and the AsType variants throw when the view found is of another class. A
   * layout edit that drops or retypes one of these IDs therefore fails here, not later as a null
   * field.
   */
  @UiThread
  public CustomersReturnVisitActivity_ViewBinding(final CustomersReturnVisitActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.iv_title_top_go_back, "field 'mGoBack' and method 'onViewClicked'");
    target.mGoBack = Utils.castView(view, R.id.iv_title_top_go_back, "field 'mGoBack'", ImageView.class);
    viewGoBack = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // on the main thread, so a double tap calls onViewClicked once. All three listeners pass the
    // clicked view on, so the handler can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no listener need no saved reference, so they are found and cast in one call.
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_cus_address, "field 'mTvAddress'", TextView.class);
    target.mBtnReturnVisit = Utils.findRequiredViewAsType(source, R.id.tv_cus_visit, "field 'mBtnReturnVisit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.civCustomer = Utils.findRequiredViewAsType(source, R.id.civ_head_cus, "field 'civCustomer'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_cus_name, "field 'tvName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_cus_sex, "field 'tvGender'", TextView.class);
    target.tvLiabilities = Utils.findRequiredViewAsType(source, R.id.tv_cus_liabilities, "field 'tvLiabilities'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_cus_balance, "field 'tvBalance'", TextView.class);
    target.arrears = Utils.findRequiredViewAsType(source, R.id.tv_cus_arrears, "field 'arrears'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_cus_birthday, "field 'tvBirthday'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_cus_tel, "field 'tvPhone'", TextView.class);
    target.visitReviewEtDescribe = Utils.findRequiredViewAsType(source, R.id.visit_review_et_describe, "field 'visitReviewEtDescribe'", EditText.class);
    target.mModalList = Utils.findRequiredViewAsType(source, R.id.lv_modal_visit, "field 'mModalList'", WrapContentListView.class);
    view = Utils.findRequiredView(source, R.id.cus_pay_visit_ll, "field 'cusPayVisitLl' and method 'onViewClicked'");
    target.cusPayVisitLl = Utils.castView(view, R.id.cus_pay_visit_ll, "field 'cusPayVisitLl'", LinearLayout.class);
    viewPayVisit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visit_review_release_bt, "field 'visitReviewReleaseBt' and method 'onViewClicked'");
    target.visitReviewReleaseBt = Utils.castView(view, R.id.visit_review_release_bt, "field 'visitReviewReleaseBt'", Button.class);
    viewReleaseBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCusTagLeftOne = Utils.findRequiredViewAsType(source, R.id.tv_cus_left_tag_one, "field 'tvCusTagLeftOne'", TextView.class);
    target.tvCusTagLeftTwo = Utils.findRequiredViewAsType(source, R.id.tv_cus_left_tag_two, "field 'tvCusTagLeftTwo'", TextView.class);
    target.tvCusTagLeftThree = Utils.findRequiredViewAsType(source, R.id.tv_cus_left_tag_three, "field 'tvCusTagLeftThree'", TextView.class);
    target.tvCusTagLeftFour = Utils.findRequiredViewAsType(source, R.id.tv_cus_left_tag_four, "field 'tvCusTagLeftFour'", TextView.class);
    target.tvCusTagRightOne = Utils.findRequiredViewAsType(source, R.id.tv_cus_right_tag_one, "field 'tvCusTagRightOne'", TextView.class);
    target.tvCusTagRightTwo = Utils.findRequiredViewAsType(source, R.id.tv_cus_right_tag_two, "field 'tvCusTagRightTwo'", TextView.class);
    target.tvCusTagRightThree = Utils.findRequiredViewAsType(source, R.id.tv_cus_right_tag_three, "field 'tvCusTagRightThree'", TextView.class);
    target.tvCusTagRightFour = Utils.findRequiredViewAsType(source, R.id.tv_cus_right_tag_four, "field 'tvCusTagRightFour'", TextView.class);
  }

  /**
   * Must be called once. A second call throws because target is already null. target is cleared
   * before the fields so the guard holds for any later call.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomersReturnVisitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer refers to any bound view, and any later use of these
    // fields sees null.
    target.mGoBack = null;
    target.mTvAddress = null;
    target.mBtnReturnVisit = null;
    target.tvTitle = null;
    target.civCustomer = null;
    target.tvName = null;
    target.tvGender = null;
    target.tvLiabilities = null;
    target.tvBalance = null;
    target.arrears = null;
    target.tvBirthday = null;
    target.tvPhone = null;
    target.visitReviewEtDescribe = null;
    target.mModalList = null;
    target.cusPayVisitLl = null;
    target.visitReviewReleaseBt = null;
    target.tvCusTagLeftOne = null;
    target.tvCusTagLeftTwo = null;
    target.tvCusTagLeftThree = null;
    target.tvCusTagLeftFour = null;
    target.tvCusTagRightOne = null;
    target.tvCusTagRightTwo = null;
    target.tvCusTagRightThree = null;
    target.tvCusTagRightFour = null;

    // The listeners are detached through the saved views because target.mGoBack and the other
    // fields are already null at this point.
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewPayVisit.setOnClickListener(null);
    viewPayVisit = null;
    viewReleaseBt.setOnClickListener(null);
    viewReleaseBt = null;
  }
}
