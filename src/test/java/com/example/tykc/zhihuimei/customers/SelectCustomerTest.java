/*
 * Exercises the customer picker. The first fragment page lists customers sorted by pinyin. A click
 * finishes with result code 2 and the picked customer as the dataBean extra. An error code shows
 * the empty image with no adapter. Recreating the customer screen in the value-card flow keeps the
 * card arguments on both tabs' first pages. Login state is written in @Before through ConfigUtils.
 */
package com.example.tykc.zhihuimei.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.StandInTestBase;
import com.example.tykc.zhihuimei.bean.CustomerBean;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.fragment.AllCustomerFragment;
import com.example.tykc.zhihuimei.fragment.MyCustomerFragment;
import com.example.tykc.zhihuimei.ui.activity.DeanCustomerActivity;
import com.example.tykc.zhihuimei.ui.activity.SelectCustomerActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/**
 * 选择顾客（写回访、护理日志时）：按拼音排好的名单，点一位顾客带回给调用页面。
 */
public class SelectCustomerTest extends StandInTestBase {

    @Before
    public void login() throws Exception {
        ConfigUtils.putUID("21");
        ConfigUtils.putToken("token21");
        ConfigUtils.putTypeGroup(1);
    }

    /**
     * Returns null until the first fragment's view exists, so waitFor can poll it safely. It
     * expects at least one attached fragment, since get(0) on an empty list throws.
     */
    private static RecyclerView firstPage(SelectCustomerActivity a) {
        View page = a.getSupportFragmentManager().getFragments().get(0).getView();
        return page == null ? null : (RecyclerView) page.findViewById(R.id.fg_select_customer_rv);
    }

    @Test
    public void pickingACustomerReturnsHerToTheCaller() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCustomerActivity.class).putExtra("store_id", "101");
        final SelectCustomerActivity a = Robolectric.buildActivity(SelectCustomerActivity.class, intent).setup().get();
        waitFor(() -> firstPage(a) != null && firstPage(a).getAdapter() != null);
        RecyclerView rv = firstPage(a);
        // An explicit measure and layout at 1080x1920 makes the RecyclerView create its row views,
        // which getChildAt reads below.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        assertEquals(5, rv.getAdapter().getItemCount());
        // 按拼音首字母：陈(C) 刘(L) 孙(S) 王(W) 张(Z)
        assertEquals("陈静/41岁", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("张晓雨/28岁", ((TextView) rv.getChildAt(4).findViewById(R.id.tv_name)).getText().toString());

        StandInServer.Request r = server.lastRequest("Work/getcustomerlist");
        assertEquals("101", r.fields.get("store_id"));
        // The store_id extra from the intent must reach the request, with is_store sent as 1.
        assertEquals("1", r.fields.get("is_store"));

        // Row 1 is 刘洋 in pinyin order (L after C), and picking her must finish with result code 2.
        rv.getChildAt(1).performClick();
        assertTrue(a.isFinishing());
        assertEquals(2, shadowOf(a).getResultCode());
        CustomerBean.DataEntity picked = (CustomerBean.DataEntity) shadowOf(a).getResultIntent().getSerializableExtra("dataBean");
        assertEquals("刘洋", picked.getFull_name());
    }

    @Test
    public void anErrorCodeShowsTheEmptyImage() {
        // A non-success code with an empty data array must leave the list without an adapter and
        // show the empty view.
        server.answer("Zhmapi/Work/getcustomerlist", "{\"code\":\"LIST_EMPTY\",\"message\":\"暂无数据\",\"data\":[]}");
        final SelectCustomerActivity a = Robolectric.buildActivity(SelectCustomerActivity.class).setup().get();
        waitFor(() -> firstPage(a) != null
                && ((View) firstPage(a).getParent()).findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(null, firstPage(a).getAdapter());
    }

    @Test
    public void aValueCardPickKeepsItsCardWhenTheScreenIsRecreated() {
        // 储值卡办卡去选顾客（ProjectCardValuesAdapter 的打开方式）
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeanCustomerActivity.class)
                .putExtra("isValuse", 2).putExtra("value_card_id", "9001");
        ActivityController<DeanCustomerActivity> controller = Robolectric.buildActivity(DeanCustomerActivity.class, intent).setup();
        settle();
        // 系统重建页面：“我的顾客”“所有顾客”经空构造函数回来，各自的分类页仍带着储值卡
        controller.recreate();
        settle();
        int tabs = 0;
        for (Fragment tab : controller.get().getSupportFragmentManager().getFragments()) {
            // Only the two tab fragment types expose getCMFragments; any other fragment yields
            // null and is skipped.
            List<Fragment> pages = tab instanceof MyCustomerFragment ? ((MyCustomerFragment) tab).getCMFragments()
                    : tab instanceof AllCustomerFragment ? ((AllCustomerFragment) tab).getCMFragments() : null;
            if (pages != null) {
                tabs++;
                assertEquals(2, pages.get(0).getArguments().getInt("isValuse"));
                assertEquals("9001", pages.get(0).getArguments().getString("valueCardId"));
            }
        }
        // Counting matched tabs proves that both tab fragments were restored, rather than just
        // that no assertion failed.
        assertEquals(2, tabs);
    }
}
