/*
 * Connects AddMemberActivity's view fields to the views of its layout through ButterKnife, and
 * releases them again. Binding looks up each id in a source view, casts the view to the field's
 * type and assigns it. unbind nulls the same nineteen fields and drops the reference to the
 * activity, and it may run only once per binding object.
 */
package com.example.tykc.zhihuimei.ui.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AddMemberActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind relies on null here to detect a second call.
     */
    private AddMemberActivity target;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity's content
     * view is set; otherwise the required lookups fail.
     */
    @UiThread
    public AddMemberActivity_ViewBinding(AddMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view, so the same lookups can run against a view other than the activity
     * window.
     */
    @UiThread
    public AddMemberActivity_ViewBinding(AddMemberActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field from the
        // description string, when the id is absent under source or the view has another type, so
        // one layout mismatch stops the binding of every later field.
        target.mBlack = Utils.findRequiredViewAsType(source, R.id.iv_black, "field 'mBlack'", ImageView.class);
        target.mSave = Utils.findRequiredViewAsType(source, R.id.lay_save, "field 'mSave'", LinearLayout.class);
        target.mHead = Utils.findRequiredViewAsType(source, R.id.riv_member_head, "field 'mHead'", RoundedImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.edt_member_name, "field 'mName'", TextInputEditText.class);
        target.mTel = Utils.findRequiredViewAsType(source, R.id.edt_member_tel, "field 'mTel'", TextInputEditText.class);
        target.mBirthday = Utils.findRequiredViewAsType(source, R.id.tv_member_birthday, "field 'mBirthday'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.tv_member_address, "field 'mAddress'", TextView.class);
        target.mType = Utils.findRequiredViewAsType(source, R.id.tv_member_type, "field 'mType'", TextView.class);
        target.mSkinState = Utils.findRequiredViewAsType(source, R.id.tv_member_skin_state, "field 'mSkinState'", TextView.class);
        target.mTag = Utils.findRequiredViewAsType(source, R.id.tv_member_tag, "field 'mTag'", TextView.class);
        target.mSelectBirthday = Utils.findRequiredViewAsType(source, R.id.rly_select_birthday, "field 'mSelectBirthday'", RelativeLayout.class);
        target.mSelectAddress = Utils.findRequiredViewAsType(source, R.id.rly_select_address, "field 'mSelectAddress'", RelativeLayout.class);
        target.mSelectType = Utils.findRequiredViewAsType(source, R.id.rly_select_type, "field 'mSelectType'", RelativeLayout.class);
        target.mSelectSkinState = Utils.findRequiredViewAsType(source, R.id.rly_select_skin_state, "field 'mSelectSkinState'", RelativeLayout.class);
        target.mSelectTag = Utils.findRequiredViewAsType(source, R.id.rly_select_tag, "field 'mSelectTag'", RelativeLayout.class);
        target.mSelectSex = Utils.findRequiredViewAsType(source, R.id.rg_member_select_sex, "field 'mSelectSex'", RadioGroup.class);
        target.mSexMan = Utils.findRequiredViewAsType(source, R.id.rb_member_man, "field 'mSexMan'", RadioButton.class);
        target.mSexWoman = Utils.findRequiredViewAsType(source, R.id.rb_member_woman, "field 'mSexWoman'", RadioButton.class);
        target.mDetailAdress = Utils.findRequiredViewAsType(source, R.id.tv_member_detailed_address, "field 'mDetailAdress'", TextInputEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddMemberActivity target = this.target;
        // A second call to unbind fails here instead of silently doing nothing, because target was
        // cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the views be released while the activity object may still
        // be referenced; the activity must not use these fields after unbind.
        target.mBlack = null;
        target.mSave = null;
        target.mHead = null;
        target.mName = null;
        target.mTel = null;
        target.mBirthday = null;
        target.mAddress = null;
        target.mType = null;
        target.mSkinState = null;
        target.mTag = null;
        target.mSelectBirthday = null;
        target.mSelectAddress = null;
        target.mSelectType = null;
        target.mSelectSkinState = null;
        target.mSelectTag = null;
        target.mSelectSex = null;
        target.mSexMan = null;
        target.mSexWoman = null;
        target.mDetailAdress = null;
    }
}
