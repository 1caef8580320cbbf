/*
 * Connects ExpendFragment's twelve image and text fields to views found in `source`, and routes
 * clicks on the three row containers to the fragment's `onViewClicked`. The constructor stores
 * each row view so that `unbind` can detach its click listener after clearing the fields and the
 * fragment reference. After `unbind`, the fragment's fields are null and the rows no longer call
 * into it.
 */
package com.example.tykc.zhihuimei.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class ExpendFragment_ViewBinding implements Unbinder {
  private ExpendFragment target;

  /**
   * Kept only so `unbind` can remove the listener from the same view it was set on.
   */
  private View view2131691079;

  private View view2131691084;

  private View view2131691089;

  @UiThread
  public ExpendFragment_ViewBinding(final ExpendFragment target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws if an id is absent or has the wrong view type. The quoted
    // text names the field in that error.
    target.exFgIv1 = Utils.findRequiredViewAsType(source, R.id.ex_fg_iv_1, "field 'exFgIv1'", ImageView.class);
    target.exFgTvName1 = Utils.findRequiredViewAsType(source, R.id.ex_fg_tv_name_1, "field 'exFgTvName1'", TextView.class);
    target.exFgTvCost1 = Utils.findRequiredViewAsType(source, R.id.ex_fg_tv_cost_1, "field 'exFgTvCost1'", TextView.class);
    target.exFgTvSales1 = Utils.findRequiredViewAsType(source, R.id.ex_fg_tv_sales_1, "field 'exFgTvSales1'", TextView.class);
    target.exFgIv2 = Utils.findRequiredViewAsType(source, R.id.ex_fg_iv_2, "field 'exFgIv2'", ImageView.class);
    target.exFgTvName2 = Utils.findRequiredViewAsType(source, R.id.ex_fg_tv_name_2, "field 'exFgTvName2'", TextView.class);
    target.exFgTvCost2 = Utils.findRequiredViewAsType(source, R.id.ex_fg_tv_cost_2, "field 'exFgTvCost2'", TextView.class);
    target.exFgTvSales2 = Utils.findRequiredViewAsType(source, R.id.ex_fg_tv_sales_2, "field 'exFgTvSales2'", TextView.class);
    target.exFgIv3 = Utils.findRequiredViewAsType(source, R.id.ex_fg_iv_3, "field 'exFgIv3'", ImageView.class);
    target.exFgTvName3 = Utils.findRequiredViewAsType(source, R.id.ex_fg_tv_name_3, "field 'exFgTvName3'", TextView.class);
    target.exFgTvCost3 = Utils.findRequiredViewAsType(source, R.id.ex_fg_tv_cost_3, "field 'exFgTvCost3'", TextView.class);
    target.exFgTvSales3 = Utils.findRequiredViewAsType(source, R.id.ex_fg_tv_sales_3, "field 'exFgTvSales3'", TextView.class);
    // The quoted text names the target method, so a missing row id fails at bind time with that
    // name in the error.
    view = Utils.findRequiredView(source, R.id.ex_fg_rl_1, "method 'onViewClicked'");
    view2131691079 = view;
    // The anonymous listener captures the final `target` and forwards the tapped view, whose id
    // `onViewClicked` switches on. DebouncingOnClickListener drops a click that arrives before the
    // previous click's re-enable has run on the main thread, so a fast double tap starts the
    // detail activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ex_fg_rl_2, "method 'onViewClicked'");
    view2131691084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ex_fg_rl_3, "method 'onViewClicked'");
    view2131691089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpendFragment target = this.target;
    // A second call always throws, because `target` is nulled on the line below during the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exFgIv1 = null;
    target.exFgTvName1 = null;
    target.exFgTvCost1 = null;
    target.exFgTvSales1 = null;
    target.exFgIv2 = null;
    target.exFgTvName2 = null;
    target.exFgTvCost2 = null;
    target.exFgTvSales2 = null;
    target.exFgIv3 = null;
    target.exFgTvName3 = null;
    target.exFgTvCost3 = null;
    target.exFgTvSales3 = null;

    // Removing the listeners drops the captured fragment reference from each row view. Setting the
    // fields to null then lets the views be released.
    view2131691079.setOnClickListener(null);
    view2131691079 = null;
    view2131691084.setOnClickListener(null);
    view2131691084 = null;
    view2131691089.setOnClickListener(null);
    view2131691089 = null;
  }
}
