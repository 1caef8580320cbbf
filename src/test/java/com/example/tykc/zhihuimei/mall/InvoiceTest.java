/*
 * Opens the invoice list as a logged-in user and checks the list request and its rows. It then
 * fills the add-invoice form and checks that saving the form sends nothing to the server.
 */
package com.example.tykc.zhihuimei.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ui.activity.AddInvoiceActivity;
import com.example.tykc.zhihuimei.ui.activity.MyInvoiceActivity;

import org.junit.Test;

/**
 * 我的发票：发票列表，添加增值税发票资质（填写后保存不发送）。
 */
public class InvoiceTest extends MallTestBase {

    @Test
    public void managesInvoices() throws Exception {
        loggedIn();
        MyInvoiceActivity a = start(MyInvoiceActivity.class, new Intent());
        // The recycler is looked up inside the condition because the rows appear only after the
        // list request is answered.
        waitFor(() -> a.findViewById(R.id.recycler_view) != null && rows((RecyclerView) a.findViewById(R.id.recycler_view)) > 0);
        assertEquals("1001", sent("Zhmapi/User/invoicelist").get("uid"));
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // 列表是页面自己放的 30 个抬头，服务器的发票只写进日志
        assertEquals(30, rows(rv));
        assertEquals("张1", text(row(rv, 1), R.id.tv_name));

        click(a, R.id.btn_add);
        AddInvoiceActivity add = follow(a, AddInvoiceActivity.class);
        type(add, R.id.et_company_name, "杭州丽颜美容有限公司");
        type(add, R.id.et_social_credit_code, "91330106MA2CF0XX1K");
        click(add, R.id.add_invoice);
        assertEquals("杭州丽颜美容有限公司", text(add, R.id.et_company_name));
        // No request is recorded under "invoice", and the total stays at one: the list request.
        assertNull(server.lastRequest("invoice"));
        assertEquals(1, server.requests().size());
    }
}
