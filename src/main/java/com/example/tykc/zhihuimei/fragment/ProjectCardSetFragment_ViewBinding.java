/*
 * Generated ButterKnife binding that looks up the RecyclerView with id rlv_project_card in the
 * given view and stores it in the fragment's mCards. findRequiredViewAsType throws if that view is
 * missing. unbind clears the field and the target, and a second call throws IllegalStateException.
 */
package com.example.tykc.zhihuimei.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class ProjectCardSetFragment_ViewBinding implements Unbinder {
  private ProjectCardSetFragment target;

  @UiThread
  public ProjectCardSetFragment_ViewBinding(ProjectCardSetFragment target, View source) {
    this.target = target;

    target.mCards = Utils.findRequiredViewAsType(source, R.id.rlv_project_card, "field 'mCards'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectCardSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCards = null;
  }
}
