/*
 * Connects BeautyProductsActivity's annotated fields to the views under a root view and sends
 * clicks on the close, select-product and save views to its onViewClicked. The one-argument
 * constructor uses the activity's window decor view as the root. Each lookup is a required one, so
 * a layout without one of these ids fails while binding. unbind reverses everything, nulling the
 * activity's view fields and removing the three click listeners.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

public class BeautyProductsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and this null value is also how unbind detects a second call.
     */
    private BeautyProductsActivity target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View view2131689849;
    private View view2131689855;
    private View view2131689862;

    @UiThread
    public BeautyProductsActivity_ViewBinding(BeautyProductsActivity target) {
        // The decor view is the window's top-level view, so lookups search the whole inflated
        // screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BeautyProductsActivity_ViewBinding(BeautyProductsActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when the view is missing or has
        // the wrong type.
        target.beautyProductsIv = Utils.findRequiredViewAsType(source, R.id.beauty_products_iv, "field 'beautyProductsIv'", ImageView.class);
        target.beautyProductsTvName = Utils.findRequiredViewAsType(source, R.id.beauty_products_tv_name, "field 'beautyProductsTvName'", TextView.class);
        target.beautyProductsTvSax = Utils.findRequiredViewAsType(source, R.id.beauty_products_tv_sax, "field 'beautyProductsTvSax'", TextView.class);
        target.beautyProductsTvPhone = Utils.findRequiredViewAsType(source, R.id.beauty_products_tv_phone, "field 'beautyProductsTvPhone'", TextView.class);
        target.beautyProductsTvAdders = Utils.findRequiredViewAsType(source, R.id.beauty_products_tv_adders, "field 'beautyProductsTvAdders'", TextView.class);
        target.mRecyclerViewBuyProduct = Utils.findRequiredViewAsType(source, R.id.recycler_view_buy_product, "field 'mRecyclerViewBuyProduct'", RecyclerView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.mTvPrince = Utils.findRequiredViewAsType(source, R.id.tv_prince, "field 'mTvPrince'", TextView.class);
        target.mQiankuan = Utils.findRequiredViewAsType(source, R.id.cb_beauty_products_qiankuan, "field 'mQiankuan'", CheckBox.class);
        target.mCash = Utils.findRequiredViewAsType(source, R.id.cb_beauty_products_cash, "field 'mCash'", CheckBox.class);
        target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.beauty_products_close_iv, "method 'onViewClicked'");
        view2131689849 = view;
        // Butter Knife's debouncing listener drops a click that arrives before the previous click
        // has finished dispatching, so a quick double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_product, "method 'onViewClicked'");
        view2131689855 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.beauty_products_bt_save, "method 'onViewClicked'");
        view2131689862 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first because the field is cleared before the target's
        // views are nulled.
        BeautyProductsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.beautyProductsIv = null;
        target.beautyProductsTvName = null;
        target.beautyProductsTvSax = null;
        target.beautyProductsTvPhone = null;
        target.beautyProductsTvAdders = null;
        target.mRecyclerViewBuyProduct = null;
        target.mTvNum = null;
        target.mTvPrince = null;
        target.mQiankuan = null;
        target.mCash = null;
        target.mEtMoney = null;

        view2131689849.setOnClickListener(null);
        view2131689849 = null;
        view2131689855.setOnClickListener(null);
        view2131689855 = null;
        view2131689862.setOnClickListener(null);
        view2131689862 = null;
    }
}
