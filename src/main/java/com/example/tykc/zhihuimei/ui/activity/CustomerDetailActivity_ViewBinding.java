/*
 * Attaches CustomerDetailActivity's views to its fields by resource id and detaches them again.
 * The constructor looks up each view under source, checks its type, and assigns it straight into
 * the activity's field, so those fields must be reachable from this package. unbind nulls the same
 * fields and drops the target, so the binding no longer holds the activity or its views. The views
 * cover a header, eight tag labels, customer facts, four numbered name rows, two lists, action
 * buttons and the scroll container.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.view.CircleImageView;
import com.example.tykc.zhihuimei.view.ElasticScrollView;
import com.example.tykc.zhihuimei.view.ListViewForScrollView;

public class CustomerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private CustomerDetailActivity target;

  @UiThread
  public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target) {
    // Uses the window's decor view as source, so every id is searched across the whole content the
    // activity has already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target, View source) {
    // Stored first so unbind can reach the same activity later.
    this.target = target;

    // Each findRequiredViewAsType call fails with an error naming the quoted field when the id is
    // missing or the view is not of the expected class.
    target.mGoBack = Utils.findRequiredViewAsType(source, R.id.iv_title_top_go_back, "field 'mGoBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // Back icon and title share ids with the card list screen's header; this screen adds a
    // right-hand title text.
    target.mRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mRight'", TextView.class);
    // Bound as the custom CircleImageView type, so civ_head_cus in the layout must be that class,
    // not a plain ImageView.
    target.mCivCustomer = Utils.findRequiredViewAsType(source, R.id.civ_head_cus, "field 'mCivCustomer'", CircleImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_status_label_list, "field 'mRecyclerView'", RecyclerView.class);
    // Eight tag labels, four left and four right, each with its own id; adding one needs a field,
    // a line here and a null in unbind.
    target.tvCusTagLeftOne = Utils.findRequiredViewAsType(source, R.id.tv_cus_left_tag_one, "field 'tvCusTagLeftOne'", TextView.class);
    target.tvCusTagLeftTwo = Utils.findRequiredViewAsType(source, R.id.tv_cus_left_tag_two, "field 'tvCusTagLeftTwo'", TextView.class);
    target.tvCusTagLeftThree = Utils.findRequiredViewAsType(source, R.id.tv_cus_left_tag_three, "field 'tvCusTagLeftThree'", TextView.class);
    target.tvCusTagLeftFour = Utils.findRequiredViewAsType(source, R.id.tv_cus_left_tag_four, "field 'tvCusTagLeftFour'", TextView.class);
    target.tvCusTagRightOne = Utils.findRequiredViewAsType(source, R.id.tv_cus_right_tag_one, "field 'tvCusTagRightOne'", TextView.class);
    target.tvCusTagRightTwo = Utils.findRequiredViewAsType(source, R.id.tv_cus_right_tag_two, "field 'tvCusTagRightTwo'", TextView.class);
    target.tvCusTagRightThree = Utils.findRequiredViewAsType(source, R.id.tv_cus_right_tag_three, "field 'tvCusTagRightThree'", TextView.class);
    target.tvCusTagRightFour = Utils.findRequiredViewAsType(source, R.id.tv_cus_right_tag_four, "field 'tvCusTagRightFour'", TextView.class);
    // Return-visit and repayment actions are TextViews here, unlike the two Button fields bound
    // further down.
    target.mBtnReturnVisit = Utils.findRequiredViewAsType(source, R.id.tv_cus_visit, "field 'mBtnReturnVisit'", TextView.class);
    target.mRlyNursingLog = Utils.findRequiredViewAsType(source, R.id.rly_nursing_log, "field 'mRlyNursingLog'", RelativeLayout.class);
    target.mRlyVisit = Utils.findRequiredViewAsType(source, R.id.rly_visit_log, "field 'mRlyVisit'", RelativeLayout.class);
    target.mBtnRepayment = Utils.findRequiredViewAsType(source, R.id.tv_cus_repayment, "field 'mBtnRepayment'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_cus_name, "field 'mTvName'", TextView.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_cus_sex, "field 'mTvGender'", TextView.class);
    target.mTvCusAge = Utils.findRequiredViewAsType(source, R.id.tv_cus_age, "field 'mTvCusAge'", TextView.class);
    target.mTvLiabilities = Utils.findRequiredViewAsType(source, R.id.tv_cus_liabilities, "field 'mTvLiabilities'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_cus_balance, "field 'mTvBalance'", TextView.class);
    target.mArrears = Utils.findRequiredViewAsType(source, R.id.tv_cus_arrears, "field 'mArrears'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_cus_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_cus_tel, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_cus_address, "field 'mTvAddress'", TextView.class);
    target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName1'", TextView.class);
    // findRequiredView takes no type, so view1 to view4 may be any View and no class check is
    // made.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mRlName1 = Utils.findRequiredViewAsType(source, R.id.rl_name1, "field 'mRlName1'", RelativeLayout.class);
    target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mTvName2'", TextView.class);
    target.mView2 = Utils.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mRlName2 = Utils.findRequiredViewAsType(source, R.id.rl_name2, "field 'mRlName2'", RelativeLayout.class);
    target.mTvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'mTvName3'", TextView.class);
    // Rows three and four bind both texts before their views and layouts; since each lookup is
    // independent, the order has no effect.
    target.mTvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'mTvName4'", TextView.class);
    target.mView3 = Utils.findRequiredView(source, R.id.view3, "field 'mView3'");
    target.mView4 = Utils.findRequiredView(source, R.id.view4, "field 'mView4'");
    target.mRlName3 = Utils.findRequiredViewAsType(source, R.id.rl_name3, "field 'mRlName3'", RelativeLayout.class);
    target.mRlName4 = Utils.findRequiredViewAsType(source, R.id.rl_name4, "field 'mRlName4'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListViewForScrollView.class);
    target.mBtnStartNursing = Utils.findRequiredViewAsType(source, R.id.btn_start_nursing, "field 'mBtnStartNursing'", Button.class);
    target.mBtnSelectProduct = Utils.findRequiredViewAsType(source, R.id.btn_select_product, "field 'mBtnSelectProduct'", Button.class);
    // The id rcy_cus_card_list is bound as ListViewForScrollView, not RecyclerView, so the layout
    // must declare that type.
    target.mListViewCard = Utils.findRequiredViewAsType(source, R.id.rcy_cus_card_list, "field 'mListViewCard'", ListViewForScrollView.class);
    target.mRlyCard = Utils.findRequiredViewAsType(source, R.id.rly_membership_card_list, "field 'mRlyCard'", RelativeLayout.class);
    target.mCardLoad = Utils.findRequiredViewAsType(source, R.id.iv_load, "field 'mCardLoad'", ImageView.class);
    // The scroll container must be the custom ElasticScrollView; a layout with a stock ScrollView
    // would fail this lookup.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ElasticScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target locally so its fields can still be cleared after this.target is nulled.
    CustomerDetailActivity target = this.target;
    // Guards against a double unbind; the check depends on this.target being nulled on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; one bound above but left out would keep
    // its view referenced after unbind.
    target.mGoBack = null;
    target.mTitle = null;
    target.mRight = null;
    target.mCivCustomer = null;
    target.mRecyclerView = null;
    target.tvCusTagLeftOne = null;
    target.tvCusTagLeftTwo = null;
    target.tvCusTagLeftThree = null;
    target.tvCusTagLeftFour = null;
    target.tvCusTagRightOne = null;
    target.tvCusTagRightTwo = null;
    target.tvCusTagRightThree = null;
    target.tvCusTagRightFour = null;
    target.mBtnReturnVisit = null;
    target.mRlyNursingLog = null;
    target.mRlyVisit = null;
    target.mBtnRepayment = null;
    target.mTvName = null;
    target.mTvGender = null;
    target.mTvCusAge = null;
    target.mTvLiabilities = null;
    target.mTvBalance = null;
    target.mArrears = null;
    target.mTvBirthday = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mTvName1 = null;
    target.mView1 = null;
    target.mRlName1 = null;
    target.mTvName2 = null;
    target.mView2 = null;
    target.mRlName2 = null;
    target.mTvName3 = null;
    target.mTvName4 = null;
    target.mView3 = null;
    target.mView4 = null;
    target.mRlName3 = null;
    target.mRlName4 = null;
    target.mListView = null;
    target.mBtnStartNursing = null;
    target.mBtnSelectProduct = null;
    target.mListViewCard = null;
    target.mRlyCard = null;
    target.mCardLoad = null;
    // Last field cleared matches the last one bound; keep the constructor and unbind lists in step
    // when editing either.
    target.mScrollView = null;
  }
}
