/*
 * Checks the card-issuing amount screen and the repayment screen, each built straight from the
 * extras its caller passes. With isValuse 1, the amount field is prefilled from total_amount, and
 * confirming sends mcardadd with the customer, card type and amount. With isValuse 2, an amount
 * must be typed, and the request goes to stored_cardadd instead. Repayment needs a money value,
 * sends cid and money, and on a refusal shows the server's message and stays open.
 */
package com.example.tykc.zhihuimei.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.StandInTestBase;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.ui.activity.CheckAmountActivity;
import com.example.tykc.zhihuimei.ui.activity.RepaymentActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * 为顾客办卡（选好卡再选顾客后核对金额）和客户还款。
 */
public class CardAndRepaymentTest extends StandInTestBase {

    /**
     * Each test logs in as uid 21 with type group 2.
     */
    @Before
    public void login() throws Exception {
        ConfigUtils.putUID("21");
        ConfigUtils.putToken("token21");
        ConfigUtils.putTypeGroup(2);
    }

    @Test
    public void issuingTheChosenCardsToACustomerSendsTheAmount() {
        // 顾客列表在选卡模式下传的 extra
        Intent intent = new Intent().putExtra("cardId", "501").putExtra("cusId", "3001")
                .putExtra("total_amount", 1980f).putExtra("isValuse", 1);
        CheckAmountActivity a = Robolectric.buildActivity(CheckAmountActivity.class, intent).setup().get();
        // total_amount is passed as the float 1980f, so the field shows Float.toString's text,
        // 1980.0, and that same text is sent as amount.
        assertEquals("1980.0", ((EditText) a.findViewById(R.id.et_amount)).getText().toString());
        a.findViewById(R.id.btn_confirm).performClick();
        waitFor(a::isFinishing);
        StandInServer.Request r = server.lastRequest("Work/mcardadd");
        assertEquals("3001", r.fields.get("customer_id"));
        assertEquals("501", r.fields.get("mcardtype"));
        assertEquals("1980.0", r.fields.get("amount"));
    }

    @Test
    public void aValueCardNeedsAnAmountTypedIn() {
        Intent intent = new Intent().putExtra("cardId", "701").putExtra("cusId", "3002")
                .putExtra("total_amount", 0f).putExtra("isValuse", 2);
        CheckAmountActivity a = Robolectric.buildActivity(CheckAmountActivity.class, intent).setup().get();
        // The first confirm comes before any amount is typed and must stop at the prompt.
        a.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_amount)).setText("500");
        a.findViewById(R.id.btn_confirm).performClick();
        waitFor(a::isFinishing);
        StandInServer.Request r = server.lastRequest("Shopservice/stored_cardadd");
        assertEquals("701", r.fields.get("card_id"));
        // The typed text is sent as is, 500, and is not reformatted like the prefilled float in
        // the first test.
        assertEquals("500", r.fields.get("amount"));
        // A value card must not also go through mcardadd, the endpoint used for isValuse 1.
        assertNull(server.lastRequest("Work/mcardadd"));
    }

    @Test
    public void aRepaymentIsSentForTheCustomer() {
        // 顾客详情/会员详情传的 extra：cid
        RepaymentActivity a = Robolectric.buildActivity(RepaymentActivity.class, new Intent().putExtra("cid", "3001")).setup().get();
        ((EditText) a.findViewById(R.id.et_repayment_money)).setText("200");
        a.findViewById(R.id.btn_repayment).performClick();
        waitFor(a::isFinishing);
        StandInServer.Request r = server.lastRequest("Shopservice/repayment");
        assertEquals("3001", r.fields.get("cid"));
        assertEquals("200", r.fields.get("money"));
        // The success toast is checked after the screen finishes, so it must have been shown
        // before or while it closed.
        assertEquals("还款成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRepaymentNeedsAnAmountAndARefusalKeepsTheScreen() {
        RepaymentActivity a = Robolectric.buildActivity(RepaymentActivity.class, new Intent().putExtra("cid", "3001")).setup().get();
        a.findViewById(R.id.btn_repayment).performClick();
        assertEquals("请输入还款金额", ShadowToast.getTextOfLatestToast());
        // The refusal is set up after the empty-amount check, so only the second click receives
        // it.
        server.answer("Zhmapi/Shopservice/repayment", "{\"code\":\"OPERATION_ERROR\",\"message\":\"还款金额超过欠款\"}");
        ((EditText) a.findViewById(R.id.et_repayment_money)).setText("99999");
        a.findViewById(R.id.btn_repayment).performClick();
        waitFor(() -> "还款金额超过欠款".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the screen stays open, so the amount can be corrected.
        assertFalse(a.isFinishing());
    }
}
