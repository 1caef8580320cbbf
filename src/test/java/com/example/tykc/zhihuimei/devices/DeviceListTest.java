/*
 * Drives the device management screen as a boss and as a dean, and checks the rows shown, the
 * fields of the list requests and the screen a row opens. For a boss, the shop label opens a popup
 * of shops, and picking one requests the list again with that shop's store_id. Each tab click
 * requests the list again with an e_status filter, and an empty answer swaps the list for the
 * empty text. A dean gets the flat list, sends an empty store_id and sees no shop label. The list
 * is requested more than once at startup, so the tests wait on request fields as well as on row
 * counts.
 */
package com.example.tykc.zhihuimei.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.EquipmentListBean;
import com.example.tykc.zhihuimei.bean.equipment.DeanEquipmentListBean;
import com.example.tykc.zhihuimei.ui.activity.DeviceManageActivity;
import com.example.tykc.zhihuimei.ui.activity.DeviceStateActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DeviceListTest extends DevicesTestBase {

    /**
     * Asks the adapter for a new row view with no recycled view, so it works before the ListView
     * has laid out any children; id must name a TextView in the row layout.
     */
    static String rowText(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void bossListsTheDevicesOfAShop() throws Exception {
        loggedIn(1);
        DeviceManageActivity a = start(DeviceManageActivity.class, new Intent());
        ListView list = a.findViewById(R.id.list_view);
        // Three rows can already come from the first answer, so the wait also requires the
        // per-shop request with store_id 101 before anything is asserted.
        waitFor(() -> rows(a, R.id.list_view) == 3 && "101".equals(field("Work/equipmentlist", "store_id")));
        assertEquals("花漾美容总店", text(a, R.id.tv_shop));
        assertEquals("皮秒激光美容仪", rowText(list, 0, R.id.tv_dm_name));
        assertEquals("异常", rowText(list, 2, R.id.tv_dm_state));
        // The banner request carries the logged-in user's uid.
        assertEquals("1001", sent("Work/eq_banner").get("uid"));

        // another shop
        click(a, R.id.tv_shop);
        // The shop picker is the latest PopupWindow the application opened, which is the one the
        // click on tv_shop just showed.
        PopupWindow shops = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView shopList = shops.getContentView().findViewById(R.id.list_view);
        // Row 1 is the second shop; the next list request must then carry store_id 102 and the
        // label must change to its name.
        shopList.performItemClick(shopList.getAdapter().getView(1, null, shopList), 1, 1);
        waitFor(() -> "102".equals(field("Work/equipmentlist", "store_id")));
        assertEquals("花漾美容万达店", text(a, R.id.tv_shop));

        // a device opens its state screen
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Robolectric records the started activity instead of launching it; a boss row goes out
        // under the device_boss key as an EquipmentListBean group entry.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DeviceStateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ZHM180301", ((EquipmentListBean.DataBean.EquipmentGroupBean)
                next.getExtras().getSerializable("device_boss")).getEquipment_id());
    }

    @Test
    public void tabsFilterAndAnEmptyListSaysSo() throws Exception {
        loggedIn(1);
        DeviceManageActivity a = start(DeviceManageActivity.class, new Intent());
        waitFor(() -> rows(a, R.id.list_view) == 3);
        // 门店到了会按门店再取一次列表：等它过去再点标签页
        settle();
        assertTrue(a.findViewById(R.id.tv_all_device).isSelected());

        // The answer is replaced before the tab click, so the filtered request gets the empty-list
        // code.
        server.answer("Zhmapi/Work/equipmentlist", "{\"code\":\"LIST_EMPTY\",\"message\":\"暂无数据\"}");
        click(a, R.id.tv_abnormal_device);
        // The abnormal tab sends e_status -1, and only then does the empty text appear.
        waitFor(() -> "-1".equals(field("Work/equipmentlist", "e_status")));
        waitFor(() -> "无异常设备".equals(text(a, R.id.tv_none)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_none).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.list_view).getVisibility());
        assertTrue(a.findViewById(R.id.tv_abnormal_device).isSelected());
        // On the abnormal tab, view3 is visible and view1 is INVISIBLE rather than GONE.
        assertEquals(View.VISIBLE, a.findViewById(R.id.view3).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.view1).getVisibility());

        // The normal tab sends e_status 1 and shows a different empty text from the abnormal tab.
        click(a, R.id.tv_normal_device);
        waitFor(() -> "1".equals(field("Work/equipmentlist", "e_status")));
        waitFor(() -> "无设备".equals(text(a, R.id.tv_none)));
        assertTrue(a.findViewById(R.id.tv_normal_device).isSelected());
    }

    @Test
    public void deanListsTheDevicesOfTheOwnShop() throws Exception {
        loggedIn(2);
        // the server answers a dean with the flat device list
        server.answer("Zhmapi/Work/equipmentlist", data("app/Work/equipmentlist.json"));
        DeviceManageActivity a = start(DeviceManageActivity.class, new Intent());
        ListView list = a.findViewById(R.id.list_view);
        // For a dean, the shopowneredit request also has to go out before the list is checked.
        waitFor(() -> rows(a, R.id.list_view) == 3 && sent("Shopservice/shopowneredit") != null);
        // Dean list requests carry an empty store_id instead of a shop id.
        waitFor(() -> "".equals(field("Work/equipmentlist", "store_id")));
        assertEquals(View.GONE, a.findViewById(R.id.tv_shop).getVisibility());
        assertEquals("射频紧致仪", rowText(list, 1, R.id.tv_dm_name));

        // A dean row goes out under the device key as a DeanEquipmentListBean.DataBean, not under
        // device_boss.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("ZHM180302", ((DeanEquipmentListBean.DataBean)
                next.getExtras().getSerializable("device")).getEquipment_id());
    }
}
