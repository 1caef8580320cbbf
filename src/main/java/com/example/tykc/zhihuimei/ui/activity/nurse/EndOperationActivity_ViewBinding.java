/*
 * Binds the views of an EndOperationActivity to its fields from a root view and wires two
 * clickable views to the activity's onViewClicked, then undoes both in unbind. The constructor
 * does all lookups and listener setup in one pass. The two listener views are also kept in
 * btnSaveView and btnRemindView, which, besides the target, is all the state unbind needs. Both
 * clicks reach the same method with the clicked view as argument, so the activity has to tell them
 * apart by that view. Unbind may run only once.
 */
package com.example.tykc.zhihuimei.ui.activity.nurse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.view.ElasticScrollView;
import com.example.tykc.zhihuimei.view.MyGridView;
import com.example.tykc.zhihuimei.view.ZQImageViewRoundOval;

public class EndOperationActivity_ViewBinding implements Unbinder {
  private EndOperationActivity target;

  /**
   * Kept only so unbind can remove the save listener, because the activity's btnSave field is
   * nulled before the listeners are detached.
   */
  private View btnSaveView;
  /**
   * The remind view has no activity field, so this is the only reference unbind has for detaching
   * its listener.
   */
  private View btnRemindView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  @UiThread
  public EndOperationActivity_ViewBinding(EndOperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EndOperationActivity_ViewBinding(final EndOperationActivity target, View source) {
    this.target = target;

    // Reused for the two views that need a listener as well as, or instead of, a field.
    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_stop_nurse_black, "field 'mIvBack'", ImageView.class);
    target.mTvCurrentCustomer = Utils.findRequiredViewAsType(source, R.id.tv_current_customer, "field 'mTvCurrentCustomer'", TextView.class);
    target.mTvPrince = Utils.findRequiredViewAsType(source, R.id.tv_prince, "field 'mTvPrince'", TextView.class);
    target.mSkinGridView = Utils.findRequiredViewAsType(source, R.id.skin_grid_view, "field 'mSkinGridView'", MyGridView.class);
    target.mRecyclerViewBuyProduct = Utils.findRequiredViewAsType(source, R.id.recycler_view_buy_product, "field 'mRecyclerViewBuyProduct'", RecyclerView.class);
    target.mLlSelectProduct = Utils.findRequiredViewAsType(source, R.id.ll_select_product, "field 'mLlSelectProduct'", LinearLayout.class);
    target.mIvNursingAfter1 = Utils.findRequiredViewAsType(source, R.id.iv_nursing_after1, "field 'mIvNursingAfter1'", ZQImageViewRoundOval.class);
    target.mIvNursingAfter2 = Utils.findRequiredViewAsType(source, R.id.iv_nursing_after2, "field 'mIvNursingAfter2'", ZQImageViewRoundOval.class);
    target.mIvNursingAfter3 = Utils.findRequiredViewAsType(source, R.id.iv_nursing_after3, "field 'mIvNursingAfter3'", ZQImageViewRoundOval.class);
    target.endOperationEtArrears = Utils.findRequiredViewAsType(source, R.id.end_operation_et_arrears, "field 'endOperationEtArrears'", EditText.class);
    target.endOperationEtCash = Utils.findRequiredViewAsType(source, R.id.end_operation_et_cash, "field 'endOperationEtCash'", EditText.class);
    // Fetched as a plain View because the same view serves three uses: it is cast into btnSave,
    // remembered for unbind and given a listener. The description names both the field and the
    // method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.end_operation_bt_save, "field 'btnSave' and method 'onViewClicked'");
    // castView throws if the view with this id is not a TextView, so changing it in the layout to
    // a widget that is not a TextView breaks binding.
    target.btnSave = Utils.castView(view, R.id.end_operation_bt_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    // The debouncing listener drops clicks that follow too quickly after one it has just handled,
    // so a fast double tap produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Because the listener holds the activity, the view keeps it reachable until unbind
        // removes the listener.
        target.onViewClicked(p0);
      }
    });
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.end_operation_tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvSkinTag = Utils.findRequiredViewAsType(source, R.id.tv_skin_concerns, "field 'mTvSkinTag'", TextView.class);
    target.mProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'mProject'", TextView.class);
    target.mProjectPrice = Utils.findRequiredViewAsType(source, R.id.tv_project_price, "field 'mProjectPrice'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ElasticScrollView.class);
    // Only a listener is needed here, so the view is found without a cast, but the id must still
    // exist or binding throws.
    view = Utils.findRequiredView(source, R.id.end_operation_bt_remind, "method 'onViewClicked'");
    btnRemindView = view;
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
    EndOperationActivity target = this.target;
    // A repeated unbind lands here with null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first; the listener views are still held in this binding's own fields for
    // the steps below.
    target.mIvBack = null;
    target.mTvCurrentCustomer = null;
    target.mTvPrince = null;
    target.mSkinGridView = null;
    target.mRecyclerViewBuyProduct = null;
    target.mLlSelectProduct = null;
    target.mIvNursingAfter1 = null;
    target.mIvNursingAfter2 = null;
    target.mIvNursingAfter3 = null;
    target.endOperationEtArrears = null;
    target.endOperationEtCash = null;
    target.btnSave = null;
    target.mTvAmount = null;
    target.mTvSkinTag = null;
    target.mProject = null;
    target.mProjectPrice = null;
    target.mScrollView = null;

    // Removing the listeners also drops the anonymous classes that hold the activity. This relies
    // on both views being non-null, which holds whenever the constructor completed.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnRemindView.setOnClickListener(null);
    btnRemindView = null;
  }
}
