/*
 * Binds the four views that EditSetCardActivity marks with @BindView, and clears them. The
 * one-argument constructor uses the window's decor view as the search root. The other constructor
 * resolves each id in source through ButterKnife's findRequiredViewAsType, which throws when an id
 * is absent or has another type. unbind clears its target first, so a second call throws
 * IllegalStateException, and then sets every bound field to null.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class EditSetCardActivity_ViewBinding implements Unbinder {
  private EditSetCardActivity target;

  @UiThread
  public EditSetCardActivity_ViewBinding(EditSetCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSetCardActivity_ViewBinding(EditSetCardActivity target, View source) {
    this.target = target;

    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", RecyclerView.class);
    target.mTvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'mTvShop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSetCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAdd = null;
    target.mIvBack = null;
    target.mListView = null;
    target.mTvShop = null;
  }
}
