/*
 * Wires the views of a PicoContentActivity layout to that activity's fields using ButterKnife's
 * Utils helpers, and sends clicks on fifteen of those views to the activity's single onViewClicked
 * method. The constructor finds each required view under a root view and casts it to the field's
 * type. For each clickable view it also keeps the view in a numbered field and attaches a
 * debouncing listener. unbind reverses this: it clears the activity's thirty view fields, then
 * removes each stored listener. The binding must be built after the layout exists, and unbind may
 * run only once per binding.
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

public class PicoContentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind. unbind sets it to null, and that null is
   * how a repeated unbind is detected.
   */
  private PicoContentActivity target;

  /**
   * This field and the fourteen below keep only the views that got click listeners, so unbind can
   * detach them without searching the layout again. Views bound without a handler are not stored
   * here.
   */
  private View view2131690471;

  private View view2131690472;

  private View view2131690475;

  private View view2131690478;

  private View view2131690480;

  private View view2131690481;

  private View view2131690488;

  private View view2131690490;

  private View view2131690492;

  private View view2131690493;

  private View view2131690495;

  private View view2131690496;

  private View view2131690498;

  private View view2131690499;

  private View view2131690500;

  /**
   * Uses the window's decor view as the search root, so every lookup covers the whole activity
   * window. The content layout must already be set, because each lookup here is required and
   * throws when an id is missing.
   */
  @UiThread
  public PicoContentActivity_ViewBinding(PicoContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicoContentActivity_ViewBinding(final PicoContentActivity target, View source) {
    this.target = target;

    // Reused for every clickable view. findRequiredView returns a plain View, which is cast for
    // the activity field and also kept uncast in its numbered field.
    View view;
    view = Utils.findRequiredView(source, R.id.pico_close_iv, "field 'picoCloseIv' and method 'onViewClicked'");
    target.picoCloseIv = Utils.castView(view, R.id.pico_close_iv, "field 'picoCloseIv'", ImageView.class);
    view2131690471 = view;
    // Every listener calls the same onViewClicked, so the activity must tell the controls apart by
    // the clicked view, for example by its id. ButterKnife's DebouncingOnClickListener drops
    // further clicks, on this or any other debounced view, until a re-enable task posted to the
    // main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pico_tv_adjust, "field 'picoTvAdjust' and method 'onViewClicked'");
    target.picoTvAdjust = Utils.castView(view, R.id.pico_tv_adjust, "field 'picoTvAdjust'", TextView.class);
    view2131690472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one call
    // and keeps nothing in this binding, so unbind only nulls their activity fields.
    target.picoTvMeiRong = Utils.findRequiredViewAsType(source, R.id.pico_tv_mei_rong, "field 'picoTvMeiRong'", TextView.class);
    target.picoTvTime = Utils.findRequiredViewAsType(source, R.id.pico_tv_time, "field 'picoTvTime'", TextView.class);
    target.picoTvGuKe = Utils.findRequiredViewAsType(source, R.id.pico_tv_gu_ke, "field 'picoTvGuKe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pico_current_customers, "field 'llPicoCurrentCustomers' and method 'onViewClicked'");
    target.llPicoCurrentCustomers = Utils.castView(view, R.id.ll_pico_current_customers, "field 'llPicoCurrentCustomers'", LinearLayout.class);
    view2131690475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.picoIvSheBei = Utils.findRequiredViewAsType(source, R.id.pico_iv_she_bei, "field 'picoIvSheBei'", ImageView.class);
    // The infrared down and up controls are both clickable, while tvPicoInfraredShow between them
    // is only bound.
    view = Utils.findRequiredView(source, R.id.iv_pico_infrared_down, "field 'ivPicoInfraredDown' and method 'onViewClicked'");
    target.ivPicoInfraredDown = Utils.castView(view, R.id.iv_pico_infrared_down, "field 'ivPicoInfraredDown'", ImageView.class);
    view2131690478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPicoInfraredShow = Utils.findRequiredViewAsType(source, R.id.tv_pico_infrared_show, "field 'tvPicoInfraredShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pico_infrared_up, "field 'ivPicoInfraredUp' and method 'onViewClicked'");
    target.ivPicoInfraredUp = Utils.castView(view, R.id.iv_pico_infrared_up, "field 'ivPicoInfraredUp'", ImageView.class);
    view2131690480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pico_bright_down, "field 'ivPicoBrightDown' and method 'onViewClicked'");
    target.ivPicoBrightDown = Utils.castView(view, R.id.iv_pico_bright_down, "field 'ivPicoBrightDown'", ImageView.class);
    view2131690481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six brightness images are bound but get no listeners, so in this group only
    // ivPicoBrightDown and ivPicoBrightUp react to taps.
    target.ivPicoBrightness1 = Utils.findRequiredViewAsType(source, R.id.iv_pico_brightness_1, "field 'ivPicoBrightness1'", ImageView.class);
    target.ivPicoBrightness2 = Utils.findRequiredViewAsType(source, R.id.iv_pico_brightness_2, "field 'ivPicoBrightness2'", ImageView.class);
    target.ivPicoBrightness3 = Utils.findRequiredViewAsType(source, R.id.iv_pico_brightness_3, "field 'ivPicoBrightness3'", ImageView.class);
    target.ivPicoBrightness4 = Utils.findRequiredViewAsType(source, R.id.iv_pico_brightness_4, "field 'ivPicoBrightness4'", ImageView.class);
    target.ivPicoBrightness5 = Utils.findRequiredViewAsType(source, R.id.iv_pico_brightness_5, "field 'ivPicoBrightness5'", ImageView.class);
    target.ivPicoBrightness6 = Utils.findRequiredViewAsType(source, R.id.iv_pico_brightness_6, "field 'ivPicoBrightness6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pico_bright_up, "field 'ivPicoBrightUp' and method 'onViewClicked'");
    target.ivPicoBrightUp = Utils.castView(view, R.id.iv_pico_bright_up, "field 'ivPicoBrightUp'", ImageView.class);
    view2131690488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPicoNm = Utils.findRequiredViewAsType(source, R.id.tv_pico_nm, "field 'tvPicoNm'", TextView.class);
    // picoTvAdd1 and the other add and delete controls below are cast to ImageView despite the Tv
    // in their names, so their layout elements must be ImageViews or castView throws.
    view = Utils.findRequiredView(source, R.id.pico_tv_add_1, "field 'picoTvAdd1' and method 'onViewClicked'");
    target.picoTvAdd1 = Utils.castView(view, R.id.pico_tv_add_1, "field 'picoTvAdd1'", ImageView.class);
    view2131690490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.picoTvEnergy = Utils.findRequiredViewAsType(source, R.id.pico_tv_energy, "field 'picoTvEnergy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pico_tv_delete_1, "field 'picoTvDelete1' and method 'onViewClicked'");
    target.picoTvDelete1 = Utils.castView(view, R.id.pico_tv_delete_1, "field 'picoTvDelete1'", ImageView.class);
    view2131690492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pico_tv_add_2, "field 'picoTvAdd2' and method 'onViewClicked'");
    target.picoTvAdd2 = Utils.castView(view, R.id.pico_tv_add_2, "field 'picoTvAdd2'", ImageView.class);
    view2131690493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.picoTvFrequency = Utils.findRequiredViewAsType(source, R.id.pico_tv_frequency, "field 'picoTvFrequency'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pico_tv_delete_2, "field 'picoTvDelete2' and method 'onViewClicked'");
    target.picoTvDelete2 = Utils.castView(view, R.id.pico_tv_delete_2, "field 'picoTvDelete2'", ImageView.class);
    view2131690495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pico_tv_add_3, "field 'picoTvAdd3' and method 'onViewClicked'");
    target.picoTvAdd3 = Utils.castView(view, R.id.pico_tv_add_3, "field 'picoTvAdd3'", ImageView.class);
    view2131690496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.picoTvSpot = Utils.findRequiredViewAsType(source, R.id.pico_tv_spot, "field 'picoTvSpot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pico_tv_delete_3, "field 'picoTvDelete3' and method 'onViewClicked'");
    target.picoTvDelete3 = Utils.castView(view, R.id.pico_tv_delete_3, "field 'picoTvDelete3'", ImageView.class);
    view2131690498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // picoTvStart and picoTvStop are TextViews and, like every other clickable view here, report
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.pico_tv_start, "field 'picoTvStart' and method 'onViewClicked'");
    target.picoTvStart = Utils.castView(view, R.id.pico_tv_start, "field 'picoTvStart'", TextView.class);
    view2131690499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pico_tv_stop, "field 'picoTvStop' and method 'onViewClicked'");
    target.picoTvStop = Utils.castView(view, R.id.pico_tv_stop, "field 'picoTvStop'", TextView.class);
    view2131690500 = view;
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
    PicoContentActivity target = this.target;
    // A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the binding holds no activity reference, and the local copy is used for the
    // field clearing below.
    this.target = null;

    // Nulls every activity field assigned in the constructor, so activity code that touches a view
    // after unbind gets null rather than a view of the torn-down layout.
    target.picoCloseIv = null;
    target.picoTvAdjust = null;
    target.picoTvMeiRong = null;
    target.picoTvTime = null;
    target.picoTvGuKe = null;
    target.llPicoCurrentCustomers = null;
    target.picoIvSheBei = null;
    target.ivPicoInfraredDown = null;
    target.tvPicoInfraredShow = null;
    target.ivPicoInfraredUp = null;
    target.ivPicoBrightDown = null;
    target.ivPicoBrightness1 = null;
    target.ivPicoBrightness2 = null;
    target.ivPicoBrightness3 = null;
    target.ivPicoBrightness4 = null;
    target.ivPicoBrightness5 = null;
    target.ivPicoBrightness6 = null;
    target.ivPicoBrightUp = null;
    target.tvPicoNm = null;
    target.picoTvAdd1 = null;
    target.picoTvEnergy = null;
    target.picoTvDelete1 = null;
    target.picoTvAdd2 = null;
    target.picoTvFrequency = null;
    target.picoTvDelete2 = null;
    target.picoTvAdd3 = null;
    target.picoTvSpot = null;
    target.picoTvDelete3 = null;
    target.picoTvStart = null;
    target.picoTvStop = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener that captured target,
    // so the views no longer lead back to the activity. Nulling the field then releases the view
    // itself.
    view2131690471.setOnClickListener(null);
    view2131690471 = null;
    view2131690472.setOnClickListener(null);
    view2131690472 = null;
    view2131690475.setOnClickListener(null);
    view2131690475 = null;
    view2131690478.setOnClickListener(null);
    view2131690478 = null;
    view2131690480.setOnClickListener(null);
    view2131690480 = null;
    view2131690481.setOnClickListener(null);
    view2131690481 = null;
    view2131690488.setOnClickListener(null);
    view2131690488 = null;
    view2131690490.setOnClickListener(null);
    view2131690490 = null;
    view2131690492.setOnClickListener(null);
    view2131690492 = null;
    view2131690493.setOnClickListener(null);
    view2131690493 = null;
    view2131690495.setOnClickListener(null);
    view2131690495 = null;
    view2131690496.setOnClickListener(null);
    view2131690496 = null;
    view2131690498.setOnClickListener(null);
    view2131690498 = null;
    view2131690499.setOnClickListener(null);
    view2131690499 = null;
    view2131690500.setOnClickListener(null);
    view2131690500 = null;
  }
}
