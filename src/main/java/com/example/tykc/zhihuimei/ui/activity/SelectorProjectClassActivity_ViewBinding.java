/*
 * Looks up each annotated view of SelectorProjectClassActivity by id and assigns it to the
 * matching field, then nulls those fields on unbind. The one-argument constructor uses the
 * window's decor view as the search root. unbind works once, and a second call throws
 * IllegalStateException.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class SelectorProjectClassActivity_ViewBinding implements Unbinder {
  private SelectorProjectClassActivity target;

  @UiThread
  public SelectorProjectClassActivity_ViewBinding(SelectorProjectClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectorProjectClassActivity_ViewBinding(SelectorProjectClassActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the quoted field
    // name appears in the message.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvClassSetting = Utils.findRequiredViewAsType(source, R.id.tv_class_setting, "field 'mTvClassSetting'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.ex_list_view, "field 'mListView'", ExpandableListView.class);
    target.mTvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'mTvShop'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    target.mBtnSelect = Utils.findRequiredViewAsType(source, R.id.btn_select_project, "field 'mBtnSelect'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes any later call fail the null check; nulling the fields drops the
    // activity's references to its views.
    SelectorProjectClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvClassSetting = null;
    target.mListView = null;
    target.mTvShop = null;
    target.mTvTitle = null;
    target.mRlTitle = null;
    target.mBtnCancel = null;
    target.mBtnCommit = null;
    target.mBtnSelect = null;
  }
}
