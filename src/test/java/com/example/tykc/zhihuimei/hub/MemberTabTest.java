/*
 * Robolectric tests of the 会员 tab in MainActivityNewActivity, run against the stub server. They
 * check which fields each role's getcustomerlist request carries, what the title, the filter popup
 * and the add button do, and how MemberAdapter takes a new list. Each test logs in with a role
 * number and opens the hub through openMembers. It then waits for the request or the adapter
 * before asserting, because the list arrives asynchronously. Checks read the most recent request
 * recorded for a path, so a filter change shows up as new field values on the same path.
 */
package com.example.tykc.zhihuimei.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.MemberAdapter;
import com.example.tykc.zhihuimei.bean.CustomerBean;
import com.example.tykc.zhihuimei.ui.activity.MainActivityNewActivity;
import com.example.tykc.zhihuimei.ui.activity.member.AddMemberActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** 会员 tab (MemberFragment): list, filter, add. */
public class MemberTabTest extends HubTestBase {

    /**
     * Starts the hub and switches to the 会员 tab; callers must call loggedIn first, since the tab's
     * request fields depend on the role set there.
     */
    private MainActivityNewActivity openMembers() {
        MainActivityNewActivity hub = start(MainActivityNewActivity.class);
        selectTab(hub, "会员");
        return hub;
    }

    @Test
    public void bossListsStoreMembersFiltersAndAdds() throws Exception {
        loggedIn(1);
        MainActivityNewActivity hub = openMembers();
        RecyclerView list = hub.findViewById(R.id.rcy_member_list);
        // Waits until the adapter exists and holds the 5 customers the stub answers with, so the
        // following assertions see a loaded list.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        View decor = hub.getWindow().getDecorView();
        assertEquals("花漾美容总店", text(decor, R.id.tv_title));
        // For role 1 the first list request is scoped to store 101 with type "0", the unfiltered
        // list.
        assertEquals("101", server.lastRequest("Work/getcustomerlist").fields.get("store_id"));
        assertEquals("0", server.lastRequest("Work/getcustomerlist").fields.get("type"));
        assertTrue(hub.findViewById(R.id.xia_jiantou).isShown());
        // Drains pending main-looper work so the adapter's rows are bound before hasText searches
        // them for a name.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(hasText(list, "张晓雨"));

        // 筛选：选 B类
        click(hub.findViewById(R.id.iv_title_back));
        // The left title icon opens the type filter as a PopupWindow, so the test takes the newest
        // popup from the application shadow.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView types = filter.getContentView().findViewById(R.id.rv_type_list);
        // Choosing position 2 (id 2) must re-query with type "2", and the next assertion shows
        // that the store scope of 101 is kept alongside the new type.
        types.performItemClick(types, 2, 2);
        waitFor(() -> "2".equals(server.lastRequest("Work/getcustomerlist").fields.get("type")));
        assertEquals("101", server.lastRequest("Work/getcustomerlist").fields.get("store_id"));

        // 添加：带上当前门店
        click(hub.findViewById(R.id.iv_title_right));
        // The right title icon starts AddMemberActivity directly, and its int extra storeId
        // carries the current store, 101 here.
        Intent add = shadowOf(hub).getNextStartedActivity();
        assertEquals(AddMemberActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(101, add.getExtras().getInt("storeId"));
    }

    @Test
    public void membersFollowTheRole() throws Exception {
        // 员工：不能添加会员，不按门店查询
        loggedIn(3);
        // For role 3 the add icon is GONE and the list request carries no store_id field at all.
        MainActivityNewActivity staff = openMembers();
        assertEquals(View.GONE, staff.findViewById(R.id.iv_title_right).getVisibility());
        waitFor(() -> server.lastRequest("Work/getcustomerlist") != null);
        assertNull(server.lastRequest("Work/getcustomerlist").fields.get("store_id"));

        // 空列表显示空页面
        server.answer("Zhmapi/Work/getcustomerlist", "{\"code\":\"LIST_SUCCESS\",\"data\":[]}");
        // The empty-data answer set just above applies to this role 2 hub, which then shows the
        // emty view and the plain title 会员 instead of a store name.
        loggedIn(2);
        MainActivityNewActivity dean = openMembers();
        waitFor(() -> dean.findViewById(R.id.emty).isShown());
        assertEquals("会员", text(dean.getWindow().getDecorView(), R.id.tv_title));

        // 未认证、未购买：筛选和添加都先要购买
        loggedIn(4);
        MainActivityNewActivity other = openMembers();
        // Clicks add only after the login_authentication request has gone out; the role 4 account
        // then gets the purchase dialog, and no activity is started.
        waitFor(() -> server.lastRequest("User/login_authentication") != null);
        click(other.findViewById(R.id.iv_title_right));
        assertTrue(dialogShows("需购买ID才能查看此功能"));
        assertNull(shadowOf(other).peekNextStartedActivity());
    }

    @Test
    public void memberListTakesANewList() {
        // Built with two blank entries; setData must replace them, so the count drops from 2 to 1
        // and getData returns the very list passed in.
        MemberAdapter adapter = new MemberAdapter(R.layout.item_customer,
                Arrays.asList(new CustomerBean.DataEntity(), new CustomerBean.DataEntity()));
        List<CustomerBean.DataEntity> fresh = Arrays.asList(new CustomerBean.DataEntity());
        adapter.setData(fresh);
        assertEquals(1, adapter.getItemCount());
        assertEquals(fresh, adapter.getData());
    }
}
