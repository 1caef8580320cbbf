/*
 * Robolectric tests of the performance-analysis screens. openAsBoss logs in as role 1, starts
 * StorePerformanceActivity and lets pending work run; most tests begin there. Clicking each row of
 * the summary starts a detail activity, which follow returns. The test then checks its title, row
 * text, and the store_id, uid and time fields of the latest request. One test replaces three
 * answers with errors before starting a second activity, to check the failure handling. The last
 * test builds a StoreEarningsListFragment on its own inside a bare host.
 */
package com.example.tykc.zhihuimei.store_perf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.fragment.StoreEarningsListFragment;
import com.example.tykc.zhihuimei.ui.activity.ConsumptionActivity;
import com.example.tykc.zhihuimei.ui.activity.PerforAnaPurchaseActivity;
import com.example.tykc.zhihuimei.ui.activity.PerformanceActivity;
import com.example.tykc.zhihuimei.ui.activity.PerformanceArrearsActivity;
import com.example.tykc.zhihuimei.ui.activity.PerformanceRepaymentActivity;
import com.example.tykc.zhihuimei.ui.activity.PurchaseRecordActivity;
import com.example.tykc.zhihuimei.ui.activity.StaffCustomerTypeActivity;
import com.example.tykc.zhihuimei.ui.activity.StoreEarningsTypeActivity;
import com.example.tykc.zhihuimei.ui.activity.StoreLiabilitiesTypeActivity;
import com.example.tykc.zhihuimei.ui.activity.StorePerformanceActivity;
import com.example.tykc.zhihuimei.ui.activity.StorePerformanceTypeActivity;
import com.example.tykc.zhihuimei.ui.activity.ValueCardRechargeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * 业绩分析: 老板看门店当天的业绩、盈收、负债, 换门店, 打开各项明细 (现金、欠款、补款、耗卡、盈收、负债、购卡、充值、
 * 员工业绩、门店业绩); 店长看本店; 服务器报错; 门店盈收列表页。
 */
public class StorePerformanceTest extends StorePerfTestBase {

    /**
     * settle runs the pending answers, so the figures are on screen before any assertion reads
     * them.
     */
    private StorePerformanceActivity openAsBoss() throws Exception {
        login(1);
        StorePerformanceActivity a = start(StorePerformanceActivity.class);
        settle();
        return a;
    }

    /**
     * The cast fails with ClassCastException if the id belongs to a view that is not a
     * RecyclerView.
     */
    private static RecyclerView list(Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    @Test
    public void bossReadsTheFiguresOfAStore() throws Exception {
        StorePerformanceActivity a = openAsBoss();
        assertEquals("业绩分析", text(a, R.id.tv_title));
        assertEquals("花漾美容总店", text(a, R.id.tv_shop_name));
        // Figures that share a view with a label are compared with the label prefix included.
        assertEquals("员工业绩:10960", text(a, R.id.tv_store_performance));
        assertEquals("5660", text(a, R.id.tv_g_money));
        assertEquals("盈收:1578", text(a, R.id.tv_interference_analysis));
        assertEquals("420", text(a, R.id.tv_cx_money));
        assertEquals("负债:9722", text(a, R.id.tv_debt_statistics));
        assertEquals("1782", text(a, R.id.tv_ck_money));
        // lastRequest returns the most recent request for that path. The first store is 101, and
        // the date sent is today's, which the base class supplies as TODAY.
        StandInServer.Request r = server.lastRequest("Shopservice/achievement");
        assertEquals("101", r.fields.get("store_id"));
        assertEquals(TODAY, r.fields.get("time"));

        // Tapping the shop row opens a popup window listing the stores.
        a.findViewById(R.id.rly_shop).performClick();
        ListView stores = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.list_view);
        // Position 1 selects the second store with a null view. That sends a new achievement
        // request, so settle must run before the name and store_id are checked.
        stores.performItemClick(null, 1, 1);
        settle();
        assertEquals("花漾美容万达店", text(a, R.id.tv_shop_name));
        assertEquals("102", server.lastRequest("Shopservice/achievement").fields.get("store_id"));
    }

    @Test
    public void bossOpensCashArrearsAndRepayments() throws Exception {
        StorePerformanceActivity a = openAsBoss();
        a.findViewById(R.id.rly_cash_consumption).performClick();
        // The same ConsumptionActivity class also serves the top-up screen below, with a different
        // title and different rows.
        ConsumptionActivity cash = follow(a, ConsumptionActivity.class);
        assertEquals("现金消费", text(cash, R.id.tv_title));
        RecyclerView rows = list(cash, R.id.rcy_purchase_list);
        assertEquals(2, count(rows));
        assertEquals("张晓雨", text(row(rows, 0), R.id.tv_name));
        assertEquals("现金消费：380.00", text(row(rows, 0), R.id.tv_num));
        assertEquals("美容师：王芳", text(row(rows, 0), R.id.tv_beautician));

        a.findViewById(R.id.rly_arrears).performClick();
        PerformanceArrearsActivity arrears = follow(a, PerformanceArrearsActivity.class);
        assertEquals("欠款", text(arrears, R.id.tv_title));
        assertEquals("欠款：500.00", text(row(list(arrears, R.id.rcy_recharge_list), 0), R.id.tv_num));

        a.findViewById(R.id.rly_repayment).performClick();
        PerformanceRepaymentActivity repayment = follow(a, PerformanceRepaymentActivity.class);
        assertEquals("还款：300.00", text(row(list(repayment, R.id.rcy_recharge_list), 0), R.id.tv_num));

        a.findViewById(R.id.rly_earnings_repayment).performClick();
        // A second ConsumptionActivity is started here, and its title tells it apart from the cash
        // screen.
        ConsumptionActivity earningsRepayment = follow(a, ConsumptionActivity.class);
        assertEquals("补款", text(earningsRepayment, R.id.tv_title));
        assertEquals("孙悦", text(row(list(earningsRepayment, R.id.rcy_purchase_list), 0), R.id.tv_name));
    }

    @Test
    public void bossReadsEarningsAndLiabilitiesByCardType() throws Exception {
        StorePerformanceActivity a = openAsBoss();
        a.findViewById(R.id.rly_consumption_card).performClick();
        ConsumptionActivity cards = follow(a, ConsumptionActivity.class);
        RecyclerView used = list(cards, R.id.rcy_purchase_list);
        assertEquals(2, count(used));
        assertEquals("办卡类型：套卡", text(row(used, 1), R.id.tv_detail));

        a.findViewById(R.id.rly_interference_analysis).performClick();
        StoreEarningsTypeActivity earnings = follow(a, StoreEarningsTypeActivity.class);
        // The earnings screen loads its tabs from a customer_info request, so settle must run
        // before its pages exist.
        settle();
        assertEquals("门店盈收", text(earnings, R.id.tv_title));
        assertEquals(TODAY, server.lastRequest("Shopservice/customer_info").fields.get("time"));
        // Page 1 of the earnings pager holds stored-value card spending.
        RecyclerView spent = (RecyclerView) page(earnings, R.id.tab_viewpager, 1).getView().findViewById(R.id.rcy_list);
        assertEquals("储值卡消费：420.00", text(row(spent, 0), R.id.tv_num));

        a.findViewById(R.id.rly_set_card).performClick();
        StoreLiabilitiesTypeActivity liabilities = follow(a, StoreLiabilitiesTypeActivity.class);
        // Opening from the set-card row preselects tab 2 of the liabilities screen.
        assertEquals(2, ((TabLayout) liabilities.findViewById(R.id.tablayout)).getSelectedTabPosition());
        RecyclerView setCards = (RecyclerView) page(liabilities, R.id.tab_viewpager, 2).getView().findViewById(R.id.rcy_list);
        assertEquals("刘洋", text(row(setCards, 0), R.id.tv_name));
        assertEquals("购卡：3360.00", text(row(setCards, 0), R.id.tv_num));
        // Page 1 of the same pager holds the stored-value balances.
        RecyclerView valueCards = (RecyclerView) page(liabilities, R.id.tab_viewpager, 1).getView().findViewById(R.id.rcy_list);
        assertEquals("储值金额：4580.00", text(row(valueCards, 0), R.id.tv_num));
    }

    @Test
    public void bossReadsCardPurchasesAndValueCardTopUps() throws Exception {
        StorePerformanceActivity a = openAsBoss();
        a.findViewById(R.id.rly_purchase).performClick();
        PerforAnaPurchaseActivity purchase = follow(a, PerforAnaPurchaseActivity.class);
        assertEquals("购卡", text(purchase, R.id.tv_title));
        RecyclerView bought = list(purchase, R.id.rcy_purchase_list);
        assertEquals("办卡类型:次卡", text(row(bought, 0), R.id.tv_detail));
        assertEquals("购卡：3680.00", text(row(bought, 1), R.id.tv_num));
        // The right-hand title action opens the purchase record screen.
        purchase.findViewById(R.id.tv_right).performClick();
        follow(purchase, PurchaseRecordActivity.class);

        a.findViewById(R.id.rly_recharge).performClick();
        ValueCardRechargeActivity recharge = follow(a, ValueCardRechargeActivity.class);
        assertEquals("储值卡充值", text(recharge, R.id.tv_title));
        assertEquals("充值卡充值：5000.00", text(row(list(recharge, R.id.rcy_recharge_list), 0), R.id.tv_num));
    }

    @Test
    public void bossReadsStaffAndStorePerformance() throws Exception {
        StorePerformanceActivity a = openAsBoss();
        a.findViewById(R.id.rly_staff_performance).performClick();
        PerformanceActivity staff = follow(a, PerformanceActivity.class);
        settle();
        StandInServer.Request r = server.lastRequest("Shopservice/achievement_list");
        assertEquals("101", r.fields.get("store_id"));
        assertEquals(TODAY, r.fields.get("time"));
        RecyclerView rows = list(staff, R.id.rcy_performance_list);
        assertEquals(3, count(rows));
        assertEquals("王芳", text(row(rows, 1), R.id.tv_name));
        assertEquals("美容师", text(row(rows, 1), R.id.tv_tag));
        assertEquals("业绩:2558.00", text(row(rows, 1), R.id.tv_num));

        // 筛选"购卡", 再点王芳: 她的业绩明细停在购卡页
        staff.findViewById(R.id.tv_right).performClick();
        // The type filter is a popup list. Item 4 is card purchases, which switches each row's
        // figure to that type.
        ListView types = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_type_list);
        types.performItemClick(null, 4, 4);
        assertEquals("购卡:1980.00", text(row(rows, 1), R.id.tv_num));
        row(rows, 1).performClick();
        StaffCustomerTypeActivity detail = follow(staff, StaffCustomerTypeActivity.class);
        settle();
        assertEquals("王芳业绩", text(detail, R.id.tv_title));
        assertEquals("2032", server.lastRequest("Shopservice/customer_info").fields.get("uid"));
        // The detail pager opens on item 4, the same index as the chosen filter. Its request
        // carries the member's uid.
        assertEquals(4, ((ViewPager) detail.findViewById(R.id.tab_viewpager)).getCurrentItem());

        a.findViewById(R.id.rly_store_performance).performClick();
        StorePerformanceTypeActivity store = follow(a, StorePerformanceTypeActivity.class);
        settle();
        assertEquals("门店业绩", text(store, R.id.tv_title));
        // Page 0 of the store-performance pager holds top-ups and page 2 holds arrears.
        RecyclerView topUps = (RecyclerView) page(store, R.id.tab_viewpager, 0).getView().findViewById(R.id.rcy_list);
        assertEquals("充值卡充值：5000.00", text(row(topUps, 0), R.id.tv_num));
        RecyclerView arrears = (RecyclerView) page(store, R.id.tab_viewpager, 2).getView().findViewById(R.id.rcy_list);
        assertEquals("欠款：500.00", text(row(arrears, 0), R.id.tv_num));
    }

    @Test
    public void deanSeesOwnStoreAndServerErrors() throws Exception {
        // 店长: 没有门店选择, 门店 0, 日期是今天
        login(2);
        StorePerformanceActivity a = start(StorePerformanceActivity.class);
        settle();
        assertEquals(View.GONE, a.findViewById(R.id.rly_shop).getVisibility());
        StandInServer.Request r = server.lastRequest("Shopservice/achievement");
        // For the dean, the store picker is hidden and store_id is sent as 0.
        assertEquals("0", r.fields.get("store_id"));
        assertEquals(TODAY, r.fields.get("time"));
        assertEquals("员工业绩:10960", text(a, R.id.tv_store_performance));

        // 业绩报错: 提示并清空金额
        server.answer("api/Shopservice/achievement", "{\"code\":\"ERROR\",\"message\":\"查询失败\"}");
        server.answer("Zhmapi/Shopservice/customer_info", "{\"code\":\"ERROR\",\"message\":\"查询失败\"}");
        server.answer("Zhmapi/Shopservice/achievement_list", "{\"code\":\"ERROR\",\"message\":\"查询失败\"}");
        StorePerformanceActivity again = start(StorePerformanceActivity.class);
        settle();
        assertEquals("数据获取失败", ShadowToast.getTextOfLatestToast());
        // After the error the amount view is set to an empty string and a failure toast is shown.
        assertEquals("", text(again, R.id.tv_g_money));

        // 盈收明细报错: 没有标签页; 员工业绩报错: 提示
        again.findViewById(R.id.rly_interference_analysis).performClick();
        StoreEarningsTypeActivity earnings = follow(again, StoreEarningsTypeActivity.class);
        settle();
        // When the earnings request fails, the pager is never given an adapter, so no tabs appear.
        assertNull(((ViewPager) earnings.findViewById(R.id.tab_viewpager)).getAdapter());
        // The toast is cleared so that the next check sees only a toast from the staff screen.
        ShadowToast.reset();
        again.findViewById(R.id.rly_staff_performance).performClick();
        PerformanceActivity staff = follow(again, PerformanceActivity.class);
        settle();
        assertEquals("数据获取失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(list(staff, R.id.rcy_performance_list)));
    }

    @Test
    public void theStoreEarningsListFactoryBuildsThatPageAndItStarts() {
        // The factory's arguments are 1 and 101. The test checks only the type of the fragment it
        // returns.
        Fragment page = StoreEarningsListFragment.newInstance(1, 101);
        assertEquals(StoreEarningsListFragment.class, page.getClass());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view and rcy_list exist for the check
        // that follows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertNotNull(page.getView().findViewById(R.id.rcy_list));
    }
}
