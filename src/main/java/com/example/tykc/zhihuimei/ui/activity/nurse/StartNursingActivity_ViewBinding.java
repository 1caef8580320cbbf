/*
 * Finds seventeen views of a StartNursingActivity in a root view, assigns each to an activity
 * field, and sets them all back to null in unbind. The one-argument constructor takes the window's
 * decor view as the root and passes it to the two-argument constructor, where every lookup
 * happens. The stored target shows whether the binding is still live, so a second unbind throws.
 * No listeners are set here, so unbind only releases references.
 */
package com.example.tykc.zhihuimei.ui.activity.nurse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.view.ElasticScrollView;
import com.example.tykc.zhihuimei.view.ListViewForScrollView;
import com.example.tykc.zhihuimei.view.ZQImageViewRoundOval;

public class StartNursingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect that it already
     * ran.
     */
    private StartNursingActivity target;

    /**
     * The decor view covers the whole window, so the activity's content view must be set before
     * this is called.
     */
    @UiThread
    public StartNursingActivity_ViewBinding(StartNursingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartNursingActivity_ViewBinding(StartNursingActivity target, View source) {
        this.target = target;

        // Any id that is missing, or a view whose type differs from the class passed, makes Butter
        // Knife throw IllegalStateException naming the quoted field, so binding fails at once
        // instead of leaving nulls.
        target.mTvAgainSwitch = Utils.findRequiredViewAsType(source, R.id.tv_again_switch, "field 'mTvAgainSwitch'", TextView.class);
        target.mLlDeviceDetail = Utils.findRequiredViewAsType(source, R.id.ll_device_detail, "field 'mLlDeviceDetail'", LinearLayout.class);
        // These two ids must be declared as Button, or a subclass of it, in the layout, because
        // Button is the type checked here.
        target.mTvUseTengyao = Utils.findRequiredViewAsType(source, R.id.tv_use_tengyao, "field 'mTvUseTengyao'", Button.class);
        target.mTvNoUseTengyao = Utils.findRequiredViewAsType(source, R.id.tv_no_use_tengyao, "field 'mTvNoUseTengyao'", Button.class);
        // The custom ListViewForScrollView type is checked, so a plain ListView at this id would
        // fail the cast.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListViewForScrollView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ElasticScrollView.class);
        // The type checked for this id is LinearLayout, whatever the field name; the layout must
        // match it.
        target.mTvServiceType = Utils.findRequiredViewAsType(source, R.id.Lay_select_project, "field 'mTvServiceType'", LinearLayout.class);
        target.mBtnEnterDevice = Utils.findRequiredViewAsType(source, R.id.btn_enter_device, "field 'mBtnEnterDevice'", Button.class);
        target.mListViewForServerType = Utils.findRequiredViewAsType(source, R.id.list_view_server_type, "field 'mListViewForServerType'", ListViewForScrollView.class);
        // The three before-photo views must each be ZQImageViewRoundOval instances for the cast to
        // pass.
        target.mIvNursingBefore1 = Utils.findRequiredViewAsType(source, R.id.iv_nursing_before1, "field 'mIvNursingBefore1'", ZQImageViewRoundOval.class);
        target.mIvNursingBefore2 = Utils.findRequiredViewAsType(source, R.id.iv_nursing_before2, "field 'mIvNursingBefore2'", ZQImageViewRoundOval.class);
        target.mIvNursingBefore3 = Utils.findRequiredViewAsType(source, R.id.iv_nursing_before3, "field 'mIvNursingBefore3'", ZQImageViewRoundOval.class);
        target.mStartEqName = Utils.findRequiredViewAsType(source, R.id.start_nursing_eq_name, "field 'mStartEqName'", TextView.class);
        target.mStartEqIcon = Utils.findRequiredViewAsType(source, R.id.start_nursing_eq_icon, "field 'mStartEqIcon'", ImageView.class);
        target.mSelectDevice = Utils.findRequiredViewAsType(source, R.id.tv_select_device, "field 'mSelectDevice'", TextView.class);
        target.mBlack = Utils.findRequiredViewAsType(source, R.id.iv_start_nurse_black, "field 'mBlack'", ImageView.class);
        target.mMemberName = Utils.findRequiredViewAsType(source, R.id.tv_start_nurse_member_name, "field 'mMemberName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first, so the activity can still be reached for clearing after this
        // binding has dropped it.
        StartNursingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the views even if the activity object is retained; activity
        // code that reads them afterwards gets null.
        target.mTvAgainSwitch = null;
        target.mLlDeviceDetail = null;
        target.mTvUseTengyao = null;
        target.mTvNoUseTengyao = null;
        target.mListView = null;
        target.mScrollView = null;
        target.mTvServiceType = null;
        target.mBtnEnterDevice = null;
        target.mListViewForServerType = null;
        target.mIvNursingBefore1 = null;
        target.mIvNursingBefore2 = null;
        target.mIvNursingBefore3 = null;
        target.mStartEqName = null;
        target.mStartEqIcon = null;
        target.mSelectDevice = null;
        target.mBlack = null;
        target.mMemberName = null;
    }
}
