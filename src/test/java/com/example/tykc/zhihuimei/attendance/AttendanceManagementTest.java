/*
 * Follows a boss through the attendance tab of staff management and the clock-in wifi setup. The
 * first test reaches nested fragments through two ViewPagers and waits for overlapping record and
 * exception requests. It then changes staff and month through popup lists and checks the newest
 * getkaoqinlist request. The second gives the WifiManager shadow one scan result, picks it as
 * attendance wifi, and checks that the current wifi is read again after saving. Two private
 * helpers count requests by path suffix and fetch the latest popup window.
 */
package com.example.tykc.zhihuimei.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.fragment.AttendanceFragment;
import com.example.tykc.zhihuimei.fragment.AttendanceRecordsFragment;
import com.example.tykc.zhihuimei.fragment.ExceptionHandFragment;
import com.example.tykc.zhihuimei.staff.StaffTestBase;
import com.example.tykc.zhihuimei.ui.activity.AttendanceWifiActivity;
import com.example.tykc.zhihuimei.ui.activity.SetupAttendanceWifiDateActivity;
import com.example.tykc.zhihuimei.ui.activity.SetupAttendanceWifiTimeActivity;
import com.example.tykc.zhihuimei.ui.activity.StaffManagementActivity;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;

import standin.StandInServer;

/**
 * 考勤管理: 老板在员工管理的考勤页看员工某月的考勤记录和考勤异常, 再进入考勤wifi设置。
 */
public class AttendanceManagementTest extends StaffTestBase {

    @Test
    public void bossReviewsRecordsAndExceptionsOfTheFirstStore() throws Exception {
        login(1);
        StaffManagementActivity a = start(StaffManagementActivity.class);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) a.findViewById(R.id.view_pager);
        // Page 1 is the attendance page, and selecting it shows the wifi icon.
        pager.setCurrentItem(1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_wifi).getVisibility());
        // The attendance fragment holds its own pager, with records at position 0 and exceptions
        // at position 1.
        AttendanceFragment attendance = page(a.getWindow().getDecorView(), R.id.view_pager, 1);
        AttendanceRecordsFragment records = page(attendance.getView(), R.id.view_pager, 0);
        ExceptionHandFragment exceptions = page(attendance.getView(), R.id.view_pager, 1);
        final RecyclerView rv = (RecyclerView) records.getView().findViewById(R.id.recycler_view);
        final ListView errors = (ListView) exceptions.getView().findViewById(R.id.list_view);
        // 门店到了时考勤记录页再取一两次员工，每个答复都查第一位员工的考勤：等这些答复都到了
        waitFor(() -> request("Work/getkaoqinlist") != null && rv.getAdapter().getItemCount() == 3 && count(errors) == 2);
        settle();
        // Calendar.MONTH counts from zero, so in January it gives 0 and the expected yue field is
        // "1".
        String month = "" + (Calendar.getInstance().get(Calendar.MONTH) + 1);
        // The first staff member has id 31, and exceptions are listed for store 101.
        assertEquals("31", request("Work/getkaoqinlist").fields.get("id"));
        assertEquals(month, request("Work/getkaoqinlist").fields.get("yue"));
        assertEquals("李娜", text(records.getView(), R.id.tv_staff));
        assertEquals("101", request("api/Work/qerrlist").fields.get("store_id"));
        assertEquals("地铁故障迟到", text(row(errors, 0), R.id.tv_reason));
        assertEquals("王芳", text(row(errors, 0), R.id.tv_name));

        // 换员工, 再换月份
        records.getView().findViewById(R.id.ll_select_staff).performClick();
        ListView staffPop = (ListView) latestPopup().getContentView().findViewById(R.id.list_view);
        // Row 2 of the staff popup is the staff member with id 33, after which the next records
        // request must use that id.
        staffPop.performItemClick(null, 2, 2);
        waitFor(() -> "33".equals(request("Work/getkaoqinlist").fields.get("id")));
        records.getView().findViewById(R.id.ll_select_month).performClick();
        ListView monthPop = (ListView) latestPopup().getContentView().findViewById(R.id.list_view);
        // The other month is the next one, wrapping December to January: month 12 gives 12 % 12 +
        // 1 = 1, and month 5 gives 6. The popup row is that month minus one, since row 0 is
        // January.
        final String other = "" + (Integer.parseInt(month) % 12 + 1);
        monthPop.performItemClick(null, Integer.parseInt(other) - 1, 0);
        waitFor(() -> other.equals(request("Work/getkaoqinlist").fields.get("yue")));
        assertEquals("33", request("Work/getkaoqinlist").fields.get("id"));
        assertEquals("陈磊", text(records.getView(), R.id.tv_staff));
        assertEquals(other, text(records.getView(), R.id.tv_month));

        // The wifi icon opens AttendanceWifiActivity.
        a.findViewById(R.id.iv_wifi).performClick();
        follow(a, AttendanceWifiActivity.class);
    }

    @Test
    public void bossSetsTheClockInWifi() throws Exception {
        login(1);
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        ScanResult staffWifi = ShadowScanResult.newInstance("HuaYang-Front", "a4:56:02:3b:7c:22", "", -50, 2437);
        // Only one network is scanned, so it fills row 0 of the list.
        shadowOf(wifi).setScanResults(Arrays.asList(staffWifi));
        final AttendanceWifiActivity a = start(AttendanceWifiActivity.class);
        final ListView list = (ListView) a.findViewById(R.id.list_view);
        // The current attendance wifi name differs from the scanned one, so it must have come from
        // the server.
        waitFor(() -> "HuaYang-Staff".equals(text(a, R.id.tv_wifi_name)));
        assertEquals("HuaYang-Front", text(row(list, 0), R.id.tv_wifi_name));

        list.performItemClick(row(list, 0), 0, 0);
        // 设置成功后重新读取当前考勤wifi
        waitFor(() -> request("Work/shezhiwifi") != null && countRequests("Work/getdqwifi") == 2);
        // The saved name and BSSID are those of the tapped scan result.
        StandInServer.Request r = request("Work/shezhiwifi");
        assertEquals("HuaYang-Front", r.fields.get("wifi_name"));
        assertEquals("a4:56:02:3b:7c:22", r.fields.get("wifi_bssid"));

        // The work-days and work-time rows each open their own setup screen.
        a.findViewById(R.id.ll_work_date).performClick();
        follow(a, SetupAttendanceWifiDateActivity.class);
        a.findViewById(R.id.ll_work_time).performClick();
        follow(a, SetupAttendanceWifiTimeActivity.class);
    }

    /**
     * Counts every request recorded so far in the test whose path ends with pathEnd, so earlier
     * reads of the same endpoint are included.
     */
    private int countRequests(String pathEnd) {
        int n = 0;
        for (StandInServer.Request r : server.requests()) {
            if (r.path.endsWith(pathEnd)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Reads the newest popup window from the application shadow and fails at once if none was
     * shown.
     */
    private static PopupWindow latestPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        return popup;
    }
}
