/*
 * Connects the 26 view fields of EditCustomerActivity to the views in its layout, and later
 * releases them. The constructors look up each id under a root view and cast the result to the
 * field's type. A lookup fails, naming the field in the error, if the view is missing or has
 * another class. unbind sets the same fields back to null and can succeed only once per binding
 * object.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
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

public class EditCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private EditCustomerActivity target;

  @UiThread
  public EditCustomerActivity_ViewBinding(EditCustomerActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCustomerActivity_ViewBinding(EditCustomerActivity target, View source) {
    this.target = target;

    // Each lookup is required: an absent id or a view of another type throws at once instead of
    // leaving a null field, and the quoted string names the field in that error.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mLlGender = Utils.findRequiredViewAsType(source, R.id.ll_gender, "field 'mLlGender'", LinearLayout.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.mLlCustomerClass = Utils.findRequiredViewAsType(source, R.id.ll_customer_class, "field 'mLlCustomerClass'", LinearLayout.class);
    target.mTvCustomerClass = Utils.findRequiredViewAsType(source, R.id.tv_customer_class, "field 'mTvCustomerClass'", TextView.class);
    target.mLlProvince = Utils.findRequiredViewAsType(source, R.id.ll_province, "field 'mLlProvince'", LinearLayout.class);
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'mTvProvince'", TextView.class);
    target.mRlyTag = Utils.findRequiredViewAsType(source, R.id.rly_tag, "field 'mRlyTag'", RelativeLayout.class);
    target.mTvTAG = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTAG'", TextView.class);
    // Field names do not always follow the ids, e.g. mSkin is bound to rly_skin_condition and
    // mTvImmediateCard is a RelativeLayout bound to rly_cus_add_card, so check the id here rather
    // than trusting the name.
    target.mSkin = Utils.findRequiredViewAsType(source, R.id.rly_skin_condition, "field 'mSkin'", RelativeLayout.class);
    target.mTvSkinCondition = Utils.findRequiredViewAsType(source, R.id.tv_skin_condition, "field 'mTvSkinCondition'", TextView.class);
    target.mLlTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'mLlTag'", LinearLayout.class);
    target.mLlSkitTag = Utils.findRequiredViewAsType(source, R.id.ll_skit_tag, "field 'mLlSkitTag'", LinearLayout.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", Button.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", MyGridView.class);
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.civ_head_portrait, "field 'mCircleImageView'", CircleImageView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mGridViewSkit = Utils.findRequiredViewAsType(source, R.id.grid_view_skit, "field 'mGridViewSkit'", MyGridView.class);
    target.mCheckSwitchButton = Utils.findRequiredViewAsType(source, R.id.csb_permanentA, "field 'mCheckSwitchButton'", SwitchButton.class);
    target.mAddCustomerEsv = Utils.findRequiredViewAsType(source, R.id.add_customer_esv, "field 'mAddCustomerEsv'", LinearLayout.class);
    target.mGoBack = Utils.findRequiredViewAsType(source, R.id.iv_title_top_go_back, "field 'mGoBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mTvImmediateCard = Utils.findRequiredViewAsType(source, R.id.rly_cus_add_card, "field 'mTvImmediateCard'", RelativeLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCustomerActivity target = this.target;
    // A second call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before the fields are cleared, so any later unbind hits
    // the check above.
    this.target = null;

    // Every field bound in the constructor is cleared here, so the activity keeps no references to
    // these views; touching any of them after unbind gives a NullPointerException.
    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvBirthday = null;
    target.mLlGender = null;
    target.mTvGender = null;
    target.mLlCustomerClass = null;
    target.mTvCustomerClass = null;
    target.mLlProvince = null;
    target.mTvProvince = null;
    target.mRlyTag = null;
    target.mTvTAG = null;
    target.mSkin = null;
    target.mTvSkinCondition = null;
    target.mLlTag = null;
    target.mLlSkitTag = null;
    target.mBtnSave = null;
    target.mGridView = null;
    target.mCircleImageView = null;
    target.mEtAddress = null;
    target.mGridViewSkit = null;
    target.mCheckSwitchButton = null;
    target.mAddCustomerEsv = null;
    target.mGoBack = null;
    target.mTitle = null;
    target.mTvImmediateCard = null;
    target.coordinatorLayout = null;
  }
}
