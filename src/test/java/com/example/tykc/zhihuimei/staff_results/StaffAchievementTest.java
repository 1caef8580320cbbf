/*
 * Checks the staff-results tab of staff management as boss. Tab 2 of the outer pager holds a
 * fragment with its own pager of four period pages: day, week, month and quarter. Each page
 * fetches Shopservice/getementinfo with a type of 1 to 4 set by its position. A day row's figures
 * carry over to the detail screen, which then requests that member's own results by uid.
 */
package com.example.tykc.zhihuimei.staff_results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.fragment.StaffResultsFragment;
import com.example.tykc.zhihuimei.ui.activity.StaffManagementActivity;
import com.example.tykc.zhihuimei.ui.activity.StaffResultsDetailActivity;

import org.junit.Test;

/**
 * 员工业绩: 老板在员工管理的“员工业绩”页看日 / 周 / 月 / 季度业绩，点一位员工看详情。
 */
public class StaffAchievementTest extends StaffResultsTestBase {

    @Test
    public void bossReadsEachPeriodsResultsAndOpensAStaffMembersDetail() throws Exception {
        loggedIn(1);
        StaffManagementActivity a = start(StaffManagementActivity.class, new Intent());
        StaffResultsFragment results = page(a.getWindow().getDecorView(), R.id.view_pager, 2);
        ViewPager periods = (ViewPager) results.getView().findViewById(R.id.view_pager);
        // The outer and inner pagers both use view_pager as their id, so the inner one is found
        // inside the results fragment's view.
        assertEquals("员工业绩", ((ViewPager) a.findViewById(R.id.view_pager)).getAdapter().getPageTitle(2));
        assertEquals("日业绩", periods.getAdapter().getPageTitle(0));

        RecyclerView day = list(page(results.getView(), R.id.view_pager, 0), R.id.recycler_view);
        waitFor(() -> rows(day) == 3);
        // Day results use type 1, and the request carries the logged-in uid 1001.
        assertEquals("1", sent("Shopservice/getementinfo", "type", "1").get("type"));
        assertEquals("1001", sent("Shopservice/getementinfo", "type", "1").get("uid"));
        View wang = row(day, 1);
        assertEquals("王芳", text(wang, R.id.tv_name));
        // Row 1 shows the ordinary staff role, and row 0 shows the dean role.
        assertEquals("员工", text(wang, R.id.tv_staff_type));
        assertEquals("1580.00", text(wang, R.id.tv_jinglirun));
        assertEquals("860.00", text(wang, R.id.tv_haoka));
        assertEquals("500.00", text(wang, R.id.tv_balance));
        assertEquals("店长", text(row(day, 0), R.id.tv_staff_type));

        // 周 / 月 / 季度业绩各按自己的周期取
        for (int i = 1; i <= 3; i++) {
            // Selecting page i lets that page load, and page i asks with type i+1, so week is 2,
            // month 3 and quarter 4.
            periods.setCurrentItem(i);
            RecyclerView period = list(page(results.getView(), R.id.view_pager, i), R.id.recycler_view);
            waitFor(() -> rows(period) == 3);
            assertNotNull(sent("Shopservice/getementinfo", "type", String.valueOf(i + 1)));
        }

        // The day row taken before the loop is clicked, and the detail screen shows that member's
        // three figures at once.
        wang.performClick();
        StaffResultsDetailActivity detail = follow(a, StaffResultsDetailActivity.class);
        assertEquals("王芳的业绩", text(detail, R.id.tv_name));
        assertEquals("1580.00", text(detail, R.id.tv_xianjinshouyi));
        assertEquals("860.00", text(detail, R.id.tv_haokashouyi));
        assertEquals("500.00", text(detail, R.id.tv_balance_shouyi));
        // The detail then asks for the member's own results with uid 2032 instead of the boss's
        // 1001.
        waitFor(() -> sent("Shopservice/getoneement") != null);
        assertEquals("2032", sent("Shopservice/getoneement").get("uid"));
    }
}
