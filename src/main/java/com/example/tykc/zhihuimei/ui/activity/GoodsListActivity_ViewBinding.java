/*
 * Connects GoodsListActivity's view fields to views found under a root view, and sends clicks from
 * fourteen of those views to the activity's single onViewClicked method. The constructor does
 * every lookup, cast and listener attachment in one pass. unbind undoes that work: it nulls the
 * activity's fields, then detaches the click listeners through references this object keeps. The
 * expected order is to construct once and call unbind once; a second unbind throws because the
 * cleared target marks the binding as finished.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.tykc.zhihuimei.R;

/**
 * Implements Unbinder so the activity can hold this object and call unbind when its views should
 * no longer be referenced.
 */
public class GoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared as the first step of unbind; a null value means the
   * bindings were already released, and unbind checks it for that reason.
   */
  private GoodsListActivity target;

  /**
   * This field and the thirteen below it keep each view that received a click listener, so unbind
   * can still reach those views and remove their listeners after it has set the activity's own
   * fields to null.
   */
  private View tvGoodsListSortView;

  private View tvGoodsListPriceView;

  private View tvGoodsListSelectView;

  private View ibDrawerLayoutBackView;

  private View ibDrawerLayoutConfirmView;

  private View rlSelectRecommendThemeView;

  private View rlSelectTypeView;

  private View btnDrawerLayoutCancelView;

  private View btnDrawerLayoutConfirmView;

  private View rlSelectPriceView;

  private View btnDrawerThemeCancelView;

  private View btnDrawerThemeConfirmView;

  private View btnDrawerTypeCancelView;

  private View btnDrawerTypeConfirmView;

  /**
   * Convenience constructor that searches the whole activity window by using its decor view as the
   * root, so every id looked up below must be present in the layout the activity has already set.
   */
  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Passes the decor view as the source root, so all lookups and listener attachments happen in
    // the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the activity's fields from views under source. Each required lookup fails with an
   * exception if the id is absent or the view has an incompatible type, and the quoted description
   * names the field in the error message. A missing id therefore stops binding partway through,
   * leaving some fields set and others null.
   */
  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    // One local is reused for every view that gets a click listener, because each such view must
    // be both cast into a field and stored in a binding field.
    View view;
    // Clickable views follow a four-step pattern: find the view, cast it into the activity field,
    // keep it in this binding for unbind, then attach the listener. The description mentions the
    // method as well, so the error message states why the view is required.
    view = Utils.findRequiredView(source, R.id.tv_goods_list_sort, "field 'tvGoodsListSort' and method 'onViewClicked'");
    target.tvGoodsListSort = Utils.castView(view, R.id.tv_goods_list_sort, "field 'tvGoodsListSort'", TextView.class);
    tvGoodsListSortView = view;
    // The debouncing listener suppresses repeat clicks that arrive too quickly, so a fast double
    // tap reaches the activity once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler with the clicked view, so the activity must
        // tell the views apart, for example by id. Adding a clickable view means adding a matching
        // branch there.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_list_price, "field 'tvGoodsListPrice' and method 'onViewClicked'");
    target.tvGoodsListPrice = Utils.castView(view, R.id.tv_goods_list_price, "field 'tvGoodsListPrice'", TextView.class);
    tvGoodsListPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without listeners use the single-step find-and-cast call and are stored only on the
    // activity, because unbind has nothing to detach from them.
    target.ivGoodsListArrow = Utils.findRequiredViewAsType(source, R.id.iv_goods_list_arrow, "field 'ivGoodsListArrow'", ImageView.class);
    target.llGoodsListPrice = Utils.findRequiredViewAsType(source, R.id.ll_goods_list_price, "field 'llGoodsListPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_list_select, "field 'tvGoodsListSelect' and method 'onViewClicked'");
    target.tvGoodsListSelect = Utils.castView(view, R.id.tv_goods_list_select, "field 'tvGoodsListSelect'", TextView.class);
    tvGoodsListSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGoodsListHead = Utils.findRequiredViewAsType(source, R.id.ll_goods_list_head, "field 'llGoodsListHead'", LinearLayout.class);
    // The list and drawer are bound here as plain fields. Their adapters and drawer opening are
    // handled outside this class.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.dlLeft = Utils.findRequiredViewAsType(source, R.id.dl_left, "field 'dlLeft'", DrawerLayout.class);
    // Buttons inside the drawer use the same shared click handler as the header tabs above.
    view = Utils.findRequiredView(source, R.id.ib_drawer_layout_back, "field 'ibDrawerLayoutBack' and method 'onViewClicked'");
    target.ibDrawerLayoutBack = Utils.castView(view, R.id.ib_drawer_layout_back, "field 'ibDrawerLayoutBack'", ImageButton.class);
    ibDrawerLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIbDrawerLayoutTitle = Utils.findRequiredViewAsType(source, R.id.tv_ib_drawer_layout_title, "field 'tvIbDrawerLayoutTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_drawer_layout_confirm, "field 'ibDrawerLayoutConfirm' and method 'onViewClicked'");
    // Cast to TextView rather than ImageButton, so the layout element with this id must be a
    // TextView or a subclass; otherwise the cast fails when binding.
    target.ibDrawerLayoutConfirm = Utils.castView(view, R.id.ib_drawer_layout_confirm, "field 'ibDrawerLayoutConfirm'", TextView.class);
    ibDrawerLayoutConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two radio buttons and their group are bound without listeners, so any reaction to
    // checked changes has to be registered by the activity.
    target.rbSelectHot = Utils.findRequiredViewAsType(source, R.id.rb_select_hot, "field 'rbSelectHot'", RadioButton.class);
    target.rbSelectNew = Utils.findRequiredViewAsType(source, R.id.rb_select_new, "field 'rbSelectNew'", RadioButton.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    target.tvDrawerPrice = Utils.findRequiredViewAsType(source, R.id.tv_drawer_price, "field 'tvDrawerPrice'", TextView.class);
    target.tvDrawerRecommend = Utils.findRequiredViewAsType(source, R.id.tv_drawer_recommend, "field 'tvDrawerRecommend'", TextView.class);
    // The recommend-theme, type and price rows are clickable containers; clicking them reaches
    // onViewClicked in the same way as the buttons.
    view = Utils.findRequiredView(source, R.id.rl_select_recommend_theme, "field 'rlSelectRecommendTheme' and method 'onViewClicked'");
    target.rlSelectRecommendTheme = Utils.castView(view, R.id.rl_select_recommend_theme, "field 'rlSelectRecommendTheme'", RelativeLayout.class);
    rlSelectRecommendThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDrawerType = Utils.findRequiredViewAsType(source, R.id.tv_drawer_type, "field 'tvDrawerType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_type, "field 'rlSelectType' and method 'onViewClicked'");
    target.rlSelectType = Utils.castView(view, R.id.rl_select_type, "field 'rlSelectType'", RelativeLayout.class);
    rlSelectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnSelectAll is bound without a click listener, unlike the other drawer buttons, so its
    // clicks are not routed to onViewClicked by this class.
    target.btnSelectAll = Utils.findRequiredViewAsType(source, R.id.btn_select_all, "field 'btnSelectAll'", Button.class);
    target.llSelectRoot = Utils.findRequiredViewAsType(source, R.id.ll_select_root, "field 'llSelectRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_drawer_layout_cancel, "field 'btnDrawerLayoutCancel' and method 'onViewClicked'");
    target.btnDrawerLayoutCancel = Utils.castView(view, R.id.btn_drawer_layout_cancel, "field 'btnDrawerLayoutCancel'", Button.class);
    btnDrawerLayoutCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_drawer_layout_confirm, "field 'btnDrawerLayoutConfirm' and method 'onViewClicked'");
    target.btnDrawerLayoutConfirm = Utils.castView(view, R.id.btn_drawer_layout_confirm, "field 'btnDrawerLayoutConfirm'", Button.class);
    btnDrawerLayoutConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each price option is an icon and row pair, from the no-limit row through the 100 row, bound
    // without listeners. Any selection behaviour must be attached elsewhere.
    target.ivPriceNoLimit = Utils.findRequiredViewAsType(source, R.id.iv_price_no_limit, "field 'ivPriceNoLimit'", ImageView.class);
    target.rlPriceNolimit = Utils.findRequiredViewAsType(source, R.id.rl_price_nolimit, "field 'rlPriceNolimit'", RelativeLayout.class);
    target.ivPrice015 = Utils.findRequiredViewAsType(source, R.id.iv_price_0_15, "field 'ivPrice015'", ImageView.class);
    target.rlPrice015 = Utils.findRequiredViewAsType(source, R.id.rl_price_0_15, "field 'rlPrice015'", RelativeLayout.class);
    target.ivPrice1530 = Utils.findRequiredViewAsType(source, R.id.iv_price_15_30, "field 'ivPrice1530'", ImageView.class);
    target.rlPrice1530 = Utils.findRequiredViewAsType(source, R.id.rl_price_15_30, "field 'rlPrice1530'", RelativeLayout.class);
    target.ivPrice3050 = Utils.findRequiredViewAsType(source, R.id.iv_price_30_50, "field 'ivPrice3050'", ImageView.class);
    target.rlPrice3050 = Utils.findRequiredViewAsType(source, R.id.rl_price_30_50, "field 'rlPrice3050'", RelativeLayout.class);
    target.ivPrice5070 = Utils.findRequiredViewAsType(source, R.id.iv_price_50_70, "field 'ivPrice5070'", ImageView.class);
    target.rlPrice5070 = Utils.findRequiredViewAsType(source, R.id.rl_price_50_70, "field 'rlPrice5070'", RelativeLayout.class);
    target.ivPrice70100 = Utils.findRequiredViewAsType(source, R.id.iv_price_70_100, "field 'ivPrice70100'", ImageView.class);
    target.rlPrice70100 = Utils.findRequiredViewAsType(source, R.id.rl_price_70_100, "field 'rlPrice70100'", RelativeLayout.class);
    target.ivPrice100 = Utils.findRequiredViewAsType(source, R.id.iv_price_100, "field 'ivPrice100'", ImageView.class);
    target.rlPrice100 = Utils.findRequiredViewAsType(source, R.id.rl_price_100, "field 'rlPrice100'", RelativeLayout.class);
    // The two price inputs and the separator between them are bound here. The separator uses the
    // untyped lookup because its field is a plain View and needs no cast.
    target.etPriceStart = Utils.findRequiredViewAsType(source, R.id.et_price_start, "field 'etPriceStart'", EditText.class);
    target.vPriceLine = Utils.findRequiredView(source, R.id.v_price_line, "field 'vPriceLine'");
    target.etPriceEnd = Utils.findRequiredViewAsType(source, R.id.et_price_end, "field 'etPriceEnd'", EditText.class);
    // This price row is bound after the price option views listed above, but order only affects
    // which missing id gets reported first when several are absent.
    view = Utils.findRequiredView(source, R.id.rl_select_price, "field 'rlSelectPrice' and method 'onViewClicked'");
    target.rlSelectPrice = Utils.castView(view, R.id.rl_select_price, "field 'rlSelectPrice'", RelativeLayout.class);
    rlSelectPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPriceRoot = Utils.findRequiredViewAsType(source, R.id.ll_price_root, "field 'llPriceRoot'", LinearLayout.class);
    // The theme panel's cancel and confirm buttons follow the same listener pattern as the main
    // drawer's cancel and confirm buttons.
    view = Utils.findRequiredView(source, R.id.btn_drawer_theme_cancel, "field 'btnDrawerThemeCancel' and method 'onViewClicked'");
    target.btnDrawerThemeCancel = Utils.castView(view, R.id.btn_drawer_theme_cancel, "field 'btnDrawerThemeCancel'", Button.class);
    btnDrawerThemeCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_drawer_theme_confirm, "field 'btnDrawerThemeConfirm' and method 'onViewClicked'");
    target.btnDrawerThemeConfirm = Utils.castView(view, R.id.btn_drawer_theme_confirm, "field 'btnDrawerThemeConfirm'", Button.class);
    btnDrawerThemeConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Ten theme options are bound as icon and row pairs without listeners, ending with the panel
    // root llThemeRoot.
    target.ivThemeAll = Utils.findRequiredViewAsType(source, R.id.iv_theme_all, "field 'ivThemeAll'", ImageView.class);
    target.rlThemeAll = Utils.findRequiredViewAsType(source, R.id.rl_theme_all, "field 'rlThemeAll'", RelativeLayout.class);
    target.ivThemeNote = Utils.findRequiredViewAsType(source, R.id.iv_theme_note, "field 'ivThemeNote'", ImageView.class);
    target.rlThemeNote = Utils.findRequiredViewAsType(source, R.id.rl_theme_note, "field 'rlThemeNote'", RelativeLayout.class);
    target.ivThemeFunko = Utils.findRequiredViewAsType(source, R.id.iv_theme_funko, "field 'ivThemeFunko'", ImageView.class);
    target.rlThemeFunko = Utils.findRequiredViewAsType(source, R.id.rl_theme_funko, "field 'rlThemeFunko'", RelativeLayout.class);
    target.ivThemeGsc = Utils.findRequiredViewAsType(source, R.id.iv_theme_gsc, "field 'ivThemeGsc'", ImageView.class);
    target.rlThemeGsc = Utils.findRequiredViewAsType(source, R.id.rl_theme_gsc, "field 'rlThemeGsc'", RelativeLayout.class);
    target.ivThemeOrigin = Utils.findRequiredViewAsType(source, R.id.iv_theme_origin, "field 'ivThemeOrigin'", ImageView.class);
    target.rlThemeOrigin = Utils.findRequiredViewAsType(source, R.id.rl_theme_origin, "field 'rlThemeOrigin'", RelativeLayout.class);
    target.ivThemeSword = Utils.findRequiredViewAsType(source, R.id.iv_theme_sword, "field 'ivThemeSword'", ImageView.class);
    target.rlThemeSword = Utils.findRequiredViewAsType(source, R.id.rl_theme_sword, "field 'rlThemeSword'", RelativeLayout.class);
    target.ivThemeFood = Utils.findRequiredViewAsType(source, R.id.iv_theme_food, "field 'ivThemeFood'", ImageView.class);
    target.rlThemeFood = Utils.findRequiredViewAsType(source, R.id.rl_theme_food, "field 'rlThemeFood'", RelativeLayout.class);
    target.ivThemeMoon = Utils.findRequiredViewAsType(source, R.id.iv_theme_moon, "field 'ivThemeMoon'", ImageView.class);
    target.rlThemeMoon = Utils.findRequiredViewAsType(source, R.id.rl_theme_moon, "field 'rlThemeMoon'", RelativeLayout.class);
    target.ivThemeQuanzhi = Utils.findRequiredViewAsType(source, R.id.iv_theme_quanzhi, "field 'ivThemeQuanzhi'", ImageView.class);
    target.rlThemeQuanzhi = Utils.findRequiredViewAsType(source, R.id.rl_theme_quanzhi, "field 'rlThemeQuanzhi'", RelativeLayout.class);
    target.ivThemeGress = Utils.findRequiredViewAsType(source, R.id.iv_theme_gress, "field 'ivThemeGress'", ImageView.class);
    target.rlThemeGress = Utils.findRequiredViewAsType(source, R.id.rl_theme_gress, "field 'rlThemeGress'", RelativeLayout.class);
    target.llThemeRoot = Utils.findRequiredViewAsType(source, R.id.ll_theme_root, "field 'llThemeRoot'", LinearLayout.class);
    // The type panel's cancel and confirm buttons are the last two of the fourteen views routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_drawer_type_cancel, "field 'btnDrawerTypeCancel' and method 'onViewClicked'");
    target.btnDrawerTypeCancel = Utils.castView(view, R.id.btn_drawer_type_cancel, "field 'btnDrawerTypeCancel'", Button.class);
    btnDrawerTypeCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_drawer_type_confirm, "field 'btnDrawerTypeConfirm' and method 'onViewClicked'");
    target.btnDrawerTypeConfirm = Utils.castView(view, R.id.btn_drawer_type_confirm, "field 'btnDrawerTypeConfirm'", Button.class);
    btnDrawerTypeConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The expandable list and its panel root finish the constructor. After this line every
    // activity field listed in unbind has been assigned.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    target.llTypeRoot = Utils.findRequiredViewAsType(source, R.id.ll_type_root, "field 'llTypeRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so it can be cleared right away while the activity's fields
    // are still reachable through the copy.
    GoodsListActivity target = this.target;
    // Guards against a second call: after the first unbind target is null, so calling again throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest of the work means a failure later in this method still
    // leaves the binding marked as released.
    this.target = null;

    // Every field set in the constructor is nulled, including those without listeners, so the
    // activity no longer holds its views through these fields after unbinding.
    target.tvGoodsListSort = null;
    target.tvGoodsListPrice = null;
    target.ivGoodsListArrow = null;
    target.llGoodsListPrice = null;
    target.tvGoodsListSelect = null;
    target.llGoodsListHead = null;
    target.recyclerview = null;
    target.dlLeft = null;
    target.ibDrawerLayoutBack = null;
    target.tvIbDrawerLayoutTitle = null;
    target.ibDrawerLayoutConfirm = null;
    target.rbSelectHot = null;
    target.rbSelectNew = null;
    target.rgSelect = null;
    target.tvDrawerPrice = null;
    target.tvDrawerRecommend = null;
    target.rlSelectRecommendTheme = null;
    target.tvDrawerType = null;
    target.rlSelectType = null;
    target.btnSelectAll = null;
    target.llSelectRoot = null;
    target.btnDrawerLayoutCancel = null;
    target.btnDrawerLayoutConfirm = null;
    target.ivPriceNoLimit = null;
    target.rlPriceNolimit = null;
    target.ivPrice015 = null;
    target.rlPrice015 = null;
    target.ivPrice1530 = null;
    target.rlPrice1530 = null;
    target.ivPrice3050 = null;
    target.rlPrice3050 = null;
    target.ivPrice5070 = null;
    target.rlPrice5070 = null;
    target.ivPrice70100 = null;
    target.rlPrice70100 = null;
    target.ivPrice100 = null;
    target.rlPrice100 = null;
    target.etPriceStart = null;
    target.vPriceLine = null;
    target.etPriceEnd = null;
    target.rlSelectPrice = null;
    target.llPriceRoot = null;
    target.btnDrawerThemeCancel = null;
    target.btnDrawerThemeConfirm = null;
    target.ivThemeAll = null;
    target.rlThemeAll = null;
    target.ivThemeNote = null;
    target.rlThemeNote = null;
    target.ivThemeFunko = null;
    target.rlThemeFunko = null;
    target.ivThemeGsc = null;
    target.rlThemeGsc = null;
    target.ivThemeOrigin = null;
    target.rlThemeOrigin = null;
    target.ivThemeSword = null;
    target.rlThemeSword = null;
    target.ivThemeFood = null;
    target.rlThemeFood = null;
    target.ivThemeMoon = null;
    target.rlThemeMoon = null;
    target.ivThemeQuanzhi = null;
    target.rlThemeQuanzhi = null;
    target.ivThemeGress = null;
    target.rlThemeGress = null;
    target.llThemeRoot = null;
    target.btnDrawerTypeCancel = null;
    target.btnDrawerTypeConfirm = null;
    target.expandableListView = null;
    target.llTypeRoot = null;

    // Listeners are removed through this binding's own fields because the activity's fields were
    // just nulled. Each view is detached and then its field cleared, which drops the last
    // references this object holds.
    tvGoodsListSortView.setOnClickListener(null);
    tvGoodsListSortView = null;
    tvGoodsListPriceView.setOnClickListener(null);
    tvGoodsListPriceView = null;
    tvGoodsListSelectView.setOnClickListener(null);
    tvGoodsListSelectView = null;
    ibDrawerLayoutBackView.setOnClickListener(null);
    ibDrawerLayoutBackView = null;
    ibDrawerLayoutConfirmView.setOnClickListener(null);
    ibDrawerLayoutConfirmView = null;
    rlSelectRecommendThemeView.setOnClickListener(null);
    rlSelectRecommendThemeView = null;
    rlSelectTypeView.setOnClickListener(null);
    rlSelectTypeView = null;
    btnDrawerLayoutCancelView.setOnClickListener(null);
    btnDrawerLayoutCancelView = null;
    btnDrawerLayoutConfirmView.setOnClickListener(null);
    btnDrawerLayoutConfirmView = null;
    rlSelectPriceView.setOnClickListener(null);
    rlSelectPriceView = null;
    btnDrawerThemeCancelView.setOnClickListener(null);
    btnDrawerThemeCancelView = null;
    btnDrawerThemeConfirmView.setOnClickListener(null);
    btnDrawerThemeConfirmView = null;
    btnDrawerTypeCancelView.setOnClickListener(null);
    btnDrawerTypeCancelView = null;
    // The final pair matches the last listener attached in the constructor, so each of the
    // fourteen stored views is detached exactly once.
    btnDrawerTypeConfirmView.setOnClickListener(null);
    btnDrawerTypeConfirmView = null;
  }
}
