/*
 * Exercises the address list and the address form. The list can be reached from checkout with
 * request code 10 or started bare. Editing an existing row sends its id, while adding a new
 * address sends none and fills province, city and area from a three-level city picker opened as a
 * dialog. The form checks name, phone and address in that order, stays open when the save fails,
 * and loads the city data only once.
 */
package com.example.tykc.zhihuimei.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ui.activity.BuyActivity;
import com.example.tykc.zhihuimei.ui.activity.ChangeAddressActivity;
import com.example.tykc.zhihuimei.ui.activity.EditAddressActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * 收货地址：从确认订单进入地址列表，编辑一条地址；新增地址（城市三级选择）；必填项和保存失败。
 */
public class AddressTest extends MallTestBase {

    private ChangeAddressActivity addressList() {
        // Started with an empty intent, as from a menu rather than from checkout, and returned
        // only once both address rows are in.
        ChangeAddressActivity list = start(ChangeAddressActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        waitFor(() -> rows(rv) == 2);
        return list;
    }

    private EditAddressActivity newAddress() {
        ChangeAddressActivity list = addressList();
        click(list, R.id.btn_add_address);
        // The add button opens an empty form, so the save sends no id.
        return follow(list, EditAddressActivity.class);
    }

    /** 在城市选择里按“确定”（默认第一项：浙江省 杭州市 西湖区） */
    private void pickCity(EditAddressActivity edit) {
        click(edit, R.id.ll_province);
        // The picker shows only after the city data has arrived, so the dialog is waited for and
        // must be showing before its confirm button can be clicked.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming without scrolling takes the picker's first province, city and area.
        clickText(picker.getWindow().getDecorView(), "确定");
    }

    @Test
    public void editsAnAddressFromCheckout() throws Exception {
        loggedIn();
        BuyActivity buy = buyFromProduct();
        click(buy, R.id.btn_change_address);
        ShadowActivity.IntentForResult request = shadowOf(buy).getNextStartedActivityForResult();
        // Checkout asks for the address with request code 10, and the list is built from that same
        // intent so it sees checkout's extras.
        assertEquals(10, request.requestCode);
        ChangeAddressActivity list = Robolectric.buildActivity(ChangeAddressActivity.class, request.intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        waitFor(() -> rows(rv) == 2);
        assertEquals("周晓雯", text(row(rv, 1), R.id.tv_name));
        assertEquals("浙江省宁波市海曙区中山西路12号丽颜美容宁波店", text(row(rv, 1), R.id.tv_address));
        // The address list is fetched with a page size of 20.
        assertEquals("20", sent("Zhmapi/Shop/getadddresslist").get("pagesize"));

        // Tapping the first row opens the form filled with that address.
        row(rv, 0).performClick();
        EditAddressActivity edit = follow(list, EditAddressActivity.class);
        assertEquals("林美华", text(edit, R.id.tv_name));
        assertEquals("13800138000", text(edit, R.id.tv_phone));
        assertEquals("浙江省杭州市西湖区", text(edit, R.id.tv_province));
        type(edit, R.id.et_address, "文三路100号丽颜美容总店");
        click(edit, R.id.btn_save);
        waitFor(edit::isFinishing);
        assertEquals("地址修改成功", toast());
        Map<String, String> sent = sent("Zhmapi/Shop/saveaddress");
        // Saving an existing address sends its id, 301, so the server updates instead of creating.
        assertEquals("301", sent.get("id"));
        assertEquals("林美华", sent.get("name"));
        assertEquals("13800138000", sent.get("tel"));
        assertEquals("文三路100号丽颜美容总店", sent.get("address"));
    }

    @Test
    public void addsAnAddressWithTheCityPicker() throws Exception {
        loggedIn();
        EditAddressActivity edit = newAddress();
        type(edit, R.id.tv_name, "陈思雨");
        type(edit, R.id.tv_phone, "13700137000");
        pickCity(edit);
        assertEquals("浙江省杭州市西湖区", text(edit, R.id.tv_province));
        type(edit, R.id.et_address, "教工路18号");
        click(edit, R.id.btn_save);
        waitFor(edit::isFinishing);
        Map<String, String> sent = sent("Zhmapi/Shop/saveaddress");
        // A new address sends no id field at all.
        assertNull(sent.get("id"));
        assertEquals("陈思雨", sent.get("name"));
        // The picker's default entry is sent as the codes 11, 1101 and 110105, not as the
        // displayed names.
        assertEquals("11", sent.get("province"));
        assertEquals("1101", sent.get("city"));
        assertEquals("110105", sent.get("area"));
        assertEquals("教工路18号", sent.get("address"));
    }

    @Test
    public void addressFormRules() throws Exception {
        loggedIn();
        EditAddressActivity edit = newAddress();
        click(edit, R.id.btn_save);
        assertEquals("姓名不能为空", toast());
        type(edit, R.id.tv_name, "陈思雨");
        click(edit, R.id.btn_save);
        assertEquals("电话不能为空", toast());
        type(edit, R.id.tv_phone, "13700137000");
        click(edit, R.id.btn_save);
        // Name and phone are checked first, and a missing street address shows the same toast
        // whether or not a city was picked.
        assertEquals("地址不能为空", toast());
        pickCity(edit);
        click(edit, R.id.btn_save);
        assertEquals("地址不能为空", toast());
        // None of the rejected saves reached the server.
        assertNull(server.lastRequest("Zhmapi/Shop/saveaddress"));

        // 保存失败：表单留着
        server.answer("Zhmapi/Shop/saveaddress", "{\"code\":\"OPERATION_FAIL\",\"message\":\"保存失败\"}");
        type(edit, R.id.et_address, "教工路18号");
        // With the failure answer in place, the save still sends its request, but the form must
        // not finish.
        click(edit, R.id.btn_save);
        waitFor(() -> server.lastRequest("Zhmapi/Shop/saveaddress") != null);
        // The main looper is run until idle so the failure answer is fully handled before the form
        // is checked to still be open.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(edit.isFinishing());

        // 城市数据已缓存：第二次选择不再请求
        pickCity(edit);
        // Exactly one linkage request across both picks shows that the city data loaded by the
        // first pick is reused.
        assertEquals(1, server.requests().stream().filter(r -> r.path.endsWith("Shop/linkage")).count());
        assertTrue(text(edit, R.id.tv_province).startsWith("浙江省"));
    }
}
