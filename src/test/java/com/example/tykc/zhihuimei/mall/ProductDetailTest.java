/*
 * Checks the product detail screen, opened for product 201 by a logged-in user. The first test
 * reads the loaded fields and switches the detail tabs. The second adds the product to the
 * purchase list, follows into that list, and works the row check boxes, select-all and the total
 * before submitting. The third shows that failed answers change neither the cart nor the started
 * screens. The application's cart list is shared state, so the tests that add to it clear it
 * first.
 */
package com.example.tykc.zhihuimei.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.CartBean;
import com.example.tykc.zhihuimei.ui.activity.AddApplyPurchaseActivity;
import com.example.tykc.zhihuimei.ui.activity.ProductDetailActivity;
import com.example.tykc.zhihuimei.ui.activity.SettleAccountsActivity;

import java.util.Map;

import org.junit.Test;

/**
 * 商品详情：打开商品，切换简介 / 参数 / 配件 / 视频；加入进货单后进入申购单，勾选、全选、合计，提交申购。
 */
public class ProductDetailTest extends MallTestBase {

    @Test
    public void opensAProductAndSwitchesItsTabs() throws Exception {
        loggedIn();
        ProductDetailActivity a = openProduct();
        // The fields fill only after the product request is answered, so an empty name means the
        // answer is still pending.
        waitFor(() -> !text(a, R.id.tv_name).isEmpty());
        assertEquals("皮秒祛斑美容仪", text(a, R.id.tv_name));
        assertEquals("ZHM-PS-201", text(a, R.id.tv_serial_number));
        assertEquals("29800.00", text(a, R.id.tv_price));
        assertEquals("128", text(a, R.id.tv_sales));
        assertEquals("可获得积分:298", text(a, R.id.tv_integral));
        assertEquals("6000.00", text(a, R.id.tv_desc));
        // The detail request carries the product id 201 and the uid stored by loggedIn.
        Map<String, String> sent = sent("api/Shop/shopdata");
        assertEquals("201", sent.get("id"));
        assertEquals("1001", sent.get("uid"));

        click(a, R.id.rl_name2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_jishucanshu).getVisibility());
        // Switching tabs hides the other panel as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.ll_desc).getVisibility());
        assertTrue(a.findViewById(R.id.tv_name2).isSelected());
        click(a, R.id.rl_name4);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_video).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.view2).getVisibility());
    }

    @Test
    public void addsToThePurchaseListAndSubmits() throws Exception {
        loggedIn();
        ZHMApplication.getCartList().clear();
        ProductDetailActivity a = openProduct();
        waitFor(() -> !text(a, R.id.tv_name).isEmpty());
        click(a, R.id.btn_add_apply_purchase);
        // The cart size is waited on together with the request, so the add answer has been handled
        // before the cart is read.
        waitFor(() -> server.lastRequest("api/Shop/addcart") != null && ZHMApplication.getCartList().size() == 1);
        assertEquals("201", sent("api/Shop/addcart").get("shop_id"));
        assertEquals("1001", sent("api/Shop/addcart").get("uid"));

        AddApplyPurchaseActivity cart = follow(a, AddApplyPurchaseActivity.class);
        // The purchase list is opened with the added item as a serialized CartBean.
        assertEquals(201, ((CartBean) cart.getIntent().getSerializableExtra("cartbean")).getShopID());
        RecyclerView rv = cart.findViewById(R.id.recycler_view);
        waitFor(() -> rows(rv) == 3);
        assertEquals("射频紧致导入仪", text(row(rv, 1), R.id.tv_name));
        assertEquals("x2", text(row(rv, 1), R.id.tv_num));
        // 29800 × 1 + 12800 × 2 + 168 × 5
        assertEquals("56240.0", text(cart, R.id.tv_shopcart_total));
        CheckBox all = cart.findViewById(R.id.checkbox_all);
        assertTrue(all.isChecked());

        click(row(rv, 0), R.id.cb_check);
        // Unchecking row 0 drops its 29800: 56240 − 29800 = 26440, and select-all clears.
        assertEquals("26440.0", text(cart, R.id.tv_shopcart_total));
        assertFalse(all.isChecked());
        click(cart, R.id.checkbox_all);
        assertEquals("56240.0", text(cart, R.id.tv_shopcart_total));
        click(cart, R.id.checkbox_all);
        // Select-all toggles: the first tap checks every row again for 56240, and the second
        // unchecks them all for 0.0.
        assertEquals("0.0", text(cart, R.id.tv_shopcart_total));

        click(cart, R.id.btn_commit);
        follow(cart, SettleAccountsActivity.class);
    }

    @Test
    public void serverErrorsLeaveTheScreenAsItWas() throws Exception {
        loggedIn();
        ZHMApplication.getCartList().clear();
        server.answer("api/Shop/addcart", "{\"code\":\"OPERATION_FAIL\",\"message\":\"库存不足\"}");
        ProductDetailActivity a = openProduct();
        waitFor(() -> !text(a, R.id.tv_name).isEmpty());
        click(a, R.id.btn_add_apply_purchase);
        waitFor(() -> server.lastRequest("api/Shop/addcart") != null);
        assertTrue(ZHMApplication.getCartList().isEmpty());
        assertNull(started(a));

        // 商品没有读到时，加入进货单和购买都不做事
        server.answer("api/Shop/shopdata", "{\"code\":\"LIST_ERROR\",\"message\":\"商品已下架\"}");
        ProductDetailActivity gone = openProduct();
        // Two detail requests have now been made, one per opened screen, so the count shows that
        // the second one was recorded.
        waitFor(() -> server.requests().stream().filter(r -> r.path.endsWith("api/Shop/shopdata")).count() == 2);
        click(gone, R.id.btn_add_apply_purchase);
        click(gone, R.id.btn_buy);
        // The name stays empty and neither tap starts a screen.
        assertEquals("", text(gone, R.id.tv_name));
        assertNull(started(gone));
    }
}
