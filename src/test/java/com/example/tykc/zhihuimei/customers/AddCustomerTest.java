/*
 * Follows a staff user (type group 3, with the card-state flag set to false) from the customer
 * list's top-right button to the add-customer form. Saving with no name must leave the form open
 * and send no picture upload. Once every field is filled, saving finishes the screen. The
 * addcustomer request then carries the name, the phone as tel, the logged-in uid as saff_id, and
 * coded values for gender and customer class.
 */
package com.example.tykc.zhihuimei.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.StandInTestBase;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.ui.activity.AddCustomerActivity;
import com.example.tykc.zhihuimei.ui.activity.CustomerManagementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * 顾客管理右上角“+”→ 新增顾客：必填项为空时不提交；填好后先传头像再保存。
 */
public class AddCustomerTest extends StandInTestBase {

    @Test
    public void staffAddsACustomerWithAllRequiredFields() throws Exception {
        ConfigUtils.putUID("21");
        ConfigUtils.putToken("token21");
        ConfigUtils.putTypeGroup(3);
        SPUtil.putBoolean(RuntimeEnvironment.getApplication(), "is_card_state", false);
        CustomerManagementActivity list = Robolectric.buildActivity(CustomerManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerManagementActivity.class)).setup().get();
        list.findViewById(R.id.iv_right).performClick();
        // Robolectric only records the started intent, so the form is built from it here to act as
        // the launched screen.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AddCustomerActivity.class.getName(), next.getComponent().getClassName());
        AddCustomerActivity a = Robolectric.buildActivity(AddCustomerActivity.class, next).setup().get();

        // 姓名为空：不上传也不保存
        a.findViewById(R.id.btn_save).performClick();
        // This is checked right after the click, without waiting, because an empty name is
        // expected to stop before any request is made.
        assertFalse(a.isFinishing());
        assertNull(server.lastRequest("File/uploadPicture"));

        ((TextView) a.findViewById(R.id.et_name)).setText("刘芳");
        ((TextView) a.findViewById(R.id.tv_gender)).setText("女");
        ((TextView) a.findViewById(R.id.tv_birthday)).setText("1990-03-08");
        ((TextView) a.findViewById(R.id.et_phone)).setText("13812345609");
        ((TextView) a.findViewById(R.id.tv_customer_class)).setText("B类");
        ((TextView) a.findViewById(R.id.tv_province)).setText("浙江省杭州市西湖区");
        ((TextView) a.findViewById(R.id.et_address)).setText("文三路100号");
        a.findViewById(R.id.btn_save).performClick();
        waitFor(a::isFinishing);
        StandInServer.Request r = server.lastRequest("Work/addcustomer");
        assertEquals("刘芳", r.fields.get("full_name"));
        // The form held 女 and B类, and the request carries 2 for both sex and buyer, so these
        // fields are sent as codes rather than as the shown text.
        assertEquals("2", r.fields.get("sex"));
        assertEquals("2", r.fields.get("buyer"));
        assertEquals("13812345609", r.fields.get("tel"));
        // saff_id is the uid stored at the start of the test, 21.
        assertEquals("21", r.fields.get("saff_id"));
    }
}
