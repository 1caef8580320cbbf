/*
 * Covers binding a device from the device list. As a type-1 user, the add screen shows a shop
 * field whose picker appears once the shop list is in. Saving sends eqadd with the typed code and
 * either the default shop 101 or the shop picked in the popup, and nothing is sent before saving.
 * As a type-2 user, the shop field is hidden, no shop list is requested, and store_id is sent as
 * 0. An empty code is refused with a prompt, and an unknown-device code keeps the screen open with
 * the server's message.
 */
package com.example.tykc.zhihuimei.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ui.activity.AddDeviceActivity;
import com.example.tykc.zhihuimei.ui.activity.DeviceManageActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AddDeviceTest extends DevicesTestBase {

    /**
     * Returns the popup window the app showed most recently, or null if none has been shown; here
     * it is expected to be the shop picker.
     */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void bossAddsADeviceToTheDefaultShop() throws Exception {
        loggedIn(1);
        DeviceManageActivity list = start(DeviceManageActivity.class, new Intent());
        click(list, R.id.tv_add_device);
        AddDeviceActivity a = follow(list, AddDeviceActivity.class);
        assertEquals("添加设备", text(a, R.id.tv_title));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lay_shop).getVisibility());
        // the shop field opens once the shops have come
        waitFor(() -> {
            click(a, R.id.edt_shop_item);
            return popup() != null && popup().isShowing();
        });
        // The popup is dismissed so that the save below acts on the form rather than on the
        // picker.
        popup().dismiss();

        ((EditText) a.findViewById(R.id.edt_equipment_code)).setText("ZHM180305");
        click(a, R.id.tv_right);
        waitFor(a::isFinishing);
        Map<String, String> sent = sent("Shopservice/eqadd");
        assertEquals("ZHM180305", sent.get("device_id"));
        assertEquals("101", sent.get("store_id"));
        assertEquals("绑定成功", toast());
    }

    @Test
    public void pickingAShopSendsNothingUntilDone() throws Exception {
        loggedIn(1);
        DeviceManageActivity list = start(DeviceManageActivity.class, new Intent());
        click(list, R.id.tv_add_device);
        AddDeviceActivity a = follow(list, AddDeviceActivity.class);
        waitFor(() -> {
            click(a, R.id.edt_shop_item);
            return popup() != null && popup().isShowing();
        });
        ListView shops = popup().getContentView().findViewById(R.id.list_view);
        // Position 1 picks the second shop, whose id, 102, is checked after saving.
        shops.performItemClick(shops.getChildAt(1), 1, 1);
        // Settling runs any work the pick posted, so the null check below shows that picking a
        // shop alone sends no eqadd.
        settle();
        assertNull(sent("Shopservice/eqadd"));

        ((EditText) a.findViewById(R.id.edt_equipment_code)).setText("ZHM180305");
        click(a, R.id.tv_right);
        waitFor(a::isFinishing);
        assertEquals("102", sent("Shopservice/eqadd").get("store_id"));
    }

    @Test
    public void emptyCodeUnknownDeviceAndStaffShop() throws Exception {
        // With type group 2 the shop field is hidden, so no shop list is fetched and no shop is
        // chosen.
        loggedIn(2);
        AddDeviceActivity a = start(AddDeviceActivity.class, new Intent());
        assertEquals(View.GONE, a.findViewById(R.id.lay_shop).getVisibility());
        click(a, R.id.tv_right);
        assertEquals("请输入设备编码", toast());
        assertNull(sent("Shopservice/eqadd"));

        server.answer("Zhmapi/Shopservice/eqadd", "{\"code\":\"EQUIPMENT_EMPTY\",\"message\":\"设备不存在\"}");
        ((EditText) a.findViewById(R.id.edt_equipment_code)).setText("XX000");
        click(a, R.id.tv_right);
        waitFor(() -> "设备不存在".equals(toast()));
        // With no shop chosen, the request carries store_id 0.
        assertEquals("0", sent("Shopservice/eqadd").get("store_id"));
        assertFalse(a.isFinishing());
        assertNull(sent("Work/fendianlist"));
    }
}
