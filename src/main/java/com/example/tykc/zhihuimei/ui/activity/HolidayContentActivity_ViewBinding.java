/*
 * Binds HolidayContentActivity's title, close icon, list and empty view by id, routes clicks on
 * the close icon to onViewClicked, and clears all of it again in unbind. Each required lookup
 * throws if its id is missing from the layout, with the field name in the message. unbind can run
 * only once.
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

public class HolidayContentActivity_ViewBinding implements Unbinder {
  private HolidayContentActivity target;

  /**
   * The close icon is kept here so unbind can remove its click listener after the target's fields
   * are cleared.
   */
  private View holidayContentCloseIvView;

  @UiThread
  public HolidayContentActivity_ViewBinding(HolidayContentActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HolidayContentActivity_ViewBinding(final HolidayContentActivity target, View source) {
    this.target = target;

    View view;
    target.holidayContentTitleTv = Utils.findRequiredViewAsType(source, R.id.holiday_content_title_tv, "field 'holidayContentTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.holiday_content_close_iv, "field 'holidayContentCloseIv' and method 'onViewClicked'");
    target.holidayContentCloseIv = Utils.castView(view, R.id.holiday_content_close_iv, "field 'holidayContentCloseIv'", ImageView.class);
    holidayContentCloseIvView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.holidayContentRv = Utils.findRequiredViewAsType(source, R.id.holiday_content_rv, "field 'holidayContentRv'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredView(source, R.id.empty, "field 'mEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HolidayContentActivity target = this.target;
    // A second unbind finds target already null and throws, rather than clearing bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holidayContentTitleTv = null;
    target.holidayContentCloseIv = null;
    target.holidayContentRv = null;
    target.mEmpty = null;

    // The listener is removed through the kept view reference, since the target's field was nulled
    // just above.
    holidayContentCloseIvView.setOnClickListener(null);
    holidayContentCloseIvView = null;
  }
}
