/*
 * Binds ValueCradsPermissActivity's back icon, title and SwitchButton fields to their views under
 * a root view, and nulls them on unbind. A lookup throws if an id is missing or the view has the
 * wrong type, naming the field in the message.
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
import com.suke.widget.SwitchButton;

public class ValueCradsPermissActivity_ViewBinding implements Unbinder {
    private ValueCradsPermissActivity target;

    @UiThread
    public ValueCradsPermissActivity_ViewBinding(ValueCradsPermissActivity target) {
        // The decor view is the lookup root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ValueCradsPermissActivity_ViewBinding(ValueCradsPermissActivity target, View source) {
        this.target = target;

        target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_title_top_go_back, "field 'mBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mSSBtnSwitch = Utils.findRequiredViewAsType(source, R.id.ss_cards_permiss, "field 'mSSBtnSwitch'", SwitchButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ValueCradsPermissActivity target = this.target;
        // Unbind runs only once; target is null after the first call, so a repeat throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mSSBtnSwitch = null;
    }
}
