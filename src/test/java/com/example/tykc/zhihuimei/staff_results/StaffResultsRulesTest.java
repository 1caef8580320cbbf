package com.example.tykc.zhihuimei.staff_results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.fragment.StaffResultsFragment;
import com.example.tykc.zhihuimei.ui.activity.LiabilitiesActivity;
import com.example.tykc.zhihuimei.ui.activity.StaffDebtListActivity;
import com.example.tykc.zhihuimei.ui.activity.StaffDetailsDebtActivity;
import com.example.tykc.zhihuimei.ui.activity.StaffManagementActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Rules the jobs rest on: role labels, replies with an error code, the store of a non-boss, short
 * arrears replies, and what the debt detail shows per card type and sex.
 */
public class StaffResultsRulesTest extends StaffResultsTestBase {

    /**
     * A reply whose code is not LIST_SUCCESS. Each test gives it to one endpoint to make that
     * endpoint fail.
     */
    private static final String ERROR = "{\"code\":\"UNKNOW_ERROR\",\"message\":\"未知错误\"}";

    @Test
    public void resultsShowRoleLabelsAndStayEmptyOnAnErrorCode() throws Exception {
        loggedIn(1);
        // Group "1" must show as the label "Boss".
        server.answer("Zhmapi/Shopservice/getementinfo", "{\"code\":\"LIST_SUCCESS\",\"data\":[{\"uid\":\"1001\","
                + "\"saff_name\":\"林美华\",\"group\":\"1\",\"today_cust_add\":\"0\",\"today_cust_card\":\"0\",\"today_cust_cust\":\"0\"}]}");
        StaffManagementActivity a = start(StaffManagementActivity.class, new Intent());
        StaffResultsFragment results = page(a.getWindow().getDecorView(), R.id.view_pager, 2);
        RecyclerView day = list(page(results.getView(), R.id.view_pager, 0), R.id.recycler_view);
        waitFor(() -> rows(day) == 1);
        assertEquals("Boss", text(row(day, 0), R.id.tv_staff_type));

        // 错误码: 列表不装数据
        server.answer("Zhmapi/Shopservice/getementinfo", ERROR);
        // A fresh screen is started so that its first fetch meets the error reply.
        StaffManagementActivity again = start(StaffManagementActivity.class, new Intent());
        StaffResultsFragment failed = page(again.getWindow().getDecorView(), R.id.view_pager, 2);
        // The count covers the requests of both screens. Settling afterwards lets the error reply
        // be handled before the adapter is checked.
        waitFor(() -> server.requests().stream().filter(r -> r.path.endsWith("getementinfo")).count() >= 4);
        settle();
        // A null adapter shows that the error reply set no rows.
        assertNull(list(page(failed.getView(), R.id.view_pager, 0), R.id.recycler_view).getAdapter());
    }

    @Test
    public void nonBossUsesTheirOwnStoreAndShortArrearsRepliesAreIgnored() throws Exception {
        // Role 3 has no store choice. The single store from sel_shop, 102, is used for both debt
        // requests.
        loggedIn(3);
        server.answer("api/nurse/sel_shop", "{\"code\":\"LIST_SUCCESS\",\"data\":[{\"id\":\"102\",\"store_name\":\"花漾美容万达店\"}]}");
        // An empty arrears array leaves the arrears list without an adapter, while the debts page
        // still fills.
        server.answer("Zhmapi/debt/debt_sum", "{\"code\":\"LIST_SUCCESS\",\"data\":[]}");
        LiabilitiesActivity a = start(LiabilitiesActivity.class, new Intent());
        assertEquals(View.GONE, a.findViewById(R.id.liab_tv_store).getVisibility());
        waitFor(() -> sent("debt/debt_sum") != null && a.findViewById(R.id.fg_expend_rv) != null);
        assertEquals("102", sent("debt/debt_static").get("store_id"));
        RecyclerView debts = list(page(a.getWindow().getDecorView(), R.id.liab_content_vp, 0), R.id.fg_expend_rv);
        // The wait includes the loading dialog closing, so every reply has been handled before the
        // empty arrears page is checked.
        waitFor(() -> rows(debts) == 3 && !ShadowDialog.getLatestDialog().isShowing());
        settle();
        assertNull(list(page(a.getWindow().getDecorView(), R.id.liab_content_vp, 1), R.id.fg_expend_rv).getAdapter());

        // 取门店失败: 不建页面, 等待框一直在
        server.answer("api/nurse/sel_shop", ERROR);
        LiabilitiesActivity failed = start(LiabilitiesActivity.class, new Intent());
        // One sel_shop request per screen. When the store list fails, the pager keeps an adapter
        // with no pages, and the loading dialog is left open.
        waitFor(() -> server.requests().stream().filter(r -> r.path.endsWith("sel_shop")).count() == 2);
        settle();
        assertEquals(0, ((ViewPager) failed.findViewById(R.id.liab_content_vp)).getAdapter().getCount());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void debtDetailPerCardTypeAndEmptyLists() throws Exception {
        loggedIn(1);
        // 次卡 (type 1): 不显示储值卡余额; 性别 1 为男; 没有卡时列表不装数据
        server.answer("Zhmapi/Shopservice/card_liabilities", "{\"code\":\"LIST_SUCCESS\",\"data\":{\"full_name\":\"刘洋\","
                + "\"sex\":\"1\",\"age\":\"32\",\"tel\":\"13812345604\",\"balance\":\"0.00\",\"info\":[]}}");
        Intent intent = new Intent().putExtra("type", 1).putExtra("cusId", "3004").putExtra("money", "1150.00");
        StaffDetailsDebtActivity detail = start(StaffDetailsDebtActivity.class, intent);
        waitFor(() -> "刘洋".equals(text(detail, R.id.tv_cus_name)));
        assertEquals("男", text(detail, R.id.tv_cus_sex));
        // The card type from the intent is passed on unchanged as the "type" field.
        assertEquals("1", sent("Shopservice/card_liabilities").get("type"));
        assertEquals(View.GONE, detail.findViewById(R.id.rly_value_card_balance).getVisibility());
        assertNull(((RecyclerView) detail.findViewById(R.id.rcy_card_list)).getAdapter());

        // 顾客列表返回错误码: 列表不装数据
        server.answer("Zhmapi/debt/cus_debt", ERROR);
        StaffDebtListActivity list = start(StaffDebtListActivity.class, new Intent().putExtra("tag", 1).putExtra("id", "33"));
        waitFor(() -> sent("debt/cus_debt") != null);
        settle();
        assertNull(((RecyclerView) list.findViewById(R.id.rcy_staff_debt_list)).getAdapter());
    }
}
