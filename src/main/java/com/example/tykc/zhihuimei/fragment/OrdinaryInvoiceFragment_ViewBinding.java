/*
 * Binds OrdinaryInvoiceFragment's four invoice views, two LinearLayout rows and two TextViews,
 * from an inflated layout. unbind nulls them so the fragment no longer holds those views. unbind
 * may be called once; a second call throws IllegalStateException.
 */
package com.example.tykc.zhihuimei.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class OrdinaryInvoiceFragment_ViewBinding implements Unbinder {
  private OrdinaryInvoiceFragment target;

  @UiThread
  public OrdinaryInvoiceFragment_ViewBinding(OrdinaryInvoiceFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw IllegalStateException with
    // the quoted field description.
    target.mLlInvoiceType = Utils.findRequiredViewAsType(source, R.id.ll_invoice_type, "field 'mLlInvoiceType'", LinearLayout.class);
    target.mLlInvoiceContent = Utils.findRequiredViewAsType(source, R.id.ll_invoice_content, "field 'mLlInvoiceContent'", LinearLayout.class);
    target.mTvInvoiceContent = Utils.findRequiredViewAsType(source, R.id.tv_invoice_content, "field 'mTvInvoiceContent'", TextView.class);
    target.mTvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'mTvInvoiceType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdinaryInvoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a later call reaches the exception above.
    this.target = null;

    target.mLlInvoiceType = null;
    target.mLlInvoiceContent = null;
    target.mTvInvoiceContent = null;
    target.mTvInvoiceType = null;
  }
}
