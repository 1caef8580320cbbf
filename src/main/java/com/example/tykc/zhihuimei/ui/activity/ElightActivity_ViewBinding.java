/*
 * Binds the back icon, the five treatment images and the title text of an ElightActivity, and
 * releases them again in unbind. Only views are assigned here; the activity sets its own click
 * listeners in setListener. unbind clears the target reference before nulling fields, so calling
 * it twice throws IllegalStateException.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class ElightActivity_ViewBinding implements Unbinder {
  private ElightActivity target;

  @UiThread
  public ElightActivity_ViewBinding(ElightActivity target) {
    // Uses the window's decor view as the search root, covering the whole activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElightActivity_ViewBinding(ElightActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws with the quoted field name in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.eLightQuDou = Utils.findRequiredViewAsType(source, R.id.e_light_qu_dou, "field 'eLightQuDou'", ImageView.class);
    target.eLightNenFu = Utils.findRequiredViewAsType(source, R.id.e_light_nen_fu, "field 'eLightNenFu'", ImageView.class);
    target.eLightTuoMao = Utils.findRequiredViewAsType(source, R.id.e_light_tuo_mao, "field 'eLightTuoMao'", ImageView.class);
    target.eLightQuBan = Utils.findRequiredViewAsType(source, R.id.e_light_qu_ban, "field 'eLightQuBan'", ImageView.class);
    target.eLightQuHong = Utils.findRequiredViewAsType(source, R.id.e_light_qu_hong, "field 'eLightQuHong'", ImageView.class);
    target.eLightTitle = Utils.findRequiredViewAsType(source, R.id.e_light_title, "field 'eLightTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElightActivity target = this.target;
    // Thrown on a second unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.eLightQuDou = null;
    target.eLightNenFu = null;
    target.eLightTuoMao = null;
    target.eLightQuBan = null;
    target.eLightQuHong = null;
    target.eLightTitle = null;
  }
}
