/*
 * Tests the device message centre against the test server, with the staff sign-in that runs before
 * each test. Each call to messageCenter opens a new MessageCenterActivity that requests
 * work/message_list; the second test counts one such request per opened screen. The first test
 * taps a row, follows the work/adjuststart request into HZMInYAGActivity, raises the energy one
 * step and checks the work/help_stop request and the toast. The second test makes adjuststart
 * fail, then makes message_list answer LIST_EMPTY, and checks that no screen starts and that the
 * reminder replaces the list.
 */
package com.example.tykc.zhihuimei.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.equipment.MessageCenterListBean;
import com.example.tykc.zhihuimei.ui.activity.HZMInYAGActivity;
import com.example.tykc.zhihuimei.ui.activity.MessageCenterActivity;
import com.google.gson.Gson;

import java.util.Map;

import org.junit.Test;

/** The device message centre: pending adjustment requests, each opening its module to adjust it. */
public class MessageCenterTest extends EquipmentTestBase {

    /**
     * The extra holds an OPERATION_SUCCESS bean with an empty data array, so every row the tests
     * read comes from the server's message_list answer.
     */
    private MessageCenterActivity messageCenter() {
        Bundle extras = new Bundle();
        extras.putSerializable("messageCenterListBean", new Gson().fromJson("{\"code\":\"OPERATION_SUCCESS\",\"data\":[]}", MessageCenterListBean.class));
        return open(MessageCenterActivity.class, extras);
    }

    private static View row(MessageCenterActivity center, int position) {
        RecyclerView list = center.findViewById(R.id.message_center_rv);
        // Measuring and laying out the list at an exact 1080 by 1920 makes the RecyclerView attach
        // its row views, so getChildAt can return them; the position counts attached children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    @Test
    public void listsRequestsAndOpensTheModuleToAdjust() {
        MessageCenterActivity center = messageCenter();
        waitFor(() -> center.findViewById(R.id.message_center_rv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, center.findViewById(R.id.message_tv_remind).getVisibility());
        // Row 1 is the second request; its title joins the device name, the model and the store.
        assertEquals("皮秒美肤仪 HZM YAG（1号店）", ((TextView) row(center, 1).findViewById(R.id.message_center_item_tv)).getText().toString());

        row(center, 1).performClick();
        // A row tap sends work/adjuststart with that row's xid: 109 for row 1, and 108 for row 0,
        // as the second test shows.
        sent("work/adjuststart", "xid", "109");
        waitFor(() -> shadowOf(center).peekNextStartedActivity() != null);
        HZMInYAGActivity hzm = follow(center, HZMInYAGActivity.class);
        assertEquals(View.GONE, hzm.findViewById(R.id.hzm_yag_tiao).getVisibility());
        // Waits for the energy to read 600, so the tap below starts from that value.
        waitFor(() -> "600".equals(text(hzm, R.id.hzm_yag_energy)));

        // One tap on hzm_yag_jia moves the energy from 600 to 650, as hzm_energy in the stop
        // request shows; btn_pulse_change then sends work/help_stop.
        tap(hzm, R.id.hzm_yag_jia);
        tap(hzm, R.id.btn_pulse_change);
        Map<String, String> stop = sent("work/help_stop", "xid", "109");
        assertEquals("HZM_YAG", stop.get("code"));
        // The equipment_id is 2021700003, not the nursing DEVICE 2021700002, so the device comes
        // from the tapped request.
        assertEquals("2021700003", stop.get("equipment_id"));
        assertEquals(650, json(stop.get("parameter")).get("hzm_energy").getAsInt());
        waitFor(hzm::isFinishing);
        assertEquals("操作成功!!!", toast());
    }

    @Test
    public void failuresKeepTheListOrTheReminder() {
        // This answer is set before the screen opens, so the first row tap gets OPERATION_FAIL;
        // its message becomes the toast and no activity starts.
        server.answer("api/work/adjuststart", "{\"code\":\"OPERATION_FAIL\",\"message\":\"该申请已被处理\"}");
        MessageCenterActivity center = messageCenter();
        waitFor(() -> center.findViewById(R.id.message_center_rv).getVisibility() == View.VISIBLE);
        row(center, 0).performClick();
        sent("work/adjuststart", "xid", "108");
        waitFor(() -> "该申请已被处理".equals(toast()));
        assertNull(shadowOf(center).getNextStartedActivity());

        // Only the second screen's request gets LIST_EMPTY, because the first screen has already
        // made its request.
        server.answer("api/work/message_list", "{\"code\":\"LIST_EMPTY\",\"message\":\"暂无数据\"}");
        MessageCenterActivity empty = messageCenter();
        // Two message_list requests, one per opened centre, show that the second screen has asked.
        waitFor(() -> server.requests().stream().filter(r -> r.path.endsWith("message_list")).count() == 2);
        // A recorded request does not mean its answer has been handled, so the test waits another
        // 500 ms of wall time before it checks visibility.
        long answered = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > answered);
        assertEquals(View.GONE, empty.findViewById(R.id.message_center_rv).getVisibility());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.message_tv_remind).getVisibility());
    }
}
