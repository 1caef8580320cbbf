/*
 * Connects WorkDiaryActivity's annotated fields to views found under a root view and routes clicks
 * on the close, statistics and add images to onViewClicked. The one-argument constructor uses the
 * window's decor view as that root, so setContentView must already have run. unbind clears the
 * fields and click listeners exactly once; a second call throws.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class WorkDiaryActivity_ViewBinding implements Unbinder {
  private WorkDiaryActivity target;

  /**
   * These fields keep the clicked views so unbind can remove their listeners.
   */
  private View view2131690879;

  private View view2131690880;

  private View view2131690881;

  @UiThread
  public WorkDiaryActivity_ViewBinding(WorkDiaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkDiaryActivity_ViewBinding(final WorkDiaryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the message names the field and
    // the method that needed it.
    view = Utils.findRequiredView(source, R.id.work_diary_close_iv, "field 'workDiaryCloseIv' and method 'onViewClicked'");
    target.workDiaryCloseIv = Utils.castView(view, R.id.work_diary_close_iv, "field 'workDiaryCloseIv'", ImageView.class);
    view2131690879 = view;
    // The debouncing listener swallows rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no click handler, so they are only looked up and cast to the declared type.
    target.workDiaryContentRv = Utils.findRequiredViewAsType(source, R.id.work_diary_content_rv, "field 'workDiaryContentRv'", RecyclerView.class);
    target.workDiaryTitleTv = Utils.findRequiredViewAsType(source, R.id.work_diary_title_tv, "field 'workDiaryTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.work_diary_statistical_iv, "field 'workDiaryStatisticalIv' and method 'onViewClicked'");
    target.workDiaryStatisticalIv = Utils.castView(view, R.id.work_diary_statistical_iv, "field 'workDiaryStatisticalIv'", ImageView.class);
    view2131690880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_diary_add_iv, "field 'workDiaryAddIv' and method 'onViewClicked'");
    target.workDiaryAddIv = Utils.castView(view, R.id.work_diary_add_iv, "field 'workDiaryAddIv'", ImageView.class);
    view2131690881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkDiaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.workDiaryCloseIv = null;
    target.workDiaryContentRv = null;
    target.workDiaryTitleTv = null;
    target.workDiaryStatisticalIv = null;
    target.workDiaryAddIv = null;
    target.mEmpty = null;

    // Removing the listeners drops their references to the activity; the views are then nulled.
    view2131690879.setOnClickListener(null);
    view2131690879 = null;
    view2131690880.setOnClickListener(null);
    view2131690880 = null;
    view2131690881.setOnClickListener(null);
    view2131690881 = null;
  }
}
