/*
 * Exercises the member form opened in two ways: from the member tab with a storeId bundle, or
 * through actionSelf with an existing customer's info. A new member needs a name and a phone; with
 * both, saving finishes the screen and sends addcustomer with the bundle's store as store_id. An
 * edit prefills the fields from the info and sends the customer's id together with coded type,
 * skin, label and area values. A server refusal shows its message and keeps the form open.
 */
package com.example.tykc.zhihuimei.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.StandInTestBase;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.CustomerInfoBean;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.ui.activity.member.AddMemberActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

import standin.StandInServer;

/**
 * 添加会员（会员页的“+”）和编辑会员（会员详情的“编辑”）。
 */
public class AddMemberTest extends StandInTestBase {

    /**
     * Each test runs logged in as uid 21 with type group 1; the uid comes back as saff_id in the
     * saved request.
     */
    @Before
    public void login() throws Exception {
        ConfigUtils.putUID("21");
        ConfigUtils.putToken("token21");
        ConfigUtils.putTypeGroup(1);
    }

    private static TextView view(Activity a, int id) {
        return (TextView) a.findViewById(id);
    }

    /**
     * Builds the form as the member tab starts it; storeId 101 is the value that later appears as
     * store_id.
     */
    private AddMemberActivity openFromMemberTab() {
        // 会员页（老板）：bundle 带当前门店 storeId
        Bundle bundle = new Bundle();
        bundle.putInt("storeId", 101);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMemberActivity.class).putExtras(bundle);
        return Robolectric.buildActivity(AddMemberActivity.class, intent).setup().get();
    }

    @Test
    public void aNewMemberIsSavedIntoTheChosenStore() {
        AddMemberActivity a = openFromMemberTab();
        view(a, R.id.edt_member_name).setText("周敏");
        view(a, R.id.edt_member_tel).setText("13900001111");
        a.findViewById(R.id.lay_save).performClick();
        waitFor(a::isFinishing);
        StandInServer.Request r = server.lastRequest("Work/addcustomer");
        assertEquals("周敏", r.fields.get("full_name"));
        assertEquals("13900001111", r.fields.get("tel"));
        // Only the name and phone were typed, yet sex is sent as 2, so a default gender code goes
        // out with a new member.
        assertEquals("2", r.fields.get("sex"));
        assertEquals("101", r.fields.get("store_id"));
        assertEquals("21", r.fields.get("saff_id"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editingAMemberStartsFromHerDataAndSendsHerId() throws Exception {
        // The info is parsed from the same reply file the server returns for customerinfo, so the
        // prefilled values and the sent id belong to one customer, 3001.
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data/Zhmapi/Work/customerinfo.json")), "UTF-8");
        CustomerInfoBean info = ZHMApplication.getGson().fromJson(json, CustomerInfoBean.class);
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // actionSelf starts the form from the host activity; the intent it recorded is then used
        // to build the form here.
        AddMemberActivity.actionSelf(detail, info, 101, true);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        AddMemberActivity a = Robolectric.buildActivity(AddMemberActivity.class, intent).setup().get();
        assertEquals("张晓雨", view(a, R.id.edt_member_name).getText().toString());
        assertEquals("A类", view(a, R.id.tv_member_type).getText().toString());
        assertEquals("干性、色斑", view(a, R.id.tv_member_skin_state).getText().toString());
        assertEquals("浙江省杭州市西湖区", view(a, R.id.tv_member_address).getText().toString());

        // Only the type is changed here. The other prefilled fields must still be sent unchanged.
        view(a, R.id.tv_member_type).setText("B类");
        a.findViewById(R.id.lay_save).performClick();
        waitFor(a::isFinishing);
        StandInServer.Request r = server.lastRequest("Work/addcustomer");
        assertEquals("3001", r.fields.get("id"));
        // B类 is sent as 2, the same code the add-customer form uses.
        assertEquals("2", r.fields.get("buyer"));
        // The skin, label and area fields are sent as codes or comma-joined values rather than the
        // shown text; for example, 干性、色斑 becomes 1,3.
        assertEquals("1,3", r.fields.get("skin"));
        assertEquals("爱美,常客,敏感肌", r.fields.get("label"));
        assertEquals("330106", r.fields.get("area"));
    }

    @Test
    public void nameAndPhoneAreRequiredAndAServerRefusalKeepsTheForm() {
        AddMemberActivity a = openFromMemberTab();
        a.findViewById(R.id.lay_save).performClick();
        assertEquals("请输入会员姓名", ShadowToast.getTextOfLatestToast());
        view(a, R.id.edt_member_name).setText("周敏");
        a.findViewById(R.id.lay_save).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Idling the main looper runs any work the clicks posted, so a request they started would
        // be recorded before the null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.lastRequest("Work/addcustomer"));

        // The refusal is set up before the phone is filled in, so the third click is the first one
        // to reach the server and receives it.
        server.answer("Zhmapi/Work/addcustomer", "{\"code\":\"OPERATION_ERROR\",\"message\":\"手机号已存在\"}");
        view(a, R.id.edt_member_tel).setText("13812345601");
        a.findViewById(R.id.lay_save).performClick();
        waitFor(() -> "手机号已存在".equals(ShadowToast.getTextOfLatestToast()));
        // A non-success code must leave the form open; only the server's message is shown.
        assertFalse(a.isFinishing());
    }
}
