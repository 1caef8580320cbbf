/*
 * Checks MainActivityNewActivity, the tabbed main screen: the five tab titles, and the home each
 * role lands on for type groups 1 and 3. It also covers the 咨询 tab, whose WebViewClient turns a
 * detail link into a start of ConsultationDetialWebViewActivity with a url extra, and a JPush
 * notification-opened broadcast that starts the main screen again. Screens go through start so
 * that they are closed after each test.
 */
package com.example.tykc.zhihuimei.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.webkit.WebView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ui.activity.MainActivityNewActivity;
import com.example.tykc.zhihuimei.ui.webview.ConsultationDetialWebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class MainScreenTest extends HubTestBase {

    @Test
    public void loginLandsOnTabbedHubWithTheRolesHome() throws Exception {
        loggedIn(1);
        MainActivityNewActivity boss = start(MainActivityNewActivity.class);
        TabLayout tabs = boss.findViewById(R.id.main_tab_layout);
        String[] titles = {"首页", "会员", "咨询", "商城", "我的"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        // Type group 1 lands on the management home.
        assertTrue(boss.findViewById(R.id.lay_first_manage).isShown());

        // loggedIn rewrites ConfigUtils before the second screen is created, so each screen reads
        // the role it was started with.
        loggedIn(3);
        MainActivityNewActivity staff = start(MainActivityNewActivity.class);
        assertTrue(staff.findViewById(R.id.tv_my_customer).isShown());
        selectTab(staff, "商城");
        assertTrue(staff.findViewById(R.id.banner).isShown());
        // isShown also checks ancestors, so the staff home counts as hidden once another tab's
        // page is selected.
        assertTrue(!staff.findViewById(R.id.tv_my_customer).isShown());
    }

    @Test
    public void consultTabLoadsPageAndOpensDetail() throws Exception {
        loggedIn(3);
        MainActivityNewActivity hub = start(MainActivityNewActivity.class);
        selectTab(hub, "咨询");
        WebView web = hub.findViewById(R.id.wv_webview);
        // Selecting the tab loads the recommend page at once.
        assertEquals("https://www.service.example/zhmapi/Information/recommend", web.getUrl());
        ShadowWebView shadow = shadowOf(web);
        String detail = "https://www.service.example/zhmapi/Information/detail?id=7";
        // Calling the client directly stands for a tapped link; true means the WebView does not
        // load it and the screen starts the detail page instead.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, detail));
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(ConsultationDetialWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(detail, next.getStringExtra("url"));

        // Starting the detail screen with the captured intent checks that it loads the url extra
        // and shows the 咨询详情 title.
        ConsultationDetialWebViewActivity page = start(ConsultationDetialWebViewActivity.class, next);
        assertEquals(detail, ((WebView) page.findViewById(R.id.wv_webview)).getUrl());
        assertEquals("咨询详情", text(page.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void openedPushNotificationReopensHub() {
        // The broadcast carries notification id 5 and a JSON extra of type notice.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        push.putExtra("cn.jpush.android.NOTIFICATION_ID", 5);
        push.putExtra("cn.jpush.android.EXTRA", "{\"type\":\"notice\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // Running the looper delivers the broadcast before the application's started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivityNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("cn.jpush.android.NOTIFICATION_ID", 0));
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing main screen forward instead of stacking a new
        // one.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
