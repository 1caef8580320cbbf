/*
 * Connects VisitDiaryActivity's annotated fields to the views in its layout and sends clicks on
 * the close, statistics and add icons to onViewClicked. The constructor that takes only the
 * activity searches from the window's decor view. unbind clears the fields and the click
 * listeners, and can run only once.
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

public class VisitDiaryActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which marks the bindings as cleared.
     */
    private VisitDiaryActivity target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners.
     */
    private View workDiaryCloseIvView;
    private View workDiaryStatisticalIvView;
    private View workDiaryAddIvView;
    @UiThread
    public VisitDiaryActivity_ViewBinding(VisitDiaryActivity target) {
        // The whole window is searched from its decor view, so the layout must already be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VisitDiaryActivity_ViewBinding(VisitDiaryActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception message if the id is missing or the view
        // has the wrong type.
        view = Utils.findRequiredView(source, R.id.work_diary_close_iv, "field 'workDiaryCloseIv' and method 'onViewClicked'");
        target.workDiaryCloseIv = Utils.castView(view, R.id.work_diary_close_iv, "field 'workDiaryCloseIv'", ImageView.class);
        workDiaryCloseIvView = view;
        // The debouncing listener ignores a second click that is posted before the first one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that have no click binding are looked up and cast in a single step.
        target.workDiaryContentRv = Utils.findRequiredViewAsType(source, R.id.work_diary_content_rv, "field 'workDiaryContentRv'", RecyclerView.class);
        target.workDiaryTitleTv = Utils.findRequiredViewAsType(source, R.id.work_diary_title_tv, "field 'workDiaryTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.work_diary_statistical_iv, "field 'workDiaryStatisticalIv' and method 'onViewClicked'");
        target.workDiaryStatisticalIv = Utils.castView(view, R.id.work_diary_statistical_iv, "field 'workDiaryStatisticalIv'", ImageView.class);
        workDiaryStatisticalIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.work_diary_add_iv, "field 'workDiaryAddIv' and method 'onViewClicked'");
        target.workDiaryAddIv = Utils.castView(view, R.id.work_diary_add_iv, "field 'workDiaryAddIv'", ImageView.class);
        workDiaryAddIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitDiaryActivity target = this.target;
        // A second call fails here instead of running into the listener views that have already
        // been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.workDiaryCloseIv = null;
        target.workDiaryContentRv = null;
        target.workDiaryTitleTv = null;
        target.workDiaryStatisticalIv = null;
        target.workDiaryAddIv = null;
        target.mEmpty = null;

        // Removing the listeners stops these views from keeping a reference to the activity
        // through the anonymous click handlers.
        workDiaryCloseIvView.setOnClickListener(null);
        workDiaryCloseIvView = null;
        workDiaryStatisticalIvView.setOnClickListener(null);
        workDiaryStatisticalIvView = null;
        workDiaryAddIvView.setOnClickListener(null);
        workDiaryAddIvView = null;
    }
}
