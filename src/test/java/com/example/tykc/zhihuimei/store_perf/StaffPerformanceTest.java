package com.example.tykc.zhihuimei.store_perf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ui.activity.StaffCustomerTypeActivity;
import com.example.tykc.zhihuimei.ui.activity.StaffDebtStatisticsActivity;
import com.example.tykc.zhihuimei.ui.activity.StaffPerformanceActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.StandInServer;

/**
 * 我的业绩: 员工看自己当天的业绩、消费、负债, 打开负债统计和按类型的顾客明细; 换月份; 服务器报错。
 */
public class StaffPerformanceTest extends StorePerfTestBase {

    @Test
    public void staffReadsOwnFiguresAndDebts() throws Exception {
        login(3);
        StaffPerformanceActivity a = start(StaffPerformanceActivity.class);
        settle();
        assertEquals("我的业绩", text(a, R.id.tv_title));
        // Without a chosen period, the screen and its requests use today as yyyy-MM-dd.
        assertEquals(TODAY, text(a, R.id.tv_time));
        assertEquals("总业绩:10960", text(a, R.id.tv_store_performance));
        assertEquals("5000", text(a, R.id.tv_c_money));
        assertEquals("640", text(a, R.id.tv_x_money));
        assertEquals("负债:9722", text(a, R.id.tv_debt_statistics));
        assertEquals("3360", text(a, R.id.tv_tc_money));
        StandInServer.Request r = server.lastRequest("Shopservice/achievement");
        assertEquals(TODAY, r.fields.get("time"));
        // Staff send store_id "0" instead of a store. Their own uid, 1001, goes with the customer
        // request.
        assertEquals("0", r.fields.get("store_id"));
        assertEquals("1001", server.lastRequest("Shopservice/customer_info").fields.get("uid"));

        a.findViewById(R.id.rly_set_card).performClick();
        StaffDebtStatisticsActivity set = follow(a, StaffDebtStatisticsActivity.class);
        assertEquals("套卡负债", text(set, R.id.tv_title));
        // The set-card debt total, 3360, equals the set-card amount on the main screen. The single
        // row holds the same 3360.00.
        assertEquals("负债:3360", text(set, R.id.tv_debt_money));
        View row = row((RecyclerView) set.findViewById(R.id.rcy_debt_list), 0);
        assertEquals("刘洋", text(row, R.id.tv_cus_name));
        assertEquals("13812345604", text(row, R.id.tv_cus_tel));
        assertEquals("3360.00", text(row, R.id.tv_cus_money));

        a.findViewById(R.id.rly_debt_statistics).performClick();
        StaffDebtStatisticsActivity all = follow(a, StaffDebtStatisticsActivity.class);
        // The overall debt total, 9722, matches the main screen and spans three customers.
        assertEquals("负债:9722", text(all, R.id.tv_debt_money));
        assertEquals(3, count((RecyclerView) all.findViewById(R.id.rcy_debt_list)));
    }

    @Test
    public void staffOpensOwnCustomersByType() throws Exception {
        login(3);
        StaffPerformanceActivity a = start(StaffPerformanceActivity.class);
        settle();
        a.findViewById(R.id.rly_consumption_card).performClick();
        StaffCustomerTypeActivity t = follow(a, StaffCustomerTypeActivity.class);
        settle();
        // The consumption-card entry opens the type screen with tab 1 already selected.
        assertEquals(1, ((TabLayout) t.findViewById(R.id.tablayout)).getSelectedTabPosition());
        assertEquals(TODAY, server.lastRequest("Shopservice/customer_info").fields.get("time"));
        RecyclerView cards = (RecyclerView) page(t, R.id.tab_viewpager, 1).getView().findViewById(R.id.rcy_list);
        assertEquals(2, count(cards));
        assertEquals("陈静", text(row(cards, 0), R.id.tv_name));
        assertEquals("耗卡：198.00", text(row(cards, 0), R.id.tv_num));
        assertEquals("办卡类型：次卡", text(row(cards, 0), R.id.tv_detail));
        assertEquals("办卡类型：套卡", text(row(cards, 1), R.id.tv_detail));

        // Page 6 lists top-ups. Staff get no right-hand action on this screen.
        RecyclerView topUps = (RecyclerView) page(t, R.id.tab_viewpager, 6).getView().findViewById(R.id.rcy_list);
        assertEquals("充值卡充值：5000.00", text(row(topUps, 0), R.id.tv_num));
        assertEquals(View.GONE, t.findViewById(R.id.tv_right).getVisibility());
    }

    @Test
    public void monthPickAndServerError() throws Exception {
        login(3);
        StaffPerformanceActivity a = start(StaffPerformanceActivity.class);
        settle();

        // 按月: 两个请求都带年月
        a.findViewById(R.id.rly_select_time).performClick();
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Month mode is picked before submitting. The error reply is set before submit, so only
        // the refetch after the pick fails.
        picker.findViewById(R.id.date_time_month_tv).performClick();
        server.answer("api/Shopservice/achievement", "{\"code\":\"ERROR\",\"message\":\"查询失败\"}");
        picker.findViewById(R.id.btnSubmit).performClick();
        settle();
        // In month mode both requests send "time" as yyyy-MM, for example "2024-05" style, and the
        // screen shows the same text.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        assertEquals(month, text(a, R.id.tv_time));
        assertEquals(month, server.lastRequest("Shopservice/achievement").fields.get("time"));
        assertEquals(month, server.lastRequest("Shopservice/customer_info").fields.get("time"));

        // 服务器报错: 提示, 金额清空
        assertEquals("数据获取失败", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(a, R.id.tv_c_money));
        assertEquals("", text(a, R.id.tv_fc_money));
    }
}
