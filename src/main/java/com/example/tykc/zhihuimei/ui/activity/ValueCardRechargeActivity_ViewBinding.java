/*
 * Binds ValueCardRechargeActivity's back icon, title and list fields to their views under a root
 * view, and nulls them again on unbind. Each lookup throws if its id is missing or the view has
 * another type, and the message names the field.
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

public class ValueCardRechargeActivity_ViewBinding implements Unbinder {
    private ValueCardRechargeActivity target;

    @UiThread
    public ValueCardRechargeActivity_ViewBinding(ValueCardRechargeActivity target) {
        // Roots the lookups at the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ValueCardRechargeActivity_ViewBinding(ValueCardRechargeActivity target, View source) {
        this.target = target;

        target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_title_top_go_back, "field 'mBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.rcy_recharge_list, "field 'mList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ValueCardRechargeActivity target = this.target;
        // Unbind works only once; a later call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mList = null;
    }
}
