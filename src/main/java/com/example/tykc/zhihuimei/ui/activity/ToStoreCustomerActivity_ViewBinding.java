/*
 * Connects a ToStoreCustomerActivity's title text, close icon, list and empty-state view to their
 * layout views, and routes the close icon's clicks to onViewClicked. Construction looks up each
 * view under a root view and stores it in the activity's fields. unbind reverses this once: it
 * nulls those fields and detaches the click listener.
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

public class ToStoreCustomerActivity_ViewBinding implements Unbinder {
    private ToStoreCustomerActivity target;

    /**
     * Kept so that unbind can detach the click listener after the activity's own field has been
     * nulled.
     */
    private View toStoreCloseIvView;

    @UiThread
    public ToStoreCustomerActivity_ViewBinding(ToStoreCustomerActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ToStoreCustomerActivity_ViewBinding(final ToStoreCustomerActivity target, View source) {
        this.target = target;

        View view;
        target.toStoreTitleTv = Utils.findRequiredViewAsType(source, R.id.to_store_title_tv, "field 'toStoreTitleTv'", TextView.class);
        // Looked up first as a plain View because the same view serves both the field and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.to_store_close_iv, "field 'toStoreCloseIv' and method 'onViewClicked'");
        target.toStoreCloseIv = Utils.castView(view, R.id.to_store_close_iv, "field 'toStoreCloseIv'", ImageView.class);
        toStoreCloseIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.toStoreRv = Utils.findRequiredViewAsType(source, R.id.to_store_rv, "field 'toStoreRv'", RecyclerView.class);
        target.mEmpty = Utils.findRequiredView(source, R.id.empty, "field 'mEmpty'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ToStoreCustomerActivity target = this.target;
        // A second unbind throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toStoreTitleTv = null;
        target.toStoreCloseIv = null;
        target.toStoreRv = null;
        target.mEmpty = null;

        toStoreCloseIvView.setOnClickListener(null);
        toStoreCloseIvView = null;
    }
}
