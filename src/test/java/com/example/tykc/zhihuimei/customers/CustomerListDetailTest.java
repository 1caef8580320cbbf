/*
 * Walks a staff user through the customer flow from end to end. The list screen fetches customers
 * for uid 21, and a tap on 张晓雨's row opens the detail screen. The detail screen fetches her info
 * by customer_id 3001 and shows her name and phone, and its top-right button opens the editor
 * prefilled with her name. Saving an edited name finishes the editor and sends addcustomer with
 * her id, the new name and store 101.
 */
package com.example.tykc.zhihuimei.customers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.StandInTestBase;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.ui.activity.CustomerDetailActivity;
import com.example.tykc.zhihuimei.ui.activity.CustomerManagementActivity;
import com.example.tykc.zhihuimei.ui.activity.EditCustomerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * 我的顾客（员工首页）→ 顾客列表 → 顾客详情 → 编辑保存。
 */
public class CustomerListDetailTest extends StandInTestBase {

    @Test
    public void customerListOpensDetailAndEditSavesHer() throws Exception {
        ConfigUtils.putUID("21");
        ConfigUtils.putToken("token21");
        ConfigUtils.putTypeGroup(3);
        // 员工首页“我的顾客”：is_card_state 置 false 后打开，不带 extras
        SPUtil.putBoolean(RuntimeEnvironment.getApplication(), "is_card_state", false);
        CustomerManagementActivity list = Robolectric.buildActivity(CustomerManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerManagementActivity.class)).setup().visible().get();
        ListView rows = list.findViewById(R.id.list_view);
        // The adapter has no rows until the list reply arrives; waiting for a row keeps the search
        // below from reading an empty adapter.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        assertEquals("21", server.lastRequest("Work/getcustomerlist").fields.get("uid"));

        // The row is found by name, not by a fixed position, so the reply's order does not matter;
        // the reply must contain 张晓雨, or getItem runs past the end.
        int first = 0;
        while (!"张晓雨".equals(((com.example.tykc.zhihuimei.bean.CustomerBean.DataEntity) rows.getAdapter().getItem(first)).getFull_name())) {
            first++;
        }
        // performItemClick with a null view still fires the list's item listener for that
        // position.
        rows.performItemClick(null, first, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), next.getComponent().getClassName());

        CustomerDetailActivity detail = Robolectric.buildActivity(CustomerDetailActivity.class, next).setup().get();
        TextView name = detail.findViewById(R.id.tv_cus_name);
        // The detail screen fills in after its own info request, so the test waits for the name
        // before checking that request.
        waitFor(() -> "张晓雨".equals(name.getText().toString()));
        assertEquals("3001", server.lastRequest("Work/customerinfo").fields.get("customer_id"));
        assertEquals("13812345601", ((TextView) detail.findViewById(R.id.tv_cus_tel)).getText().toString());

        detail.findViewById(R.id.tv_right).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(EditCustomerActivity.class.getName(), edit.getComponent().getClassName());
        EditCustomerActivity editor = Robolectric.buildActivity(EditCustomerActivity.class, edit).setup().get();
        TextView editName = editor.findViewById(R.id.et_name);
        assertEquals("张晓雨", editName.getText().toString());
        editName.setText("张晓雨雨");
        editor.findViewById(R.id.btn_save).performClick();
        waitFor(editor::isFinishing);
        StandInServer.Request r = server.lastRequest("Work/addcustomer");
        assertEquals("3001", r.fields.get("id"));
        assertEquals("张晓雨雨", r.fields.get("full_name"));
        // No screen in this test sets store_id, so 101 comes from the data the flow fetched.
        assertEquals("101", r.fields.get("store_id"));
    }
}
