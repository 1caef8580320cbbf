/*
 * Binds the views of ProductDetailActivity's layout to its fields and clears them again through
 * ButterKnife's Unbinder contract. The constructor fills every annotated field from a root view:
 * the window's decor view by default, or any view passed in. Each lookup is a required one and
 * stops binding at the first missing or mistyped view. unbind nulls the same fields so the
 * activity drops its view references, and can run only once.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;
import com.youth.banner.Banner;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; reset to null by unbind, and its null value makes a later
   * unbind call throw.
   */
  private ProductDetailActivity target;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // The decor view is the root of the whole window, so any id in the content layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    // Fields are assigned in the order of their declarations; a failing lookup throws before the
    // later fields are set.
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Banner is a library widget class, so it is checked by type like the platform widgets.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mBtnAddApplyPurchase = Utils.findRequiredViewAsType(source, R.id.btn_add_apply_purchase, "field 'mBtnAddApplyPurchase'", Button.class);
    target.mBtnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'mBtnBuy'", Button.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'mTvSerialNumber'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'mTvSales'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName1'", TextView.class);
    // The four tab indicators are plain View fields, so they are found without a type cast.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mRlName1 = Utils.findRequiredViewAsType(source, R.id.rl_name1, "field 'mRlName1'", RelativeLayout.class);
    target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mTvName2'", TextView.class);
    target.mView2 = Utils.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mRlName2 = Utils.findRequiredViewAsType(source, R.id.rl_name2, "field 'mRlName2'", RelativeLayout.class);
    target.mTvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'mTvName3'", TextView.class);
    target.mView3 = Utils.findRequiredView(source, R.id.view3, "field 'mView3'");
    target.mRlName3 = Utils.findRequiredViewAsType(source, R.id.rl_name3, "field 'mRlName3'", RelativeLayout.class);
    target.mTvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'mTvName4'", TextView.class);
    target.mView4 = Utils.findRequiredView(source, R.id.view4, "field 'mView4'");
    target.mRlName4 = Utils.findRequiredViewAsType(source, R.id.rl_name4, "field 'mRlName4'", RelativeLayout.class);
    target.mLlDesc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'mLlDesc'", LinearLayout.class);
    target.mLlJishucanshu = Utils.findRequiredViewAsType(source, R.id.ll_jishucanshu, "field 'mLlJishucanshu'", LinearLayout.class);
    target.mLlParts = Utils.findRequiredViewAsType(source, R.id.ll_parts, "field 'mLlParts'", LinearLayout.class);
    target.mLlVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'mLlVideo'", LinearLayout.class);
    // The last lookup fills mWebView, which setProductData later gives a WebViewClient.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // Reading target into a local and clearing the field before nulling the views makes any second
    // unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mBanner = null;
    target.mBtnAddApplyPurchase = null;
    target.mBtnBuy = null;
    target.mTvName = null;
    target.mTvSerialNumber = null;
    target.mTvPrice = null;
    target.mTvSales = null;
    target.mTvIntegral = null;
    target.mTvDesc = null;
    target.mTvName1 = null;
    target.mView1 = null;
    target.mRlName1 = null;
    target.mTvName2 = null;
    target.mView2 = null;
    target.mRlName2 = null;
    target.mTvName3 = null;
    target.mView3 = null;
    target.mRlName3 = null;
    target.mTvName4 = null;
    target.mView4 = null;
    target.mRlName4 = null;
    target.mLlDesc = null;
    target.mLlJishucanshu = null;
    target.mLlParts = null;
    target.mLlVideo = null;
    target.mWebView = null;
  }
}
