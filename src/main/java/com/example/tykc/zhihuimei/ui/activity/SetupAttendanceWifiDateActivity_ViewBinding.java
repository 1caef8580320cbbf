/*
 * Connects SetupAttendanceWifiDateActivity's annotated view fields to the views in its layout and
 * later clears them. The one-argument constructor searches the activity's window decor view and
 * passes it to the two-argument constructor, which assigns each field by id. unbind may run only
 * once per binding; it drops the activity reference and then nulls every view field.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.view.CheckSwitchButton;

public class SetupAttendanceWifiDateActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private SetupAttendanceWifiDateActivity target;

  @UiThread
  public SetupAttendanceWifiDateActivity_ViewBinding(SetupAttendanceWifiDateActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetupAttendanceWifiDateActivity_ViewBinding(SetupAttendanceWifiDateActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts the view to the given class; it
    // throws if the view is missing or of another type, naming the quoted field, so a layout
    // without one of these ids fails here instead of leaving a null field.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mCheckbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'mCheckbox1'", CheckBox.class);
    target.mLlWeek1 = Utils.findRequiredViewAsType(source, R.id.ll_week1, "field 'mLlWeek1'", LinearLayout.class);
    target.mCheckbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'mCheckbox2'", CheckBox.class);
    target.mLlWeek2 = Utils.findRequiredViewAsType(source, R.id.ll_week2, "field 'mLlWeek2'", LinearLayout.class);
    target.mCheckbox3 = Utils.findRequiredViewAsType(source, R.id.checkbox3, "field 'mCheckbox3'", CheckBox.class);
    target.mLlWeek3 = Utils.findRequiredViewAsType(source, R.id.ll_week3, "field 'mLlWeek3'", LinearLayout.class);
    target.mCheckbox4 = Utils.findRequiredViewAsType(source, R.id.checkbox4, "field 'mCheckbox4'", CheckBox.class);
    target.mLlWeek4 = Utils.findRequiredViewAsType(source, R.id.ll_week4, "field 'mLlWeek4'", LinearLayout.class);
    target.mCheckbox5 = Utils.findRequiredViewAsType(source, R.id.checkbox5, "field 'mCheckbox5'", CheckBox.class);
    target.mLlWeek5 = Utils.findRequiredViewAsType(source, R.id.ll_week5, "field 'mLlWeek5'", LinearLayout.class);
    target.mCheckbox6 = Utils.findRequiredViewAsType(source, R.id.checkbox6, "field 'mCheckbox6'", CheckBox.class);
    target.mLlWeek6 = Utils.findRequiredViewAsType(source, R.id.ll_week6, "field 'mLlWeek6'", LinearLayout.class);
    target.mCheckbox7 = Utils.findRequiredViewAsType(source, R.id.checkbox7, "field 'mCheckbox7'", CheckBox.class);
    target.mLlWeek7 = Utils.findRequiredViewAsType(source, R.id.ll_week7, "field 'mLlWeek7'", LinearLayout.class);
    target.mCheckSwitchButton = Utils.findRequiredViewAsType(source, R.id.check_switch_button, "field 'mCheckSwitchButton'", CheckSwitchButton.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetupAttendanceWifiDateActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released even while the activity object is still
    // referenced elsewhere.
    target.mIvBack = null;
    target.mCheckbox1 = null;
    target.mLlWeek1 = null;
    target.mCheckbox2 = null;
    target.mLlWeek2 = null;
    target.mCheckbox3 = null;
    target.mLlWeek3 = null;
    target.mCheckbox4 = null;
    target.mLlWeek4 = null;
    target.mCheckbox5 = null;
    target.mLlWeek5 = null;
    target.mCheckbox6 = null;
    target.mLlWeek6 = null;
    target.mCheckbox7 = null;
    target.mLlWeek7 = null;
    target.mCheckSwitchButton = null;
    target.mBtnSave = null;
  }
}
