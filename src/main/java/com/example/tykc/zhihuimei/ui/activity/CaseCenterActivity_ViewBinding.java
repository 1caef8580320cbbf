/*
 * Binds the four view fields of CaseCenterActivity by id from a root view, which defaults to the
 * window's decor view, and nulls them on unbind. A missing id or a wrong view type makes the
 * lookup throw, and unbind works once and throws on a second call.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class CaseCenterActivity_ViewBinding implements Unbinder {
  private CaseCenterActivity target;

  @UiThread
  public CaseCenterActivity_ViewBinding(CaseCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseCenterActivity_ViewBinding(CaseCenterActivity target, View source) {
    this.target = target;

    target.caseCenterCloseIv = Utils.findRequiredViewAsType(source, R.id.case_center_close_iv, "field 'caseCenterCloseIv'", ImageView.class);
    target.caseCenterContentEditor = Utils.findRequiredViewAsType(source, R.id.case_center_content_editor, "field 'caseCenterContentEditor'", ImageView.class);
    target.caseCenterTab = Utils.findRequiredViewAsType(source, R.id.case_center_tab, "field 'caseCenterTab'", TabLayout.class);
    target.caseCenterVp = Utils.findRequiredViewAsType(source, R.id.case_center_vp, "field 'caseCenterVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseCenterActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.caseCenterCloseIv = null;
    target.caseCenterContentEditor = null;
    target.caseCenterTab = null;
    target.caseCenterVp = null;
  }
}
