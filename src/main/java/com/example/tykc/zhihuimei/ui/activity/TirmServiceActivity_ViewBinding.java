/*
 * Binds TirmServiceActivity's web view, back arrow and title text to their views under a given
 * root, and clears all three on unbind, implementing butterknife's Unbinder. When only the
 * activity is supplied, the window's decor view is used as the root.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class TirmServiceActivity_ViewBinding implements Unbinder {
    private TirmServiceActivity target;

    @UiThread
    public TirmServiceActivity_ViewBinding(TirmServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TirmServiceActivity_ViewBinding(TirmServiceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is absent from the root or is not of the
        // requested type, and names the field in the message.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_service, "field 'mWebView'", WebView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_title_top_go_back, "field 'mBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TirmServiceActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mBack = null;
        target.mTitle = null;
    }
}
