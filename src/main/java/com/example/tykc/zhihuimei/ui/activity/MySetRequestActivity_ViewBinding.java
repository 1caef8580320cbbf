/*
 * Connects MySetRequestActivity to its layout: it looks up the close icon, title and list views by
 * id, assigns them to the activity's fields, and routes clicks on the first two to onViewClicked
 * through debouncing listeners. unbind clears those fields and listeners, and a second call
 * throws.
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

public class MySetRequestActivity_ViewBinding implements Unbinder {
  private MySetRequestActivity target;

  private View ivSetRequestCloseView;
  private View tvSetRequestTitleView;

  @UiThread
  public MySetRequestActivity_ViewBinding(MySetRequestActivity target) {
    // Uses the window's decor view as the root, so views are searched in the whole content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySetRequestActivity_ViewBinding(final MySetRequestActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error ButterKnife raises when the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_set_request_close, "field 'ivSetRequestClose' and method 'onViewClicked'");
    target.ivSetRequestClose = Utils.castView(view, R.id.iv_set_request_close, "field 'ivSetRequestClose'", ImageView.class);
    // The view is kept so unbind can remove its listener after the activity field is nulled.
    ivSetRequestCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_request_title, "field 'tvSetRequestTitle' and method 'onViewClicked'");
    target.tvSetRequestTitle = Utils.castView(view, R.id.tv_set_request_title, "field 'tvSetRequestTitle'", TextView.class);
    tvSetRequestTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSetRequestOb = Utils.findRequiredViewAsType(source, R.id.rv_set_request_ob, "field 'rvSetRequestOb'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySetRequestActivity target = this.target;
    // target doubles as the bound flag: it is set to null just below, so a second unbind fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSetRequestClose = null;
    target.tvSetRequestTitle = null;
    target.rvSetRequestOb = null;

    ivSetRequestCloseView.setOnClickListener(null);
    ivSetRequestCloseView = null;
    tvSetRequestTitleView.setOnClickListener(null);
    tvSetRequestTitleView = null;
  }
}
