/*
 * Binds a Trace activity's list field to the view with id recycler_view and clears it again on
 * unbind; a missing view, or one of another type, makes the constructor throw.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class Trace_ViewBinding implements Unbinder {
    private Trace target;

    @UiThread
    public Trace_ViewBinding(Trace target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Trace_ViewBinding(Trace target, View source) {
        this.target = target;

        target.rvTrace = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvTrace'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Trace target = this.target;
        // Guards against a second unbind, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTrace = null;
    }
}
