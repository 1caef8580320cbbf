/*
 * Connects each @BindView field of DeviceStateActivity to its view, and clears them again. The
 * constructors look up every id under one root view and cast the result, so a missing id or a
 * wrong view type fails at bind time rather than on first use. unbind() nulls the same fifteen
 * fields and may run only once per binding.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;
import com.kyleduo.switchbutton.SwitchButton;

public class DeviceStateActivity_ViewBinding implements Unbinder {
  private DeviceStateActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set for the
   * lookups to find anything.
   */
  @UiThread
  public DeviceStateActivity_ViewBinding(DeviceStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceStateActivity_ViewBinding(DeviceStateActivity target, View source) {
    this.target = target;

    // The quoted field text only feeds the error raised when the view is absent or not of the
    // given class.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_title_top_go_back, "field 'mIvBack'", ImageView.class);
    target.csbPermanentA = Utils.findRequiredViewAsType(source, R.id.csb_permanentA, "field 'csbPermanentA'", SwitchButton.class);
    target.deviceStateIv = Utils.findRequiredViewAsType(source, R.id.device_state_iv, "field 'deviceStateIv'", ImageView.class);
    target.deviceStateName = Utils.findRequiredViewAsType(source, R.id.device_state_name, "field 'deviceStateName'", TextView.class);
    target.deviceStateId = Utils.findRequiredViewAsType(source, R.id.device_state_id, "field 'deviceStateId'", TextView.class);
    target.deviceStateContent = Utils.findRequiredViewAsType(source, R.id.device_state_content, "field 'deviceStateContent'", TextView.class);
    target.deviceStateDate = Utils.findRequiredViewAsType(source, R.id.device_state_date, "field 'deviceStateDate'", TextView.class);
    target.deviceStateJin = Utils.findRequiredViewAsType(source, R.id.device_state_jin, "field 'deviceStateJin'", TextView.class);
    target.deviceStateQi = Utils.findRequiredViewAsType(source, R.id.device_state_qi, "field 'deviceStateQi'", TextView.class);
    target.deviceStateYue = Utils.findRequiredViewAsType(source, R.id.device_state_yue, "field 'deviceStateYue'", TextView.class);
    target.deviceStateTime = Utils.findRequiredViewAsType(source, R.id.device_state_time, "field 'deviceStateTime'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mRight'", TextView.class);
    target.mEnergy = Utils.findRequiredViewAsType(source, R.id.tv_setting_maximum_energy, "field 'mEnergy'", TextView.class);
    target.btnRenew = Utils.findRequiredViewAsType(source, R.id.btn_renew, "field 'btnRenew'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceStateActivity target = this.target;
    // A second unbind() on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // activity.
    this.target = null;

    target.mIvBack = null;
    target.csbPermanentA = null;
    target.deviceStateIv = null;
    target.deviceStateName = null;
    target.deviceStateId = null;
    target.deviceStateContent = null;
    target.deviceStateDate = null;
    target.deviceStateJin = null;
    target.deviceStateQi = null;
    target.deviceStateYue = null;
    target.deviceStateTime = null;
    target.mTvTitle = null;
    target.mRight = null;
    target.mEnergy = null;
    target.btnRenew = null;
  }
}
