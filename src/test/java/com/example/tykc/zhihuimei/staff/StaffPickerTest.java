/*
 * Checks two staff pickers. The customer assigner gets customer ids as a comma-separated extra and
 * lists the staff. On a confirmed pick it sends those ids with the staff id and closes. The dean
 * picker gets a store bean as an extra and lists that store's staff. On commit it sends the
 * checked member's phone as username, together with the store id and the store's current
 * shopowner.
 */
package com.example.tykc.zhihuimei.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.StoreDetailBean;
import com.example.tykc.zhihuimei.ui.activity.SelectorStaffActivity;
import com.example.tykc.zhihuimei.ui.activity.StaffListActivity;

import org.junit.Test;

import standin.StandInServer;

/**
 * 选员工: 把顾客分配给员工; 在门店详情里选一名员工设为店长。
 */
public class StaffPickerTest extends StaffTestBase {

    @Test
    public void customersAreAssignedToThePickedStaff() throws Exception {
        login(2);
        Bundle extras = new Bundle();
        // The ids pass through unchanged, so the assignment request must carry exactly 5,8.
        extras.putString("ids", "5,8");
        final SelectorStaffActivity a = start(SelectorStaffActivity.class, new Intent().putExtras(extras));
        final ListView list = (ListView) a.findViewById(R.id.list_view);
        waitFor(() -> count(list) == 3);
        // The list shows the phone with a label prefix.
        assertEquals("电话:13805710033", text(row(list, 2), R.id.tv_id));
        assertEquals("男", text(row(list, 2), R.id.tv_gender));

        list.performItemClick(row(list, 1), 1, 1);
        // The pick takes effect only after the dialog's positive view is clicked.
        latestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        waitFor(a::isFinishing);
        StandInServer.Request r = request("Work/customerfenpei");
        assertEquals("5,8", r.fields.get("customer_id"));
        // Row 1 is staff 32, and it is the only id sent.
        assertEquals("32", r.fields.get("staff_id"));
    }

    @Test
    public void bossSetsAStaffMemberAsTheStoresDean() throws Exception {
        login(1);
        // Parsing the literal with the app's Gson gives a store with id 101 and shopowner 2031,
        // passed as the dean extra.
        StoreDetailBean store = ZHMApplication.getGson().fromJson(
                "{\"code\":\"LIST_SUCCESS\",\"data\":{\"id\":\"101\",\"shopowner\":\"2031\",\"store_name\":\"花漾美容总店\"}}",
                StoreDetailBean.class);
        final StaffListActivity a = start(StaffListActivity.class, new Intent().putExtra("dean", store.getData()));
        final ListView list = (ListView) a.findViewById(R.id.list_view);
        waitFor(() -> count(list) == 3);
        assertEquals("101", request("Work/stafflist").fields.get("store_id"));

        list.performItemClick(row(list, 2), 2, 2);
        // A row click only checks its box; nothing is sent until commit.
        assertTrue(((android.widget.CheckBox) row(list, 2).findViewById(R.id.checkbox)).isChecked());
        a.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> request("Work/setstoreyz") != null);
        StandInServer.Request r = request("Work/setstoreyz");
        assertEquals("13805710033", r.fields.get("username"));
        assertEquals("101", r.fields.get("store_id"));
        // The request names the chosen member by phone and repeats the store's existing shopowner
        // 2031 from the bean.
        assertEquals("2031", r.fields.get("shopowner"));
    }
}
