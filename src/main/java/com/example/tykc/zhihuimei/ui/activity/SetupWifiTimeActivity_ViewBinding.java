/*
 * Fills SetupWifiTimeActivity's annotated view fields by looking each id up in a source view, and
 * nulls them all again on unbind. The single-argument constructor uses the activity's decor view
 * as the source, so it can only run after the layout has been set. unbind may be called once; a
 * second call throws.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.view.CheckSwitchButton;

public class SetupWifiTimeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; set to null by unbind, which marks the bindings as cleared.
   */
  private SetupWifiTimeActivity target;

  @UiThread
  public SetupWifiTimeActivity_ViewBinding(SetupWifiTimeActivity target) {
    // Looks up views in the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetupWifiTimeActivity_ViewBinding(SetupWifiTimeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStopWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_stop_work_time, "field 'mTvStopWorkTime'", TextView.class);
    target.mLlStopWork = Utils.findRequiredViewAsType(source, R.id.ll_stop_work, "field 'mLlStopWork'", LinearLayout.class);
    target.mTvStartWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_start_work_time, "field 'mTvStartWorkTime'", TextView.class);
    target.mLlStartWork = Utils.findRequiredViewAsType(source, R.id.ll_start_work, "field 'mLlStartWork'", LinearLayout.class);
    target.mCsbPermanentA = Utils.findRequiredViewAsType(source, R.id.csb_permanent, "field 'mCsbPermanentA'", CheckSwitchButton.class);
    target.mTvStartNoonBreakTime = Utils.findRequiredViewAsType(source, R.id.tv_start_noon_break_time, "field 'mTvStartNoonBreakTime'", TextView.class);
    target.mLlStartNoonBreak = Utils.findRequiredViewAsType(source, R.id.ll_start_noon_break, "field 'mLlStartNoonBreak'", LinearLayout.class);
    target.mTvStopNoonBreakTime = Utils.findRequiredViewAsType(source, R.id.tv_stop_noon_break_time, "field 'mTvStopNoonBreakTime'", TextView.class);
    target.mLlStopNoonBreak = Utils.findRequiredViewAsType(source, R.id.ll_stop_noon_break, "field 'mLlStopNoonBreak'", LinearLayout.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetupWifiTimeActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released before the fields are cleared so the activity is no longer referenced from here.
    this.target = null;

    // Each bound field is nulled so the activity stops holding its views.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvStopWorkTime = null;
    target.mLlStopWork = null;
    target.mTvStartWorkTime = null;
    target.mLlStartWork = null;
    target.mCsbPermanentA = null;
    target.mTvStartNoonBreakTime = null;
    target.mLlStartNoonBreak = null;
    target.mTvStopNoonBreakTime = null;
    target.mLlStopNoonBreak = null;
    target.mBtnSave = null;
  }
}
