/*
 * Starts the device state screen with the extra each list hands on, then checks the info request,
 * the fields shown and how the power switch behaves for several status values. info(status)
 * rewrites the status in the stored info answer, so a test can fix the device state before the
 * screen starts. Setting the switch from the answer sends nothing; a click sends
 * setequipmentstatus only when the state allows it, and otherwise shows a toast and leaves the
 * switch as it was. The boss and dean paths differ in the extra key and the bean type they pass.
 */
package com.example.tykc.zhihuimei.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.EquipmentListBean;
import com.example.tykc.zhihuimei.bean.equipment.DeanEquipmentListBean;
import com.example.tykc.zhihuimei.ui.activity.DeviceStateActivity;

import java.io.IOException;

import org.junit.Test;

public class DeviceStateTest extends DevicesTestBase {

    /** What the boss's device list hands on for its first device. */
    static Intent bossDevice() throws IOException {
        // Parses the stored boss list with the app's own Gson, so the extra has the same type and
        // values the list screen would pass; it takes the first group entry of the first shop,
        // ZHM180301.
        EquipmentListBean list = ZHMApplication.getGson().fromJson(
                data("Zhmapi/Work/equipmentlist.json"), EquipmentListBean.class);
        return new Intent().putExtra("device_boss", list.getData().get(0).getEquipment_group().get(0));
    }

    static String info(String status) throws IOException {
        // The match is literal, including the space after the colon. For example, info("5") turns
        // "status": "2" into "status": "5". If the file were formatted differently, the status
        // would stay 2.
        return data("Zhmapi/Work/equipmentinfo.json").replace("\"status\": \"2\"", "\"status\": \"" + status + "\"");
    }

    @Test
    public void bossChecksADeviceAndSwitchesItOn() throws Exception {
        loggedIn(1);
        DeviceStateActivity a = start(DeviceStateActivity.class, bossDevice());
        // A non-empty name shows the info answer has been applied to the screen.
        waitFor(() -> text(a, R.id.device_state_name).length() > 0);
        assertEquals("ZHM180301", sent("Work/equipmentinfo").get("e_id"));
        assertEquals("设备状况", text(a, R.id.tv_title));
        assertEquals("皮秒激光美容仪", text(a, R.id.device_state_name));
        assertEquals("ID: ZHM180301", text(a, R.id.device_state_id));
        assertEquals("设备采购日期: 2018-03-01", text(a, R.id.device_state_date));
        assertEquals("3", text(a, R.id.device_state_jin));
        assertEquals("18", text(a, R.id.device_state_qi));
        assertEquals("64", text(a, R.id.device_state_yue));
        assertEquals("45", text(a, R.id.tv_setting_maximum_energy));
        assertEquals(View.GONE, a.findViewById(R.id.btn_renew).getVisibility());
        CompoundButton power = a.findViewById(R.id.csb_permanentA);
        // With the status in the stored answer, the switch starts off and the renew button is
        // hidden.
        assertFalse(power.isChecked());

        power.performClick();
        waitFor(() -> "设置成功".equals(toast()));
        // Switching on from the boss screen sends type 0 along with the device id.
        assertEquals("0", sent("Work/setequipmentstatus").get("type"));
        assertEquals("ZHM180301", sent("Work/setequipmentstatus").get("e_id"));
    }

    @Test
    public void switchAndWarningRulesFollowTheState() throws Exception {
        loggedIn(1);
        // in use: cannot be switched on, no warning settings
        server.answer("Zhmapi/Work/equipmentinfo", info("1"));
        DeviceStateActivity used = start(DeviceStateActivity.class, bossDevice());
        waitFor(() -> text(used, R.id.device_state_name).length() > 0);
        ((CompoundButton) used.findViewById(R.id.csb_permanentA)).performClick();
        assertEquals("设备正在使用中", toast());
        assertFalse(((CompoundButton) used.findViewById(R.id.csb_permanentA)).isChecked());
        assertNull(sent("Work/setequipmentstatus"));
        // tv_right opens the warning settings, but in this state it only shows a refusal toast.
        click(used, R.id.tv_right);
        assertEquals("设备当前状态不能设置预警参数", toast());

        // disabled by the administrator: shown on, the boss may not switch it off
        server.answer("Zhmapi/Work/equipmentinfo", info("5"));
        DeviceStateActivity locked = start(DeviceStateActivity.class, bossDevice());
        CompoundButton power = locked.findViewById(R.id.csb_permanentA);
        // showing it on sends nothing
        waitFor(power::isChecked);
        power.performClick();
        assertEquals("您没有权限", toast());
        // After the refusal the switch is still on and no request has gone out.
        assertTrue(power.isChecked());
        assertNull(sent("Work/setequipmentstatus"));
    }

    @Test
    public void deanSwitchesTheDeviceOff() throws Exception {
        loggedIn(2);
        DeanEquipmentListBean list = ZHMApplication.getGson().fromJson(
                data("app/Work/equipmentlist.json"), DeanEquipmentListBean.class);
        server.answer("Zhmapi/Work/equipmentinfo", info("4"));
        DeviceStateActivity a = start(DeviceStateActivity.class, new Intent().putExtra("device", list.getData().get(1)));
        CompoundButton power = a.findViewById(R.id.csb_permanentA);
        waitFor(power::isChecked);
        assertEquals("ZHM180302", sent("Work/equipmentinfo").get("e_id"));
        // Showing the switch on from the status 4 answer must not send a request; only the click
        // below does.
        assertNull(sent("Work/setequipmentstatus"));
        power.performClick();
        // Switching off sends type 1.
        waitFor(() -> "1".equals(field("Work/setequipmentstatus", "type")));
        assertEquals("ZHM180302", sent("Work/setequipmentstatus").get("e_id"));
    }
}
