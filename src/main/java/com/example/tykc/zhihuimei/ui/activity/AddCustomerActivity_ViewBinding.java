/*
 * Connects AddCustomerActivity's view fields to the views in its layout, and later clears them.
 * The constructor looks up each field by ID under a root view, by default the decor view of the
 * activity's window, and assigns it with a checked type. unbind drops the stored target and sets
 * the same fields back to null, so the activity stops holding its views. The binding must be built
 * after the layout is in place, and unbind may be called only once.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.view.CircleImageView;
import com.example.tykc.zhihuimei.view.MyGridView;
import com.kyleduo.switchbutton.SwitchButton;

public class AddCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, and null afterwards, which marks the binding as cleared.
   */
  private AddCustomerActivity target;

  @UiThread
  public AddCustomerActivity_ViewBinding(AddCustomerActivity target) {
    // With the decor view as root, lookups can reach any view in the activity's window, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCustomerActivity_ViewBinding(AddCustomerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an ID is missing under the root or the view is not of the
    // given class, and the quoted field text names the field in that error. Each assignment writes
    // straight into a non-private field of the activity.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mLlGender = Utils.findRequiredViewAsType(source, R.id.ll_gender, "field 'mLlGender'", LinearLayout.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.mLlCustomerClass = Utils.findRequiredViewAsType(source, R.id.ll_customer_class, "field 'mLlCustomerClass'", LinearLayout.class);
    target.mTvCustomerClass = Utils.findRequiredViewAsType(source, R.id.tv_customer_class, "field 'mTvCustomerClass'", TextView.class);
    target.mLlProvince = Utils.findRequiredViewAsType(source, R.id.ll_province, "field 'mLlProvince'", LinearLayout.class);
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'mTvProvince'", TextView.class);
    target.mTvTAG = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTAG'", TextView.class);
    target.mTvSkinCondition = Utils.findRequiredViewAsType(source, R.id.tv_skin_condition, "field 'mTvSkinCondition'", TextView.class);
    target.mRlySkinConition = Utils.findRequiredViewAsType(source, R.id.rly_skin_condition, "field 'mRlySkinConition'", RelativeLayout.class);
    target.mLlTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'mLlTag'", LinearLayout.class);
    target.mLlSkitTag = Utils.findRequiredViewAsType(source, R.id.ll_skit_tag, "field 'mLlSkitTag'", LinearLayout.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", Button.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", MyGridView.class);
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.civ_head_portrait, "field 'mCircleImageView'", CircleImageView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mGridViewSkit = Utils.findRequiredViewAsType(source, R.id.grid_view_skit, "field 'mGridViewSkit'", MyGridView.class);
    // This field is typed as the library SwitchButton, not the app's CheckSwitchButton.
    target.mCheckSwitchButton = Utils.findRequiredViewAsType(source, R.id.csb_permanentA, "field 'mCheckSwitchButton'", SwitchButton.class);
    target.mTvImmediateCard = Utils.findRequiredViewAsType(source, R.id.tv_immediate_card, "field 'mTvImmediateCard'", TextView.class);
    target.mGoBack = Utils.findRequiredViewAsType(source, R.id.iv_title_top_go_back, "field 'mGoBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mAddCard = Utils.findRequiredViewAsType(source, R.id.rly_cus_add_card, "field 'mAddCard'", RelativeLayout.class);
    target.addCustomerEsv = Utils.findRequiredViewAsType(source, R.id.add_customer_esv, "field 'addCustomerEsv'", LinearLayout.class);
    target.mCardList = Utils.findRequiredViewAsType(source, R.id.rcy_cus_card_list, "field 'mCardList'", RecyclerView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.mTag = Utils.findRequiredViewAsType(source, R.id.rly_tag, "field 'mTag'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views, so a second call
    // to unbind throws instead of clearing twice.
    AddCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 28 fields set in the constructor is nulled here in the same order, so after
    // unbind the activity holds no references to its views. A field added to one list must also be
    // added to the other.
    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvBirthday = null;
    target.mLlGender = null;
    target.mTvGender = null;
    target.mLlCustomerClass = null;
    target.mTvCustomerClass = null;
    target.mLlProvince = null;
    target.mTvProvince = null;
    target.mTvTAG = null;
    target.mTvSkinCondition = null;
    target.mRlySkinConition = null;
    target.mLlTag = null;
    target.mLlSkitTag = null;
    target.mBtnSave = null;
    target.mGridView = null;
    target.mCircleImageView = null;
    target.mEtAddress = null;
    target.mGridViewSkit = null;
    target.mCheckSwitchButton = null;
    target.mTvImmediateCard = null;
    target.mGoBack = null;
    target.mTitle = null;
    target.mAddCard = null;
    target.addCustomerEsv = null;
    target.mCardList = null;
    target.coordinatorLayout = null;
    target.mTag = null;
  }
}
