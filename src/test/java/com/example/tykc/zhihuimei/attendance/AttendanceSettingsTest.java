/*
 * Drives the attendance setup screens under Robolectric through StaffTestBase helpers, then checks
 * what the screens leave in ACache. Saved state is read back both from the raw cache file and
 * through ACache, so the tests pin down the exact key names, each prefixed with 1001 after login.
 * The scenarios cover picking working days, adding and editing a clock-in time, staff sending an
 * exception reason, and how failed list answers and long-press deletion behave.
 */
package com.example.tykc.zhihuimei.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.WeekBean;
import com.example.tykc.zhihuimei.common.cache.ACache;
import com.example.tykc.zhihuimei.fragment.ExceptionHandFragment;
import com.example.tykc.zhihuimei.staff.StaffTestBase;
import com.example.tykc.zhihuimei.ui.activity.AttendanceExceptionActivity;
import com.example.tykc.zhihuimei.ui.activity.SetupAttendanceWifiDateActivity;
import com.example.tykc.zhihuimei.ui.activity.SetupAttendanceWifiTimeActivity;
import com.example.tykc.zhihuimei.ui.activity.SetupWifiTimeActivity;
import com.example.tykc.zhihuimei.ui.activity.StaffManagementActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.Arrays;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.Robolectric;

/**
 * 考勤设置: 考勤日期、考勤时间 (缓存在本机, 按用户); 员工提交考勤异常; 失败的列表。
 */
public class AttendanceSettingsTest extends StaffTestBase {

    @Test
    public void bossPicksTheWorkingDays() throws Exception {
        login(1);
        SetupAttendanceWifiDateActivity a = start(SetupAttendanceWifiDateActivity.class);
        // Tapping a row and tapping its checkbox both toggle the day. Here week1 turns on, week3
        // turns on, checkbox5 turns on, and week3 turns off again, so only days 1 and 5 remain;
        // the save must store them as 星期一 and 星期五.
        a.findViewById(R.id.ll_week1).performClick();
        a.findViewById(R.id.ll_week3).performClick();
        a.findViewById(R.id.checkbox5).performClick();
        a.findViewById(R.id.ll_week3).performClick();
        // A single click here must leave rest true in the saved bean, as asserted after saving.
        a.findViewById(R.id.check_switch_button).performClick();
        assertTrue(((CheckBox) a.findViewById(R.id.checkbox5)).isChecked());
        assertFalse(((CheckBox) a.findViewById(R.id.checkbox3)).isChecked());
        a.findViewById(R.id.btn_save).performClick();

        assertTrue(a.isFinishing());
        // Opens the file directly instead of going through ACache to prove the on-disk name: the
        // hashCode of "1001week" under cache/ACache. The fields are then read by name through
        // reflection.
        Object week = new ObjectInputStream(new FileInputStream(
                new File(new File(a.getCacheDir(), "ACache"), String.valueOf("1001week".hashCode())))).readObject();
        assertEquals(Arrays.asList("星期一", "星期五"), ReflectionHelpers.getField(week, "weeks"));
        assertEquals(true, ReflectionHelpers.getField(week, "rest"));

        // 再打开: 保存的日期仍勾选; 只关掉休息开关再保存, 日期不变
        a = start(SetupAttendanceWifiDateActivity.class);
        assertTrue(((CheckBox) a.findViewById(R.id.checkbox1)).isChecked());
        assertTrue(((CheckBox) a.findViewById(R.id.checkbox5)).isChecked());
        assertFalse(((CheckBox) a.findViewById(R.id.checkbox3)).isChecked());
        // This click turns rest back off. No day is touched, so the saved weeks list must come
        // through unchanged.
        a.findViewById(R.id.check_switch_button).performClick();
        a.findViewById(R.id.btn_save).performClick();
        WeekBean saved = (WeekBean) ACache.get(a).getAsObject("1001week");
        assertEquals(Arrays.asList("星期一", "星期五"), saved.getWeeks());
        assertFalse(saved.isRest());
    }

    @Test
    public void bossAddsSelectsAndEditsAClockInTime() throws Exception {
        login(1);
        SetupAttendanceWifiTimeActivity list = start(SetupAttendanceWifiTimeActivity.class);
        list.findViewById(R.id.tv_add_wifi_time).performClick();
        SetupWifiTimeActivity add = follow(list, SetupWifiTimeActivity.class);
        type(add, R.id.tv_start_work_time, "09:00");
        type(add, R.id.tv_stop_work_time, "18:30");
        add.findViewById(R.id.btn_save).performClick();
        assertTrue(add.isFinishing());

        // Builds a fresh list screen, so its row must come from what the add screen saved, not
        // from in-memory state.
        list = Robolectric.buildActivity(SetupAttendanceWifiTimeActivity.class).setup().get();
        ListView times = (ListView) list.findViewById(R.id.list_view);
        assertEquals(1, count(times));
        assertEquals("09:00--18:30", text(row(times, 0), R.id.tv_time));
        // 09:00 to 18:30 is 9 hours and 30 minutes, so the sum must read 9小时30分钟.
        assertEquals("9小时30分钟", text(row(times, 0), R.id.tv_time_sum));

        // Selecting a row is stored under its own key, 1001wifi_work_time, apart from the time
        // list kept at 1001wifitime.
        times.performItemClick(row(times, 0), 0, 0);
        assertTrue(((CheckBox) row(times, 0).findViewById(R.id.checkbox)).isChecked());
        assertTrue(new File(new File(list.getCacheDir(), "ACache"), String.valueOf("1001wifi_work_time".hashCode())).exists());

        row(times, 0).findViewById(R.id.iv_edit_time).performClick();
        SetupWifiTimeActivity edit = follow(list, SetupWifiTimeActivity.class);
        assertEquals("18:30", text(edit, R.id.tv_stop_work_time));
        type(edit, R.id.tv_stop_work_time, "17:00");
        edit.findViewById(R.id.btn_save).performClick();
        // Editing must replace the entry in place: the list stays at one element and only endWork
        // changes from 18:30 to 17:00.
        JSONArray saved = new JSONArray(ACache.get(list).getAsString("1001wifitime"));
        assertEquals(1, saved.length());
        assertEquals("17:00", saved.getJSONObject(0).getString("endWork"));
    }

    @Test
    public void staffSeesExceptionsAndSendsAReason() throws Exception {
        login(3);
        final AttendanceExceptionActivity a = start(AttendanceExceptionActivity.class);
        final RecyclerView rv = (RecyclerView) a.findViewById(R.id.recycler_view);
        // The exception list loads asynchronously, so waitFor polls until the adapter shows the
        // two entries the test server answers with.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);

        ((EditText) a.findViewById(R.id.et_exception_content)).setText(" 忘记签出 ");
        a.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> request("Work/qderror") != null);
        assertEquals("忘记签出", request("Work/qderror").fields.get("error_reason"));
    }

    @Test
    public void failedListsAndDeletingATime() throws Exception {
        login(2);
        // Both paths get the same failure because the staff screen asks Zhmapi/Work/qerrlist while
        // the manager page asks api/Work/qerrlist.
        String failed = "{\"code\":\"LIST_ERROR\",\"message\":\"暂无数据\"}";
        server.answer("Zhmapi/Work/qerrlist", failed);
        server.answer("api/Work/qerrlist", failed);
        // 员工: 异常列表失败时不显示列表
        final AttendanceExceptionActivity mine = start(AttendanceExceptionActivity.class);
        waitFor(() -> request("Zhmapi/Work/qerrlist") != null);
        // Drains the main looper so the failed answer is handled before the test checks that no
        // adapter was set.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(((RecyclerView) mine.findViewById(R.id.recycler_view)).getAdapter());
        // 店长: 考勤异常页失败时列表为空
        StaffManagementActivity a = start(StaffManagementActivity.class);
        // Takes the second page of the outer pager, then the second page of the inner pager inside
        // it, to reach the exception fragment.
        ExceptionHandFragment exceptions = page(page(a.getWindow().getDecorView(), R.id.view_pager, 1).getView(), R.id.view_pager, 1);
        final ListView errors = (ListView) exceptions.getView().findViewById(R.id.list_view);
        waitFor(() -> errors.getAdapter() != null);
        assertEquals(0, count(errors));
        // The manager's request must carry no store_id field at all.
        assertNull(request("api/Work/qerrlist").fields.get("store_id"));

        // 长按删除一个考勤时间
        ACache.get(a).put("1001wifitime", "[{\"startWork\":\"09:00\",\"endWork\":\"18:00\",\"startNoonBreak\":\"12:00\",\"endNoonBreak\":\"13:00\",\"isNoonBreak\":true},"
                + "{\"startWork\":\"13:00\",\"endWork\":\"21:00\",\"startNoonBreak\":\"17:00\",\"endNoonBreak\":\"17:30\",\"isNoonBreak\":false}]");
        SetupAttendanceWifiTimeActivity list = start(SetupAttendanceWifiTimeActivity.class);
        ListView times = (ListView) list.findViewById(R.id.list_view);
        assertEquals(2, count(times));
        // Calls the long-click listener directly. Removing row 0 must leave only the 13:00 entry,
        // both on screen and in the saved JSON.
        times.getOnItemLongClickListener().onItemLongClick(times, row(times, 0), 0, 0);
        assertEquals(1, count(times));
        JSONArray saved = new JSONArray(ACache.get(list).getAsString("1001wifitime"));
        assertEquals("13:00", saved.getJSONObject(0).getString("startWork"));
    }
}
