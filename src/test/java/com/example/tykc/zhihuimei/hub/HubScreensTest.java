/*
 * Starts three hub screens directly with start, so each one is closed after the test:
 * MessageActivity, RedEnvelopeActivity and BaseDataActivity. Each test checks what the screen
 * renders and, where the screen makes a request, the fields it sent to the test server. The
 * notification test then swaps in an error answer and checks the toast that replaces the list.
 */
package com.example.tykc.zhihuimei.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ui.activity.BaseDataActivity;
import com.example.tykc.zhihuimei.ui.activity.MessageActivity;
import com.example.tykc.zhihuimei.ui.activity.RedEnvelopeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The screens the tabs open that belong to the hub (started as their tabs start them). */
public class HubScreensTest extends HubTestBase {

    @Test
    public void bellShowsNotifications() throws Exception {
        loggedIn(1);
        MessageActivity page = start(MessageActivity.class);
        RecyclerView list = page.findViewById(R.id.rcy_message_list);
        // The list is filled from the inbox/inbox answer, which holds two notifications.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Running the main looper lets posted layout work finish, so the row views exist before
        // hasText walks the window.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = page.getWindow().getDecorView();
        assertTrue(hasText(decor, "端午节期间（6月10日）门店正常营业。"));
        assertTrue(hasText(decor, "2024-05-20 09:30"));
        // The notification list is asked for with type 1.
        assertEquals("1", server.lastRequest("inbox/inbox").fields.get("type"));

        // With an ERROR answer (token失效), a new MessageActivity shows the toast 暂无消息 and no list.
        server.answer("Zhmapi/inbox/inbox", "{\"code\":\"ERROR\",\"message\":\"token失效\"}");
        start(MessageActivity.class);
        waitFor(() -> "暂无消息".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void redEnvelopeListsHaveUnusedAndUsedTabs() {
        // No loggedIn call: the two tabs and the three unused entries are checked at once after
        // setup, without waiting.
        RedEnvelopeActivity page = start(RedEnvelopeActivity.class);
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        assertEquals("未使用", tabs.getTabAt(0).getText().toString());
        assertEquals("已使用", tabs.getTabAt(1).getText().toString());
        RecyclerView unused = page.findViewById(R.id.red_list_fg_rv);
        assertEquals(3, unused.getAdapter().getItemCount());

        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Paging to item 1 and running the looper builds the second fragment's view; fragment
        // index 1 is read as the used list.
        shadowOf(Looper.getMainLooper()).idle();
        View usedItem = page.getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.red_list_item_ll);
        View unusedItem = unused.findViewById(R.id.red_list_item_ll);
        // Used and unused rows are told apart only by the class of their background drawable.
        assertNotEquals(unusedItem.getBackground().getClass(), usedItem.getBackground().getClass());
    }

    @Test
    public void headOpensBaseData() throws Exception {
        loggedIn(1);
        BaseDataActivity page = start(BaseDataActivity.class);
        View decor = page.getWindow().getDecorView();
        // The name arrives from a server answer, so the test waits for it; the other fields are
        // checked after it without waiting.
        waitFor(() -> "林美华".equals(text(decor, R.id.tv_base_data_name)));
        assertEquals("女", text(decor, R.id.tv_base_data_sex));
        assertEquals("13800138000", text(decor, R.id.tv_base_data_phone));
        assertEquals("LY2018", text(decor, R.id.tv_base_data_id));
        // The profile request carries the username 13800138000 that loggedIn stored.
        assertEquals("13800138000", server.lastRequest("User/login").fields.get("username"));
    }
}
