/*
 * Robolectric tests for the project and product management screens. Each test opens a screen,
 * waits for its list to fill, then checks the text shown and the form fields the app sent. The
 * page helper selects a tab of ProjectItemsManagementActivity and returns that tab's fragment
 * view. hostProducts puts a ProductFragment holding three parsed products into a bare
 * FragmentActivity, so the product sub-list runs without its list request. Some tests call
 * server.answer to replace a reply before the screen that requests it loads.
 */
package com.example.tykc.zhihuimei.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.ProductItemChildBean.DataEntity.ChildproductEntity;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.fragment.ProductFragment;
import com.example.tykc.zhihuimei.ui.activity.ItemManagementActivity;
import com.example.tykc.zhihuimei.ui.activity.ProductItemDetailActivity;
import com.example.tykc.zhihuimei.ui.activity.ProjectItemsManagementActivity;
import com.example.tykc.zhihuimei.ui.activity.ShopProjectItemDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * 项目管理: 项目和产品列表 (按分类切换)、详情页、长按删除; 一个分类的产品子列表 (ProductFragment)。
 */
public class CatalogueListTest extends ProductsTestBase {

    /**
     * The tab is selected first so the pager moves to that page. The returned view is non-null
     * only when getItem(index) hands back a fragment that is already attached.
     */
    private View page(ProjectItemsManagementActivity a, int index) {
        ViewPager pager = a.findViewById(R.id.view_pager);
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(index).select();
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** 一个分类的三个产品, 放在一个页面里的产品子列表 */
    private static ActivityController<FragmentActivity> hostProducts() {
        // Gson parses the array in order, so rows 0, 1 and 2 hold ids 801, 802 and 811. The later
        // tests rely on that order, for example a delete of row 0 sending 801.
        ChildproductEntity[] products = ZHMApplication.getGson().fromJson("[{\"id\":\"801\",\"product_name\":\"樱花洗面奶150ml\"},"
                + "{\"id\":\"802\",\"product_name\":\"氨基酸洁面泡沫\"},{\"id\":\"811\",\"product_name\":\"玻尿酸补水面膜\"}]", ChildproductEntity[].class);
        // setup() takes the activity through create, start and resume, so the fragment manager can
        // commit at once.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ProductFragment(new ArrayList<>(Arrays.asList(products)))).commitNow();
        return host;
    }

    @Test
    public void projectListByClassOpensTheProjectDetail() {
        ProjectItemsManagementActivity a = open(ProjectItemsManagementActivity.class);
        View page = page(a, 0);
        RecyclerView list = page.findViewById(R.id.rly_list);
        waitForRows(list, 3);
        // A non-group account sends uid and no store_id. The group-account test below sets the
        // group type and expects store_id 101 instead.
        assertEquals("1001", sent("Zhmapi/Shopservice/getshopproductlist").get("uid"));
        assertNull(sent("Zhmapi/Shopservice/getshopproductlist").get("store_id"));
        TabLayout classes = page.findViewById(R.id.tab_layout);
        assertEquals("全部", classes.getTabAt(0).getText());
        // Tab 0 is "all" classes; tab 2 narrows the list to a single project.
        classes.getTabAt(2).select();
        waitForRows(list, 1);
        assertEquals("肩颈放松", text(row(list, 0), R.id.tv_name));

        // follow returns the activity the click started, so the detail screen can be read
        // directly.
        row(list, 0).performClick();
        ShopProjectItemDetailActivity detail = follow(a, ShopProjectItemDetailActivity.class);
        TabLayout tabs = detail.findViewById(R.id.tab_layout);
        assertEquals("项目详情", tabs.getTabAt(1).getText());
        assertEquals("肩颈放松", text(detail, R.id.tv_name));
        assertEquals("50", text(detail, R.id.tv_time));
        assertEquals("168", text(detail, R.id.tv_price));
    }

    @Test
    public void productListOpensTheProductDetail() {
        ProjectItemsManagementActivity a = open(ProjectItemsManagementActivity.class);
        RecyclerView list = page(a, 1).findViewById(R.id.rly_list);
        waitForRows(list, 3);
        assertEquals("樱花洗面奶150ml", text(row(list, 0), R.id.tv_name));
        row(list, 2).performClick();
        ProductItemDetailActivity detail = follow(a, ProductItemDetailActivity.class);
        assertEquals("产品详情", ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(1).getText());
        assertEquals("玻尿酸补水面膜", text(detail, R.id.tv_name));
        assertEquals("50", text(detail, R.id.tv_stock_num));
        assertEquals("10", text(detail, R.id.tv_low_num));
        assertEquals("200", text(detail, R.id.tv_height_num));
    }

    @Test
    public void longPressDeletesAndTheListReloads() {
        ProjectItemsManagementActivity a = open(ProjectItemsManagementActivity.class);
        RecyclerView projects = page(a, 0).findViewById(R.id.rly_list);
        waitForRows(projects, 3);
        // A long press on row 1 opens the delete dialog. Confirming it sends the project's id,
        // then the list reloads, which raises the list-request count from 1 to 2.
        row(projects, 1).performLongClick();
        latestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        waitFor(() -> count("Zhmapi/Shopservice/getshopproductlist") == 2);
        assertEquals("602", sent("Shopservice/shopservedel").get("id"));
        assertEquals("删除成功", toast());

        // The product delete is made to fail before the product page loads. The list must then not
        // reload, so the count of product-list requests stays at 1.
        server.answer("api/Work/productdel", "{\"code\":\"OPERATION_ERROR\",\"message\":\"删除失败\"}");
        RecyclerView products = page(a, 1).findViewById(R.id.rly_list);
        waitForRows(products, 3);
        row(products, 0).performLongClick();
        latestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        // Both conditions are polled together because the toast appears only after the failed
        // answer has been handled.
        waitFor(() -> sent("Work/productdel") != null && "删除失败".equals(toast()));
        assertEquals("801", sent("Work/productdel").get("id"));
        assertEquals(1, count("api/Work/getproductlist"));
    }

    @Test
    public void aRecreatedProductListShowsTheSameProducts() {
        ActivityController<FragmentActivity> host = hostProducts();
        // recreate destroys and rebuilds the activity, so this checks that the rebuilt fragment
        // still shows the three products given at first.
        host.recreate();
        RecyclerView list = host.get().findViewById(R.id.recycler_view);
        waitForRows(list, 3);
        assertEquals("樱花洗面奶150ml", text(row(list, 0), R.id.tv_name));
        assertEquals("玻尿酸补水面膜", text(row(list, 2), R.id.tv_name));
    }

    @Test
    public void twoDeletesConfirmedBeforeTheirAnswersRemoveTheirOwnProducts() throws Exception {
        RecyclerView list = hostProducts().get().findViewById(R.id.recycler_view);
        waitForRows(list, 3);
        View first = row(list, 0);
        View second = row(list, 1);
        first.performLongClick();
        // This fragment's dialog confirms with nifty_button1 rather than tv_dialog_positive.
        latestDialog().findViewById(R.id.nifty_button1).performClick();
        // the answer to the first delete reaches the app, which has not run it yet, before the second is confirmed
        long end = System.currentTimeMillis() + 10_000;
        // Polls for up to 10 s until the first delete has been recorded and the server has no
        // answer in progress.
        while ((sent("Work/productdel") == null || server.answering() > 0) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(300);
        second.performLongClick();
        latestDialog().findViewById(R.id.nifty_button1).performClick();
        waitFor(() -> count("api/Work/productdel") == 2);
        // settle lets the queued answers run. The result must leave only id 811: each answer
        // removes the product it was sent for, so 801 and 802 both go.
        settle();
        assertEquals("802", sent("Work/productdel").get("id"));
        assertEquals(1, rows(list));
        assertEquals("玻尿酸补水面膜", text(row(list, 0), R.id.tv_name));
    }

    @Test
    public void groupAccountsSendTheStoreAndAFailedListShowsTheEmptyImage() throws Exception {
        // Marking the account as a group makes the list request carry store_id. The error answer
        // must hide both the tabs and the list and show the empty image.
        ConfigUtils.putTypeGroup(1);
        server.answer("Zhmapi/Shopservice/getshopproductlist", "{\"code\":\"LIST_ERROR\",\"message\":\"暂无数据\"}");
        ProjectItemsManagementActivity a = open(ProjectItemsManagementActivity.class);
        View page = page(a, 0);
        waitFor(() -> page.findViewById(R.id.emty).getVisibility() == View.VISIBLE);
        assertEquals("101", sent("Zhmapi/Shopservice/getshopproductlist").get("store_id"));
        assertEquals(View.GONE, page.findViewById(R.id.tab_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rly_list).getVisibility());
    }

    @Test
    public void staffItemManagementShowsItsPage() {
        // The staff version shows the pager but builds no class tabs.
        ItemManagementActivity a = open(ItemManagementActivity.class);
        assertEquals("项目管理", text(a, R.id.tv_title));
        assertEquals(View.VISIBLE, a.findViewById(R.id.view_pager).getVisibility());
        assertEquals(0, ((TabLayout) a.findViewById(R.id.tab_layout)).getTabCount());
    }
}
