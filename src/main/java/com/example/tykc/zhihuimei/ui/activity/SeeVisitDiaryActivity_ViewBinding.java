/*
 * Wires the views of a SeeVisitDiaryActivity layout into the activity's fields and clears them
 * again, following ButterKnife's Unbinder contract. The one-argument constructor searches from the
 * activity window's decor view. The two-argument one takes any root view, so the same binding can
 * search another hierarchy. Every lookup is required, so a missing id or a view of another type
 * throws while binding rather than leaving a null field. unbind may run only once, and afterwards
 * each bound field of the activity is null.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class SeeVisitDiaryActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks that the bindings have already been cleared.
   */
  private SeeVisitDiaryActivity target;

  @UiThread
  public SeeVisitDiaryActivity_ViewBinding(SeeVisitDiaryActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeVisitDiaryActivity_ViewBinding(SeeVisitDiaryActivity target, View source) {
    this.target = target;

    // The quoted description is used only in the exception message when the id is absent or the
    // view is not an ImageView.
    target.seeWorkDiaryCloseIv = Utils.findRequiredViewAsType(source, R.id.see_work_diary_close_iv, "field 'seeWorkDiaryCloseIv'", ImageView.class);
    target.seeWorkDiaryContentRv = Utils.findRequiredViewAsType(source, R.id.see_work_diary_content_rv, "field 'seeWorkDiaryContentRv'", RecyclerView.class);
    target.seeWorkDiaryTitleTv = Utils.findRequiredViewAsType(source, R.id.see_work_diary_title_tv, "field 'seeWorkDiaryTitleTv'", TextView.class);
    target.seeWorkDiaryTvStore = Utils.findRequiredViewAsType(source, R.id.see_work_diary_tv_store, "field 'seeWorkDiaryTvStore'", TextView.class);
    target.hideDown = Utils.findRequiredViewAsType(source, R.id.hide_down, "field 'hideDown'", TextView.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", EditText.class);
    target.commentSend = Utils.findRequiredViewAsType(source, R.id.comment_send, "field 'commentSend'", Button.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", LinearLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeVisitDiaryActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing, because the first call already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops referring to the activity even though the
    // fields are reset afterwards.
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so none of them can be
    // reached through it after unbinding.
    target.seeWorkDiaryCloseIv = null;
    target.seeWorkDiaryContentRv = null;
    target.seeWorkDiaryTitleTv = null;
    target.seeWorkDiaryTvStore = null;
    target.hideDown = null;
    target.commentContent = null;
    target.commentSend = null;
    target.rlComment = null;
    target.mEmpty = null;
  }
}
