/*
 * Binds MessageCenterActivity's views from a root view. It looks up the close icon, the list and
 * the reminder text by id, stores them in the activity's fields, and sends clicks on the close
 * icon to onViewClicked through a debounced listener. unbind clears those fields and the listener,
 * and it may run only once.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  private View messageCenterCloseIvView;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the message names the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.message_center_close_iv, "field 'messageCenterCloseIv' and method 'onViewClicked'");
    target.messageCenterCloseIv = Utils.castView(view, R.id.message_center_close_iv, "field 'messageCenterCloseIv'", ImageView.class);
    // Kept so that unbind can remove the click listener.
    messageCenterCloseIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.messageCenterRv = Utils.findRequiredViewAsType(source, R.id.message_center_rv, "field 'messageCenterRv'", RecyclerView.class);
    target.messageTvRemind = Utils.findRequiredViewAsType(source, R.id.message_tv_remind, "field 'messageTvRemind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageCenterCloseIv = null;
    target.messageCenterRv = null;
    target.messageTvRemind = null;

    messageCenterCloseIvView.setOnClickListener(null);
    messageCenterCloseIvView = null;
  }
}
