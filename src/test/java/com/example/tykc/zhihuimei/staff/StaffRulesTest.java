/*
 * Walks the error and role branches of the staff screens. As boss, the first test switches store
 * through the popup list and checks the staff refetch, the detail screen's fallbacks, a failed
 * delete and a failed list. As dean, the second test checks the hidden store choice, failed reject
 * and agree calls, and the reject button hidden for a boss. It also checks that a failed
 * assignment keeps the picker open. Each error path is set up by scripting the error body for one
 * endpoint just before the action.
 */
package com.example.tykc.zhihuimei.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.fragment.StaffApplyFragment;
import com.example.tykc.zhihuimei.fragment.StaffListFragment;
import com.example.tykc.zhihuimei.ui.activity.SelectorStaffActivity;
import com.example.tykc.zhihuimei.ui.activity.StaffDetailActivity;
import com.example.tykc.zhihuimei.ui.activity.StaffManagementActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 员工管理的规则与错误: 门店切换、角色分支、服务器返回失败。
 */
public class StaffRulesTest extends StaffTestBase {

    /**
     * Shared error body; the toasts and dialogs are checked against its message.
     */
    private static final String FAILED = "{\"code\":\"OPERATION_ERROR\",\"message\":\"操作失败\"}";

    @Test
    public void storeChoiceEmptyFieldsAndFailedRequests() throws Exception {
        login(1);
        StaffManagementActivity a = start(StaffManagementActivity.class);
        StaffListFragment staff = page(a.getWindow().getDecorView(), R.id.view_pager, 0);
        final ListView list = (ListView) staff.getView().findViewById(R.id.list_view);
        waitFor(() -> count(list) == 3);

        // 换门店: 重新按门店取员工
        a.findViewById(R.id.tv_shop).performClick();
        // The store list is the application shadow's latest popup window.
        ListView stores = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.list_view);
        // Row 1 of the popup is store 102; a null view is enough for the item click.
        stores.performItemClick(null, 1, 1);
        // The newest staff-list request must carry 102, so waiting on it confirms the refetch.
        waitFor(() -> "102".equals(request("Work/stafflist").fields.get("store_id")));
        assertEquals("花漾美容万达店", text(a, R.id.tv_shop));

        // 空的从业时间和培训经历显示“暂无”, 性别 1 为男
        list.performItemClick(row(list, 2), 2, 2);
        StaffDetailActivity detail = follow(a, StaffDetailActivity.class);
        assertEquals("暂无", text(detail, R.id.tv_enter));
        assertEquals("男", text(detail, R.id.tv_gender));

        // 删除失败: 行还在, 显示服务器的话
        server.answer("Zhmapi/Work/deletestaff", FAILED);
        // With the delete endpoint failing, confirming the delete shows the message toast and
        // leaves all three rows.
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, 0), 0, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, count(list));

        // 员工列表失败: 显示空图
        server.answer("Zhmapi/Work/stafflist", FAILED);
        // Picking store 0 again refetches the staff list, which now fails and shows the empty
        // view.
        stores.performItemClick(null, 0, 0);
        waitFor(() -> staff.getView().findViewById(R.id.empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void applicationsByRoleAndFailedAnswers() throws Exception {
        // 店长: 不显示门店选择, 不取门店
        login(2);
        StaffManagementActivity a = start(StaffManagementActivity.class);
        // For a dean the store label is hidden before anything loads.
        assertEquals(View.GONE, a.findViewById(R.id.tv_shop).getVisibility());
        StaffApplyFragment apply = page(page(a.getWindow().getDecorView(), R.id.view_pager, 0).getView(), R.id.view_pager, 1);
        final ListView list = (ListView) apply.getView().findViewById(R.id.list_view);
        waitFor(() -> count(list) == 3);
        // No store list request is ever made for a dean.
        assertNull(request("Work/fendianlist"));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_reject).getVisibility());

        // 驳回失败: 提示“驳回失败”, 行还在; 同意失败: 行还在
        server.answer("Zhmapi/Work/staffoperation", FAILED);
        row(list, 0).findViewById(R.id.tv_reject).performClick();
        // A failed reject shows a dialog with its own reject-failed text instead of the server
        // message.
        waitFor(() -> latestDialog() != null && latestDialog().isShowing());
        assertTrue(hasText(latestDialog().getWindow().getDecorView(), "驳回失败"));
        row(list, 1).findViewById(R.id.tv_agree).performClick();
        // Counting requests rather than rows tells when the agree call has returned: two
        // staffoperation calls, reject then agree, and the list still has three rows.
        waitFor(() -> server.requests().stream().filter(r -> r.path.endsWith("staffoperation")).count() == 2);
        assertEquals(3, count(list));

        // 老板看申请行时没有驳回按钮
        com.example.tykc.zhihuimei.common.util.ConfigUtils.putTypeGroup(1);
        ((android.widget.BaseAdapter) list.getAdapter()).notifyDataSetChanged();
        // The stored type group was switched to boss (1) and the rows rebound, which hides the
        // reject button on application rows.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_reject).getVisibility());
        // The group goes back to dean so the rest of the test runs under the same role.
        com.example.tykc.zhihuimei.common.util.ConfigUtils.putTypeGroup(2);

        // 分配失败: 留在选员工页
        Bundle extras = new Bundle();
        extras.putString("ids", "5");
        final SelectorStaffActivity picker = start(SelectorStaffActivity.class, new Intent().putExtras(extras));
        final ListView staff = (ListView) picker.findViewById(R.id.list_view);
        waitFor(() -> count(staff) == 3);
        // Only the assignment fails: the toast shows the server message and the picker does not
        // finish.
        server.answer("Zhmapi/Work/customerfenpei", FAILED);
        staff.performItemClick(row(staff, 0), 0, 0);
        latestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        waitFor(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(picker.isFinishing());
    }
}
