/*
 * Drives the treatment screens for several device modules under Robolectric through
 * EquipmentTestBase helpers. The helpers open a screen, add the nursing extras for a device code,
 * look up a sent request by path and field value, and follow a started screen. Each module first
 * asks the device to switch page through Work/sendeqpage with a page_id, then reads the device's
 * values. The tests check how stepping values, live polling, range limits and failed answers show
 * on screen, and that a refused end keeps the two-point screen open.
 */
package com.example.tykc.zhihuimei.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ui.activity.DoubleYAGActivity;
import com.example.tykc.zhihuimei.ui.activity.ElightActivity;
import com.example.tykc.zhihuimei.ui.activity.HZMActivity;
import com.example.tykc.zhihuimei.ui.activity.HeiNianWaWaActivity;
import com.example.tykc.zhihuimei.ui.activity.HuaDongTuoMaoActivity;
import com.example.tykc.zhihuimei.ui.activity.RFActivity;
import com.example.tykc.zhihuimei.ui.activity.RFContentActivity;
import com.example.tykc.zhihuimei.ui.activity.RemoveAcneActivity;
import com.example.tykc.zhihuimei.ui.activity.SHRActivity;
import com.example.tykc.zhihuimei.ui.activity.YAGActivity;
import com.example.tykc.zhihuimei.ui.activity.nurse.EndOperationActivity;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Running a treatment module: read the device's values, change them, send them, end the operation. */
public class TreatmentTest extends EquipmentTestBase {

    /** The acne screen as ElightActivity opens it, or as the message centre does (assist: no page switch). */
    private RemoveAcneActivity acne(int tag, String type, int page, int model, boolean assist) {
        // Tag, type code, device page and model pick the module. isAssist true skips the page
        // switch. xid 108 and the BE nursing extras are the same for every call.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoveAcneActivity.class)
                .putExtra("tag", tag).putExtra("type", type).putExtra("page", page).putExtra("model", model)
                .putExtra("isAssist", assist).putExtra("xid", "108").putExtras(nursing("BE"));
        return open(RemoveAcneActivity.class, intent);
    }

    @Test
    public void eLightReadsSendsAndEndsTheOperation() {
        ElightActivity elight = open(ElightActivity.class, new Intent(RuntimeEnvironment.getApplication(), ElightActivity.class)
                .putExtra("tag", 1).putExtras(nursing("BE")));
        // Opening the E-light menu must switch the device to page 27; tapping the acne entry then
        // switches it to 33.
        sent("Work/sendeqpage", "page_id", "27");
        tap(elight, R.id.e_light_qu_dou);
        RemoveAcneActivity acne = follow(elight, RemoveAcneActivity.class);
        assertEquals("祛痘", text(acne, R.id.tv_pulse_title));
        sent("Work/sendeqpage", "page_id", "33");
        // The parameter read must name the device under test, so its fields carry DEVICE as
        // equipment_id.
        assertEquals(DEVICE, sent("Work/getparameter", "code", "ELIGHT_QUDOU").get("equipment_id"));
        waitFor(() -> "18".equals(text(acne, R.id.tv_pulse_show_energy)));
        assertEquals("20", text(acne, R.id.tv_pulse_1));
        assertEquals("15", text(acne, R.id.tv_pulse_5));
        assertEquals("李美美", text(acne, R.id.tv_pulse_mei_rong));

        // One step up takes energy from 18 to 19, which the update must carry as elight_energy,
        // along with cmd_num 33 matching the page.
        tap(acne, R.id.iv_up_pulse_jia);
        tap(acne, R.id.btn_pulse_ready);
        Map<String, String> update = sent("Work/equipmentupdate", "code", "ELIGHT_QUDOU");
        assertEquals("33", update.get("cmd_num"));
        JsonObject parameter = json(update.get("parameter"));
        assertEquals(19, parameter.get("elight_energy").getAsInt());
        assertEquals("00000", parameter.get("elight_tx").getAsString());
        // The button text changes asynchronously, so the test polls for 暂停 instead of checking
        // once.
        waitFor(() -> "暂停".equals(text(acne, R.id.btn_pulse_ready)));

        tap(acne, R.id.btn_pulse_stop);
        // Stopping sends end type 1 with cmd_num 904. Afterwards the screen must start
        // EndOperationActivity with dataId 7001 and finish.
        assertEquals("904", sent("Work/send_eq_end", "type", "1").get("cmd_num"));
        waitFor(() -> shadowOf(acne).peekNextStartedActivity() != null);
        Intent end = shadowOf(acne).getNextStartedActivity();
        assertEquals(EndOperationActivity.class.getName(), end.getComponent().getClassName());
        assertEquals(7001, end.getIntExtra("dataId", 0));
        assertTrue(acne.isFinishing());
    }

    @Test
    public void eachModuleSwitchesItsDevicePageAndShowsTheDeviceValues() {
        RFActivity rf = open(RFActivity.class, nursing("BG"));
        // Each module has its own pair of device pages: RF uses 3 for its menu and 7 for the pulse
        // screen.
        sent("Work/sendeqpage", "page_id", "3");
        tap(rf, R.id.rf_mai_chong);
        RFContentActivity pulse = follow(rf, RFContentActivity.class);
        sent("Work/sendeqpage", "page_id", "7");
        assertEquals("脉冲", text(pulse, R.id.tv_rf_title));
        // The pulse screen hides the time row.
        assertEquals(View.GONE, pulse.findViewById(R.id.rf_rl_time).getVisibility());
        waitFor(() -> "300".equals(text(pulse, R.id.tv_pulse_2)));

        YAGActivity yag = open(YAGActivity.class, nursing("BH"));
        sent("Work/sendeqpage", "page_id", "51");
        tap(yag, R.id.ll_double);
        DoubleYAGActivity twoPoint = follow(yag, DoubleYAGActivity.class);
        sent("Work/sendeqpage", "page_id", "55");
        waitFor(() -> "800".equals(text(twoPoint, R.id.yag_double_energy)));

        HZMActivity hzm = open(HZMActivity.class, nursing("BI"));
        sent("Work/sendeqpage", "page_id", "63");
        tap(hzm, R.id.ll_heinianwawa);
        HeiNianWaWaActivity wawa = follow(hzm, HeiNianWaWaActivity.class);
        sent("Work/sendeqpage", "page_id", "67");
        waitFor(() -> "600".equals(text(wawa, R.id.hzm_hlww_energy)));
        // Starting from 600, one plus tap gives 650, so energy steps by 50 here; one minus tap on
        // the frequency must leave it at 6.
        tap(wawa, R.id.hzm_hlww_jia);
        tap(wawa, R.id.iv_down_pl);
        assertEquals("650", text(wawa, R.id.hzm_hlww_energy));
        assertEquals("6", text(wawa, R.id.hzm_hlww_tv_pl));

        SHRActivity shr = open(SHRActivity.class, nursing("BJ"));
        sent("Work/sendeqpage", "page_id", "39");
        tap(shr, R.id.ll_hua_dong);
        HuaDongTuoMaoActivity slide = follow(shr, HuaDongTuoMaoActivity.class);
        sent("Work/sendeqpage", "page_id", "43");
        waitFor(() -> "6".equals(text(slide, R.id.tv_pinlv)));
    }

    @Test
    public void aRefusedEndKeepsTheTwoPointScreen() {
        YAGActivity yag = open(YAGActivity.class, nursing("BH"));
        tap(yag, R.id.ll_double);
        DoubleYAGActivity twoPoint = follow(yag, DoubleYAGActivity.class);
        // The end request is set to fail before stop is tapped, so its message must show as a
        // toast while the screen stays open and starts nothing.
        server.answer("Zhmapi/Work/send_eq_end", "{\"code\":\"LIST_ERROR\",\"message\":\"设备未停止\"}");
        tap(twoPoint, R.id.btn_yag_double_stop);
        assertEquals("904", sent("Work/send_eq_end", "type", "1").get("cmd_num"));
        waitFor(() -> "设备未停止".equals(toast()));
        assertFalse(started(twoPoint, EndOperationActivity.class));
        assertFalse(twoPoint.isFinishing());
    }

    @Test
    public void iplLimitsLiveValuesAndReadFailures() {
        // Tag 2 with IPL_NENFU, page 17 and model 2 opens the skin mode, which hides the sp row.
        // The update must therefore contain no sp field under either prefix.
        RemoveAcneActivity ipl = acne(2, "IPL_NENFU", 17, 2, false);
        assertEquals("嫩肤", text(ipl, R.id.tv_pulse_title));
        assertEquals(View.GONE, ipl.findViewById(R.id.rm_rl_sp).getVisibility());
        waitFor(() -> "16".equals(text(ipl, R.id.tv_pulse_show_energy)));
        tap(ipl, R.id.btn_pulse_ready);
        JsonObject parameter = json(sent("Work/equipmentupdate", "code", "IPL_NENFU").get("parameter"));
        assertEquals(16, parameter.get("ipl_energy").getAsInt());
        assertFalse(parameter.has("ipl_sp") || parameter.has("elight_sp"));

        // the operation switch polls the device every 2 s; an answer for this module updates the values
        server.answer("Zhmapi/Work/command", "{\"code\":\"IPL_NENFU\",\"data\":{\"ipl_energy\":12,\"ipl_mcjg\":30}}");
        ((CompoundButton) ipl.findViewById(R.id.csb_is_open_device_operation_removeacne)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        sent("Work/command", "type", "1");
        waitFor(() -> "12".equals(text(ipl, R.id.tv_pulse_show_energy)));
        assertEquals("30", text(ipl, R.id.tv_pulse_1));

        // at the top of the range the value stays (opened to assist, so no page-switch toast comes between)
        server.answer("Zhmapi/Work/equipmentselect", "{\"code\":\"LIST_SUCCESS\",\"data\":{\"elight_energy\":50}}");
        RemoveAcneActivity top = acne(1, "ELIGHT_TUOMAO", 37, 3, true);
        // This module shows the mode row, unlike the IPL skin mode above.
        assertEquals(View.VISIBLE, top.findViewById(R.id.remove_ll_mode).getVisibility());
        waitFor(() -> "50".equals(text(top, R.id.tv_pulse_show_energy)));
        tap(top, R.id.iv_up_pulse_jia);
        assertEquals("已经是最大值了", toast());
        assertEquals("50", text(top, R.id.tv_pulse_show_energy));

        // A non-success code on the parameter read must show the answer's message as a toast.
        server.answer("Zhmapi/Work/getparameter", "{\"code\":\"NO_LICENSE\",\"message\":\"设备未授权\"}");
        acne(1, "ELIGHT_QUBAN", 31, 4, true);
        waitFor(() -> "设备未授权".equals(toast()));
    }
}
