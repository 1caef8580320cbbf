/*
 * Checks the device picker that the nursing flow opens and the staff device list, both fed from a
 * device list answer. On both screens, tapping a row whose status is not idle-online shows the
 * same refusal toast. In the picker, an idle row finishes the screen with result code 2 and hands
 * back the device, a switch flag, a use flag and the customer it was given.
 */
package com.example.tykc.zhihuimei.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.CustomerInfoBean;
import com.example.tykc.zhihuimei.bean.equipment.CustomerEquipmentListBean;
import com.example.tykc.zhihuimei.ui.activity.MyDeviceActivity;
import com.example.tykc.zhihuimei.ui.activity.SelectDeviceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class PickDeviceTest extends DevicesTestBase {

    /**
     * The row has to come from row(), so it has been laid out and its views hold their bound text.
     */
    static String label(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void nursePicksAnIdleDeviceForTheCustomer() throws Exception {
        loggedIn(3);
        // as the nursing screen asks for a device
        CustomerInfoBean.DataBean customer = new CustomerInfoBean.DataBean();
        Bundle bundle = new Bundle();
        // The startnursingswitchdevice value of 1 comes back in the result as switch_device 1.
        bundle.putInt("startnursingswitchdevice", 1);
        bundle.putSerializable("customer", customer);
        SelectDeviceActivity a = start(SelectDeviceActivity.class, new Intent().putExtras(bundle));
        RecyclerView list = a.findViewById(R.id.rcy_list);
        waitFor(() -> rows(a, R.id.rcy_list) == 3);
        assertEquals("选择设备", text(a, R.id.tv_title));
        assertEquals("1001", sent("app/Work/equipmentlist").get("uid"));
        // Row 1 is in use and row 0 is idle.
        assertEquals("设备使用中", label(row(list, 1), R.id.my_device_item_status));
        assertEquals("花漾美容总店", label(row(list, 0), R.id.my_device_item_shop));

        // Tapping the in-use row shows the toast and keeps the picker open.
        row(list, 1).performClick();
        assertEquals("请选在闲置在线设备!!!", toast());
        assertFalse(a.isFinishing());

        row(list, 0).performClick();
        assertTrue(a.isFinishing());
        ShadowActivity shadow = shadowOf(a);
        // Result code 2, together with isUseDevice true and the idle row's device, is what the
        // caller receives.
        assertEquals(2, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(1, result.getIntExtra("switch_device", 0));
        assertTrue(result.getBooleanExtra("isUseDevice", false));
        assertEquals("ZHM180301", ((CustomerEquipmentListBean.DataBean)
                result.getSerializableExtra("equipmentBean")).getEquipment_id());
        // assertSame requires the very customer object put into the bundle to come back in the
        // result.
        assertSame(customer, result.getSerializableExtra("customer"));
    }

    @Test
    public void noDevicesShowsTheEmptyImage() throws Exception {
        loggedIn(3);
        // With the empty-list code the empty image shows, and rows() reports 0 whether the adapter
        // is empty or was never set.
        server.answer("app/Work/equipmentlist", "{\"code\":\"LIST_EMPTY\",\"message\":\"暂无数据\"}");
        SelectDeviceActivity a = start(SelectDeviceActivity.class, new Intent());
        waitFor(() -> a.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(a, R.id.rcy_list));
    }

    @Test
    public void staffListsTheirDevices() throws Exception {
        loggedIn(3);
        // the server answers staff with the flat device list
        server.answer("Zhmapi/Work/equipmentlist", data("app/Work/equipmentlist.json"));
        MyDeviceActivity a = start(MyDeviceActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.my_device_rv);
        waitFor(() -> rows(a, R.id.my_device_rv) == 3);
        assertEquals("1001", sent("Zhmapi/Work/equipmentlist").get("uid"));
        assertEquals("皮秒激光美容仪", label(row(list, 0), R.id.tv_name));
        assertEquals("ID: ZHM180301", label(row(list, 0), R.id.tv_id));
        assertEquals("设备闲置在线", label(row(list, 0), R.id.my_device_item_status));
        // Row 2 is offline, and tapping it gets the same refusal as an in-use device.
        assertEquals("设备离线", label(row(list, 2), R.id.my_device_item_status));

        row(list, 2).performClick();
        assertEquals("请选在闲置在线设备!!!", toast());
        click(a, R.id.iv_back);
        assertTrue(a.isFinishing());
    }
}
