/*
 * Sets the fragment's mRecyclerView from the inflated view, which must hold a RecyclerView with
 * the id mg_fg__content_rv, and clears that field again in unbind.
 */
package com.example.tykc.zhihuimei.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class ArticleFragmentContent_ViewBinding implements Unbinder {
  private ArticleFragmentContent target;

  @UiThread
  public ArticleFragmentContent_ViewBinding(ArticleFragmentContent target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mg_fg__content_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleFragmentContent target = this.target;
    // unbind may run only once: after the first call the target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
