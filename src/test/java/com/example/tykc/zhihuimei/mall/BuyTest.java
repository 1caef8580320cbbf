/*
 * Drives the buy-now flow from a product into the order confirmation screen and checks what that
 * screen shows and recomputes. Both tests start from a logged-in user and from buyFromProduct,
 * which opens the product, taps buy and rebuilds the confirmation screen from the parceled intent.
 * The first test works the quantity, installment, shipping, payment and points controls. The
 * second runs the invoice screen as a start-for-result round trip and feeds its result back into
 * the confirmation screen.
 */
package com.example.tykc.zhihuimei.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ui.activity.BuyActivity;
import com.example.tykc.zhihuimei.ui.activity.ModifyInvoiceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * 立即购买：确认订单显示默认地址、商品、全款/分期、配送方式；数量和分期改变应付金额；修改发票。
 */
public class BuyTest extends MallTestBase {

    @Test
    public void buysAProduct() throws Exception {
        loggedIn();
        BuyActivity a = buyFromProduct();
        RadioGroup shipping = a.findViewById(R.id.rg_shipping_method);
        // The address and the shipping options arrive from separate requests, so the test waits
        // until the name field and the shipping group both have content before asserting.
        waitFor(() -> !text(a, R.id.tv_name).isEmpty() && shipping.getChildCount() > 0);
        assertEquals("林美华:", text(a, R.id.tv_name));
        assertEquals("浙江省杭州市西湖区文三路90号丽颜美容总店", text(a, R.id.tv_address));
        assertEquals("13800138000", text(a, R.id.tv_phone));
        assertEquals("皮秒祛斑美容仪", text(a, R.id.tv_desc_gov));
        assertEquals("29800.00", text(a, R.id.tv_total));
        assertEquals("1001", sent("api/shop/getdefaultaddress").get("uid"));

        RadioGroup installment = a.findViewById(R.id.rg_installment_mode);
        assertEquals(3, installment.getChildCount());
        assertEquals("全款", ((RadioButton) installment.getChildAt(0)).getText().toString());
        assertEquals("12期", ((RadioButton) installment.getChildAt(2)).getText().toString());
        assertEquals("您选择的是全额付款", text(a, R.id.tv_pay_desc));

        // 数量 2，全款：29800 × 2
        click(a, R.id.tv_add);
        // 29800 × 2 = 59600. The total is now a recomputed double, so it reads "59600.0" rather
        // than the two-decimal "29800.00" shown on load.
        assertEquals("59600.0", text(a, R.id.tv_total));
        // 6 期：先付押金 6000 × 2，每期 (59600 − 12000) / 6
        ((RadioButton) installment.getChildAt(1)).setChecked(true);
        assertEquals("12000.0", text(a, R.id.tv_total));
        // 59600 − 12000 = 47600, and 47600 / 6 prints unrounded as 7933.333333333333.
        assertEquals("您选择为6,每期应还款:7933.333333333333", text(a, R.id.tv_pay_desc));

        // 默认快递，选物流换成物流公司
        assertEquals("顺丰速运", ((RadioButton) shipping.getChildAt(0)).getText().toString());
        // The default shipping choice is announced by a toast carrying the same label as the first
        // shipping button.
        assertEquals("顺丰速运", toast());
        click(a, R.id.btn_logistics);
        assertEquals(2, shipping.getChildCount());
        assertEquals("德邦物流", ((RadioButton) shipping.getChildAt(0)).getText().toString());
        assertTrue(a.findViewById(R.id.btn_logistics).isSelected());

        click(a, R.id.rb_pay_weixin);
        assertEquals("微信", toast());
        click(a, R.id.csb_integral);
        assertTrue(a.findViewById(R.id.et_integral).isEnabled());
    }

    @Test
    public void choosesTheInvoice() throws Exception {
        loggedIn();
        BuyActivity a = buyFromProduct();
        click(a, R.id.btn_modify_invoice);
        // Request code 100 is the code under which the invoice result comes back to the
        // confirmation screen.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(100, request.requestCode);
        ModifyInvoiceActivity invoice = Robolectric.buildActivity(ModifyInvoiceActivity.class, request.intent).setup().get();
        assertEquals("普通发票", text(invoice, R.id.tv_invoice_type));
        ((ViewPager) invoice.findViewById(R.id.view_pager)).setCurrentItem(1);
        click(invoice, R.id.btn_confirm);
        assertTrue(invoice.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(invoice).getResultCode());

        // Hands the invoice screen's result intent back as the system would deliver it, and the
        // toast then names the chosen type.
        shadowOf(a).receiveResult(request.intent, shadowOf(invoice).getResultCode(), shadowOf(invoice).getResultIntent());
        assertEquals("增值税发票", toast());
    }
}
