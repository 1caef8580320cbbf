/*
 * Binds four views of a ConsumptionActivity layout into the activity's fields and clears them
 * again. The two-argument constructor finds each view by id under the given root and casts it to
 * the field's type. The one-argument constructor uses the activity window's decor view as that
 * root. unbind must be called only once after binding, since a second call finds no target and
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
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class ConsumptionActivity_ViewBinding implements Unbinder {
  private ConsumptionActivity target;

  @UiThread
  public ConsumptionActivity_ViewBinding(ConsumptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumptionActivity_ViewBinding(ConsumptionActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.rcy_purchase_list, "field 'mList'", RecyclerView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_title_top_go_back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.mList = null;
    target.mBack = null;
    target.mTitle = null;
    target.mRight = null;
  }
}
