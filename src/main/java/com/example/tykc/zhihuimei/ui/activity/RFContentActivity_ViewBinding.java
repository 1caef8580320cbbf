/*
 * Connects RFContentActivity's view fields to the views of its layout and routes clicks on many of
 * them to the activity's single onViewClicked method. The constructor looks up each id under a
 * root view, casts the result to the field's type and stores it on the target. For clickable ids
 * it also keeps the view in a private field and attaches a DebouncingOnClickListener. unbind
 * reverses all of this: it clears the target's fields, detaches each listener and drops the kept
 * views. The binding must be built on the UI thread after the layout is in place, and it can be
 * unbound only once.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.view.CheckSwitchButton;

public class RFContentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses it as the flag that detects a second call.
   */
  private RFContentActivity target;

  /**
   * Each of these fields keeps one clickable view so that unbind can still remove its listener
   * after the target's fields have been cleared.
   */
  private View ivBackView;
  private View tvRfAdjustView;
  private View rlTitleView;
  private View rfTvMeiRongView;
  private View rfTvGuKeView;
  private View llRfCurrentCustomersView;
  private View btnRfModel1View;
  private View btnRfModel2View;
  private View btnRfModel3View;
  private View btnRfModel4View;
  private View btnRfModel5View;
  private View btnRfModel6View;
  private View ivDownRf1View;
  private View ivUpRf1View;
  private View ivDownRf2View;
  private View ivUpRf2View;
  private View ivDownRfJianView;
  private View tvRfShowEnergyView;
  private View ivUpRfJiaView;
  private View btnRfReadyView;
  private View btnRfStopView;
  private View ivDownPulse1View;
  private View ivUpPulse1View;
  private View ivDownPulse2View;
  private View ivUpPulse2View;
  private View btnPulseChangeView;
  /**
   * Unlike the others, btnRfContinueView has no matching field on the target, so this is the only
   * reference to that view.
   */
  private View btnRfContinueView;

  @UiThread
  public RFContentActivity_ViewBinding(RFContentActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window; the
    // activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RFContentActivity_ViewBinding(final RFContentActivity target, View source) {
    this.target = target;

    // Reused as a scratch variable for each clickable view in turn.
    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView, so the layout type and the field type
    // must agree.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances. Of
    // several clicks that arrive before the main thread re-enables it, only the first is passed
    // on, even when they land on different views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view feeds this same handler, so the activity must tell the views apart
        // by p0.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rf_adjust, "field 'tvRfAdjust' and method 'onViewClicked'");
    target.tvRfAdjust = Utils.castView(view, R.id.tv_rf_adjust, "field 'tvRfAdjust'", TextView.class);
    tvRfAdjustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole title row is clickable as well, so onViewClicked also receives rl_title's id, in
    // addition to the ids of iv_back and tv_rf_adjust inside the row.
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'onViewClicked'");
    target.rlTitle = Utils.castView(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    rlTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rf_tv_mei_rong, "field 'rfTvMeiRong' and method 'onViewClicked'");
    target.rfTvMeiRong = Utils.castView(view, R.id.rf_tv_mei_rong, "field 'rfTvMeiRong'", TextView.class);
    rfTvMeiRongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rf_tv_gu_ke, "field 'rfTvGuKe' and method 'onViewClicked'");
    target.rfTvGuKe = Utils.castView(view, R.id.rf_tv_gu_ke, "field 'rfTvGuKe'", TextView.class);
    rfTvGuKeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A LinearLayout is bound as a click target here, so taps anywhere in that row reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_rf_current_customers, "field 'llRfCurrentCustomers' and method 'onViewClicked'");
    target.llRfCurrentCustomers = Utils.castView(view, R.id.ll_rf_current_customers, "field 'llRfCurrentCustomers'", LinearLayout.class);
    llRfCurrentCustomersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click method use findRequiredViewAsType, which finds and casts in one
    // step and keeps no extra reference in this class.
    target.rfIvSheBei = Utils.findRequiredViewAsType(source, R.id.rf_iv_she_bei, "field 'rfIvSheBei'", ImageView.class);
    // The six model buttons are bound the same way, one after another, each with its own listener.
    view = Utils.findRequiredView(source, R.id.btn_rf_model_1, "field 'btnRfModel1' and method 'onViewClicked'");
    target.btnRfModel1 = Utils.castView(view, R.id.btn_rf_model_1, "field 'btnRfModel1'", Button.class);
    btnRfModel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rf_model_2, "field 'btnRfModel2' and method 'onViewClicked'");
    target.btnRfModel2 = Utils.castView(view, R.id.btn_rf_model_2, "field 'btnRfModel2'", Button.class);
    btnRfModel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rf_model_3, "field 'btnRfModel3' and method 'onViewClicked'");
    target.btnRfModel3 = Utils.castView(view, R.id.btn_rf_model_3, "field 'btnRfModel3'", Button.class);
    btnRfModel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rf_model_4, "field 'btnRfModel4' and method 'onViewClicked'");
    target.btnRfModel4 = Utils.castView(view, R.id.btn_rf_model_4, "field 'btnRfModel4'", Button.class);
    btnRfModel4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rf_model_5, "field 'btnRfModel5' and method 'onViewClicked'");
    target.btnRfModel5 = Utils.castView(view, R.id.btn_rf_model_5, "field 'btnRfModel5'", Button.class);
    btnRfModel5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rf_model_6, "field 'btnRfModel6' and method 'onViewClicked'");
    target.btnRfModel6 = Utils.castView(view, R.id.btn_rf_model_6, "field 'btnRfModel6'", Button.class);
    btnRfModel6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down_rf_1, "field 'ivDownRf1' and method 'onViewClicked'");
    // Although the names start with iv, these ids are cast to RelativeLayout, so the layout must
    // declare them as RelativeLayout or a subclass, or binding throws.
    target.ivDownRf1 = Utils.castView(view, R.id.iv_down_rf_1, "field 'ivDownRf1'", RelativeLayout.class);
    ivDownRf1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_up_rf_1, "field 'ivUpRf1' and method 'onViewClicked'");
    target.ivUpRf1 = Utils.castView(view, R.id.iv_up_rf_1, "field 'ivUpRf1'", RelativeLayout.class);
    ivUpRf1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvRf1 is bound for display only and gets no listener.
    target.tvRf1 = Utils.findRequiredViewAsType(source, R.id.tv_rf_1, "field 'tvRf1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_down_rf_2, "field 'ivDownRf2' and method 'onViewClicked'");
    target.ivDownRf2 = Utils.castView(view, R.id.iv_down_rf_2, "field 'ivDownRf2'", RelativeLayout.class);
    ivDownRf2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_up_rf_2, "field 'ivUpRf2' and method 'onViewClicked'");
    target.ivUpRf2 = Utils.castView(view, R.id.iv_up_rf_2, "field 'ivUpRf2'", RelativeLayout.class);
    ivUpRf2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five views and their container are bound without listeners; the activity changes them
    // only through these fields.
    target.ivRfXueHua1 = Utils.findRequiredViewAsType(source, R.id.iv_rf_xue_hua_1, "field 'ivRfXueHua1'", ImageView.class);
    target.ivRfXueHua2 = Utils.findRequiredViewAsType(source, R.id.iv_rf_xue_hua_2, "field 'ivRfXueHua2'", ImageView.class);
    target.ivRfXueHua3 = Utils.findRequiredViewAsType(source, R.id.iv_rf_xue_hua_3, "field 'ivRfXueHua3'", ImageView.class);
    target.ivRfXueHua4 = Utils.findRequiredViewAsType(source, R.id.iv_rf_xue_hua_4, "field 'ivRfXueHua4'", ImageView.class);
    target.ivRfXueHua5 = Utils.findRequiredViewAsType(source, R.id.iv_rf_xue_hua_5, "field 'ivRfXueHua5'", ImageView.class);
    target.llRfXueHua = Utils.findRequiredViewAsType(source, R.id.ll_rf_xue_hua, "field 'llRfXueHua'", LinearLayout.class);
    // These three form a down, value and up group. The middle TextView is clickable too, so all
    // three ids reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_down_rf_jian, "field 'ivDownRfJian' and method 'onViewClicked'");
    target.ivDownRfJian = Utils.castView(view, R.id.iv_down_rf_jian, "field 'ivDownRfJian'", ImageView.class);
    ivDownRfJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rf_show_energy, "field 'tvRfShowEnergy' and method 'onViewClicked'");
    target.tvRfShowEnergy = Utils.castView(view, R.id.tv_rf_show_energy, "field 'tvRfShowEnergy'", TextView.class);
    tvRfShowEnergyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_up_rf_jia, "field 'ivUpRfJia' and method 'onViewClicked'");
    target.ivUpRfJia = Utils.castView(view, R.id.iv_up_rf_jia, "field 'ivUpRfJia'", ImageView.class);
    ivUpRfJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Ready and stop are separate click targets; any ordering between them is left to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_rf_ready, "field 'btnRfReady' and method 'onViewClicked'");
    target.btnRfReady = Utils.castView(view, R.id.btn_rf_ready, "field 'btnRfReady'", Button.class);
    btnRfReadyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rf_stop, "field 'btnRfStop' and method 'onViewClicked'");
    target.btnRfStop = Utils.castView(view, R.id.btn_rf_stop, "field 'btnRfStop'", Button.class);
    btnRfStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text and the two rows are bound read-only.
    target.tvRfTitle = Utils.findRequiredViewAsType(source, R.id.tv_rf_title, "field 'tvRfTitle'", TextView.class);
    target.rfRlTime = Utils.findRequiredViewAsType(source, R.id.rf_rl_time, "field 'rfRlTime'", RelativeLayout.class);
    // Each of the two pulse values has down and up controls built the same way as the RF ones
    // above. The text between them is bound without a listener.
    view = Utils.findRequiredView(source, R.id.iv_down_pulse_1, "field 'ivDownPulse1' and method 'onViewClicked'");
    target.ivDownPulse1 = Utils.castView(view, R.id.iv_down_pulse_1, "field 'ivDownPulse1'", RelativeLayout.class);
    ivDownPulse1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_up_pulse_1, "field 'ivUpPulse1' and method 'onViewClicked'");
    target.ivUpPulse1 = Utils.castView(view, R.id.iv_up_pulse_1, "field 'ivUpPulse1'", RelativeLayout.class);
    ivUpPulse1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPulse1 = Utils.findRequiredViewAsType(source, R.id.tv_pulse_1, "field 'tvPulse1'", TextView.class);
    target.rfRlJg = Utils.findRequiredViewAsType(source, R.id.rf_rl_jg, "field 'rfRlJg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_down_pulse_2, "field 'ivDownPulse2' and method 'onViewClicked'");
    target.ivDownPulse2 = Utils.castView(view, R.id.iv_down_pulse_2, "field 'ivDownPulse2'", RelativeLayout.class);
    ivDownPulse2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_up_pulse_2, "field 'ivUpPulse2' and method 'onViewClicked'");
    target.ivUpPulse2 = Utils.castView(view, R.id.iv_up_pulse_2, "field 'ivUpPulse2'", RelativeLayout.class);
    ivUpPulse2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPulse2 = Utils.findRequiredViewAsType(source, R.id.tv_pulse_2, "field 'tvPulse2'", TextView.class);
    target.rfRlMk = Utils.findRequiredViewAsType(source, R.id.rf_rl_mk, "field 'rfRlMk'", RelativeLayout.class);
    // The field name rmTimer differs from its id rf_timer, so renaming either one means updating
    // this string and the lookup together.
    target.rmTimer = Utils.findRequiredViewAsType(source, R.id.rf_timer, "field 'rmTimer'", Chronometer.class);
    target.rfContentStop = Utils.findRequiredViewAsType(source, R.id.rf_content_stop, "field 'rfContentStop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_pulse_change, "field 'btnPulseChange' and method 'onViewClicked'");
    target.btnPulseChange = Utils.castView(view, R.id.btn_pulse_change, "field 'btnPulseChange'", Button.class);
    btnPulseChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached here, so any reaction to this CheckSwitchButton changing has to be
    // set up by the activity itself.
    target.mDevOperation = Utils.findRequiredViewAsType(source, R.id.csb_is_open_device_operation, "field 'mDevOperation'", CheckSwitchButton.class);
    // Binds only the click method: no field on the target receives this view, so the cast step and
    // the field assignment are absent.
    view = Utils.findRequiredView(source, R.id.btn_rf_continue, "method 'onViewClicked'");
    btnRfContinueView = view;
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
    // A local copy lets the target's fields be cleared after this.target has been nulled.
    RFContentActivity target = this.target;
    // A second call throws, because this.target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as cleared before any cleanup, so a repeated call fails at the check
    // above.
    this.target = null;

    // After this block, any access the activity makes to these fields gets null, so its code must
    // not use them after unbind.
    target.ivBack = null;
    target.tvRfAdjust = null;
    target.rlTitle = null;
    target.rfTvMeiRong = null;
    target.rfTvGuKe = null;
    target.llRfCurrentCustomers = null;
    target.rfIvSheBei = null;
    target.btnRfModel1 = null;
    target.btnRfModel2 = null;
    target.btnRfModel3 = null;
    target.btnRfModel4 = null;
    target.btnRfModel5 = null;
    target.btnRfModel6 = null;
    target.ivDownRf1 = null;
    target.ivUpRf1 = null;
    target.tvRf1 = null;
    target.ivDownRf2 = null;
    target.ivUpRf2 = null;
    target.ivRfXueHua1 = null;
    target.ivRfXueHua2 = null;
    target.ivRfXueHua3 = null;
    target.ivRfXueHua4 = null;
    target.ivRfXueHua5 = null;
    target.llRfXueHua = null;
    target.ivDownRfJian = null;
    target.tvRfShowEnergy = null;
    target.ivUpRfJia = null;
    target.btnRfReady = null;
    target.btnRfStop = null;
    target.tvRfTitle = null;
    target.rfRlTime = null;
    target.ivDownPulse1 = null;
    target.ivUpPulse1 = null;
    target.tvPulse1 = null;
    target.rfRlJg = null;
    target.ivDownPulse2 = null;
    target.ivUpPulse2 = null;
    target.tvPulse2 = null;
    target.rfRlMk = null;
    target.rmTimer = null;
    target.rfContentStop = null;
    target.btnPulseChange = null;
    target.mDevOperation = null;

    // Removing each listener drops the link from the view back to the target that the anonymous
    // listener held.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRfAdjustView.setOnClickListener(null);
    tvRfAdjustView = null;
    rlTitleView.setOnClickListener(null);
    rlTitleView = null;
    rfTvMeiRongView.setOnClickListener(null);
    rfTvMeiRongView = null;
    rfTvGuKeView.setOnClickListener(null);
    rfTvGuKeView = null;
    llRfCurrentCustomersView.setOnClickListener(null);
    llRfCurrentCustomersView = null;
    btnRfModel1View.setOnClickListener(null);
    btnRfModel1View = null;
    btnRfModel2View.setOnClickListener(null);
    btnRfModel2View = null;
    btnRfModel3View.setOnClickListener(null);
    btnRfModel3View = null;
    btnRfModel4View.setOnClickListener(null);
    btnRfModel4View = null;
    btnRfModel5View.setOnClickListener(null);
    btnRfModel5View = null;
    btnRfModel6View.setOnClickListener(null);
    btnRfModel6View = null;
    ivDownRf1View.setOnClickListener(null);
    ivDownRf1View = null;
    ivUpRf1View.setOnClickListener(null);
    ivUpRf1View = null;
    ivDownRf2View.setOnClickListener(null);
    ivDownRf2View = null;
    ivUpRf2View.setOnClickListener(null);
    ivUpRf2View = null;
    ivDownRfJianView.setOnClickListener(null);
    ivDownRfJianView = null;
    tvRfShowEnergyView.setOnClickListener(null);
    tvRfShowEnergyView = null;
    ivUpRfJiaView.setOnClickListener(null);
    ivUpRfJiaView = null;
    btnRfReadyView.setOnClickListener(null);
    btnRfReadyView = null;
    btnRfStopView.setOnClickListener(null);
    btnRfStopView = null;
    ivDownPulse1View.setOnClickListener(null);
    ivDownPulse1View = null;
    ivUpPulse1View.setOnClickListener(null);
    ivUpPulse1View = null;
    ivDownPulse2View.setOnClickListener(null);
    ivDownPulse2View = null;
    ivUpPulse2View.setOnClickListener(null);
    ivUpPulse2View = null;
    btnPulseChangeView.setOnClickListener(null);
    btnPulseChangeView = null;
    // The continue view is released last; it has only its listener to remove because no target
    // field was set for it.
    btnRfContinueView.setOnClickListener(null);
    btnRfContinueView = null;
  }
}
