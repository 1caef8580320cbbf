/*
 * Looks up each listed view of a MemberDetialActivity inside a root view and stores it in the
 * matching activity field, then clears those fields again in unbind. The one-argument constructor
 * passes the window's decor view as that root to the two-argument constructor, which does every
 * lookup in one pass. The stored target doubles as the "still bound" flag, so unbind can run only
 * once. No listeners are attached, so unbind only has to release field references.
 */
package com.example.tykc.zhihuimei.ui.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MemberDetialActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity while bound; unbind reads it and then sets it to null, so null here means
     * the bindings are already cleared.
     */
    private MemberDetialActivity target;

    /**
     * The decor view is the root of the whole window, so this entry point only works once the
     * activity's content view is set and every id below can be found from it.
     */
    @UiThread
    public MemberDetialActivity_ViewBinding(MemberDetialActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberDetialActivity_ViewBinding(MemberDetialActivity target, View source) {
        this.target = target;

        // Each lookup searches the source subtree for the id and casts the result. Butter Knife
        // throws IllegalStateException naming the quoted field if the id is absent or the view has
        // another type, so a layout change that drops or retypes an id fails here instead of
        // leaving a null field.
        target.mHead = Utils.findRequiredViewAsType(source, R.id.iv_member_head, "field 'mHead'", RoundedImageView.class);
        target.mBlack = Utils.findRequiredViewAsType(source, R.id.iv_member_detail_black, "field 'mBlack'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'mName'", TextView.class);
        target.mInfos = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_name, "field 'mInfos'", TextView.class);
        target.mMemberTel = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_tel, "field 'mMemberTel'", TextView.class);
        target.mMemberBirthday = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_birthday, "field 'mMemberBirthday'", TextView.class);
        target.mMemberAddress = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_address, "field 'mMemberAddress'", TextView.class);
        target.mSkinState = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_skin_state, "field 'mSkinState'", TextView.class);
        target.mBtnStartNurse = Utils.findRequiredViewAsType(source, R.id.btn_start_nurse, "field 'mBtnStartNurse'", Button.class);
        target.mBtnSelect = Utils.findRequiredViewAsType(source, R.id.btn_start_select_items, "field 'mBtnSelect'", Button.class);
        target.mOpenNurseLog = Utils.findRequiredViewAsType(source, R.id.rly_member_detail_nurse_log, "field 'mOpenNurseLog'", RelativeLayout.class);
        target.mOpenVisitLog = Utils.findRequiredViewAsType(source, R.id.rly_member_detail_visit_log, "field 'mOpenVisitLog'", RelativeLayout.class);
        target.mRepayment = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_repayment, "field 'mRepayment'", TextView.class);
        target.mVisit = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_visit, "field 'mVisit'", TextView.class);
        // The type checked is ListView, so the layout must declare a ListView or a subclass for
        // this id.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.rcy_member_detail_service_record, "field 'mListView'", ListView.class);
        target.mEdit = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_edit, "field 'mEdit'", TextView.class);
        target.mRlybtn = Utils.findRequiredViewAsType(source, R.id.rly_btn, "field 'mRlybtn'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before clearing the field, so the nulling below can still reach the
        // activity after this binding has let go of it.
        MemberDetialActivity target = this.target;
        // A second unbind finds null here and fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the view tree be collected even if the activity
        // object lives on; after this, activity code that touches these fields gets a
        // NullPointerException.
        target.mHead = null;
        target.mBlack = null;
        target.mName = null;
        target.mInfos = null;
        target.mMemberTel = null;
        target.mMemberBirthday = null;
        target.mMemberAddress = null;
        target.mSkinState = null;
        target.mBtnStartNurse = null;
        target.mBtnSelect = null;
        target.mOpenNurseLog = null;
        target.mOpenVisitLog = null;
        target.mRepayment = null;
        target.mVisit = null;
        target.mListView = null;
        target.mEdit = null;
        target.mRlybtn = null;
    }
}
