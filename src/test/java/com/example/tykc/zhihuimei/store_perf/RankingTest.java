package com.example.tykc.zhihuimei.store_perf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ui.activity.ExpendActivity;
import com.example.tykc.zhihuimei.ui.activity.ExpendDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import standin.StandInServer;

/**
 * 排行榜: 本月热销榜和耗卡榜的前三名, 点一名看顾客记录; 老板换门店, 员工用自己的门店。
 */
public class RankingTest extends StorePerfTestBase {

    /**
     * Calendar.MONTH counts from 0, and the server gets a 1-based month with no padding. In March
     * this gives "3".
     */
    private static final String MONTH = String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);

    @Test
    public void bossReadsHotSalesAndCardRankings() throws Exception {
        login(1);
        ExpendActivity a = start(ExpendActivity.class);
        settle();
        assertEquals("花漾美容总店", text(a, R.id.expend_tv_store));
        // Switching to a page and idling the looper is what makes its fragment show and fetch.
        View hot = page(a, R.id.expend_content_vp, 0).getView();
        assertEquals("¥ 12800.00", text(hot, R.id.ex_fg_tv_cost_1));
        assertEquals("销量: 32", text(hot, R.id.ex_fg_tv_sales_1));
        assertEquals("销量: 12", text(hot, R.id.ex_fg_tv_sales_3));
        assertEquals(MONTH, server.lastRequest("HotBlock/hotblock").fields.get("month"));

        // The card ranking fetches only once its tab is shown, so the test settles before reading
        // its view.
        Fragment cardTab = page(a, R.id.expend_content_vp, 1);
        settle();
        View cards = cardTab.getView();
        assertEquals("¥ 4950.00", text(cards, R.id.ex_fg_tv_cost_1));
        assertEquals("耗卡量: 25", text(cards, R.id.ex_fg_tv_sales_1));
        assertEquals("耗卡量: 18", text(cards, R.id.ex_fg_tv_sales_2));

        // Clicking the second-ranked hot-sales tile opens the customer records for that entry,
        // with the current month.
        hot.findViewById(R.id.ex_fg_rl_2).performClick();
        ExpendDetailsActivity details = follow(a, ExpendDetailsActivity.class);
        settle();
        StandInServer.Request r = server.lastRequest("HotBlock/dt_recard");
        assertEquals("2", r.fields.get("type"));
        assertEquals(MONTH, r.fields.get("month"));
        RecyclerView rv = (RecyclerView) details.findViewById(R.id.expend_details_rv);
        assertEquals(3, count(rv));
        assertEquals("王丽", text(row(rv, 1), R.id.hot_cakes_tv_name));
        assertEquals("¥ 400.00", text(row(rv, 1), R.id.hot_cakes_tv_money));
    }

    @Test
    public void bossSwitchesStoreAndStaffUsesOwnStore() throws Exception {
        login(1);
        ExpendActivity a = start(ExpendActivity.class);
        settle();
        // The store switch must add requests. Because the figures match the first store's, the
        // request count is what shows a reload happened.
        int before = server.requests().size();
        a.findViewById(R.id.expend_tv_store).performClick();
        ListView stores = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.list_view);
        stores.performItemClick(null, 1, 1);
        settle();
        assertEquals("花漾美容万达店", text(a, R.id.expend_tv_store));
        assertEquals("¥ 12800.00", text(page(a, R.id.expend_content_vp, 0).getView(), R.id.ex_fg_tv_cost_1));
        assertTrue(server.requests().size() > before);

        // 员工: 不显示门店选择, 用服务器给的自己的门店
        login(3);
        server.answer("Zhmapi/nurse/sel_shop", "{\"code\":\"LIST_SUCCESS\",\"data\":[{\"id\":\"101\",\"store_name\":\"花漾美容总店\"}]}");
        ExpendActivity staff = start(ExpendActivity.class);
        settle();
        assertEquals(View.GONE, staff.findViewById(R.id.expend_tv_store).getVisibility());
        assertEquals("销量: 32", text(page(staff, R.id.expend_content_vp, 0).getView(), R.id.ex_fg_tv_sales_1));
    }
}
