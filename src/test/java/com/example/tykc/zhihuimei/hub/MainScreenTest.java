package com.example.tykc.zhihuimei.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.fragment.MemberFragment;
import com.example.tykc.zhihuimei.fragment.ShopFragment;
import com.example.tykc.zhihuimei.fragment.StaffShopFragment;
import com.example.tykc.zhihuimei.ui.activity.MainActivityNewActivity;
import com.example.tykc.zhihuimei.ui.webview.ConsultationDetialWebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class MainScreenTest extends HubTestBase {

    @Test
    public void loginLandsOnTabbedHub() throws Exception {
        loggedIn(1);
        MainActivityNewActivity hub = start(MainActivityNewActivity.class);
        TabLayout tabs = hub.findViewById(R.id.main_tab_layout);
        String[] titles = {"首页", "会员", "咨询", "商城", "我的"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        assertTrue(shown(hub) instanceof ShopFragment);

        // 首页“会员”格子切换到会员标签
        click(hub.findViewById(R.id.lay_first_member));
        assertEquals(1, tabs.getSelectedTabPosition());
        assertTrue(shown(hub) instanceof MemberFragment);

        tabs.getTabAt(2).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(hub.findViewById(R.id.wv_webview).isShown());
        assertEquals("https://www.service.example/zhmapi/Information/recommend",
                ((WebView) hub.findViewById(R.id.wv_webview)).getUrl());

        tabs.getTabAt(3).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(hub.findViewById(R.id.banner).isShown());
    }

    @Test
    public void staffHomeIsStaffShopFragment() throws Exception {
        loggedIn(3);
        MainActivityNewActivity hub = start(MainActivityNewActivity.class);
        TabLayout tabs = hub.findViewById(R.id.main_tab_layout);
        assertEquals("首页", tabs.getTabAt(0).getText().toString());
        assertTrue(shown(hub) instanceof StaffShopFragment);
        assertTrue(hub.findViewById(R.id.tv_my_customer).isShown());
    }

    /** The tab fragment the hub shows now. */
    private static Fragment shown(MainActivityNewActivity hub) {
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void consultDetailLinkOpensDetailScreen() throws Exception {
        loggedIn(3);
        MainActivityNewActivity hub = start(MainActivityNewActivity.class);
        ((TabLayout) hub.findViewById(R.id.main_tab_layout)).getTabAt(2).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        WebView web = hub.findViewById(R.id.wv_webview);
        ShadowWebView shadow = shadowOf(web);
        String detail = "https://www.service.example/zhmapi/Information/detail?id=7";
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, detail));
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(ConsultationDetialWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(detail, next.getStringExtra("url"));

        ConsultationDetialWebViewActivity page = start(ConsultationDetialWebViewActivity.class, next);
        assertEquals(detail, ((WebView) page.findViewById(R.id.wv_webview)).getUrl());
        assertEquals("咨询详情", text(page.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void openedPushNotificationReopensHub() {
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        push.putExtra("cn.jpush.android.NOTIFICATION_ID", 5);
        push.putExtra("cn.jpush.android.EXTRA", "{\"type\":\"notice\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivityNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("cn.jpush.android.NOTIFICATION_ID", 0));
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
