/*
 * Robolectric tests of selling products to a customer. SelectProductActivity is opened with the
 * customer and isCustomer, and 2 × 樱花洗面奶 are chosen. The commit starts BeautyProductsActivity,
 * which is then built from that same intent. The sale screen then enforces one payment type and an
 * amount equal to the 60 total before sending Work/save_product. A further test recreates the
 * picker and checks that its tabs and first page reload.
 */
package com.example.tykc.zhihuimei.nursing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ui.activity.BeautyProductsActivity;
import com.example.tykc.zhihuimei.ui.activity.SelectProductActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class ProductSaleTest extends NursingTestBase {

    /** From the customer's detail page ("选择产品"), then 2 × 樱花洗面奶 on the 全部 tab and 确定. */
    private BeautyProductsActivity choose() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("customer", customer());
        bundle.putBoolean("isCustomer", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectProductActivity.class).putExtras(bundle);
        // The picker loads its categories into 3 tabs, 全部 first, then the products of the current
        // page into 3 rows.
        SelectProductActivity select = Robolectric.buildActivity(SelectProductActivity.class, intent).setup().get();
        TabLayout tabs = select.findViewById(R.id.tab_layout);
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("洁面", tabs.getTabAt(1).getText().toString());

        waitFor(() -> select.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) select.findViewById(R.id.recycler_view)).getChildCount() == 3);
        RecyclerView list = select.findViewById(R.id.recycler_view);
        ViewGroup amount = list.getChildAt(0).findViewById(R.id.amount_view);
        // Two clicks on the third child of the amount view set a quantity of 2 and leave one entry
        // in the selection list.
        amount.getChildAt(2).performClick();
        amount.getChildAt(2).performClick();
        assertEquals(1, select.getSelectProductLists().size());

        select.findViewById(R.id.btn_commit).performClick();
        // With isCustomer set, commit starts BeautyProductsActivity instead of returning a result,
        // and the test builds that activity from the started intent.
        Intent sale = shadowOf(select).getNextStartedActivity();
        assertEquals(BeautyProductsActivity.class.getName(), sale.getComponent().getClassName());
        return Robolectric.buildActivity(BeautyProductsActivity.class, sale).setup().get();
    }

    @Test
    public void beauticianSellsProductsToTheCustomer() {
        BeautyProductsActivity sale = choose();
        assertEquals("张晓雨", text(sale, R.id.beauty_products_tv_name));
        // Quantity 2 at 30 each gives the 60.0 shown and the 60 that must be typed.
        assertEquals("2", text(sale, R.id.tv_num));
        assertEquals("60.0", text(sale, R.id.tv_prince));
        ((CheckBox) sale.findViewById(R.id.cb_beauty_products_cash)).setChecked(true);
        ((EditText) sale.findViewById(R.id.et_money)).setText("60");

        tap(sale.findViewById(R.id.beauty_products_bt_save));
        waitFor(sale::isFinishing);

        assertEquals("保存成功", toast());
        java.util.Map<String, String> sent = server.lastRequest("Work/save_product").fields;
        assertEquals("3001", sent.get("customer_id"));
        // Paying by cash sends xiaofentype 3. The product list is sent as JSON with id 801 and num
        // 2, and spaces are stripped before comparing.
        assertEquals("3", sent.get("xiaofentype"));
        assertEquals("60", sent.get("money"));
        assertEquals("[{\"id\":\"801\",\"num\":\"2\"}]", sent.get("product").replace(" ", ""));
    }

    /** The system recreates the product picker: each tab page comes back with its products. */
    @Test
    public void aRecreatedPickerStillListsTheProducts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectProductActivity.class).putExtra("isCustomer", true);
        ActivityController<SelectProductActivity> controller = Robolectric.buildActivity(SelectProductActivity.class, intent).setup();
        waitFor(() -> controller.get().findViewById(R.id.recycler_view) != null
                && ((RecyclerView) controller.get().findViewById(R.id.recycler_view)).getChildCount() == 3);
        // After recreate the picker must rebuild its 3 tabs and refill the page with 3 rows.
        controller.recreate();
        waitFor(() -> ((TabLayout) controller.get().findViewById(R.id.tab_layout)).getTabCount() == 3);
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 3);
    }

    @Test
    public void saleNeedsOnePaymentTypeAndTheExactAmount() {
        BeautyProductsActivity sale = choose();
        CheckBox cash = sale.findViewById(R.id.cb_beauty_products_cash);
        CheckBox arrears = sale.findViewById(R.id.cb_beauty_products_qiankuan);
        EditText money = sale.findViewById(R.id.et_money);
        View save = sale.findViewById(R.id.beauty_products_bt_save);

        // Checks run in this order: no payment type, both types, no amount, then a wrong amount
        // (50 against 60). Each gives its own toast and sends nothing.
        tap(save);
        assertEquals("请选择支付方式", toast());
        cash.setChecked(true);
        arrears.setChecked(true);
        tap(save);
        assertEquals("只能选择一种支付方式", toast());
        cash.setChecked(false);
        tap(save);
        assertEquals("请输入消费金额", toast());
        money.setText("50");
        tap(save);
        assertEquals("您输入的金额与需要金额不符", toast());
        assertNull(server.lastRequest("Work/save_product"));

        server.answer("Zhmapi/Work/save_product", "{\"code\":\"OPERATION_ERROR\",\"message\":\"库存不足\"}");
        money.setText("60");
        tap(save);
        // With only arrears checked and the exact 60, the request goes out with xiaofentype 4; the
        // error answer shows 保存失败 and keeps the screen open.
        waitFor(() -> server.lastRequest("Work/save_product") != null && "保存失败".equals(toast()));
        assertEquals("4", server.lastRequest("Work/save_product").fields.get("xiaofentype"));
        assertFalse(sale.isFinishing());
    }
}
