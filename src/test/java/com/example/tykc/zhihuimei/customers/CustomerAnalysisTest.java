/*
 * Checks the customer analysis screen for a boss account against the test server. On opening, the
 * first store's counts load. Tapping a category opens its customer list, and the request fields
 * must match. A future date picked on the wheel is refused and never used by the next store query.
 * A @Before step writes uid, token and type group into ConfigUtils, so every screen starts logged
 * in.
 */
package com.example.tykc.zhihuimei.customers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.StandInTestBase;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.ui.activity.CustomerAnalysisActivity;
import com.example.tykc.zhihuimei.ui.activity.ToStoreCustomerActivity;
import com.example.tykc.zhihuimei.view.pickerview.lib.WheelView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * 顾客分析：老板看某天某门店的顾客数，点开一类顾客看名单。
 */
public class CustomerAnalysisTest extends StandInTestBase {

    @Before
    public void login() throws Exception {
        // Runs before each test, so requests carry user 21 and token21; type group 1 is the group
        // these boss scenarios run under.
        ConfigUtils.putUID("21");
        ConfigUtils.putToken("token21");
        ConfigUtils.putTypeGroup(1);
    }

    @Test
    public void bossSeesTheCountsOfTheFirstStoreAndOpensTheBList() {
        final CustomerAnalysisActivity a = Robolectric.buildActivity(CustomerAnalysisActivity.class).setup().get();
        // Waits for both the request for store 101 and the total of 36 on screen, since either can
        // lag behind the other during the async load.
        waitFor(() -> {
            StandInServer.Request r = server.lastRequest("CustomerAnalyze/cus_an");
            return r != null && "101".equals(r.fields.get("store_id")) && "36".equals(text(a, R.id.cm_al_tv_number));
        });
        assertEquals("花漾美容总店", text(a, R.id.cm_al_tv_store));
        assertEquals("12", text(a, R.id.cm_al_tv_1));
        assertEquals("24", text(a, R.id.cm_al_tv_2));
        assertEquals("66%", text(a, R.id.cm_al_tv_3));
        assertEquals("12", text(a, R.id.cm_al_tv_5));

        a.findViewById(R.id.cm_al_ll_b).performClick();
        // The click only queues an intent. The test builds the next activity from that intent
        // itself, so its extras are what the list screen sees.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ToStoreCustomerActivity.class.getName(), next.getComponent().getClassName());
        final ToStoreCustomerActivity list = Robolectric.buildActivity(ToStoreCustomerActivity.class, next).setup().get();
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.to_store_rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        assertEquals("B类顾客", text(list, R.id.to_store_title_tv));
        StandInServer.Request r = server.lastRequest("CustomerAnalyze/c_class");
        // Category B must be sent as buyer 2, together with the first store's id, 101.
        assertEquals("2", r.fields.get("buyer"));
        assertEquals("101", r.fields.get("store"));
    }

    @Test
    public void aRefusedFutureDateIsNotSentForTheNextStore() {
        final CustomerAnalysisActivity a = Robolectric.buildActivity(CustomerAnalysisActivity.class).setup().get();
        waitFor(() -> {
            StandInServer.Request r = server.lastRequest("CustomerAnalyze/cus_an");
            return r != null && "101".equals(r.fields.get("store_id"));
        });
        // Computed when the test runs, so the expected date follows whatever day that is.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        // 选明年的今天：提示并不采用
        click(a, R.id.cm_al_time_tv);
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        WheelView year = picker.findViewById(R.id.year);
        // One step forward on the year wheel gives the same day next year, which lies in the
        // future.
        year.setCurrentItem(year.getCurrentItem() + 1);
        click(picker, R.id.btnSubmit);
        assertEquals("请选择小于今天的日期!!!", toast());
        // After the refusal, the label must still show today's date.
        assertEquals(today, text(a, R.id.cm_al_time_tv));

        // 再选万达店：仍按今天查询
        click(a, R.id.cm_al_tv_store);
        ListView stores = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.list_view);
        // Position 1 is the second store in the popup, whose id 102 is awaited next.
        stores.performItemClick(null, 1, 1);
        waitFor(() -> "102".equals(server.lastRequest("CustomerAnalyze/cus_an").fields.get("store_id")));
        // The new query still carries today's date, so the refused date never reached any request.
        assertEquals(today, server.lastRequest("CustomerAnalyze/cus_an").fields.get("time"));
    }
}
