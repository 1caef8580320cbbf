/*
 * Checks the customer-level settings screen. The days and money typed in are sent as customerTime
 * and customerMoney in the descending request when the top-right button is pressed, and a success
 * toast closes the screen. With both fields empty, nothing is sent. With only days filled, the
 * request goes out with an empty customerMoney, and an error code shows the server's message while
 * the screen and its button stay.
 */
package com.example.tykc.zhihuimei.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.StandInTestBase;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.ui.activity.CustomerTypeSetActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * 顾客类型设置：按未到店天数和消费金额给顾客分级。
 */
public class CustomerTypeSetTest extends StandInTestBase {

    @Before
    public void login() throws Exception {
        ConfigUtils.putUID("21");
        ConfigUtils.putToken("token21");
        ConfigUtils.putTypeGroup(1);
    }

    @Test
    public void savingTheThresholdsSendsThemAndCloses() {
        final CustomerTypeSetActivity a = Robolectric.buildActivity(CustomerTypeSetActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_days)).setText("30");
        ((EditText) a.findViewById(R.id.et_money)).setText("2000");
        a.findViewById(R.id.tv_right).performClick();
        waitFor(a::isFinishing);
        StandInServer.Request r = server.lastRequest("Information/descending");
        assertEquals("30", r.fields.get("customerTime"));
        assertEquals("2000", r.fields.get("customerMoney"));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFieldsSendNothingAndAnErrorKeepsTheScreen() {
        final CustomerTypeSetActivity a = Robolectric.buildActivity(CustomerTypeSetActivity.class).setup().get();
        a.findViewById(R.id.tv_right).performClick();
        // Idling runs any work the click posted, so a request it started would be recorded before
        // the null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.lastRequest("Information/descending"));

        // The error answer is set before the second click so that it becomes that click's reply.
        server.answer("Zhmapi/Information/descending", "{\"code\":\"ERROR\",\"message\":\"请输入正确的天数\"}");
        ((EditText) a.findViewById(R.id.et_days)).setText("0");
        a.findViewById(R.id.tv_right).performClick();
        waitFor(() -> "请输入正确的天数".equals(ShadowToast.getTextOfLatestToast()));
        // customerMoney was never typed, so it is sent as an empty string; one filled field is
        // enough for the request to go out.
        assertEquals("", server.lastRequest("Information/descending").fields.get("customerMoney"));
        assertFalse(a.isFinishing());
        // The save button is still shown after an error, so the user can try again.
        assertTrue(a.findViewById(R.id.tv_right).isShown());
    }
}
