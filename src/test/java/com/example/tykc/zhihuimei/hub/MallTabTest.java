/*
 * Opens the main screen on its 商城 tab and taps its channels. For a dean (type group 2), each
 * channel starts its page at once. For type group 4, the FIRST_REG_NOT_AUTH extra sends the taps
 * to dialogs: value 1 leads through a buy dialog and a ¥365 pay dialog to
 * SwichIdentityForBossActivity, and value 3 leads through a join dialog to JoinSuperiorActivity.
 */
package com.example.tykc.zhihuimei.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ui.activity.JoinSuperiorActivity;
import com.example.tykc.zhihuimei.ui.activity.LookingActivity;
import com.example.tykc.zhihuimei.ui.activity.MainActivityNewActivity;
import com.example.tykc.zhihuimei.ui.activity.SwichIdentityForBossActivity;
import com.example.tykc.zhihuimei.ui.activity.WebViewTests;
import com.example.tykc.zhihuimei.ui.activity.WebviewTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MallTabTest extends HubTestBase {

    /**
     * The intent's extras reach the screen at start, so any gating extra must be in place before
     * this call.
     */
    private MainActivityNewActivity openMall(Intent intent) {
        MainActivityNewActivity hub = start(MainActivityNewActivity.class, intent);
        selectTab(hub, "商城");
        return hub;
    }

    @Test
    public void channelsAndListOpenTheirPages() throws Exception {
        loggedIn(2);
        MainActivityNewActivity hub = openMall(new Intent());

        click(hub.findViewById(R.id.channel1));
        // getNextStartedActivity removes the intent from the queue, so each later check sees only
        // the next tap's start; the same is done for WebViewTests below.
        Intent web = shadowOf(hub).getNextStartedActivity();
        assertEquals(WebviewTest.class.getName(), web.getComponent().getClassName());
        WebviewTest page = start(WebviewTest.class, web);
        // channel1 opens WebviewTest on the mall page.
        assertEquals("https://www.service.example/zhmapi/Information/mall",
                ((WebView) page.findViewById(R.id.wv_webview)).getUrl());

        click(hub.findViewById(R.id.linear_layout3));
        assertTrue(started(hub, WebViewTests.class));
        shadowOf(hub).getNextStartedActivity();

        click(hub.findViewById(R.id.channel5));
        Intent looking = shadowOf(hub).getNextStartedActivity();
        assertEquals(LookingActivity.class.getName(), looking.getComponent().getClassName());
        LookingActivity soon = start(LookingActivity.class, looking);
        // channel5 opens a placeholder screen that reads 功能开发中; its back button finishes it.
        assertTrue(hasText(soon.getWindow().getDecorView(), "功能开发中"));
        click(soon.findViewById(R.id.iv_back));
        assertTrue(soon.isFinishing());
    }

    @Test
    public void unauthorisedUserIsGatedBySubType() throws Exception {
        loggedIn(4);
        Intent boss = new Intent().putExtra("FIRST_REG_NOT_AUTH", 1);
        MainActivityNewActivity hub = openMall(boss);
        click(hub.findViewById(R.id.channel1));
        assertTrue(dialogShows("您尚未购买权限"));
        // While the buy dialog is up, nothing has been started.
        assertTrue(shadowOf(hub).peekNextStartedActivity() == null);
        // nifty_button1 confirms the first dialog and replaces it with the pay dialog, whose
        // btn_pay starts the identity switch.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button1));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(dialogShows("¥365"));
        click(pay.findViewById(R.id.btn_pay));
        assertTrue(started(hub, SwichIdentityForBossActivity.class));

        // With value 3, linear_layout1 shows the join dialog instead of a buy prompt.
        Intent staff = new Intent().putExtra("FIRST_REG_NOT_AUTH", 3);
        MainActivityNewActivity hub2 = openMall(staff);
        click(hub2.findViewById(R.id.linear_layout1));
        assertTrue(dialogShows("加入上级组织"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button1));
        assertTrue(started(hub2, JoinSuperiorActivity.class));
    }
}
