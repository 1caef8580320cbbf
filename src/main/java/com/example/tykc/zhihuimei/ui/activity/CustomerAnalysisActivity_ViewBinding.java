/*
 * Binds fifteen view fields of CustomerAnalysisActivity and sends clicks on seven of them to
 * onViewClicked. Each of those seven views is looked up, cast, stored in a view field and given a
 * DebouncingOnClickListener. The other views are looked up and cast in one step. unbind nulls
 * every activity field, detaches the seven listeners and throws if it is called a second time.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class CustomerAnalysisActivity_ViewBinding implements Unbinder {
  private CustomerAnalysisActivity target;

  /**
   * These seven fields keep the clickable views so that unbind can still reach them to remove
   * listeners after the activity's fields are nulled.
   */
  private View view2131689935;

  private View view2131689934;

  private View view2131689936;

  private View view2131689941;

  private View view2131689943;

  private View view2131689945;

  private View view2131689947;

  @UiThread
  public CustomerAnalysisActivity_ViewBinding(CustomerAnalysisActivity target) {
    // Binding from the decor view covers the whole window content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerAnalysisActivity_ViewBinding(final CustomerAnalysisActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup is kept separate from the cast so the untyped view can be stored and given a
    // listener. The description string names the field and method in the error thrown when the id
    // is absent.
    view = Utils.findRequiredView(source, R.id.cm_al_tv_store, "field 'mTvStore' and method 'onViewClicked'");
    target.mTvStore = Utils.castView(view, R.id.cm_al_tv_store, "field 'mTvStore'", TextView.class);
    view2131689935 = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another one, then
    // calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cm_al_close_iv, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.cm_al_close_iv, "field 'mIvClose'", ImageView.class);
    view2131689934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cm_al_time_tv, "field 'cmAlTimeTv' and method 'onViewClicked'");
    target.cmAlTimeTv = Utils.castView(view, R.id.cm_al_time_tv, "field 'cmAlTimeTv'", TextView.class);
    view2131689936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views take no clicks, so only the typed lookup is needed.
    target.cmAlTvNumber = Utils.findRequiredViewAsType(source, R.id.cm_al_tv_number, "field 'cmAlTvNumber'", TextView.class);
    target.cmAlTv1 = Utils.findRequiredViewAsType(source, R.id.cm_al_tv_1, "field 'cmAlTv1'", TextView.class);
    target.cmAlTv2 = Utils.findRequiredViewAsType(source, R.id.cm_al_tv_2, "field 'cmAlTv2'", TextView.class);
    target.cmAlTv3 = Utils.findRequiredViewAsType(source, R.id.cm_al_tv_3, "field 'cmAlTv3'", TextView.class);
    target.cmAlTv4 = Utils.findRequiredViewAsType(source, R.id.cm_al_tv_4, "field 'cmAlTv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cm_al_ll_a, "field 'cmAlLlA' and method 'onViewClicked'");
    target.cmAlLlA = Utils.castView(view, R.id.cm_al_ll_a, "field 'cmAlLlA'", LinearLayout.class);
    view2131689941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cmAlTv5 = Utils.findRequiredViewAsType(source, R.id.cm_al_tv_5, "field 'cmAlTv5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cm_al_ll_b, "field 'cmAlLlB' and method 'onViewClicked'");
    target.cmAlLlB = Utils.castView(view, R.id.cm_al_ll_b, "field 'cmAlLlB'", LinearLayout.class);
    view2131689943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cmAlTv6 = Utils.findRequiredViewAsType(source, R.id.cm_al_tv_6, "field 'cmAlTv6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cm_al_ll_c, "field 'cmAlLlC' and method 'onViewClicked'");
    target.cmAlLlC = Utils.castView(view, R.id.cm_al_ll_c, "field 'cmAlLlC'", LinearLayout.class);
    view2131689945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cmAlTv7 = Utils.findRequiredViewAsType(source, R.id.cm_al_tv_7, "field 'cmAlTv7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cm_al_ll_d, "field 'cmAlLlD' and method 'onViewClicked'");
    target.cmAlLlD = Utils.castView(view, R.id.cm_al_ll_d, "field 'cmAlLlD'", LinearLayout.class);
    view2131689947 = view;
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
    CustomerAnalysisActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStore = null;
    target.mIvClose = null;
    target.cmAlTimeTv = null;
    target.cmAlTvNumber = null;
    target.cmAlTv1 = null;
    target.cmAlTv2 = null;
    target.cmAlTv3 = null;
    target.cmAlTv4 = null;
    target.cmAlLlA = null;
    target.cmAlTv5 = null;
    target.cmAlLlB = null;
    target.cmAlTv6 = null;
    target.cmAlLlC = null;
    target.cmAlTv7 = null;
    target.cmAlLlD = null;

    // Listeners are removed through the saved views, because the activity's own fields were nulled
    // above.
    view2131689935.setOnClickListener(null);
    view2131689935 = null;
    view2131689934.setOnClickListener(null);
    view2131689934 = null;
    view2131689936.setOnClickListener(null);
    view2131689936 = null;
    view2131689941.setOnClickListener(null);
    view2131689941 = null;
    view2131689943.setOnClickListener(null);
    view2131689943 = null;
    view2131689945.setOnClickListener(null);
    view2131689945 = null;
    view2131689947.setOnClickListener(null);
    view2131689947 = null;
  }
}
