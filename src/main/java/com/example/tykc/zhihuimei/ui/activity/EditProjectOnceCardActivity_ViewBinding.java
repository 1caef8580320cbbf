/*
 * Binds the four views that EditProjectOnceCardActivity marks with @BindView, and clears them
 * again. The one-argument constructor searches the window's decor view. The other constructor
 * resolves each id in source with ButterKnife's findRequiredViewAsType, which throws if an id is
 * missing or has another type. unbind nulls its target first, so a second call throws
 * IllegalStateException, and then nulls every bound field.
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

public class EditProjectOnceCardActivity_ViewBinding implements Unbinder {
  private EditProjectOnceCardActivity target;

  @UiThread
  public EditProjectOnceCardActivity_ViewBinding(EditProjectOnceCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProjectOnceCardActivity_ViewBinding(EditProjectOnceCardActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvAddCard = Utils.findRequiredViewAsType(source, R.id.tv_add_card, "field 'mTvAddCard'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", RecyclerView.class);
    target.mTvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'mTvShop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProjectOnceCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvAddCard = null;
    target.mListView = null;
    target.mTvShop = null;
  }
}
