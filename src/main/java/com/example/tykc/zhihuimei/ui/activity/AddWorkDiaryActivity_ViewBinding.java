/*
 * Looks up thirteen views of AddWorkDiaryActivity by id, stores them in its fields and clears them
 * again in unbind(). The one-argument constructor searches the window's decor view, while the
 * two-argument one accepts any root view. unbind() can succeed once; it drops the target reference
 * and nulls every field it set.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class AddWorkDiaryActivity_ViewBinding implements Unbinder {
  private AddWorkDiaryActivity target;

  /**
   * Binding against the decor view needs the content view to be set already, or the lookups below
   * find no views and throw.
   */
  @UiThread
  public AddWorkDiaryActivity_ViewBinding(AddWorkDiaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWorkDiaryActivity_ViewBinding(AddWorkDiaryActivity target, View source) {
    this.target = target;

    // A missing id, or a view that is not of the given class, makes the lookup throw an error
    // naming the field quoted here.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mEtTodayWork = Utils.findRequiredViewAsType(source, R.id.et_today_work, "field 'mEtTodayWork'", EditText.class);
    target.mEtUnfinishedWork = Utils.findRequiredViewAsType(source, R.id.et_unfinished_work, "field 'mEtUnfinishedWork'", EditText.class);
    target.mEtTodayWorkSummary = Utils.findRequiredViewAsType(source, R.id.et_today_work_summary, "field 'mEtTodayWorkSummary'", EditText.class);
    target.mEtTomorrowWork = Utils.findRequiredViewAsType(source, R.id.et_tomorrow_work, "field 'mEtTomorrowWork'", EditText.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    target.mEtNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'mEtNote'", EditText.class);
    target.mLlAddPhoto = Utils.findRequiredViewAsType(source, R.id.ll_add_photo, "field 'mLlAddPhoto'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlShareScope = Utils.findRequiredViewAsType(source, R.id.ll_share_scope, "field 'mLlShareScope'", LinearLayout.class);
    // The three heading TextViews are bound as well, because AddWorkDiaryActivity relabels them in
    // init().
    target.addWorkTv1 = Utils.findRequiredViewAsType(source, R.id.add_work_tv_1, "field 'addWorkTv1'", TextView.class);
    target.addWorkTv2 = Utils.findRequiredViewAsType(source, R.id.add_work_tv_2, "field 'addWorkTv2'", TextView.class);
    target.addWorkTv3 = Utils.findRequiredViewAsType(source, R.id.add_work_tv_3, "field 'addWorkTv3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before clearing the fields turns a repeated unbind() into an
    // IllegalStateException.
    AddWorkDiaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mEtTodayWork = null;
    target.mEtUnfinishedWork = null;
    target.mEtTodayWorkSummary = null;
    target.mEtTomorrowWork = null;
    target.mBtnCommit = null;
    target.mEtNote = null;
    target.mLlAddPhoto = null;
    target.mRecyclerView = null;
    target.mLlShareScope = null;
    target.addWorkTv1 = null;
    target.addWorkTv2 = null;
    target.addWorkTv3 = null;
  }
}
