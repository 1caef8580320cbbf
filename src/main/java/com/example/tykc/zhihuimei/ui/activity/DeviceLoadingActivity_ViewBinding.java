/*
 * ButterKnife's binding for DeviceLoadingActivity. The constructor looks up the back icon and the
 * loading text by id and stores them in the activity's fields. unbind clears those fields again.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class DeviceLoadingActivity_ViewBinding implements Unbinder {
  private DeviceLoadingActivity target;

  @UiThread
  public DeviceLoadingActivity_ViewBinding(DeviceLoadingActivity target) {
    // With no source view given, lookups search the activity window's decor view, which covers the
    // whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceLoadingActivity_ViewBinding(DeviceLoadingActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view is not of the stated type. The
    // quoted field name is used only in that error message.
    target.mBlack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBlack'", ImageView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.tv_now_load, "field 'mLoading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceLoadingActivity target = this.target;
    // Calling unbind a second time throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBlack = null;
    target.mLoading = null;
  }
}
