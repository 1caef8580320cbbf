/*
 * Walks from the test menu to the C8 and pico debug screens and checks that each control sends its
 * request for device 2011700002, that the pico energy stops at its lower limit and that starting
 * the pico sends the parameters to the device.
 */
package com.example.tykc.zhihuimei.equipment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ui.activity.DeviceDebugC8Activity;
import com.example.tykc.zhihuimei.ui.activity.DeviceDebugPicoActivity;
import com.example.tykc.zhihuimei.ui.activity.PicoContentActivity;
import com.example.tykc.zhihuimei.ui.activity.TestMainActivity;

import org.junit.Test;

/** The debug screens: C8 and pico laser machines driven with fixed parameters. */
public class DebugScreensTest extends EquipmentTestBase {

    @Test
    public void c8AndPicoDebugScreensDriveTheDevice() {
        TestMainActivity main = open(TestMainActivity.class, new Bundle());
        tap(main, R.id.c8);
        // follow opens the screen that the tap on main started.
        DeviceDebugC8Activity c8 = follow(main, DeviceDebugC8Activity.class);
        tap(c8, R.id.c8_tv_work);
        sent("Work/equipmentstart", "equipment_id", "2011700002");
        tap(c8, R.id.btn_c8_model_1);
        sent("Work/equipmentselect", "equipment_id", "2011700002");

        // The pico screen is reached from the same main screen after the C8 checks.
        tap(main, R.id.pico);
        DeviceDebugPicoActivity pico = follow(main, DeviceDebugPicoActivity.class);
        tap(pico, R.id.device_pico_tv_755nm);
        PicoContentActivity content = follow(pico, PicoContentActivity.class);
        assertEquals("755nm", text(content, R.id.tv_pico_nm));
        tap(content, R.id.pico_tv_add_1);
        tap(content, R.id.pico_tv_delete_2);
        // After one add and one delete, the energy reads 51 and the minimum-value toast shows, so
        // the delete was refused at the lower limit.
        assertEquals("51", text(content, R.id.pico_tv_energy));
        assertEquals("已经是最小值了", toast());
        tap(content, R.id.pico_tv_start);
        sent("Work/equipmentupdate", "equipment_id", "2011700002");
        // Start sends equipmentupdate, and the confirmation toast appears only once it has been
        // answered.
        waitFor(() -> "参数已下发到设备".equals(toast()));
    }
}
