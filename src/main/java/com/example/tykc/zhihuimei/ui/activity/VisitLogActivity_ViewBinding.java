/*
 * Connects VisitLogActivity's annotated fields and its click handler to views in its layout, and
 * releases them again. The constructor looks up the RecyclerView, the empty-state ImageView and
 * the back button in the given root view. unbind clears them, so it may run only once per binding.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class VisitLogActivity_ViewBinding implements Unbinder {
  private VisitLogActivity target;

  private View view2131689655;

  @UiThread
  public VisitLogActivity_ViewBinding(VisitLogActivity target) {
    // With no root given, the activity's window decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitLogActivity_ViewBinding(final VisitLogActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type throws instead of leaving the
    // field null.
    target.visitLogRv = Utils.findRequiredViewAsType(source, R.id.visit_log_rv, "field 'visitLogRv'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", ImageView.class);
    // The back button has no field in the activity, so its view is kept here to let unbind remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131689655 = view;
    // DebouncingOnClickListener drops rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitLogActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visitLogRv = null;
    target.mEmpty = null;

    view2131689655.setOnClickListener(null);
    view2131689655 = null;
  }
}
