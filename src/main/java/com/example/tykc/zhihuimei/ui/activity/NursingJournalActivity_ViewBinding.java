/*
 * Connects the five view fields of NursingJournalActivity to the views with matching ids under a
 * root view, and sets them back to null on unbind. The one-argument constructor uses the window's
 * decor view as that root. findRequiredViewAsType fails right away if a view is missing or has the
 * wrong type, so the activity never receives a null binding.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class NursingJournalActivity_ViewBinding implements Unbinder {
  private NursingJournalActivity target;

  @UiThread
  public NursingJournalActivity_ViewBinding(NursingJournalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NursingJournalActivity_ViewBinding(NursingJournalActivity target, View source) {
    this.target = target;

    target.nuJoCloseIv = Utils.findRequiredViewAsType(source, R.id.nu_jo_close_iv, "field 'nuJoCloseIv'", ImageView.class);
    target.nuJoContentRv = Utils.findRequiredViewAsType(source, R.id.nu_jo_content_rv, "field 'nuJoContentRv'", RecyclerView.class);
    target.nuJuAddIv = Utils.findRequiredViewAsType(source, R.id.nu_ju_add_iv, "field 'nuJuAddIv'", ImageView.class);
    target.nuJuStatisticalIv = Utils.findRequiredViewAsType(source, R.id.nu_ju_statistical_iv, "field 'nuJuStatisticalIv'", ImageView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NursingJournalActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nuJoCloseIv = null;
    target.nuJoContentRv = null;
    target.nuJuAddIv = null;
    target.nuJuStatisticalIv = null;
    target.mEmpty = null;
  }
}
