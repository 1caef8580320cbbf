/*
 * Binds CaseSharingActivity's annotated view fields to the views with matching ids, and clears
 * them on unbind. The one-argument constructor searches the window's decor view. The two-argument
 * one searches under the given source view, and each lookup requires the view to exist with the
 * stated type. unbind nulls every bound field and can run only once.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class CaseSharingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are bound. It is set to null by unbind, which marks the binding as
   * released.
   */
  private CaseSharingActivity target;

  @UiThread
  public CaseSharingActivity_ViewBinding(CaseSharingActivity target) {
    // Uses the decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseSharingActivity_ViewBinding(CaseSharingActivity target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the field in its message, if the id is missing or the view
    // has another type.
    target.caseSharingCloseIv = Utils.findRequiredViewAsType(source, R.id.case_sharing_close_iv, "field 'caseSharingCloseIv'", ImageView.class);
    target.caseSharingEtTitle = Utils.findRequiredViewAsType(source, R.id.case_sharing_et_title, "field 'caseSharingEtTitle'", EditText.class);
    target.caseSharingTvType = Utils.findRequiredViewAsType(source, R.id.case_sharing_tv_type, "field 'caseSharingTvType'", TextView.class);
    target.caseSharingPhoto1 = Utils.findRequiredViewAsType(source, R.id.case_sharing_photo_1, "field 'caseSharingPhoto1'", RelativeLayout.class);
    target.caseSharingPhoto2 = Utils.findRequiredViewAsType(source, R.id.case_sharing_photo_2, "field 'caseSharingPhoto2'", RelativeLayout.class);
    target.caseSharingPhoto3 = Utils.findRequiredViewAsType(source, R.id.case_sharing_photo_3, "field 'caseSharingPhoto3'", RelativeLayout.class);
    target.caseSharingPhoto4 = Utils.findRequiredViewAsType(source, R.id.case_sharing_photo_4, "field 'caseSharingPhoto4'", RelativeLayout.class);
    target.caseSharingPhoto5 = Utils.findRequiredViewAsType(source, R.id.case_sharing_photo_5, "field 'caseSharingPhoto5'", RelativeLayout.class);
    target.caseSharingPhoto6 = Utils.findRequiredViewAsType(source, R.id.case_sharing_photo_6, "field 'caseSharingPhoto6'", RelativeLayout.class);
    target.caseSharingEtDescribe = Utils.findRequiredViewAsType(source, R.id.case_sharing_et_describe, "field 'caseSharingEtDescribe'", EditText.class);
    target.caseSharingTvConfirm = Utils.findRequiredViewAsType(source, R.id.case_sharing_tv_confirm, "field 'caseSharingTvConfirm'", TextView.class);
    target.caseSharingIvPhoto1 = Utils.findRequiredViewAsType(source, R.id.case_sharing_iv_photo_1, "field 'caseSharingIvPhoto1'", ImageView.class);
    target.caseSharingIvPhoto2 = Utils.findRequiredViewAsType(source, R.id.case_sharing_iv_photo_2, "field 'caseSharingIvPhoto2'", ImageView.class);
    target.caseSharingIvPhoto3 = Utils.findRequiredViewAsType(source, R.id.case_sharing_iv_photo_3, "field 'caseSharingIvPhoto3'", ImageView.class);
    target.caseSharingIvPhoto4 = Utils.findRequiredViewAsType(source, R.id.case_sharing_iv_photo_4, "field 'caseSharingIvPhoto4'", ImageView.class);
    target.caseSharingIvPhoto5 = Utils.findRequiredViewAsType(source, R.id.case_sharing_iv_photo_5, "field 'caseSharingIvPhoto5'", ImageView.class);
    target.caseSharingIvPhoto6 = Utils.findRequiredViewAsType(source, R.id.case_sharing_iv_photo_6, "field 'caseSharingIvPhoto6'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseSharingActivity target = this.target;
    // A second unbind throws instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the binding no longer holds the
    // activity.
    this.target = null;

    target.caseSharingCloseIv = null;
    target.caseSharingEtTitle = null;
    target.caseSharingTvType = null;
    target.caseSharingPhoto1 = null;
    target.caseSharingPhoto2 = null;
    target.caseSharingPhoto3 = null;
    target.caseSharingPhoto4 = null;
    target.caseSharingPhoto5 = null;
    target.caseSharingPhoto6 = null;
    target.caseSharingEtDescribe = null;
    target.caseSharingTvConfirm = null;
    target.caseSharingIvPhoto1 = null;
    target.caseSharingIvPhoto2 = null;
    target.caseSharingIvPhoto3 = null;
    target.caseSharingIvPhoto4 = null;
    target.caseSharingIvPhoto5 = null;
    target.caseSharingIvPhoto6 = null;
  }
}
