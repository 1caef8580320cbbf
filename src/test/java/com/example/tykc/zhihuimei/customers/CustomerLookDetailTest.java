/*
 * Opens the service-record screen with a service_id extra and checks what it shows from the
 * serverinfo reply: the beautician, the project names joined with commas, the time span, and which
 * of the card or cash rows is visible. A tap on a photo opens the large-image screen. A second
 * test sends a reply that lacks most values; the screen then shows fallback text (无, 0, 0--0), and
 * photo taps with no photos open nothing. A LIST_EMPTY code leaves the fields blank.
 */
package com.example.tykc.zhihuimei.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.StandInTestBase;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.ui.activity.CustomerLookDetailActivity;
import com.example.tykc.zhihuimei.ui.activity.ShowImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * 查看一条服务记录（顾客/会员详情里点“服务项目”记录时打开）。
 */
public class CustomerLookDetailTest extends StandInTestBase {

    @Before
    public void login() throws Exception {
        ConfigUtils.putUID("21");
        ConfigUtils.putToken("token21");
        ConfigUtils.putTypeGroup(3);
    }

    /**
     * Each call builds a fresh screen, so the second test can open it again after changing the
     * server's answer.
     */
    private CustomerLookDetailActivity open() {
        // 顾客详情传的 extra：service_id
        Intent intent = new Intent().putExtra("service_id", "9001");
        return Robolectric.buildActivity(CustomerLookDetailActivity.class, intent).setup().get();
    }

    @Test
    public void aServiceRecordShowsItsDetailsAndPhotos() {
        final CustomerLookDetailActivity a = open();
        waitFor(() -> text(a, R.id.tv_beautician_name).length() > 0);
        // The service_id extra is sent under the field name server_id.
        assertEquals("9001", server.lastRequest("Work/serverinfo").fields.get("server_id"));
        assertEquals("美容师: 李美美", text(a, R.id.tv_beautician_name));
        assertEquals("深层补水,面部清洁", text(a, R.id.tv_project_name));
        assertEquals("14:30--15:15", text(a, R.id.tv_use_time));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rly_card).getVisibility());
        assertEquals("补水焕颜套卡", text(a, R.id.tv_card_name));
        // This reply contains a card, so the card row is shown and the cash row hidden; the second
        // test's reply has cash instead.
        assertEquals(View.GONE, a.findViewById(R.id.rly_cash).getVisibility());

        a.findViewById(R.id.iv_after_nursing_two).performClick();
        Intent big = shadowOf(a).getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), big.getComponent().getClassName());
    }

    @Test
    public void missingValuesShowDefaultsAndAnErrorCodeFillsNothing() {
        // The project and both photo lists are empty and the other keys are missing, so each field
        // falls back to its default.
        server.answer("Zhmapi/Work/serverinfo", "{\"code\":\"LIST_SUCCESS\",\"data\":{\"staffname\":\"赵婷\",\"project\":[],"
                + "\"cash\":\"120.00\",\"nursin_before_path\":[],\"nursing_back_path\":[]}}");
        final CustomerLookDetailActivity a = open();
        waitFor(() -> text(a, R.id.tv_beautician_name).length() > 0);
        assertEquals("无", text(a, R.id.tv_use_device));
        assertEquals("0", text(a, R.id.tv_use_whenlong));
        assertEquals("0--0", text(a, R.id.tv_use_time));
        assertEquals("120.00", text(a, R.id.tv_money));
        // 没有照片时点照片位不打开大图
        a.findViewById(R.id.iv_before_nursing_one).performClick();
        a.findViewById(R.id.iv_after_nursing_two).performClick();
        // Both taps landed on empty photo slots, so no activity start was recorded.
        assertNull(shadowOf(a).getNextStartedActivity());

        server.answer("Zhmapi/Work/serverinfo", "{\"code\":\"LIST_EMPTY\",\"message\":\"没有记录\"}");
        // Counting requests before opening the screen lets the wait below tell when this screen's
        // request has gone out.
        final int before = server.requests().size();
        final CustomerLookDetailActivity b = open();
        waitFor(() -> server.requests().size() > before);
        final long seen = System.currentTimeMillis();
        // An error code changes no field, so the test lets a fixed half second pass before
        // checking that the name stayed empty.
        waitFor(() -> System.currentTimeMillis() - seen > 500);
        assertEquals("", text(b, R.id.tv_beautician_name));
        b.findViewById(R.id.iv_after_nursing_one).performClick();
        assertNull(shadowOf(b).getNextStartedActivity());
    }
}
