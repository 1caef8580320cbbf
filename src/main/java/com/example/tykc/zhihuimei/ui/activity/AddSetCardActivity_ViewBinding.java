/*
 * Binds the views of a card-editing layout onto fields of AddSetCardActivity and releases them
 * again, following ButterKnife's Unbinder contract. Each constructor looks up every view by
 * resource id under a source view and casts it to its expected type. unbind then drops all of
 * those references. The order is fixed: construct once, then unbind once, because a second unbind
 * throws.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.view.RoundImageView;

public class AddSetCardActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null marks the bindings as already cleared.
     */
    private AddSetCardActivity target;

    @UiThread
    public AddSetCardActivity_ViewBinding(AddSetCardActivity target) {
        // Uses the window's decor view as the lookup root, so every bound id must already be
        // present under it when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddSetCardActivity_ViewBinding(AddSetCardActivity target, View source) {
        this.target = target;

        // Each lookup is required: findRequiredViewAsType throws if the id is absent from source
        // or the view is not of the given class, and the quoted field name appears in that error.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mEtCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'mEtCardName'", EditText.class);
        target.mTvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'mTvProject'", TextView.class);
        target.mTvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'mTvProductType'", TextView.class);
        target.mLlProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'mLlProject'", LinearLayout.class);
        // The layout element for this id must be the app's RoundImageView, or the typed lookup
        // fails.
        target.mRivCardPhoto = Utils.findRequiredViewAsType(source, R.id.riv_set_card_photo, "field 'mRivCardPhoto'", RoundImageView.class);
        target.mRlCardPhotoParent = Utils.findRequiredViewAsType(source, R.id.rl_card_photo_parent, "field 'mRlCardPhotoParent'", RelativeLayout.class);
        target.mTvCardImageTemplate = Utils.findRequiredViewAsType(source, R.id.tv_card_image_template, "field 'mTvCardImageTemplate'", TextView.class);
        target.mEtCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'mEtCardNum'", EditText.class);
        target.mEtACustomerPrice = Utils.findRequiredViewAsType(source, R.id.et_A_customer_price, "field 'mEtACustomerPrice'", EditText.class);
        target.mCbTerm = Utils.findRequiredViewAsType(source, R.id.cb_term, "field 'mCbTerm'", CheckBox.class);
        target.mTvEffectiveTime = Utils.findRequiredViewAsType(source, R.id.tv_effective_time, "field 'mTvEffectiveTime'", TextView.class);
        target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local so the null check and the clearing act on the same
        // reference.
        AddSetCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the field first means a repeated call hits the exception above instead of
        // clearing twice.
        this.target = null;

        // After this and the following lines, the activity keeps no references to the bound views.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvSave = null;
        target.mRlTitle = null;
        target.mEtCardName = null;
        target.mTvProject = null;
        target.mTvProductType = null;
        target.mLlProject = null;
        target.mRivCardPhoto = null;
        target.mRlCardPhotoParent = null;
        target.mTvCardImageTemplate = null;
        target.mEtCardNum = null;
        target.mEtACustomerPrice = null;
        target.mCbTerm = null;
        target.mTvEffectiveTime = null;
        target.mBtnDelete = null;
        target.coordinatorLayout = null;
    }
}
