/*
 * Assigns MineFragment's seven view fields from a layout and clears them on unbind. The
 * constructor resolves each id under source and casts it to the listed class, including a
 * RoundedImageView for mUserHead. unbind drops the target reference first, then nulls every field
 * it set, and throws IllegalStateException if called a second time.
 */
package com.example.tykc.zhihuimei.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Each call throws IllegalStateException naming the field when its id is absent under source
    // or the view's class does not match.
    target.mUserGroup = Utils.findRequiredViewAsType(source, R.id.tv_more_group, "field 'mUserGroup'", TextView.class);
    target.mUserHead = Utils.findRequiredViewAsType(source, R.id.iv_more_head, "field 'mUserHead'", RoundedImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_more_name, "field 'mUserName'", TextView.class);
    target.mUserId = Utils.findRequiredViewAsType(source, R.id.tv_more_id, "field 'mUserId'", TextView.class);
    target.mUserStoreName = Utils.findRequiredViewAsType(source, R.id.tv_more_address, "field 'mUserStoreName'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rcy_more_list, "field 'mList'", RecyclerView.class);
    target.mBtnJoinSuperior = Utils.findRequiredViewAsType(source, R.id.btn_join_superior, "field 'mBtnJoinSuperior'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mUserGroup = null;
    target.mUserHead = null;
    target.mUserName = null;
    target.mUserId = null;
    target.mUserStoreName = null;
    target.mList = null;
    target.mBtnJoinSuperior = null;
  }
}
