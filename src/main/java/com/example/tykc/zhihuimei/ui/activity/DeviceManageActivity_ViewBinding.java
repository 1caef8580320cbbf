/*
 * Links DeviceManageActivity's view fields to views from its layout, then clears them again. The
 * two-argument constructor looks up each id under the given root and stores it in the matching
 * field. A missing id or a view of the wrong type makes Butter Knife throw instead of leaving the
 * field null. unbind releases all 22 fields and may be called only once.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.view.SuspensionScrollView;
import com.youth.banner.Banner;

public class DeviceManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private DeviceManageActivity target;

  @UiThread
  public DeviceManageActivity_ViewBinding(DeviceManageActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceManageActivity_ViewBinding(DeviceManageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType checks both that the view exists and that it has the given class; the
    // quoted field name only appears in the error message.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'mTvShop'", TextView.class);
    target.mTvAbnormalDevice = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_device, "field 'mTvAbnormalDevice'", TextView.class);
    target.mTvNormalDevice = Utils.findRequiredViewAsType(source, R.id.tv_normal_device, "field 'mTvNormalDevice'", TextView.class);
    target.mTvAllDevice = Utils.findRequiredViewAsType(source, R.id.tv_all_device, "field 'mTvAllDevice'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", SuspensionScrollView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.mTvAddDevice = Utils.findRequiredViewAsType(source, R.id.tv_add_device, "field 'mTvAddDevice'", TextView.class);
    target.mLlDevice = Utils.findRequiredViewAsType(source, R.id.ll_device, "field 'mLlDevice'", LinearLayout.class);
    target.mLlDeviceParent = Utils.findRequiredViewAsType(source, R.id.ll_device_parent, "field 'mLlDeviceParent'", LinearLayout.class);
    // The three indicator views are bound as plain View, so no type check is made.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mRlAbnormalDevice = Utils.findRequiredViewAsType(source, R.id.rl_abnormal_device, "field 'mRlAbnormalDevice'", RelativeLayout.class);
    target.mView2 = Utils.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mRlNormalDevice = Utils.findRequiredViewAsType(source, R.id.rl_normal_device, "field 'mRlNormalDevice'", RelativeLayout.class);
    target.mView3 = Utils.findRequiredView(source, R.id.view3, "field 'mView3'");
    target.mRlAllDevice = Utils.findRequiredViewAsType(source, R.id.rl_all_device, "field 'mRlAllDevice'", RelativeLayout.class);
    target.mTvmy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'mTvmy'", TextView.class);
    target.mLlLayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'mLlLayout'", LinearLayout.class);
    target.mLlLayoutRecommend = Utils.findRequiredViewAsType(source, R.id.llayout_recommend, "field 'mLlLayoutRecommend'", LinearLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mRlNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'mRlNone'", LinearLayout.class);
    target.mTvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'mTvNone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceManageActivity target = this.target;
    // A second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the bindings count as released from this point on.
    this.target = null;

    // Nulling the views lets the layout be garbage-collected while the activity object is still
    // referenced.
    target.mBanner = null;
    target.mTvShop = null;
    target.mTvAbnormalDevice = null;
    target.mTvNormalDevice = null;
    target.mTvAllDevice = null;
    target.mScrollView = null;
    target.mListView = null;
    target.mTvAddDevice = null;
    target.mLlDevice = null;
    target.mLlDeviceParent = null;
    target.mView1 = null;
    target.mRlAbnormalDevice = null;
    target.mView2 = null;
    target.mRlNormalDevice = null;
    target.mView3 = null;
    target.mRlAllDevice = null;
    target.mTvmy = null;
    target.mLlLayout = null;
    target.mLlLayoutRecommend = null;
    target.mIvBack = null;
    target.mRlNone = null;
    target.mTvNone = null;
  }
}
