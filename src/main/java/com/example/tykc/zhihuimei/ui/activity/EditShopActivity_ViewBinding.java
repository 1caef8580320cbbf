/*
 * Binds nine views of an EditShopActivity to its fields and later releases them. The two-argument
 * constructor finds each view by id under a given root view, checks its class and stores it on the
 * target. The one-argument constructor uses the activity window's decor view as that root. unbind
 * may run only once after binding: it clears its own target reference first, so a second call
 * throws IllegalStateException, and then nulls every bound field.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class EditShopActivity_ViewBinding implements Unbinder {
  private EditShopActivity target;

  @UiThread
  public EditShopActivity_ViewBinding(EditShopActivity target) {
    // Searches the whole window, so every id below must appear somewhere in the activity's content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditShopActivity_ViewBinding(EditShopActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view is not of the
    // given class, so layout and field types must agree.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'mTvProvince'", TextView.class);
    target.mLlProvince = Utils.findRequiredViewAsType(source, R.id.ll_province, "field 'mLlProvince'", LinearLayout.class);
    target.mIvShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'mIvShop'", ImageView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mTvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'mTvShop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditShopActivity target = this.target;
    // Guards against a repeated unbind; the target is read into a local before the reference is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvProvince = null;
    target.mLlProvince = null;
    target.mIvShop = null;
    target.mTvSave = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtAddress = null;
    target.mTvShop = null;
  }
}
