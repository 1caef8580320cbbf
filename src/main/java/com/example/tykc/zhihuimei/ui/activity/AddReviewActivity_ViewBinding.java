/*
 * Connects the views of an AddReviewActivity layout to that activity's fields, and routes clicks
 * on five of them to its onViewClicked method. The constructor looks up each view under a root
 * view, casts it to the field's type and stores it in the activity. It also keeps the clickable
 * views in this binder's own fields. unbind reverses that work once: it clears the activity
 * fields, detaches the click listeners and drops the binder's references. So construction must
 * come before unbind, and unbind may run only once.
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
import com.example.tykc.zhihuimei.view.WrapContentListView;

public class AddReviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private AddReviewActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * four fields below.
   */
  private View view2131689773;

  private View view2131689776;

  private View view2131689785;

  private View view2131689787;

  private View view2131689790;

  @UiThread
  public AddReviewActivity_ViewBinding(AddReviewActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found; the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view. Each lookup throws if the id is missing under source or the
   * view has another type, and the quoted text names the field in that error.
   */
  @UiThread
  public AddReviewActivity_ViewBinding(final AddReviewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_review_close_iv, "field 'addReviewCloseIv' and method 'onViewClicked'");
    target.addReviewCloseIv = Utils.castView(view, R.id.add_review_close_iv, "field 'addReviewCloseIv'", ImageView.class);
    view2131689773 = view;
    // The listener captures target and passes on the clicked view, so onViewClicked must tell the
    // five sources apart by the view it receives. The debouncing listener drops a second click
    // that arrives before the main thread has re-enabled clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_review_select_ll, "field 'addReviewSelectLl' and method 'onViewClicked'");
    target.addReviewSelectLl = Utils.castView(view, R.id.add_review_select_ll, "field 'addReviewSelectLl'", LinearLayout.class);
    view2131689776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EditText gets a click listener too, so taps on the text field also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.add_review_et_describe, "field 'addReviewEtDescribe' and method 'onViewClicked'");
    target.addReviewEtDescribe = Utils.castView(view, R.id.add_review_et_describe, "field 'addReviewEtDescribe'", EditText.class);
    view2131689785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_review_share_ll, "field 'addReviewShareLl' and method 'onViewClicked'");
    target.addReviewShareLl = Utils.castView(view, R.id.add_review_share_ll, "field 'addReviewShareLl'", LinearLayout.class);
    view2131689787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_review_release_bt, "field 'addReviewReleaseBt' and method 'onViewClicked'");
    target.addReviewReleaseBt = Utils.castView(view, R.id.add_review_release_bt, "field 'addReviewReleaseBt'", Button.class);
    view2131689790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so the binder keeps no reference to them and unbind only has to
    // null the activity fields.
    target.addReviewWordsTv = Utils.findRequiredViewAsType(source, R.id.add_review_words_tv, "field 'addReviewWordsTv'", TextView.class);
    target.addReviewCivCostomer = Utils.findRequiredViewAsType(source, R.id.add_review_civ_costomer, "field 'addReviewCivCostomer'", CircleImageView.class);
    target.addReviewTvName = Utils.findRequiredViewAsType(source, R.id.add_review_tv_name, "field 'addReviewTvName'", TextView.class);
    target.addReviewTvGender = Utils.findRequiredViewAsType(source, R.id.add_review_tv_gender, "field 'addReviewTvGender'", TextView.class);
    target.addReviewTvAge = Utils.findRequiredViewAsType(source, R.id.add_review_tv_age, "field 'addReviewTvAge'", TextView.class);
    target.addReviewTvPhone = Utils.findRequiredViewAsType(source, R.id.add_review_tv_phone, "field 'addReviewTvPhone'", TextView.class);
    target.addReviewTvShopName = Utils.findRequiredViewAsType(source, R.id.add_review_tv_shop_name, "field 'addReviewTvShopName'", TextView.class);
    target.addReviewTvBeauticianName = Utils.findRequiredViewAsType(source, R.id.add_review_tv_beautician_name, "field 'addReviewTvBeauticianName'", TextView.class);
    target.addReviewLlSelectCustomer = Utils.findRequiredViewAsType(source, R.id.add_review_ll_select_customer, "field 'addReviewLlSelectCustomer'", LinearLayout.class);
    target.addReviewShareScope = Utils.findRequiredViewAsType(source, R.id.add_review_share_scope, "field 'addReviewShareScope'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_add_review_visit, "field 'mListView'", WrapContentListView.class);
  }

  /**
   * Subclasses that override unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddReviewActivity target = this.target;
    // A second call finds target null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binder no longer holds the activity.
    this.target = null;

    target.addReviewCloseIv = null;
    target.addReviewSelectLl = null;
    target.addReviewEtDescribe = null;
    target.addReviewShareLl = null;
    target.addReviewReleaseBt = null;
    target.addReviewWordsTv = null;
    target.addReviewCivCostomer = null;
    target.addReviewTvName = null;
    target.addReviewTvGender = null;
    target.addReviewTvAge = null;
    target.addReviewTvPhone = null;
    target.addReviewTvShopName = null;
    target.addReviewTvBeauticianName = null;
    target.addReviewLlSelectCustomer = null;
    target.addReviewShareScope = null;
    target.mListView = null;

    // The listeners hold target, so leaving them on the views would keep the activity reachable
    // from any view that outlives it.
    view2131689773.setOnClickListener(null);
    view2131689773 = null;
    view2131689776.setOnClickListener(null);
    view2131689776 = null;
    view2131689785.setOnClickListener(null);
    view2131689785 = null;
    view2131689787.setOnClickListener(null);
    view2131689787 = null;
    view2131689790.setOnClickListener(null);
    view2131689790 = null;
  }
}
