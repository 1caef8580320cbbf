/*
 * Connects an AddJournalActivity to the views in its layout and routes taps on eight of those
 * views to the activity's single onViewClicked method. The constructor looks up each view id under
 * a root view, checks its type, and stores it in a field of the activity. For clickable views it
 * also keeps the view here and attaches a debouncing listener. unbind reverses all of this. It may
 * run only once per instance, because a second call throws.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.view.CircleImageView;
import com.example.tykc.zhihuimei.view.MyGridView;

public class AddJournalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared, which makes a
   * later unbind throw.
   */
  private AddJournalActivity target;

  /**
   * Views that were given a click listener are kept so unbind can detach those listeners. For the
   * three photo views this is the only reference held, since the activity has no field for them.
   */
  private View  addJournalCloseIvView;
  private View  addJuSelectLlView;
  private View  addJuSharingLlView;
  private View  addJuLabelLlView;
  private View  addJuConfirmBtnView;
  private View  addJuPhoto1View;
  private View  addJuPhoto2View;
  private View  addJuPhoto3View;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * window. The activity's content must already be set when this runs, or the required lookups
   * fail.
   */
  @UiThread
  public AddJournalActivity_ViewBinding(AddJournalActivity target) {
    this(target, target.getWindow().getDecorView());
  }
  /**
   * Runs the lookups in a fixed order, and the first id that is missing or has the wrong type
   * aborts the whole constructor.
   */
  @UiThread
  public AddJournalActivity_ViewBinding(AddJournalActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message thrown when the id is not found
    // under source.
    view = Utils.findRequiredView(source, R.id.add_journal_close_iv, "field 'addJournalCloseIv' and method 'onViewClicked'");
    // castView checks the found view against ImageView and names the field in the error if the
    // type does not match.
    target.addJournalCloseIv = Utils.castView(view, R.id.add_journal_close_iv, "field 'addJournalCloseIv'", ImageView.class);
    addJournalCloseIvView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same method with the tapped view, so onViewClicked has to
        // tell the eight sources apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_ju_select_ll, "field 'addJuSelectLl' and method 'onViewClicked'");
    target.addJuSelectLl = Utils.castView(view, R.id.add_ju_select_ll, "field 'addJuSelectLl'", LinearLayout.class);
    addJuSelectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step. Nothing is kept
    // locally because these views get no listener.
    target.addJuCivCostomer = Utils.findRequiredViewAsType(source, R.id.add_ju_civ_costomer, "field 'addJuCivCostomer'", CircleImageView.class);
    target.addJuTvName = Utils.findRequiredViewAsType(source, R.id.add_ju_tv_name, "field 'addJuTvName'", TextView.class);
    target.addJuTvGender = Utils.findRequiredViewAsType(source, R.id.add_ju_tv_gender, "field 'addJuTvGender'", TextView.class);
    target.addJuTvAge = Utils.findRequiredViewAsType(source, R.id.add_ju_tv_age, "field 'addJuTvAge'", TextView.class);
    target.addJuTvPhone = Utils.findRequiredViewAsType(source, R.id.add_ju_tv_phone, "field 'addJuTvPhone'", TextView.class);
    target.llGender = Utils.findRequiredViewAsType(source, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
    target.addJuTvShopName = Utils.findRequiredViewAsType(source, R.id.add_ju_tv_shop_name, "field 'addJuTvShopName'", TextView.class);
    target.addJuTvBeauticianName = Utils.findRequiredViewAsType(source, R.id.add_ju_tv_beautician_name, "field 'addJuTvBeauticianName'", TextView.class);
    target.addJuLlSelectCustomer = Utils.findRequiredViewAsType(source, R.id.add_ju_ll_select_customer, "field 'addJuLlSelectCustomer'", LinearLayout.class);
    target.addJuContentEt = Utils.findRequiredViewAsType(source, R.id.add_ju_content_et, "field 'addJuContentEt'", EditText.class);
    target.addJuIvPhoto1 = Utils.findRequiredViewAsType(source, R.id.add_ju_iv_photo_1, "field 'addJuIvPhoto1'", ImageView.class);
    target.addJuIvPhoto2 = Utils.findRequiredViewAsType(source, R.id.add_ju_iv_photo_2, "field 'addJuIvPhoto2'", ImageView.class);
    target.addJuIvPhoto3 = Utils.findRequiredViewAsType(source, R.id.add_ju_iv_photo_3, "field 'addJuIvPhoto3'", ImageView.class);
    target.addJuScopeTv = Utils.findRequiredViewAsType(source, R.id.add_ju_scope_tv, "field 'addJuScopeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_ju_sharing_ll, "field 'addJuSharingLl' and method 'onViewClicked'");
    target.addJuSharingLl = Utils.castView(view, R.id.add_ju_sharing_ll, "field 'addJuSharingLl'", LinearLayout.class);
    addJuSharingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_ju_label_ll, "field 'addJuLabelLl' and method 'onViewClicked'");
    target.addJuLabelLl = Utils.castView(view, R.id.add_ju_label_ll, "field 'addJuLabelLl'", LinearLayout.class);
    addJuLabelLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_ju_confirm_btn, "field 'addJuConfirmBtn' and method 'onViewClicked'");
    target.addJuConfirmBtn = Utils.castView(view, R.id.add_ju_confirm_btn, "field 'addJuConfirmBtn'", Button.class);
    addJuConfirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound by field only, so any item clicks in the grid are not wired up here.
    target.addJuGridView = Utils.findRequiredViewAsType(source, R.id.add_ju_grid_view, "field 'addJuGridView'", MyGridView.class);
    // add_ju_photo_1 is a different id from add_ju_iv_photo_1 above. The message names only the
    // method because this view is bound for clicks alone.
    view = Utils.findRequiredView(source, R.id.add_ju_photo_1, "method 'onViewClicked'");
    addJuPhoto1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_ju_photo_2, "method 'onViewClicked'");
    addJuPhoto2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_ju_photo_3, "method 'onViewClicked'");
    addJuPhoto3View = view;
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
    // A local copy is taken so the activity's fields can still be cleared after this.target is set
    // to null.
    AddJournalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so the binding already counts as released from this line
    // on.
    this.target = null;

    // Dropping the activity's references lets its views be collected even while the activity
    // object lives on.
    target.addJournalCloseIv = null;
    target.addJuSelectLl = null;
    target.addJuCivCostomer = null;
    target.addJuTvName = null;
    target.addJuTvGender = null;
    target.addJuTvAge = null;
    target.addJuTvPhone = null;
    target.llGender = null;
    target.addJuTvShopName = null;
    target.addJuTvBeauticianName = null;
    target.addJuLlSelectCustomer = null;
    target.addJuContentEt = null;
    target.addJuIvPhoto1 = null;
    target.addJuIvPhoto2 = null;
    target.addJuIvPhoto3 = null;
    target.addJuScopeTv = null;
    target.addJuSharingLl = null;
    target.addJuLabelLl = null;
    target.addJuConfirmBtn = null;
    target.addJuGridView = null;

    // Each anonymous listener captured target, so removing the listeners stops the views from
    // keeping the activity reachable.
    addJournalCloseIvView.setOnClickListener(null);
    addJournalCloseIvView = null;
    addJuSelectLlView.setOnClickListener(null);
    addJuSelectLlView = null;
    addJuSharingLlView.setOnClickListener(null);
    addJuSharingLlView = null;
    addJuLabelLlView.setOnClickListener(null);
    addJuLabelLlView = null;
    addJuConfirmBtnView.setOnClickListener(null);
    addJuConfirmBtnView = null;
    addJuPhoto1View.setOnClickListener(null);
    addJuPhoto1View = null;
    addJuPhoto2View.setOnClickListener(null);
    addJuPhoto2View = null;
    addJuPhoto3View.setOnClickListener(null);
    addJuPhoto3View = null;
  }
}
