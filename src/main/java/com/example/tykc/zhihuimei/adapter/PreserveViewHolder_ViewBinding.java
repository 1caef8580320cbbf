/*
 * Fills the holder's three view fields from the row view by id and type, and unbind sets them back
 * to null. The stored target shows whether the bindings are still live. Once unbind has cleared
 * it, a second unbind throws instead of clearing again.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class PreserveViewHolder_ViewBinding implements Unbinder {
  private PreserveViewHolder target;

  @UiThread
  public PreserveViewHolder_ViewBinding(PreserveViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field when the id is absent or the
    // view has another type, so a layout without these views fails here.
    target.mImageView1 = Utils.findRequiredViewAsType(source, R.id.iv_device1, "field 'mImageView1'", ImageView.class);
    target.mLlDevice2 = Utils.findRequiredViewAsType(source, R.id.ll_device2, "field 'mLlDevice2'", LinearLayout.class);
    target.mLlDevice3 = Utils.findRequiredViewAsType(source, R.id.ll_device3, "field 'mLlDevice3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreserveViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView1 = null;
    target.mLlDevice2 = null;
    target.mLlDevice3 = null;
  }
}
