/*
 * Checks the mall tab and the goods list screen. hostMall puts the mall fragment into a bare
 * activity, as a home screen tab would hold it. browsesTheMall waits for the six sections, then
 * taps a category, a coupon and a recommended entry, and each of these opens LookingActivity. An
 * error answer to the category request leaves the list without an adapter. The goods list test
 * needs no login and only works the filter drawer and the price sort arrow.
 */
package com.example.tykc.zhihuimei.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.fragment.MallFragment;
import com.example.tykc.zhihuimei.ui.activity.GoodsListActivity;
import com.example.tykc.zhihuimei.ui.activity.LookingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * 逛商城：商城页（轮播、商品分类、优惠券、商品、推荐、热卖），各入口打开“功能开发中”；商品列表的筛选抽屉。
 */
public class MallBrowseTest extends MallTestBase {

    /** 商城页放在一个页面里，如同主页的标签 */
    private static AppCompatActivity hostMall() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found as soon as
        // hostMall returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MallFragment()).commitNow();
        return host;
    }

    @Test
    public void browsesTheMall() throws Exception {
        loggedIn();
        AppCompatActivity host = hostMall();
        RecyclerView rv = host.findViewById(R.id.recycler_view);
        // The six rows are the mall's sections. Waiting on the count makes sure the category
        // answer has been bound before any row is read.
        waitFor(() -> rows(rv) == 6);
        assertEquals("tk_1001_a8f3e2", sent("Zhmapi/Shop/shopcategory").get("token"));

        GridView channels = row(rv, 1).findViewById(R.id.gv);
        assertEquals(8, channels.getAdapter().getCount());
        // A GridView creates its child views only during layout, so it is measured at phone width
        // and laid out before getChildAt is used.
        channels.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        channels.layout(0, 0, 1080, channels.getMeasuredHeight());
        assertEquals("美容仪器", text(channels.getChildAt(0), R.id.tv_channel));
        channels.performItemClick(channels.getChildAt(2), 2, 2);
        // started consumes the started intent, so the next call sees only a screen opened after
        // this point.
        assertEquals(".ui.activity.LookingActivity", started(host));

        click(row(rv, 2), R.id.ll_coupon2);
        assertEquals(".ui.activity.LookingActivity", started(host));
        click(row(rv, 3), R.id.ll_province1);
        LookingActivity looking = follow(host, LookingActivity.class);
        click(looking, R.id.iv_back);
        assertTrue(looking.isFinishing());
    }

    @Test
    public void anErrorCodeShowsNoMall() throws Exception {
        loggedIn();
        server.answer("Zhmapi/Shop/shopcategory", "{\"code\":\"LIST_ERROR\",\"message\":\"暂无数据\"}");
        AppCompatActivity host = hostMall();
        waitFor(() -> server.lastRequest("Zhmapi/Shop/shopcategory") != null);
        settle();
        // With an error code the mall list never gets an adapter.
        assertNull(((RecyclerView) host.findViewById(R.id.recycler_view)).getAdapter());
    }

    @Test
    public void filtersTheGoodsList() throws Exception {
        GoodsListActivity a = start(GoodsListActivity.class, new Intent());
        click(a, R.id.tv_goods_list_select);
        click(a, R.id.rl_select_price);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_price_root).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_select_root).getVisibility());
        assertEquals("价格", text(a, R.id.tv_ib_drawer_layout_title));
        click(a, R.id.ib_drawer_layout_back);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_select_root).getVisibility());
        click(a, R.id.rl_select_recommend_theme);
        click(a, R.id.btn_drawer_theme_confirm);
        assertEquals("筛选", text(a, R.id.tv_ib_drawer_layout_title));

        click(a, R.id.tv_goods_list_price);
        assertTrue(a.findViewById(R.id.tv_goods_list_price).isSelected());
        click(a, R.id.tv_goods_list_price);
        // After the second tap on the price sort, the arrow is turned to 180 degrees.
        assertEquals(180f, a.findViewById(R.id.iv_goods_list_arrow).getRotation(), 0f);
    }
}
