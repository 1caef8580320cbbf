/*
 * Connects each @BindView field of JoinSuperiorActivity to its view by resource id and clears
 * those fields again in unbind. Binding must happen after the layout is set, since every lookup is
 * required and throws when the id is missing or the view has another class. unbind can run only
 * once per binding.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.CardView;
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

public class JoinSuperiorActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the same activity's fields; it is null after unbind.
   */
  private JoinSuperiorActivity target;

  @UiThread
  public JoinSuperiorActivity_ViewBinding(JoinSuperiorActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinSuperiorActivity_ViewBinding(JoinSuperiorActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when a lookup fails.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvIdentity1 = Utils.findRequiredViewAsType(source, R.id.tv_identity1, "field 'mTvIdentity1'", ImageView.class);
    target.mTvIdentity2 = Utils.findRequiredViewAsType(source, R.id.tv_identity2, "field 'mTvIdentity2'", ImageView.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mText'", TextView.class);
    target.mLlProvince = Utils.findRequiredViewAsType(source, R.id.ll_province, "field 'mLlProvince'", RelativeLayout.class);
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'mTvProvince'", TextView.class);
    target.mEtStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'mEtStoreName'", TextInputEditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", TextInputEditText.class);
    target.mIvStorePhoto = Utils.findRequiredViewAsType(source, R.id.riv_store_pic, "field 'mIvStorePhoto'", ImageView.class);
    target.mEtPhont = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhont'", TextInputEditText.class);
    target.sllview = Utils.findRequiredViewAsType(source, R.id.lay_info, "field 'sllview'", CardView.class);
    target.layShenFen = Utils.findRequiredViewAsType(source, R.id.lay_shenfen, "field 'layShenFen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinSuperiorActivity target = this.target;
    // A second call finds the target already cleared and throws instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.mIvBack = null;
    target.mTvIdentity1 = null;
    target.mTvIdentity2 = null;
    target.mBtnCommit = null;
    target.mEtCode = null;
    target.mText = null;
    target.mLlProvince = null;
    target.mTvProvince = null;
    target.mEtStoreName = null;
    target.mEtAddress = null;
    target.mIvStorePhoto = null;
    target.mEtPhont = null;
    target.sllview = null;
    target.layShenFen = null;
  }
}
