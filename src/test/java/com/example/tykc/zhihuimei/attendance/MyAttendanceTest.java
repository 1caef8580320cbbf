/*
 * Checks a staff user's own attendance screen while connected to a wifi whose BSSID is set on the
 * WifiManager shadow. The test loads the current month's records, switches to January, clocks in,
 * and then tries to clock out off the attendance wifi. Overriding the initdaka and wifidaka
 * answers drives each state change. The qd_type field of each wifidaka request tells the two
 * presses apart.
 */
package com.example.tykc.zhihuimei.attendance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.staff.StaffTestBase;
import com.example.tykc.zhihuimei.ui.activity.AttendanceExceptionActivity;
import com.example.tykc.zhihuimei.ui.activity.MyAttendanceActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.StandInServer;

/**
 * 我的考勤: 员工看当月和其他月份的考勤记录, 连着考勤wifi签到, 打开考勤异常。
 */
public class MyAttendanceTest extends StaffTestBase {

    @Test
    public void staffSeesRecordsAndClocksInOverWifi() throws Exception {
        login(3);
        // STAFF_NAME is stored before the screen starts, and the name shown must match it.
        SPUtil.putString(RuntimeEnvironment.getApplication(), "STAFF_NAME", "王芳");
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID("a4:56:02:3b:7c:10");
        shadowOf(wifi).setConnectionInfo(info);

        final MyAttendanceActivity a = start(MyAttendanceActivity.class);
        final RecyclerView rv = (RecyclerView) a.findViewById(R.id.recycler_view);
        // The three record rows and the initdaka status request must both be in before the
        // clock-in label is checked.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3 && request("Work/initdaka") != null);
        assertEquals("王芳", text(a, R.id.tv_name));
        assertEquals("签到", text(a, R.id.tv_type));

        // 选 1 月
        a.findViewById(R.id.ll_select_month).performClick();
        ListView months = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.list_view);
        // Row 0 of the month popup is January.
        months.performItemClick(null, 0, 0);
        waitFor(() -> "1".equals(request("Work/getkaoqinlist").fields.get("yue")));
        assertEquals("1月", text(a, R.id.tv_month));

        // 签到, 之后按服务器的状态显示“签出”
        server.answer("Zhmapi/Work/initdaka", "{\"code\":\"OPERATION_SUCCESS\",\"qd_status\":1}");
        a.findViewById(R.id.iv_image1).performClick();
        waitFor(() -> "签出".equals(text(a, R.id.tv_type)));
        StandInServer.Request r = request("Work/wifidaka");
        assertEquals("a4:56:02:3b:7c:10", r.fields.get("wifi_bssid"));
        assertEquals("-1", r.fields.get("qd_type"));

        // 不在考勤wifi下签出: 警告
        server.answer("Zhmapi/Work/wifidaka", "{\"code\":\"NOT_WIFI\",\"message\":\"未连接考勤wifi\"}");
        a.findViewById(R.id.iv_image1).performClick();
        waitFor(() -> latestDialog() != null && latestDialog().isShowing()
                && hasText(latestDialog().getWindow().getDecorView(), "没有连接到考勤wifi"));
        assertEquals("1", request("Work/wifidaka").fields.get("qd_type"));

        a.findViewById(R.id.tv_exception).performClick();
        follow(a, AttendanceExceptionActivity.class);
    }
}
