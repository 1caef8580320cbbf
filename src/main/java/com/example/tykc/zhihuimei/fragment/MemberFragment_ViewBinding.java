/*
 * Fills MemberFragment's view fields from an inflated layout and clears them again. The
 * constructor looks up each id under source and assigns the cast view to the matching field of
 * target. unbind nulls those same fields so the fragment stops holding views once its layout is
 * gone. unbind may succeed only once per instance.
 */
package com.example.tykc.zhihuimei.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is null after unbind, which is how a second unbind is
   * detected.
   */
  private MemberFragment target;

  @UiThread
  public MemberFragment_ViewBinding(MemberFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the quoted field description if the id is
    // missing under source or the view is not of the given class, so the layout must contain all
    // nine views.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'mBack'", ImageView.class);
    target.mAddMember = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'mAddMember'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rcy_member_list, "field 'mList'", RecyclerView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.sv_member, "field 'mSearch'", SearchView.class);
    target.mlin = Utils.findRequiredViewAsType(source, R.id.linlay, "field 'mlin'", LinearLayout.class);
    target.mShaixuan = Utils.findRequiredViewAsType(source, R.id.xia_jiantou, "field 'mShaixuan'", ImageView.class);
    target.mEmty = Utils.findRequiredViewAsType(source, R.id.emty, "field 'mEmty'", ImageView.class);
      target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later call stops at the check
    // above.
    this.target = null;

    target.mBack = null;
    target.mAddMember = null;
    target.mTitle = null;
    target.mList = null;
    target.mSearch = null;
    target.mlin = null;
    target.mShaixuan = null;
    target.mEmty = null;
    target.refreshLayout = null;
  }
}
