/*
 * Binds AddInvoiceActivity's twelve annotated fields, namely the add button, the back image, the
 * top bar, six text inputs and three photo images, to views found by id in the source view. Each
 * lookup goes through findRequiredViewAsType, which throws when the id is absent or the view is
 * not the expected class, so activity_add_invoice must supply every one. unbind releases the
 * activity and nulls each field, and it may run once per binding.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class AddInvoiceActivity_ViewBinding implements Unbinder {
  private AddInvoiceActivity target;

  @UiThread
  public AddInvoiceActivity_ViewBinding(AddInvoiceActivity target) {
    // Defaults the lookup root to the activity window's decor view, covering the full content set
    // from the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInvoiceActivity_ViewBinding(AddInvoiceActivity target, View source) {
    this.target = target;

    // Each assignment writes straight into the activity field, which is why those fields cannot be
    // private; the quoted name is only used in the error message.
    target.mBtnAddInvoice = Utils.findRequiredViewAsType(source, R.id.add_invoice, "field 'mBtnAddInvoice'", Button.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mEtSocialCreditCode = Utils.findRequiredViewAsType(source, R.id.et_social_credit_code, "field 'mEtSocialCreditCode'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'mEtBank'", EditText.class);
    target.mEtBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'mEtBankAccount'", EditText.class);
    target.mIvZhizPhoto = Utils.findRequiredViewAsType(source, R.id.zhiz_photo, "field 'mIvZhizPhoto'", ImageView.class);
    target.mIvXuKePhono = Utils.findRequiredViewAsType(source, R.id.xuke_photo, "field 'mIvXuKePhono'", ImageView.class);
    target.mIvNashPhoto = Utils.findRequiredViewAsType(source, R.id.nash_photo, "field 'mIvNashPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInvoiceActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind is detected here and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views; after this, code in the
    // activity that touches these fields would meet null.
    target.mBtnAddInvoice = null;
    target.mIvBack = null;
    target.mRlTop = null;
    target.mEtCompanyName = null;
    target.mEtSocialCreditCode = null;
    target.mEtAddress = null;
    target.mEtPhone = null;
    target.mEtBank = null;
    target.mEtBankAccount = null;
    target.mIvZhizPhoto = null;
    target.mIvXuKePhono = null;
    target.mIvNashPhoto = null;
  }
}
