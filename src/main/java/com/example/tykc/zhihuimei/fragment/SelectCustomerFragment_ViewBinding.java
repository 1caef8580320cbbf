/*
 * Looks up four views by id in the inflated layout and assigns them to SelectCustomerFragment's
 * fields: the list, the letter overlay text, the side bar and the empty image.
 * findRequiredViewAsType throws when an id is missing from the layout, naming the field it was
 * meant for. unbind nulls all four fields and then the target, so nothing points back at those
 * views.
 */
package com.example.tykc.zhihuimei.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.view.listviewindex.SideBar;

public class SelectCustomerFragment_ViewBinding implements Unbinder {
  private SelectCustomerFragment target;

  @UiThread
  public SelectCustomerFragment_ViewBinding(SelectCustomerFragment target, View source) {
    this.target = target;

    target.fgSelectCustomerRv = Utils.findRequiredViewAsType(source, R.id.fg_select_customer_rv, "field 'fgSelectCustomerRv'", RecyclerView.class);
    target.fgSelectCustomerTv = Utils.findRequiredViewAsType(source, R.id.fg_select_customer_tv, "field 'fgSelectCustomerTv'", TextView.class);
    target.fgSelectCustomerSb = Utils.findRequiredViewAsType(source, R.id.fg_select_customer_sb, "field 'fgSelectCustomerSb'", SideBar.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCustomerFragment target = this.target;
    // unbind can succeed only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgSelectCustomerRv = null;
    target.fgSelectCustomerTv = null;
    target.fgSelectCustomerSb = null;
    target.mEmpty = null;
  }
}
