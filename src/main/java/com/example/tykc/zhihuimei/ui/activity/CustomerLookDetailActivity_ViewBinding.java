/*
 * Binder for CustomerLookDetailActivity in ButterKnife's generated style. It assigns the
 * activity's twenty-three annotated view fields from views found by id under a source view, and
 * attaches a debounced listener that calls onViewClicked to the close icon. unbind reverses this:
 * it nulls every field, removes that listener, and may succeed only once, since a second call
 * finds target already cleared and throws.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class CustomerLookDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, where it also acts as the check that the bindings are still live.
   */
  private CustomerLookDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener it attached.
   */
  private View closeView;

  /**
   * Uses the activity window's decor view as the search root, so every bound id must exist in the
   * activity's inflated content.
   */
  @UiThread
  public CustomerLookDetailActivity_ViewBinding(CustomerLookDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerLookDetailActivity_ViewBinding(final CustomerLookDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing or the view has the wrong type; the
    // quoted field name appears in that failure message.
    target.customerLookTvName = Utils.findRequiredViewAsType(source, R.id.tv_beautician_name, "field 'customerLookTvName'", TextView.class);
    target.customerLookTvTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'customerLookTvTime'", TextView.class);
    target.customerLookTvXm = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'customerLookTvXm'", TextView.class);
    target.customerLookTvSb = Utils.findRequiredViewAsType(source, R.id.tv_use_device, "field 'customerLookTvSb'", TextView.class);
    target.customerLookTvSc = Utils.findRequiredViewAsType(source, R.id.tv_use_whenlong, "field 'customerLookTvSc'", TextView.class);
    target.customerLookTvCp = Utils.findRequiredViewAsType(source, R.id.tv_use_product, "field 'customerLookTvCp'", TextView.class);
    target.customerLookTvBz = Utils.findRequiredViewAsType(source, R.id.tv_service_remarks, "field 'customerLookTvBz'", TextView.class);
    target.mConsumType = Utils.findRequiredViewAsType(source, R.id.tv_consumption_type, "field 'mConsumType'", TextView.class);
    target.customerLookIv1 = Utils.findRequiredViewAsType(source, R.id.iv_before_nursing_one, "field 'customerLookIv1'", ImageView.class);
    target.customerLookIv2 = Utils.findRequiredViewAsType(source, R.id.iv_before_nursing_two, "field 'customerLookIv2'", ImageView.class);
    target.customerLookIv3 = Utils.findRequiredViewAsType(source, R.id.iv_before_nursing_three, "field 'customerLookIv3'", ImageView.class);
    target.customerLookIv4 = Utils.findRequiredViewAsType(source, R.id.iv_after_nursing_one, "field 'customerLookIv4'", ImageView.class);
    target.customerLookIv5 = Utils.findRequiredViewAsType(source, R.id.iv_after_nursing_two, "field 'customerLookIv5'", ImageView.class);
    target.customerLookIv6 = Utils.findRequiredViewAsType(source, R.id.iv_after_nursing_three, "field 'customerLookIv6'", ImageView.class);
    target.useTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'useTime'", TextView.class);
    target.mRlyCash = Utils.findRequiredViewAsType(source, R.id.rly_cash, "field 'mRlyCash'", RelativeLayout.class);
    target.mConsumMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mConsumMoney'", TextView.class);
    target.mRlyQiankuan = Utils.findRequiredViewAsType(source, R.id.rly_qiankuan, "field 'mRlyQiankuan'", RelativeLayout.class);
    target.mQianKuan = Utils.findRequiredViewAsType(source, R.id.tv_qiankuan_money, "field 'mQianKuan'", TextView.class);
    target.mRlValueCard = Utils.findRequiredViewAsType(source, R.id.rly_value_card, "field 'mRlValueCard'", RelativeLayout.class);
    target.mCardYue = Utils.findRequiredViewAsType(source, R.id.tv_card_yu_e_money, "field 'mCardYue'", TextView.class);
    target.mRlyCard = Utils.findRequiredViewAsType(source, R.id.rly_card, "field 'mRlyCard'", RelativeLayout.class);
    target.mCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'mCardName'", TextView.class);
    // The close icon has no field of its own; its view is looked up only so that the listener can
    // be attached and later removed.
    view = Utils.findRequiredView(source, R.id.customer_look_close_iv, "method 'onViewClicked'");
    closeView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a fast double tap calls onViewClicked once.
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
    CustomerLookDetailActivity target = this.target;
    // A second unbind throws here, so the fields are never nulled twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerLookTvName = null;
    target.customerLookTvTime = null;
    target.customerLookTvXm = null;
    target.customerLookTvSb = null;
    target.customerLookTvSc = null;
    target.customerLookTvCp = null;
    target.customerLookTvBz = null;
    target.mConsumType = null;
    target.customerLookIv1 = null;
    target.customerLookIv2 = null;
    target.customerLookIv3 = null;
    target.customerLookIv4 = null;
    target.customerLookIv5 = null;
    target.customerLookIv6 = null;
    target.useTime = null;
    target.mRlyCash = null;
    target.mConsumMoney = null;
    target.mRlyQiankuan = null;
    target.mQianKuan = null;
    target.mRlValueCard = null;
    target.mCardYue = null;
    target.mRlyCard = null;
    target.mCardName = null;

    // Removing the listener stops the close view from holding target through the anonymous
    // listener once the bindings have been cleared.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
