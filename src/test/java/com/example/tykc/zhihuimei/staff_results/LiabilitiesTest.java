/*
 * Drives the liabilities screen as boss. It shows the current store's name and a two-page pager:
 * page 0 holds per-staff debt totals and page 1 per-staff arrears totals, each loaded for the
 * chosen store. Switching store through the popup refetches both pages with the new store_id.
 * Clicking a staff row starts the staff debt list screen with tag 1 from the debt page or tag 2
 * from the arrears page, plus that member's id.
 */
package com.example.tykc.zhihuimei.staff_results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ui.activity.LiabilitiesActivity;
import com.example.tykc.zhihuimei.ui.activity.StaffDebtListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * 负债管理: 老板按门店看每位员工名下的负债统计和欠款统计，换门店，点一位员工看其顾客。
 */
public class LiabilitiesTest extends StaffResultsTestBase {

    @Test
    public void bossReadsDebtsAndArrearsPerStaffSwitchesStoreAndOpensAStaffMembersCustomers() throws Exception {
        loggedIn(1);
        LiabilitiesActivity a = start(LiabilitiesActivity.class, new Intent());
        View root = a.getWindow().getDecorView();
        // Waiting for both the store name and the page's RecyclerView means the store list has
        // answered and the pages have views before they are read.
        waitFor(() -> "花漾美容总店".equals(text(a, R.id.liab_tv_store)) && a.findViewById(R.id.fg_expend_rv) != null);
        // Both pages use the same view id, so each list is looked up inside its own fragment.
        RecyclerView debts = list(page(root, R.id.liab_content_vp, 0), R.id.fg_expend_rv);
        RecyclerView arrears = list(page(root, R.id.liab_content_vp, 1), R.id.fg_expend_rv);
        waitFor(() -> rows(debts) == 3 && rows(arrears) == 2);
        assertEquals("101", sent("debt/debt_static").get("store_id"));
        assertEquals("101", sent("debt/debt_sum").get("store_id"));
        assertEquals("王芳", text(row(debts, 1), R.id.liab_item_tv_name));
        assertEquals("美容师", text(row(debts, 1), R.id.liab_item_tv_group));
        // Amounts carry the page's label prefix, 负债: on the debt page and 欠款: on the arrears page.
        assertEquals("负债:6350.00", text(row(debts, 1), R.id.liab_item_tv_money));
        assertEquals("陈磊", text(row(debts, 2), R.id.liab_item_tv_name));
        assertEquals("欠款:1500.00", text(row(arrears, 0), R.id.liab_item_tv_money));

        // 换门店: 两页按新门店重新取
        a.findViewById(R.id.liab_tv_store).performClick();
        ListView stores = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.list_view);
        stores.performItemClick(null, 1, 1);
        // Both pages must send their requests again with store 102.
        waitFor(() -> sent("debt/debt_static", "store_id", "102") != null && sent("debt/debt_sum", "store_id", "102") != null);
        assertEquals("花漾美容万达店", text(a, R.id.liab_tv_store));

        // The page lists are looked up again after the switch.
        RecyclerView storeDebts = list(page(root, R.id.liab_content_vp, 0), R.id.fg_expend_rv);
        waitFor(() -> rows(storeDebts) == 3);
        row(storeDebts, 1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(StaffDebtListActivity.class.getName(), next.getComponent().getClassName());
        // From the debt page, row 1 (staff 32) opens the list with tag 1.
        assertEquals(1, next.getIntExtra("tag", 0));
        assertEquals("32", next.getStringExtra("id"));

        RecyclerView storeArrears = list(page(root, R.id.liab_content_vp, 1), R.id.fg_expend_rv);
        waitFor(() -> rows(storeArrears) == 2);
        row(storeArrears, 0).performClick();
        // getNextStartedActivity takes the next queued intent, so this is the one from the arrears
        // click, with tag 2 and staff 31.
        next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(2, next.getIntExtra("tag", 0));
        assertEquals("31", next.getStringExtra("id"));
    }
}
