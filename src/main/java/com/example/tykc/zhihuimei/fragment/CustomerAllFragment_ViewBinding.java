/*
 * Binds the view fields of CustomerAllFragment to views in a layout. The constructor looks up nine
 * views by id in `source` and stores each one in the matching fragment field. `unbind` sets all of
 * those fields back to null. The fragment must therefore not touch them after unbinding.
 */
package com.example.tykc.zhihuimei.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.view.listviewindex.SideBar;

public class CustomerAllFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once `unbind` has run, and the second-call check depends on that.
   */
  private CustomerAllFragment target;

  @UiThread
  public CustomerAllFragment_ViewBinding(CustomerAllFragment target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is missing from `source` or the view has the wrong
    // type, and the quoted text names the field in that error. A layout change that drops any of
    // these ids fails here, at bind time.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'mSideBar'", SideBar.class);
    target.mDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'mDialog'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", MaterialRefreshLayout.class);
    target.mLlCheckParent = Utils.findRequiredViewAsType(source, R.id.ll_check_parent, "field 'mLlCheckParent'", LinearLayout.class);
    target.mCheckBoxAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'mCheckBoxAll'", CheckBox.class);
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    target.mBtnAllot = Utils.findRequiredViewAsType(source, R.id.btn_allot, "field 'mBtnAllot'", Button.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so a second `unbind` always reaches the
    // throw above instead of nulling the fields again.
    this.target = null;

    target.mListView = null;
    target.mSideBar = null;
    target.mDialog = null;
    target.mRefreshLayout = null;
    target.mLlCheckParent = null;
    target.mCheckBoxAll = null;
    target.mTvSelectNum = null;
    target.mBtnAllot = null;
    target.mEmpty = null;
  }
}
