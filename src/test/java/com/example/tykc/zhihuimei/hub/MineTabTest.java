/*
 * Tests the 我的 tab for each role: the user card texts, the number of options in the grid and the
 * screen each option opens. It also covers the gating of type group 4 users by FIRST_REG_NOT_AUTH
 * and by the server's paid flag. Some tests rewrite the User/login answer before starting the
 * screen, with answerLoginAsGroup or with the login JSON edited, and they also store the matching
 * type group. The option helper finds a grid row by its visible text among the rows already laid
 * out, and gives null when no attached row shows that text.
 */
package com.example.tykc.zhihuimei.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.util.AppManager;
import com.example.tykc.zhihuimei.ui.activity.BaseDataActivity;
import com.example.tykc.zhihuimei.ui.activity.EditShopActivity;
import com.example.tykc.zhihuimei.ui.activity.HelpCenterActivity;
import com.example.tykc.zhihuimei.ui.activity.IdentityAuthActivity;
import com.example.tykc.zhihuimei.ui.activity.JoinSuperiorActivity;
import com.example.tykc.zhihuimei.ui.activity.MainActivityNewActivity;
import com.example.tykc.zhihuimei.ui.activity.MySetRequestActivity;
import com.example.tykc.zhihuimei.ui.activity.SettingActivity;
import com.example.tykc.zhihuimei.ui.activity.ShopManagementActivity;
import com.example.tykc.zhihuimei.ui.activity.SwichIdentityForBossActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class MineTabTest extends HubTestBase {

    private MainActivityNewActivity openMine(Intent intent) {
        MainActivityNewActivity hub = start(MainActivityNewActivity.class, intent);
        selectTab(hub, "我的");
        return hub;
    }

    /** The option row showing {@code text}, once the grid has laid it out. */
    private static View option(MainActivityNewActivity hub, String text) {
        // Only attached children are searched, so an option that is absent and an option not yet
        // laid out both read as null.
        RecyclerView grid = hub.findViewById(R.id.rcy_more_list);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (hasText(grid.getChildAt(i), text)) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void mineShowsUserCardAndOpensOptions() throws Exception {
        loggedIn(1);
        MainActivityNewActivity hub = openMine(new Intent());
        View decor = hub.getWindow().getDecorView();
        // The card is filled from the User/login answer, so the test waits for the name and sex
        // line before reading the rest.
        waitFor(() -> "林美华 / 女".equals(text(decor, R.id.tv_more_name)));
        assertEquals("公司:丽颜美容连锁", text(decor, R.id.tv_more_address));
        assertEquals("ID:LY2018", text(decor, R.id.tv_more_id));
        // This boss screen sends its login request with type 2.
        assertEquals("2", server.lastRequest("User/login").fields.get("type"));
        // The join button stays hidden for the boss.
        assertEquals(View.GONE, hub.findViewById(R.id.btn_join_superior).getVisibility());

        // A boss has seven options; the staff test below expects five.
        assertEquals(7, ((RecyclerView) hub.findViewById(R.id.rcy_more_list)).getAdapter().getItemCount());
        click(option(hub, "使用说明"));
        assertTrue(started(hub, HelpCenterActivity.class));
        // Taking each started intent off the queue keeps the next check to the next tap alone.
        shadowOf(hub).getNextStartedActivity();
        click(option(hub, "远程协助"));
        assertTrue(started(hub, MySetRequestActivity.class));
        shadowOf(hub).getNextStartedActivity();
        click(option(hub, "门店信息"));
        Intent auth = shadowOf(hub).getNextStartedActivity();
        assertEquals(IdentityAuthActivity.class.getName(), auth.getComponent().getClassName());
        // 门店信息 opens IdentityAuthActivity with reAuth set to true.
        assertTrue(auth.getBooleanExtra("reAuth", false));
        click(option(hub, "设置"));
        assertTrue(started(hub, SettingActivity.class));
        shadowOf(hub).getNextStartedActivity();
        // Tapping the head image opens BaseDataActivity.
        click(hub.findViewById(R.id.iv_more_head));
        assertTrue(started(hub, BaseDataActivity.class));
        // 打开设置时主页面登记到 AppManager，退出登录时一并关闭
        AppManager.getAppManager().finishAllActivity();
        assertTrue(hub.isFinishing());
    }

    @Test
    public void bossAndDeanOpenStoreManagement() throws Exception {
        // Boss and dean each get a new main screen; start keeps both screens, so both are closed
        // after the test.
        for (int group : new int[]{1, 2}) {
            loggedIn(group);
            MainActivityNewActivity hub = openMine(new Intent());
            click(option(hub, "门店管理"));
            ShopManagementActivity management = follow(hub, ShopManagementActivity.class);
            // On the management screen, tv_shop_edit starts EditShopActivity for both roles.
            click(management, R.id.tv_shop_edit);
            assertTrue(started(management, EditShopActivity.class));
        }
    }

    @Test
    public void mineFollowsTheRole() throws Exception {
        // 员工：没有远程协助，不显示 ID 和加入上级
        answerLoginAsGroup("3");
        loggedIn(3);
        MainActivityNewActivity staff = openMine(new Intent());
        View decor = staff.getWindow().getDecorView();
        // For staff, the address label reads 门店 instead of 公司, and the test waits for it because
        // it comes from the login answer.
        waitFor(() -> "门店:丽颜美容连锁".equals(text(decor, R.id.tv_more_address)));
        assertEquals(5, ((RecyclerView) staff.findViewById(R.id.rcy_more_list)).getAdapter().getItemCount());
        // Remote assist and store management are both missing from the staff grid.
        assertNull(option(staff, "远程协助"));
        assertNull(option(staff, "门店管理"));
        assertEquals(View.GONE, staff.findViewById(R.id.tv_more_id).getVisibility());
        assertEquals(View.GONE, staff.findViewById(R.id.btn_join_superior).getVisibility());

        // 院长：未加入上级时可加入上级
        server.answer("Zhmapi/User/login", new String(Files.readAllBytes(Paths.get("stubs/server/data/Zhmapi/User/login.json")),
                StandardCharsets.UTF_8).replace("\"group\": \"1\"", "\"group\": \"2\"").replace("\"is_join\": \"1\"", "\"is_join\": \"0\""));
        // The dean's answer takes login.json and turns group 1 into 2 and is_join 1 into 0; the
        // file must contain those exact strings, with one space after each colon, or replace
        // leaves the answer unchanged.
        loggedIn(2);
        MainActivityNewActivity dean = openMine(new Intent());
        // The button depends on the login answer, so the test waits until the request is recorded
        // and the button is shown.
        waitFor(() -> server.lastRequest("User/login") != null && dean.findViewById(R.id.btn_join_superior).isShown());
        click(dean.findViewById(R.id.btn_join_superior));
        assertTrue(started(dean, JoinSuperiorActivity.class));
    }

    @Test
    public void unpaidOtherUserGetsBuyDialogPaidSwitchesIdentity() throws Exception {
        answerLoginAsGroup("4");
        loggedIn(4);
        MainActivityNewActivity unpaid = openMine(new Intent().putExtra("FIRST_REG_NOT_AUTH", 1));
        // Waits for User/login_authentication before tapping, so the tap is judged against the
        // unpaid state.
        waitFor(() -> server.lastRequest("User/login_authentication") != null);
        click(option(unpaid, "门店信息"));
        assertTrue(dialogShows("需购买ID才能查看此功能"));
        assertNull(shadowOf(unpaid).peekNextStartedActivity());

        // setPaid changes only later answers, so a new screen is opened, this time with
        // FIRST_REG_NOT_AUTH set to 2.
        server.setPaid(true);
        MainActivityNewActivity paid = openMine(new Intent().putExtra("FIRST_REG_NOT_AUTH", 2));
        // For the paid user, the join button is shown.
        assertTrue(paid.findViewById(R.id.btn_join_superior).isShown());
        // Retrying the tap inside waitFor covers taps made before the screen routes remote assist
        // to the identity switch.
        waitFor(() -> {
            click(option(paid, "远程协助"));
            return started(paid, SwichIdentityForBossActivity.class);
        });
        // For this user, remote assist never opens MySetRequestActivity.
        assertFalse(started(paid, MySetRequestActivity.class));
    }
}
