package com.example.tykc.zhihuimei.customers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.StandInTestBase;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.ui.activity.CustomerAnalysisActivity;
import com.example.tykc.zhihuimei.ui.activity.ToStoreCustomerActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import standin.StandInServer;

/**
 * 顾客分析：老板看某天某门店的顾客数，点开一类顾客看名单。
 */
public class CustomerAnalysisTest extends StandInTestBase {

    /**
     * Type group 1 is the boss role that this screen's counts and class lists are checked for.
     */
    @Before
    public void login() throws Exception {
        ConfigUtils.putUID("21");
        ConfigUtils.putToken("token21");
        ConfigUtils.putTypeGroup(1);
    }

    @Test
    public void bossSeesTheCountsOfTheFirstStoreAndOpensTheBList() {
        final CustomerAnalysisActivity a = Robolectric.buildActivity(CustomerAnalysisActivity.class).setup().get();
        // Counts arrive after setup returns. The wait needs both the request for store 101 and the
        // total 36 on screen, or the asserts below would read empty text.
        waitFor(() -> {
            StandInServer.Request r = server.lastRequest("CustomerAnalyze/cus_an");
            return r != null && "101".equals(r.fields.get("store_id")) && "36".equals(text(a, R.id.cm_al_tv_number));
        });
        assertEquals("花漾美容总店", text(a, R.id.cm_al_tv_store));
        assertEquals("12", text(a, R.id.cm_al_tv_1));
        assertEquals("24", text(a, R.id.cm_al_tv_2));
        assertEquals("66%", text(a, R.id.cm_al_tv_3));
        assertEquals("12", text(a, R.id.cm_al_tv_5));

        // The started Intent is used to build the list screen, so it receives exactly the extras
        // the analysis screen passed on.
        a.findViewById(R.id.cm_al_ll_b).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ToStoreCustomerActivity.class.getName(), next.getComponent().getClassName());
        final ToStoreCustomerActivity list = Robolectric.buildActivity(ToStoreCustomerActivity.class, next).setup().get();
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.to_store_rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        assertEquals("B类顾客", text(list, R.id.to_store_title_tv));
        // Class B is sent as buyer 2, and the store comes over from the analysis screen as store
        // 101.
        StandInServer.Request r = server.lastRequest("CustomerAnalyze/c_class");
        assertEquals("2", r.fields.get("buyer"));
        assertEquals("101", r.fields.get("store"));
    }
}
