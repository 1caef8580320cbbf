/*
 * Reaches the early-warning settings from the device state screen, then checks the parameter rows
 * loaded, the requests sent on opening and closing, and saving a value through the picker popup.
 * The rows are nested: each device row holds its own RecyclerView of parameter rows, which value()
 * lays out and reads. A save goes out as an SVR_WARNING request with the parameter code, the
 * energy and the device id, and the reply decides whether the success or the failure toast
 * appears.
 */
package com.example.tykc.zhihuimei.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ui.activity.DeviceStateActivity;
import com.example.tykc.zhihuimei.ui.activity.ParameterEarlyWarnActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class EarlyWarnTest extends DevicesTestBase {

    /** Opens the warning settings of the first device as its state screen does, once all is loaded. */
    ParameterEarlyWarnActivity open() throws Exception {
        loggedIn(1);
        DeviceStateActivity state = start(DeviceStateActivity.class, DeviceStateTest.bossDevice());
        waitFor(() -> text(state, R.id.device_state_name).length() > 0);
        click(state, R.id.tv_right);
        ParameterEarlyWarnActivity a = follow(state, ParameterEarlyWarnActivity.class);
        // Rows and the SVR_UPDATE request come in separately, so the wait covers both, and callers
        // can assert on either right away.
        waitFor(() -> rows(a, R.id.rcy_params_list) == 2 && sent("tcp/SVR_UPDATE") != null);
        return a;
    }

    /** The warning value of parameter {@code p} of device {@code d}. */
    static TextView value(ParameterEarlyWarnActivity a, int d, int p) {
        // row() lays out the outer list so device row d exists, then lays out that row's inner
        // list the same way to reach parameter p.
        RecyclerView params = row((RecyclerView) a.findViewById(R.id.rcy_params_list), d).findViewById(R.id.tv_type_list);
        return row(params, p).findViewById(R.id.tv_eraly);
    }

    static View popup(int id) {
        // The picker is the latest PopupWindow the application opened, which is the one the last
        // value click showed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    @Test
    public void bossSetsAnEarlyWarningValue() throws Exception {
        ParameterEarlyWarnActivity a = open();
        assertEquals("预警设置", text(a, R.id.tv_title));
        assertEquals("ZHM180301", sent("Shopservice/early_warning").get("e_id"));
        assertEquals("ZHM180301", sent("tcp/DEV_TEST").get("data.device_id"));
        // Opening sends cmd_num 702; going back later sends 703.
        assertEquals("702", sent("tcp/SVR_UPDATE").get("data.cmd_num"));
        View device = row((RecyclerView) a.findViewById(R.id.rcy_params_list), 0);
        assertEquals("皮秒激光美容仪", ((TextView) device.findViewById(R.id.tv_type_name)).getText().toString());
        // A parameter with no warning value shows placeholder text, while a set one shows its
        // energy with a J suffix.
        assertEquals("未设置", value(a, 0, 0).getText().toString());
        assertEquals("35J", value(a, 0, 1).getText().toString());

        value(a, 0, 0).performClick();
        ((NumberPicker) popup(R.id.np_warn_param)).setValue(5);
        popup(R.id.tv_comfit).performClick();
        waitFor(() -> "保存成功".equals(toast()));
        Map<String, String> sent = sent("tcp/SVR_WARNING");
        assertEquals("E101", sent.get("data.code"));
        assertEquals("12.5", sent.get("data.energy"));
        assertEquals("ZHM180301", sent.get("data.device_id"));

        click(a, R.id.iv_title_top_go_back);
        // Back finishes the screen, and the 703 update follows.
        assertTrue(a.isFinishing());
        waitFor(() -> "703".equals(field("tcp/SVR_UPDATE", "data.cmd_num")));
    }

    @Test
    public void anErrorAnswerListsNothing() throws Exception {
        // The error answer is set before the screen starts, so the first early_warning request
        // already gets it.
        server.answer("Zhmapi/Shopservice/early_warning", "{\"code\":\"LIST_ERROR\",\"message\":\"暂无数据\"}");
        loggedIn(1);
        DeviceStateActivity state = start(DeviceStateActivity.class, DeviceStateTest.bossDevice());
        waitFor(() -> text(state, R.id.device_state_name).length() > 0);
        click(state, R.id.tv_right);
        ParameterEarlyWarnActivity a = follow(state, ParameterEarlyWarnActivity.class);
        waitFor(() -> sent("Shopservice/early_warning") != null);
        // settle lets queued work run, so an adapter filled late would still show up before the
        // zero-row check.
        settle();
        assertEquals(0, rows(a, R.id.rcy_params_list));
    }

    @Test
    public void wholeValuesCancelAndAFailedSave() throws Exception {
        ParameterEarlyWarnActivity a = open();
        value(a, 0, 1).performClick();
        // Cancel closes the picker without sending any warning request.
        popup(R.id.tv_cancle).performClick();
        assertNull(sent("tcp/SVR_WARNING"));

        // 11.0 goes out as 11
        server.answer("tcp/SVR_WARNING", "{\"CMD_CODE\":\"SVR_ERROR\",\"info\":\"error\"}");
        // Device row 1, parameter 0 is code E201; picker index 1 on it gives 11.0.
        value(a, 1, 0).performClick();
        ((NumberPicker) popup(R.id.np_warn_param)).setValue(1);
        popup(R.id.tv_comfit).performClick();
        waitFor(() -> "保存失败".equals(toast()));
        assertEquals("11", sent("tcp/SVR_WARNING").get("data.energy"));
        assertEquals("E201", sent("tcp/SVR_WARNING").get("data.code"));
    }
}
