/*
 * Goods list screen with a sort header (overall / price / filter) and a filter drawer that opens
 * from the end edge. The drawer holds four panels in one container: the filter home, price,
 * recommended theme and category. showPanel keeps exactly one of them visible and sets the drawer
 * title to match. Clicks are routed through a single ButterKnife handler. The home panel's rows
 * open sub-panels, sub-panel buttons return to home, and the home panel's buttons close the
 * drawer. The price arrow's rotation is the only record of ascending versus descending order.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.v4.view.GravityCompat;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tykc.zhihuimei.R;

/**
 * 商品列表：顶部 综合 / 价格 / 筛选；筛选在右侧抽屉里，分 主页（ll_select_root）、价格、推荐主题、类别 四个面板
 */
public class GoodsListActivity extends BaseActivity {

    /**
     * Header sort tabs. The overall-sort and price views use their selected state as a pair, and
     * at most one of them is selected after any click.
     */
    @BindView(R.id.tv_goods_list_sort)
    TextView tvGoodsListSort;
    @BindView(R.id.tv_goods_list_price)
    TextView tvGoodsListPrice;
    @BindView(R.id.iv_goods_list_arrow)
    ImageView ivGoodsListArrow;
    @BindView(R.id.ll_goods_list_price)
    LinearLayout llGoodsListPrice;
    @BindView(R.id.tv_goods_list_select)
    TextView tvGoodsListSelect;
    @BindView(R.id.ll_goods_list_head)
    LinearLayout llGoodsListHead;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Drawer opened and closed at GravityCompat.END. The back, title and confirm views below sit
     * above every panel and are shared by all four.
     */
    @BindView(R.id.dl_left)
    DrawerLayout dlLeft;
    @BindView(R.id.ib_drawer_layout_back)
    ImageButton ibDrawerLayoutBack;
    @BindView(R.id.tv_ib_drawer_layout_title)
    TextView tvIbDrawerLayoutTitle;
    @BindView(R.id.ib_drawer_layout_confirm)
    TextView ibDrawerLayoutConfirm;
    @BindView(R.id.rb_select_hot)
    RadioButton rbSelectHot;
    @BindView(R.id.rb_select_new)
    RadioButton rbSelectNew;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    @BindView(R.id.tv_drawer_price)
    TextView tvDrawerPrice;
    @BindView(R.id.tv_drawer_recommend)
    TextView tvDrawerRecommend;
    @BindView(R.id.rl_select_recommend_theme)
    RelativeLayout rlSelectRecommendTheme;
    @BindView(R.id.tv_drawer_type)
    TextView tvDrawerType;
    @BindView(R.id.rl_select_type)
    RelativeLayout rlSelectType;
    @BindView(R.id.btn_select_all)
    Button btnSelectAll;
    @BindView(R.id.ll_select_root)
    LinearLayout llSelectRoot;
    @BindView(R.id.btn_drawer_layout_cancel)
    Button btnDrawerLayoutCancel;
    @BindView(R.id.btn_drawer_layout_confirm)
    Button btnDrawerLayoutConfirm;
    /**
     * Price range rows, each with a check image, plus a custom start/end input. No click handler
     * here acts on these rows.
     */
    @BindView(R.id.iv_price_no_limit)
    ImageView ivPriceNoLimit;
    @BindView(R.id.rl_price_nolimit)
    RelativeLayout rlPriceNolimit;
    @BindView(R.id.iv_price_0_15)
    ImageView ivPrice015;
    @BindView(R.id.rl_price_0_15)
    RelativeLayout rlPrice015;
    @BindView(R.id.iv_price_15_30)
    ImageView ivPrice1530;
    @BindView(R.id.rl_price_15_30)
    RelativeLayout rlPrice1530;
    @BindView(R.id.iv_price_30_50)
    ImageView ivPrice3050;
    @BindView(R.id.rl_price_30_50)
    RelativeLayout rlPrice3050;
    @BindView(R.id.iv_price_50_70)
    ImageView ivPrice5070;
    @BindView(R.id.rl_price_50_70)
    RelativeLayout rlPrice5070;
    @BindView(R.id.iv_price_70_100)
    ImageView ivPrice70100;
    @BindView(R.id.rl_price_70_100)
    RelativeLayout rlPrice70100;
    @BindView(R.id.iv_price_100)
    ImageView ivPrice100;
    @BindView(R.id.rl_price_100)
    RelativeLayout rlPrice100;
    @BindView(R.id.et_price_start)
    EditText etPriceStart;
    @BindView(R.id.v_price_line)
    View vPriceLine;
    @BindView(R.id.et_price_end)
    EditText etPriceEnd;
    @BindView(R.id.rl_select_price)
    RelativeLayout rlSelectPrice;
    @BindView(R.id.ll_price_root)
    LinearLayout llPriceRoot;
    @BindView(R.id.btn_drawer_theme_cancel)
    Button btnDrawerThemeCancel;
    @BindView(R.id.btn_drawer_theme_confirm)
    Button btnDrawerThemeConfirm;
    /**
     * Recommended theme rows, each with a check image. Only the theme panel's cancel and confirm
     * buttons are handled.
     */
    @BindView(R.id.iv_theme_all)
    ImageView ivThemeAll;
    @BindView(R.id.rl_theme_all)
    RelativeLayout rlThemeAll;
    @BindView(R.id.iv_theme_note)
    ImageView ivThemeNote;
    @BindView(R.id.rl_theme_note)
    RelativeLayout rlThemeNote;
    @BindView(R.id.iv_theme_funko)
    ImageView ivThemeFunko;
    @BindView(R.id.rl_theme_funko)
    RelativeLayout rlThemeFunko;
    @BindView(R.id.iv_theme_gsc)
    ImageView ivThemeGsc;
    @BindView(R.id.rl_theme_gsc)
    RelativeLayout rlThemeGsc;
    @BindView(R.id.iv_theme_origin)
    ImageView ivThemeOrigin;
    @BindView(R.id.rl_theme_origin)
    RelativeLayout rlThemeOrigin;
    @BindView(R.id.iv_theme_sword)
    ImageView ivThemeSword;
    @BindView(R.id.rl_theme_sword)
    RelativeLayout rlThemeSword;
    @BindView(R.id.iv_theme_food)
    ImageView ivThemeFood;
    @BindView(R.id.rl_theme_food)
    RelativeLayout rlThemeFood;
    @BindView(R.id.iv_theme_moon)
    ImageView ivThemeMoon;
    @BindView(R.id.rl_theme_moon)
    RelativeLayout rlThemeMoon;
    @BindView(R.id.iv_theme_quanzhi)
    ImageView ivThemeQuanzhi;
    @BindView(R.id.rl_theme_quanzhi)
    RelativeLayout rlThemeQuanzhi;
    @BindView(R.id.iv_theme_gress)
    ImageView ivThemeGress;
    @BindView(R.id.rl_theme_gress)
    RelativeLayout rlThemeGress;
    @BindView(R.id.ll_theme_root)
    LinearLayout llThemeRoot;
    @BindView(R.id.btn_drawer_type_cancel)
    Button btnDrawerTypeCancel;
    @BindView(R.id.btn_drawer_type_confirm)
    Button btnDrawerTypeConfirm;
    /**
     * Category panel content; it is bound but not filled with data anywhere here.
     */
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindView(R.id.ll_type_root)
    LinearLayout llTypeRoot;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void init() {
        super.init();
        // Overall sort starts selected, so the header opens with the first tab active.
        tvGoodsListSort.setSelected(true);
        // The drawer is reset to the home panel before its first opening, so the back button logic
        // below starts from a known state.
        showPanel(llSelectRoot, "筛选");
    }

    @OnClick({R.id.tv_goods_list_sort, R.id.tv_goods_list_price, R.id.tv_goods_list_select, R.id.ib_drawer_layout_back,
            R.id.ib_drawer_layout_confirm, R.id.rl_select_recommend_theme, R.id.rl_select_type, R.id.btn_drawer_layout_cancel,
            R.id.btn_drawer_layout_confirm, R.id.rl_select_price, R.id.btn_drawer_theme_cancel, R.id.btn_drawer_theme_confirm,
            R.id.btn_drawer_type_cancel, R.id.btn_drawer_type_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goods_list_sort://综合排序
                // Selecting overall sort clears price. The arrow keeps its rotation, so the
                // direction is remembered if price is chosen again.
                tvGoodsListSort.setSelected(true);
                tvGoodsListPrice.setSelected(false);
                break;
            case R.id.tv_goods_list_price://价格排序，再点一次升降序互换
                // The direction only flips when price was already selected. The first tap selects
                // price and leaves the arrow at 0, the second turns it to 180, and the third turns
                // it back to 0.
                if (tvGoodsListPrice.isSelected()) {
                    ivGoodsListArrow.setRotation(ivGoodsListArrow.getRotation() == 0 ? 180 : 0);
                }
                tvGoodsListSort.setSelected(false);
                tvGoodsListPrice.setSelected(true);
                break;
            case R.id.tv_goods_list_select://打开筛选
                // The drawer always opens on the home panel, even if it was closed while showing a
                // sub-panel.
                showPanel(llSelectRoot, "筛选");
                dlLeft.openDrawer(GravityCompat.END);
                break;
            case R.id.ib_drawer_layout_back:
                // Back works in two steps. From a sub-panel it returns to the home panel, and only
                // from the home panel does it close the drawer.
                if (llSelectRoot.getVisibility() == View.VISIBLE) {
                    dlLeft.closeDrawer(GravityCompat.END);
                } else {
                    showPanel(llSelectRoot, "筛选");
                }
                break;
            case R.id.rl_select_price:
                showPanel(llPriceRoot, "价格");
                break;
            case R.id.rl_select_recommend_theme:
                showPanel(llThemeRoot, "推荐主题");
                break;
            case R.id.rl_select_type:
                showPanel(llTypeRoot, "类别");
                break;
            // Cancel and confirm in the theme and category panels both just return to the home
            // panel; neither keeps a selection in this class.
            case R.id.btn_drawer_theme_cancel:
            case R.id.btn_drawer_theme_confirm:
            case R.id.btn_drawer_type_cancel:
            case R.id.btn_drawer_type_confirm:
                showPanel(llSelectRoot, "筛选");
                break;
            // The top confirm and the home panel's cancel and confirm all close the drawer without
            // changing the list.
            case R.id.ib_drawer_layout_confirm:
            case R.id.btn_drawer_layout_cancel:
            case R.id.btn_drawer_layout_confirm:
                dlLeft.closeDrawer(GravityCompat.END);
                break;
        }
    }

    /**
     * 抽屉里只显示一个面板
     */
    private void showPanel(LinearLayout panel, String title) {
        // Compares by reference against the four panel fields, so the argument must be one of
        // them. Any other layout hides all four.
        llSelectRoot.setVisibility(panel == llSelectRoot ? View.VISIBLE : View.GONE);
        llPriceRoot.setVisibility(panel == llPriceRoot ? View.VISIBLE : View.GONE);
        llThemeRoot.setVisibility(panel == llThemeRoot ? View.VISIBLE : View.GONE);
        llTypeRoot.setVisibility(panel == llTypeRoot ? View.VISIBLE : View.GONE);
        tvIbDrawerLayoutTitle.setText(title);
    }
}
