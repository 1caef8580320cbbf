/*
 * Checks the purchase-order screen, which holds one ApplyFragment per order status (0, 1, 2, 3 and
 * 5) and loads each one with its own request. The helpers find a tab by its "order_status"
 * argument, wait until every tab has an adapter, and reach the check box of one shop inside one
 * order row. The tests read the all-orders tab and toggle edit mode and select-all. They also
 * check that an error answer leaves the list empty and select-all unchecked.
 */
package com.example.tykc.zhihuimei.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.fragment.ApplyFragment;
import com.example.tykc.zhihuimei.ui.activity.AfterSalesActivity;
import com.example.tykc.zhihuimei.ui.activity.MyApplyActivity;
import com.example.tykc.zhihuimei.ui.activity.Trace;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * 我的申购：按状态（全部、待结算、待发货、待收货、售后）查看订单；编辑时勾选商品、全选；售后和物流跟踪页。
 */
public class MyApplyTest extends MallTestBase {

    private static ApplyFragment tab(MyApplyActivity a, int orderStatus) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Every fragment in the manager is expected to carry arguments, and a tab is matched
            // only by its integer status.
            if (f.getArguments().getInt("order_status") == orderStatus) {
                return (ApplyFragment) f;
            }
        }
        // Throwing an AssertionError turns a missing tab into a test failure that names the
        // status.
        throw new AssertionError("no tab " + orderStatus);
    }

    /** 五个标签页各自请求，答复先后不定：等每页都装上列表。 */
    private static boolean loaded(MyApplyActivity a) {
        for (int orderStatus : new int[]{0, 1, 2, 3, 5}) {
            if (tab(a, orderStatus).getAdapter() == null) {
                return false;
            }
        }
        return true;
    }

    private static RecyclerView list(MyApplyActivity a, int orderStatus) {
        return tab(a, orderStatus).getView().findViewById(R.id.recycler_view);
    }

    private static CheckBox shopCheck(RecyclerView rv, int order, int shop) {
        // Each order row holds a LinearLayout with one child per shop, and each child has its own
        // check box.
        return (CheckBox) ((LinearLayout) row(rv, order).findViewById(R.id.ll_shop)).getChildAt(shop).findViewById(R.id.cb_check);
    }

    @Test
    public void tracksPurchaseApplicationsByStatus() throws Exception {
        loggedIn();
        MyApplyActivity a = start(MyApplyActivity.class, new Intent());
        // Five requests, one per tab, must be recorded, and every tab must have bound its list
        // before any row is read.
        waitFor(() -> server.requests().size() == 5 && loaded(a));
        List<String> statuses = server.requests().stream().map(r -> String.valueOf(r.fields.get("order_status"))).sorted().collect(Collectors.toList());
        // The strings sort as "1" < "2" < "3" < "5" < "null", so the single "null" shows that one
        // of the five requests sent no order_status field at all.
        assertEquals("[1, 2, 3, 5, null]", statuses.toString());
        assertEquals("1001", server.lastRequest("shop/orderlist").fields.get("uid"));

        RecyclerView all = list(a, 0);
        assertEquals(2, rows(all));
        assertEquals("订单号：ZHM202405190001", text(row(all, 0), R.id.tv_order_num));
        assertEquals("待结算", text(row(all, 0), R.id.tv_status));
        assertEquals("待收货", text(row(all, 1), R.id.tv_status));
        assertEquals("合计：¥30640.00", text(row(all, 0), R.id.tv_total));
        assertEquals(2, ((LinearLayout) row(all, 0).findViewById(R.id.ll_shop)).getChildCount());
        // Outside edit mode the per-shop check boxes are hidden. tv_shop is hidden on the
        // all-orders tab but shown on tab 1.
        assertEquals(View.GONE, shopCheck(all, 0, 0).getVisibility());
        assertEquals(View.GONE, tab(a, 0).getView().findViewById(R.id.tv_shop).getVisibility());
        assertEquals(View.VISIBLE, tab(a, 1).getView().findViewById(R.id.tv_shop).getVisibility());
    }

    @Test
    public void editsAndSelectsAll() throws Exception {
        loggedIn();
        MyApplyActivity a = start(MyApplyActivity.class, new Intent());
        waitFor(() -> server.requests().size() == 5 && loaded(a));
        RecyclerView all = list(a, 0);
        click(a, R.id.tv_edit);
        assertTrue(tab(a, 0).isEditState());
        assertEquals(View.VISIBLE, shopCheck(all, 0, 0).getVisibility());

        CheckBox cbAll = a.findViewById(R.id.cb_all);
        // Select-all checks every shop in every order, so the second shop of order 0 and the first
        // shop of order 1 are both checked.
        click(a, R.id.cb_all);
        assertTrue(shopCheck(all, 0, 1).isChecked());
        assertTrue(shopCheck(all, 1, 0).isChecked());
        shopCheck(all, 1, 0).performClick();
        // Unchecking any one shop clears select-all. Checking it again sets select-all back,
        // because every shop is checked once more.
        assertFalse(cbAll.isChecked());
        shopCheck(all, 1, 0).performClick();
        assertTrue(cbAll.isChecked());

        click(a, R.id.tv_edit);
        assertFalse(tab(a, 0).isEditState());
        assertEquals(View.GONE, shopCheck(all, 0, 0).getVisibility());
    }

    @Test
    public void afterSalesAndTracePagesOpen() {
        assertEquals("售后", text(start(AfterSalesActivity.class, new Intent()), R.id.tv_title));
        assertEquals("物流跟踪", text(start(Trace.class, new Intent()), R.id.tv_title));
    }

    @Test
    public void anErrorCodeLeavesTheListEmpty() throws Exception {
        loggedIn();
        server.answer("shop/orderlist", "{\"code\":\"LIST_ERROR\",\"message\":\"暂无订单\"}");
        MyApplyActivity a = start(MyApplyActivity.class, new Intent());
        waitFor(() -> server.requests().size() == 5 && loaded(a));
        assertEquals(0, rows(list(a, 0)));
        click(a, R.id.cb_all);
        // With no rows, tapping select-all leaves it unchecked.
        assertFalse(((CheckBox) a.findViewById(R.id.cb_all)).isChecked());
    }
}
