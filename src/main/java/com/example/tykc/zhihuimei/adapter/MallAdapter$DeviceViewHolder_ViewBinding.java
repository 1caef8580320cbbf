/*
 * Connects each annotated view field of a MallAdapter.DeviceViewHolder to the view with the same
 * id under a source view, and unbind clears those fields again. The constructor does every lookup
 * at once, so the holder's fields are filled before its setData runs. unbind may be called only
 * once per binding object.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class MallAdapter$DeviceViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind knows which holder to clear; unbind sets it to null, which also marks this
   * binding as spent.
   */
  private MallAdapter.DeviceViewHolder target;

  @UiThread
  public MallAdapter$DeviceViewHolder_ViewBinding(MallAdapter.DeviceViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent from source, and the quoted
    // field name appears in that error, so a missing id in device_item names the field that
    // failed.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvProvinceName1 = Utils.findRequiredViewAsType(source, R.id.tv_province_name1, "field 'mTvProvinceName1'", TextView.class);
    target.mTvProvinceDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_province_desc1, "field 'mTvProvinceDesc1'", TextView.class);
    target.mIvProvince1 = Utils.findRequiredViewAsType(source, R.id.iv_province1, "field 'mIvProvince1'", ImageView.class);
    target.mTvProvinceName2 = Utils.findRequiredViewAsType(source, R.id.tv_province_name2, "field 'mTvProvinceName2'", TextView.class);
    target.mTvProvinceDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_province_desc2, "field 'mTvProvinceDesc2'", TextView.class);
    target.mIvProvince2 = Utils.findRequiredViewAsType(source, R.id.iv_province2, "field 'mIvProvince2'", ImageView.class);
    target.mTvProvinceName3 = Utils.findRequiredViewAsType(source, R.id.tv_province_name3, "field 'mTvProvinceName3'", TextView.class);
    target.mTvProvinceDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_province_desc3, "field 'mTvProvinceDesc3'", TextView.class);
    target.mIvProvince3 = Utils.findRequiredViewAsType(source, R.id.iv_province3, "field 'mIvProvince3'", ImageView.class);
    target.mLlProvince1 = Utils.findRequiredViewAsType(source, R.id.ll_province1, "field 'mLlProvince1'", LinearLayout.class);
    target.mLlProvince2 = Utils.findRequiredViewAsType(source, R.id.ll_province2, "field 'mLlProvince2'", LinearLayout.class);
    target.mLlProvince3 = Utils.findRequiredViewAsType(source, R.id.ll_province3, "field 'mLlProvince3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallAdapter.DeviceViewHolder target = this.target;
    // A second unbind call ends here with IllegalStateException, because the first call already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the thirteen fields bound in the constructor is reset to null, so the holder keeps
    // no references to its views.
    target.mTvTitle = null;
    target.mTvProvinceName1 = null;
    target.mTvProvinceDesc1 = null;
    target.mIvProvince1 = null;
    target.mTvProvinceName2 = null;
    target.mTvProvinceDesc2 = null;
    target.mIvProvince2 = null;
    target.mTvProvinceName3 = null;
    target.mTvProvinceDesc3 = null;
    target.mIvProvince3 = null;
    target.mLlProvince1 = null;
    target.mLlProvince2 = null;
    target.mLlProvince3 = null;
  }
}
