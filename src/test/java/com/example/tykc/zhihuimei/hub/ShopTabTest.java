/*
 * Tests the 首页 the main screen opens on, for a boss, a dean and unauthorised type group 4 users.
 * It checks the store figures filled from CustomerAnalyze/c_stores and the screen each home tile
 * starts. It also checks the pages opened from the performance and debt figures, which tiles each
 * role sees, and how the FIRST_REG_NOT_AUTH extra and the server's paid flag route tile taps. The
 * last test makes c_stores fail and checks that the figures stay empty.
 */
package com.example.tykc.zhihuimei.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.ui.activity.BranchOfficeActivity;
import com.example.tykc.zhihuimei.ui.activity.LiabilitiesActivity;
import com.example.tykc.zhihuimei.ui.activity.MainActivityNewActivity;
import com.example.tykc.zhihuimei.ui.activity.MessageActivity;
import com.example.tykc.zhihuimei.ui.activity.ProjectItemsManagementActivity;
import com.example.tykc.zhihuimei.ui.activity.StaffManagementActivity;
import com.example.tykc.zhihuimei.ui.activity.StorePerformanceActivity;
import com.example.tykc.zhihuimei.ui.activity.SwichIdentityForBossActivity;
import com.example.tykc.zhihuimei.ui.activity.VisitDiaryActivity;

import org.junit.Test;

/** 首页 of boss, dean and not-yet-authorised users (ShopFragment). */
public class ShopTabTest extends HubTestBase {

    @Test
    public void bossHomeShowsStoreFiguresAndOpensTiles() throws Exception {
        loggedIn(1);
        MainActivityNewActivity hub = start(MainActivityNewActivity.class);
        View home = hub.getWindow().getDecorView();
        // The count of 128 shows that the c_stores answer has been applied; the two amounts are
        // read right after it, without waiting.
        waitFor(() -> "128".equals(text(home, R.id.tv_first_cus_num)));
        assertEquals("15680.00", text(home, R.id.tv_first_per_num));
        assertEquals("2300.00", text(home, R.id.tv_first_debt_num));
        // The figures request carries the uid 1001 that loggedIn stored.
        assertEquals("1001", server.lastRequest("CustomerAnalyze/c_stores").fields.get("uid"));

        // Each entry pairs a tile id with the activity it must start.
        Object[][] tiles = {
                {R.id.iv_first_message, MessageActivity.class},
                {R.id.lay_first_visit, VisitDiaryActivity.class},
                {R.id.lay_first_manage_staff, StaffManagementActivity.class},
                {R.id.lay_first_manage_items, ProjectItemsManagementActivity.class},
                {R.id.lay_first_manage_subbranch, BranchOfficeActivity.class}};
        for (Object[] tile : tiles) {
            click(hub.findViewById((Integer) tile[0]));
            // Taking each intent off the queue means every assertion sees only the current tile's
            // start.
            Intent next = shadowOf(hub).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), next.getComponent().getClassName());
        }

        // The member tile starts no activity; it selects the 会员 tab and shows the member list.
        click(hub.findViewById(R.id.lay_first_member));
        TabLayout tabs = hub.findViewById(R.id.main_tab_layout);
        assertEquals("会员", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        assertTrue(hub.findViewById(R.id.rcy_member_list).isShown());
    }

    @Test
    public void debtFigureOpensLiabilities() throws Exception {
        loggedIn(1);
        MainActivityNewActivity hub = start(MainActivityNewActivity.class);
        click(hub.findViewById(R.id.lay_first_static_performance));
        // The performance figure starts StorePerformanceActivity, and that intent is removed from
        // the queue so the debt tap is checked on its own.
        assertTrue(started(hub, StorePerformanceActivity.class));
        shadowOf(hub).getNextStartedActivity();
        click(hub.findViewById(R.id.lay_first_static_debt));
        LiabilitiesActivity debts = follow(hub, LiabilitiesActivity.class);
        // The list view may not exist yet, so the check tests for null before it counts rows.
        waitFor(() -> debts.findViewById(R.id.fg_expend_rv) != null && rows(debts.findViewById(R.id.fg_expend_rv)) > 0);
        // The debt request carries store_id 101.
        assertEquals("101", server.lastRequest("debt/debt_static").fields.get("store_id"));
    }

    @Test
    public void homeFollowsRoleAndPurchase() throws Exception {
        loggedIn(2);
        MainActivityNewActivity dean = start(MainActivityNewActivity.class);
        // A dean does not see the branch tile but does see staff management.
        assertEquals(View.GONE, dean.findViewById(R.id.lay_first_manage_subbranch).getVisibility());
        assertTrue(dean.findViewById(R.id.lay_first_manage_staff).isShown());

        // 未认证（注册时选院长）、未购买：入口先要购买
        loggedIn(4);
        // FIRST_REG_NOT_AUTH 2 with type group 4 also hides the branch tile.
        MainActivityNewActivity unpaid = start(MainActivityNewActivity.class, new Intent().putExtra("FIRST_REG_NOT_AUTH", 2));
        assertEquals(View.GONE, unpaid.findViewById(R.id.lay_first_manage_subbranch).getVisibility());
        // Waits for User/login_authentication so that the visit tap meets the unpaid state and
        // shows the buy dialog.
        waitFor(() -> server.lastRequest("User/login_authentication") != null);
        click(unpaid.findViewById(R.id.lay_first_visit));
        assertTrue(dialogShows("需购买ID才能查看此功能"));
        assertNull(shadowOf(unpaid).peekNextStartedActivity());

        // 已购买：入口转去切换身份
        server.setPaid(true);
        // After setPaid, a new screen with FIRST_REG_NOT_AUTH 1 is opened, and its tile taps go to
        // the identity switch.
        MainActivityNewActivity paid = start(MainActivityNewActivity.class, new Intent().putExtra("FIRST_REG_NOT_AUTH", 1));
        // The tap is retried until the identity switch starts, since a tap made before the screen
        // is ready starts nothing.
        waitFor(() -> {
            click(paid.findViewById(R.id.lay_first_work_log));
            return started(paid, SwichIdentityForBossActivity.class);
        });
        // After the switch, the isLogin preference in SPUtil reads true.
        assertTrue(SPUtil.getBoolean(paid, "isLogin", false));
    }

    @Test
    public void figuresStayEmptyOnServerError() throws Exception {
        // The ERROR answer is set before the screen starts, so its first c_stores request fails.
        server.answer("Zhmapi/CustomerAnalyze/c_stores", "{\"code\":\"ERROR\",\"message\":\"token失效\"}");
        loggedIn(1);
        MainActivityNewActivity hub = start(MainActivityNewActivity.class);
        waitFor(() -> server.lastRequest("CustomerAnalyze/c_stores") != null);
        // After the request is recorded, settle lets the answer be handled before the customer
        // count is checked to be empty.
        settle();
        assertEquals("", text(hub.getWindow().getDecorView(), R.id.tv_first_cus_num));
    }
}
