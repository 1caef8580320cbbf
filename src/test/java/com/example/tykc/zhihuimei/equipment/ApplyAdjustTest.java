/*
 * Opens the acne-removal screen for a nursing session, applies to a supervisor picked from a
 * popup, then polls once for the reply and checks that the supervisor's energy values land on the
 * screen. The activity's private applyList and mPopupWindow fields are read by reflection, to know
 * when the supervisors have loaded and to reach the picker. A refused application shows the
 * server's message and leaves no dialog showing; with type group 2 the adjust entry is hidden.
 */
package com.example.tykc.zhihuimei.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.ui.activity.RemoveAcneActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Applying to a supervisor for parameter approval, and getting the values the supervisor set. */
public class ApplyAdjustTest extends EquipmentTestBase {

    private RemoveAcneActivity loaded() {
        // The tag, type, page and model extras plus the nursing extras for code BE are what the
        // screen needs to load its parameters.
        RemoveAcneActivity acne = open(RemoveAcneActivity.class, new Intent(RuntimeEnvironment.getApplication(), RemoveAcneActivity.class)
                .putExtra("tag", 1).putExtra("type", "ELIGHT_QUDOU").putExtra("page", 33).putExtra("model", 1).putExtras(nursing("BE")));
        // A shop_help request with store_id 101 must have gone out.
        sent("Shopservice/shop_help", "store_id", "101");
        // The wait needs the starting energy 18, the page-switch toast and a filled applyList,
        // because the popup can only list supervisors once applyList is loaded.
        waitFor(() -> "18".equals(text(acne, R.id.tv_pulse_show_energy)) && "设备已切换到对应页面".equals(toast())
                && ReflectionHelpers.getField(acne, "applyList") != null);
        return acne;
    }

    private static void pickSupervisor(RemoveAcneActivity acne, int position) {
        PopupWindow popup = ReflectionHelpers.getField(acne, "mPopupWindow");
        ListView list = popup.getContentView().findViewById(R.id.list_view);
        // getChildAt takes a child index, which matches the adapter position only while the popup
        // list is laid out and not scrolled.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void appliesForApprovalAndTakesTheSupervisorsValues() {
        RemoveAcneActivity acne = loaded();
        tap(acne, R.id.tv_pulse_adjust);
        // With the operation switch off, the tap shows a dialog instead of the supervisor popup.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());   // the operation switch must be on first

        ((CompoundButton) acne.findViewById(R.id.csb_is_open_device_operation_removeacne)).setChecked(true);
        tap(acne, R.id.tv_pulse_adjust);
        PopupWindow popup = ReflectionHelpers.getField(acne, "mPopupWindow");
        ListView list = popup.getContentView().findViewById(R.id.list_view);
        assertEquals(2, list.getAdapter().getCount());
        pickSupervisor(acne, 0);
        // Supervisor 0 is sent as tid 31, and supervisor 1 as tid 27.
        Map<String, String> apply = sent("Work/storeadjust", "tid", "31");
        assertEquals("张晓雨", apply.get("cust_name"));
        assertEquals("ELIGHT_QUDOU", apply.get("code"));
        assertEquals("1", apply.get("store_adjust"));

        // the reply is polled every 10 s; one poll
        acne.getReMessage();
        // The poll carries the create_time of the application, which ties the reply to that
        // request.
        assertEquals(apply.get("create_time"), sent("Work/remessage", "equipment_id", DEVICE).get("create_time"));
        waitFor(() -> "22".equals(text(acne, R.id.tv_pulse_show_energy)));
        assertEquals("25", text(acne, R.id.tv_pulse_1));
        assertEquals("远程修改完成!!!", toast());
    }

    @Test
    public void aRefusedApplicationAndManagersWithoutTheEntry() {
        // The failure answer is set before loading, so the first storeadjust request is refused.
        server.answer("Zhmapi/work/storeadjust", "{\"code\":\"OPERATION_FAIL\",\"message\":\"上级不在线\"}");
        RemoveAcneActivity acne = loaded();
        ((CompoundButton) acne.findViewById(R.id.csb_is_open_device_operation_removeacne)).setChecked(true);
        tap(acne, R.id.tv_pulse_adjust);
        pickSupervisor(acne, 1);
        assertEquals("27", sent("Work/storeadjust", "code", "ELIGHT_QUDOU").get("tid"));
        waitFor(() -> "上级不在线".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // After type group 2 is stored, a new screen built from the same intent hides the adjust
        // entry.
        ConfigUtils.putTypeGroup(2);
        assertEquals(View.GONE, open(RemoveAcneActivity.class, acne.getIntent()).findViewById(R.id.tv_pulse_adjust).getVisibility());
    }
}
