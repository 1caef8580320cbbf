/*
 * Binds four views of an ExpendActivity and routes clicks on the close icon and the store label to
 * its onViewClicked. Both listeners are debouncing: they ignore clicks that arrive before a
 * re-enable posted to the main thread has run, so a fast double tap acts once. The two clickable
 * views are kept in fields so unbind can detach their listeners. unbind clears the target first,
 * so a second call throws IllegalStateException.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class ExpendActivity_ViewBinding implements Unbinder {
  private ExpendActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131690185;

  private View view2131690186;

  @UiThread
  public ExpendActivity_ViewBinding(ExpendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpendActivity_ViewBinding(final ExpendActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched as a plain View first so that the same object serves both the cast field
    // and the listener. castView then checks that it really is an ImageView.
    view = Utils.findRequiredView(source, R.id.expend_close_iv, "field 'expendCloseIv' and method 'onViewClicked'");
    target.expendCloseIv = Utils.castView(view, R.id.expend_close_iv, "field 'expendCloseIv'", ImageView.class);
    view2131690185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same handler, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.expend_tv_store, "field 'expendTvStore' and method 'onViewClicked'");
    target.expendTvStore = Utils.castView(view, R.id.expend_tv_store, "field 'expendTvStore'", TextView.class);
    view2131690186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views have no click handling, so only their fields are set.
    target.expendTitleTab = Utils.findRequiredViewAsType(source, R.id.expend_title_tab, "field 'expendTitleTab'", TabLayout.class);
    target.expendContentVp = Utils.findRequiredViewAsType(source, R.id.expend_content_vp, "field 'expendContentVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expendCloseIv = null;
    target.expendTvStore = null;
    target.expendTitleTab = null;
    target.expendContentVp = null;

    // Detaching the listeners drops their anonymous classes' reference to the activity; the views
    // are released after that.
    view2131690185.setOnClickListener(null);
    view2131690185 = null;
    view2131690186.setOnClickListener(null);
    view2131690186 = null;
  }
}
