/*
 * Connects BuyActivity's view fields to the views in its layout and later disconnects them. The
 * constructor looks up each view by its resource id under a root view, checks its type and assigns
 * it to the matching field. unbind drops the target and sets every one of those fields back to
 * null, and it can succeed only once per binding.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.view.AddSubView;
import com.example.tykc.zhihuimei.view.CheckSwitchButton;
import com.example.tykc.zhihuimei.view.RadioGroupEx;

public class BuyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind, which marks the binding as
   * cleared.
   */
  private BuyActivity target;

  @UiThread
  public BuyActivity_ViewBinding(BuyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyActivity_ViewBinding(BuyActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field, quoted in the description string, if the
    // id is missing under the source view or the view is not of the given class. The names and
    // types here must match the fields declared in BuyActivity.
    target.mBtnChangeAddr = Utils.findRequiredViewAsType(source, R.id.btn_change_address, "field 'mBtnChangeAddr'", Button.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mRgPayMode = Utils.findRequiredViewAsType(source, R.id.rg_pay_mode, "field 'mRgPayMode'", RadioGroup.class);
    target.mRgPayWeiXin = Utils.findRequiredViewAsType(source, R.id.rb_pay_weixin, "field 'mRgPayWeiXin'", RadioButton.class);
    target.mRgPayZhiFuBao = Utils.findRequiredViewAsType(source, R.id.rb_pay_zhifubao, "field 'mRgPayZhiFuBao'", RadioButton.class);
    target.mRgPayYinLian = Utils.findRequiredViewAsType(source, R.id.rb_pay_yinlian, "field 'mRgPayYinLian'", RadioButton.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mIvGov = Utils.findRequiredViewAsType(source, R.id.iv_gov, "field 'mIvGov'", ImageView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mRgInstallmentMode = Utils.findRequiredViewAsType(source, R.id.rg_installment_mode, "field 'mRgInstallmentMode'", RadioGroup.class);
    target.mTvPayDesc = Utils.findRequiredViewAsType(source, R.id.tv_pay_desc, "field 'mTvPayDesc'", TextView.class);
    target.mTvDescGov = Utils.findRequiredViewAsType(source, R.id.tv_desc_gov, "field 'mTvDescGov'", TextView.class);
    target.mAddSubView = Utils.findRequiredViewAsType(source, R.id.add_sub_view, "field 'mAddSubView'", AddSubView.class);
    target.mBtnCouriter = Utils.findRequiredViewAsType(source, R.id.btn_courier, "field 'mBtnCouriter'", Button.class);
    target.mBtnLogistics = Utils.findRequiredViewAsType(source, R.id.btn_logistics, "field 'mBtnLogistics'", Button.class);
    target.mBtnInvite = Utils.findRequiredViewAsType(source, R.id.btn_invite, "field 'mBtnInvite'", Button.class);
    target.mRgShippingMethod = Utils.findRequiredViewAsType(source, R.id.rg_shipping_method, "field 'mRgShippingMethod'", RadioGroupEx.class);
    target.mCheckSwitchButton = Utils.findRequiredViewAsType(source, R.id.csb_integral, "field 'mCheckSwitchButton'", CheckSwitchButton.class);
    target.mEtIntegral = Utils.findRequiredViewAsType(source, R.id.et_integral, "field 'mEtIntegral'", EditText.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mBtnModifyInvoice = Utils.findRequiredViewAsType(source, R.id.btn_modify_invoice, "field 'mBtnModifyInvoice'", Button.class);
  }

  /**
   * Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuyActivity target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above rejects any later call.
    this.target = null;

    // Dropping these references lets the views go with the layout. Code in BuyActivity that reads
    // these fields afterwards gets null.
    target.mBtnChangeAddr = null;
    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvPhone = null;
    target.mRgPayMode = null;
    target.mRgPayWeiXin = null;
    target.mRgPayZhiFuBao = null;
    target.mRgPayYinLian = null;
    target.mTvTotal = null;
    target.mIvGov = null;
    target.mTvPrice = null;
    target.mRgInstallmentMode = null;
    target.mTvPayDesc = null;
    target.mTvDescGov = null;
    target.mAddSubView = null;
    target.mBtnCouriter = null;
    target.mBtnLogistics = null;
    target.mBtnInvite = null;
    target.mRgShippingMethod = null;
    target.mCheckSwitchButton = null;
    target.mEtIntegral = null;
    target.mIvBack = null;
    target.mBtnModifyInvoice = null;
  }
}
