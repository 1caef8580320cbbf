/*
 * Covers the main staff-management flows against scripted server answers. As boss, the first pager
 * tab lists the staff of store 101, the first entry of the store list that login scripts. A row
 * opens the detail screen, whose phone button dials, and a long press deletes a member. As dean,
 * the first tab is a nested pager whose second page holds join applications, and agreeing to or
 * rejecting one removes its row.
 */
package com.example.tykc.zhihuimei.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.fragment.StaffApplyFragment;
import com.example.tykc.zhihuimei.fragment.StaffListFragment;
import com.example.tykc.zhihuimei.fragment.StaffListHomeFragment;
import com.example.tykc.zhihuimei.ui.activity.StaffDetailActivity;
import com.example.tykc.zhihuimei.ui.activity.StaffManagementActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * 员工管理: 老板看门店的员工、打开员工详情、删除员工; 店长处理加入申请。
 */
public class StaffManagementTest extends StaffTestBase {

    @Test
    public void bossSeesTheFirstStoresStaffAndOpensADetail() throws Exception {
        login(1);
        StaffManagementActivity a = start(StaffManagementActivity.class);
        StaffListFragment staff = page(a.getWindow().getDecorView(), R.id.view_pager, 0);
        final ListView list = (ListView) staff.getView().findViewById(R.id.list_view);
        // Three rows plus the store label mean both the store list and the staff list for store
        // 101 have arrived.
        waitFor(() -> count(list) == 3 && "花漾美容总店".equals(text(a, R.id.tv_shop)));
        assertEquals("101", request("Work/stafflist").fields.get("store_id"));
        View first = row(list, 0);
        assertEquals("李娜", text(first, R.id.tv_name));
        assertEquals("店长", text(first, R.id.tv_group));
        assertEquals("女", text(first, R.id.tv_gender));

        list.performItemClick(first, 0, 0);
        StaffDetailActivity detail = follow(a, StaffDetailActivity.class);
        assertEquals("李娜", text(detail, R.id.tv_name));
        assertEquals("联系电话：13805710031", text(detail, R.id.tv_phone));
        assertEquals("杭州市西湖区文三路 88 号", text(detail, R.id.tv_address));
        assertEquals("2012-06", text(detail, R.id.tv_enter));
        // 拨号只拨号码，不带“联系电话：”
        click(detail, R.id.iv_phone);
        // The dial confirmation is a dialog whose confirm button is matched by its text.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The tel: URI holds the bare number, without the label prefix that the phone text view
        // shows.
        assertEquals("tel:13805710031", shadowOf(detail).getNextStartedActivity().getData().toString());
    }

    @Test
    public void bossDeletesAStaffMember() throws Exception {
        login(1);
        StaffManagementActivity a = start(StaffManagementActivity.class);
        StaffListFragment staff = page(a.getWindow().getDecorView(), R.id.view_pager, 0);
        final ListView list = (ListView) staff.getView().findViewById(R.id.list_view);
        waitFor(() -> count(list) == 3);
        // 门店到了时列表再取一两次：晚到的答复会把删掉的一行带回来
        settle();

        // The long-click listener is called directly for row 1, and the confirm dialog's positive
        // button then sends the delete.
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, 1), 1, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row leaves only after the delete answer; row 1 then shows the member who was third.
        waitFor(() -> count(list) == 2);
        StandInServer.Request r = request("Work/deletestaff");
        // staff_id 32 belongs to the deleted row, and uid 1001 is the one login stored.
        assertEquals("32", r.fields.get("staff_id"));
        assertEquals("1001", r.fields.get("uid"));
        assertEquals("陈磊", text(row(list, 1), R.id.tv_name));
    }

    @Test
    public void deanAgreesAndRejectsJoinApplications() throws Exception {
        login(2);
        StaffManagementActivity a = start(StaffManagementActivity.class);
        // For a dean, tab 0 is itself a pager fragment, and the applications are page 1 of its own
        // view_pager.
        StaffListHomeFragment home = page(a.getWindow().getDecorView(), R.id.view_pager, 0);
        StaffApplyFragment apply = page(home.getView(), R.id.view_pager, 1);
        final ListView list = (ListView) apply.getView().findViewById(R.id.list_view);
        waitFor(() -> count(list) == 3);
        // The applications are loaded from the staff list endpoint with is_sq set to 1.
        assertNotNull(request("Work/stafflist", "is_sq", "1"));

        row(list, 0).findViewById(R.id.tv_agree).performClick();
        // Agreeing sends type 1 for the first applicant (2031) and drops its row, so three rows
        // become two.
        waitFor(() -> count(list) == 2);
        StandInServer.Request agree = request("Work/staffoperation");
        assertEquals("2031", agree.fields.get("staff_id"));
        assertEquals("1", agree.fields.get("type"));

        // Row 0 is now the applicant who was second (2032), so the reject call carries that id
        // with type -1.
        row(list, 0).findViewById(R.id.tv_reject).performClick();
        waitFor(() -> count(list) == 1);
        assertEquals("-1", request("Work/staffoperation").fields.get("type"));
        assertEquals("2032", request("Work/staffoperation").fields.get("staff_id"));
        // A reject leaves a dialog showing.
        assertTrue(latestDialog().isShowing());
    }
}
