/*
 * Fills the five annotated view fields of EditProductActivity by id from a source view, which by
 * default is the window's decor view. unbind clears them again. Because the target reference is
 * nulled on the first unbind, a second call throws IllegalStateException.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class EditProductActivity_ViewBinding implements Unbinder {
  private EditProductActivity target;

  @UiThread
  public EditProductActivity_ViewBinding(EditProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProductActivity_ViewBinding(EditProductActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name identifies
    // it in the error raised otherwise.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_title_top_go_back, "field 'mIvBack'", ImageView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.ex_list_view, "field 'mListView'", ExpandableListView.class);
    target.mTvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'mTvShop'", TextView.class);
    target.mTvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvtitle'", TextView.class);
    target.mClassSet = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mClassSet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the check above.
    this.target = null;

    target.mIvBack = null;
    target.mListView = null;
    target.mTvShop = null;
    target.mTvtitle = null;
    target.mClassSet = null;
  }
}
