/*
 * Drives the staff workbench inside MainActivityNewActivity through its views against the scripted
 * `server`, checking both the figures it renders and the screens or requests each entry triggers.
 * Each test stores its server answers and login state before starting the hub, so an override has
 * to come before `start` to take effect. The first test reads today's figures, uses the apply
 * button and walks an id-to-activity table of entries. The others log in through LoginActivity,
 * check the no-message and not-joined rules, and check the answer that sends the user back to
 * login.
 */
package com.example.tykc.zhihuimei.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.ui.activity.AddReviewActivity;
import com.example.tykc.zhihuimei.ui.activity.ItemManagementActivity;
import com.example.tykc.zhihuimei.ui.activity.JoinSuperiorActivity;
import com.example.tykc.zhihuimei.ui.activity.MainActivityNewActivity;
import com.example.tykc.zhihuimei.ui.activity.MessageActivity;
import com.example.tykc.zhihuimei.ui.activity.MyDeviceActivity;
import com.example.tykc.zhihuimei.ui.activity.RedEnvelopeActivity;
import com.example.tykc.zhihuimei.ui.activity.RemoveAcneActivity;
import com.example.tykc.zhihuimei.ui.activity.StaffPerformanceActivity;
import com.example.tykc.zhihuimei.ui.activity.VisitDiaryActivity;
import com.example.tykc.zhihuimei.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** 员工的首页：工作台 (StaffShopFragment). */
public class StaffShopTabTest extends HubTestBase {

    @Test
    public void workbenchShowsTodayAndStartsAppliedAdjustment() throws Exception {
        // Role 3 is stored before the hub starts, so the workbench comes up with the staff role
        // already in place.
        loggedIn(3);
        MainActivityNewActivity hub = start(MainActivityNewActivity.class);
        View home = hub.getWindow().getDecorView();
        // The figures appear only after an answer lands, so the test waits on the cash line first.
        // The remaining lines are then asserted without waiting, on the expectation that they are
        // filled by the same time.
        waitFor(() -> "现金收益860.00".equals(text(home, R.id.tv_cash)));
        assertEquals("耗卡收益1280.00", text(home, R.id.tv_card));
        assertEquals("余额使用300.00", text(home, R.id.tv_use_balance));
        assertEquals("2", text(home, R.id.tv_new_cus_num));
        assertEquals("4", text(home, R.id.tv_fz_cus_num));

        // 有随审/指派消息：铃铛换样式并出现“申请”
        waitFor(() -> hub.findViewById(R.id.fg_shop_apply).isShown());
        // The second bell view is expected to show together with the apply button whenever there
        // are messages.
        assertTrue(hub.findViewById(R.id.fg_shop_lingdang_2).isShown());
        click(hub.findViewById(R.id.fg_shop_apply));
        waitFor(() -> started(hub, RemoveAcneActivity.class));
        // The adjustment start has to send the message's xid, 31 here, as a form field.
        assertEquals("31", server.lastRequest("Work/adjuststart").fields.get("xid"));
        // Reading this intent also removes it from the started-activity queue, so the loop below
        // sees only the intents fired by its own clicks.
        Intent device = shadowOf(hub).getNextStartedActivity();
        assertEquals("ELIGHT_QUDOU", device.getStringExtra("type"));
        assertEquals(1, device.getIntExtra("model", 0));
        assertTrue(device.getBooleanExtra("isAssist", false));
        // Once the adjustment has started, the apply button is hidden, not just disabled.
        assertEquals(View.GONE, hub.findViewById(R.id.fg_shop_apply).getVisibility());

        // Each row pairs a view id, stored as Integer, with the activity class that a click on it
        // must start.
        Object[][] entries = {
                {R.id.fg_shop_lingdang_2, MessageActivity.class},
                {R.id.tv_cash, StaffPerformanceActivity.class},
                {R.id.tv_item_management, ItemManagementActivity.class},
                {R.id.tv_red_envelopes, RedEnvelopeActivity.class}};
        // Each click is matched to the next queued intent. If an entry started no activity or
        // started two, every later row would be checked against the wrong intent.
        for (Object[] entry : entries) {
            click(hub.findViewById((Integer) entry[0]));
            Intent next = shadowOf(hub).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
        }
    }

    /** The stand-in answers a staff login's requests in the staff's shapes. */
    @Test
    public void staffLoggedInThroughLoginSeesDevicesAndVisitStore() throws Exception {
        // The login answers are prepared for group "3" before LoginActivity exists, so the app
        // stores the staff role itself instead of it being preset.
        answerLoginAsGroup("3");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_username, "13800138000");
        type(login, R.id.et_password, "abc123");
        click(login, R.id.btn_login);
        waitFor(() -> started(login, MainActivityNewActivity.class));
        // The hub is built from the intent that LoginActivity fired, so it gets whatever extras
        // the login passed.
        MainActivityNewActivity hub = start(MainActivityNewActivity.class, shadowOf(login).getNextStartedActivity());

        click(hub.findViewById(R.id.tv_my_device));
        MyDeviceActivity devices = follow(hub, MyDeviceActivity.class);
        waitFor(() -> rows(devices.findViewById(R.id.my_device_rv)) == 3);

        click(hub.findViewById(R.id.tv_customer_return));
        VisitDiaryActivity visits = follow(hub, VisitDiaryActivity.class);
        click(visits, R.id.work_diary_add_iv);
        AddReviewActivity review = follow(visits, AddReviewActivity.class);
        // The store list has to be requested and then settled before the selector is clicked;
        // otherwise the selection would carry no store.
        waitFor(() -> server.lastRequest("visit/sel_shop") != null);
        settle();
        click(review, R.id.add_review_select_ll);
        // The store id 12 passed to the picker comes from the store list answered after a staff
        // login.
        assertEquals("12", shadowOf(review).getNextStartedActivityForResult().intent.getStringExtra("store_id"));
    }

    @Test
    public void workbenchRules() throws Exception {
        // 没有随审/指派消息：不显示“申请”
        server.answer("Zhmapi/Work/message_list", "{\"code\":\"LIST_EMPTY\",\"message\":\"暂无数据\"}");
        loggedIn(3);
        MainActivityNewActivity hub = start(MainActivityNewActivity.class);
        // Seeing the request is not enough, because the visibility changes only once the empty
        // answer is handled, hence `settle` before the check.
        waitFor(() -> server.lastRequest("Work/message_list") != null);
        settle();
        assertEquals(View.GONE, hub.findViewById(R.id.fg_shop_apply).getVisibility());

        // 还没加入上级组织：入口先提示加入
        ConfigUtils.putTypeGroup(4);
        // Type group 4 is written after the hub started, so the gate is read when the entry is
        // clicked, not at startup.
        click(hub.findViewById(R.id.tv_work_log));
        assertTrue(dialogShows("请加入上级组织"));
        // `peek` leaves the queue untouched, and an empty queue proves the work-log screen was not
        // started before the dialog was answered.
        assertNull(shadowOf(hub).peekNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        assertTrue(started(hub, JoinSuperiorActivity.class));
    }

    @Test
    public void loginElsewhereSendsBackToLogin() throws Exception {
        // The "ERROR" code on the repeat-login check is expected to send the user back to login as
        // soon as the hub starts.
        server.answer("Zhmapi/User/login_repeat", "{\"code\":\"ERROR\",\"message\":\"账号已在其他设备登录\"}");
        loggedIn(3);
        MainActivityNewActivity hub = start(MainActivityNewActivity.class);
        waitFor(() -> started(hub, LoginActivity.class));
        // The hub marks the relaunched login with the isDe_Login extra and finishes itself, so the
        // user cannot return to it.
        assertTrue(shadowOf(hub).getNextStartedActivity().getBooleanExtra("isDe_Login", false));
        assertTrue(hub.isFinishing());
    }
}
