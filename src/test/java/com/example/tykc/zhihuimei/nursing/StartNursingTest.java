/*
 * Drives the start-nursing screen for the fixture customer. open builds the screen as the customer
 * detail page would, then waits until the service lookup is recorded and the submit button has a
 * listener. The helpers choose a project through the project picker, pick three before-photos, and
 * choose a device through the device screen's result. The tests check the order of the validation
 * messages, the uploads and the saved-session fields. They also check that a failed service lookup
 * leaves the page without tap handlers, and that the chosen device decides whether the web page or
 * the device loading screen comes next.
 */
package com.example.tykc.zhihuimei.nursing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.equipment.CustomerEquipmentListBean;
import com.example.tykc.zhihuimei.ui.activity.DeviceLoadingActivity;
import com.example.tykc.zhihuimei.ui.activity.SelectDeviceActivity;
import com.example.tykc.zhihuimei.ui.activity.SelectorProjectClassActivity;
import com.example.tykc.zhihuimei.ui.activity.nurse.EndOperationActivity;
import com.example.tykc.zhihuimei.ui.activity.nurse.StartNursingActivity;
import com.example.tykc.zhihuimei.ui.webview.MultidimensionalWebViewActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartNursingTest extends NursingTestBase {

    /** Opened from the customer's detail page ("开始护理"), as CustomerDetailActivity does. */
    private StartNursingActivity open() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("customer", customer());
        bundle.putBoolean("isDeanNursing", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartNursingActivity.class).putExtras(bundle);
        final StartNursingActivity activity = Robolectric.buildActivity(StartNursingActivity.class, intent).setup().get();
        // Waiting for the listener matters because the page has no tap handlers until the service
        // lookup succeeds, as pageStaysInactiveUntilTheServiceLookupSucceeds shows.
        waitFor(() -> server.lastRequest("Work/findsever") != null && activity.findViewById(R.id.btn_enter_device).hasOnClickListeners());
        return activity;
    }

    /** Picks 玻尿酸补水护理 on the project screen, which returns result code 1 with "childproduct". */
    private void chooseProject(StartNursingActivity activity) {
        activity.findViewById(R.id.Lay_select_project).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker is built from the exact request intent, so it sees whatever extras the
        // start-nursing screen passed.
        SelectorProjectClassActivity picker = Robolectric.buildActivity(SelectorProjectClassActivity.class, request).setup().get();
        ExpandableListView projects = picker.findViewById(R.id.ex_list_view);
        waitFor(() -> projects.getExpandableListAdapter() != null);
        // ExpandableListView creates its rows only during layout, so it is measured and laid out
        // at phone size before getChildAt is used.
        projects.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        projects.layout(0, 0, 1080, 1920);
        assertEquals("玻尿酸补水护理", ((TextView) projects.getChildAt(1).findViewById(R.id.tv_product_name)).getText().toString());
        projects.getChildAt(1).performClick();
        assertTrue(picker.isFinishing());
        // Tapping the product row finishes the picker with its result, which is then fed back
        // under the original request.
        shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private void choosePhotos(StartNursingActivity activity) {
        pickPhoto(activity, R.id.iv_nursing_before1);
        pickPhoto(activity, R.id.iv_nursing_before2);
        pickPhoto(activity, R.id.iv_nursing_before3);
    }

    @Test
    public void beauticianStartsASessionWithoutDevice() {
        StartNursingActivity activity = open();
        assertEquals("张晓雨", text(activity, R.id.tv_start_nurse_member_name));
        chooseProject(activity);
        activity.findViewById(R.id.tv_no_use_tengyao).performClick();
        choosePhotos(activity);

        activity.findViewById(R.id.btn_enter_device).performClick();
        // The uploads and the save run after the click, so a started screen marks that the save
        // answer has been handled.
        waitFor(() -> next(activity) != null);

        // One upload for each photo slot.
        assertEquals(3, server.requests().stream().filter(r -> r.path.endsWith("File/uploadPicture")).count());
        Map<String, String> sent = server.lastRequest("Work/keepserver").fields;
        assertEquals("3001", sent.get("customer_id"));
        assertEquals("501", sent.get("service_project"));
        // "2" marks a session without a device; with a device the same field is "1".
        assertEquals("2", sent.get("usedevice"));
        // Three comma-joined values, one for each uploaded photo.
        assertEquals("8801,8801,8801", sent.get("nursin_before"));
        Intent end = shadowOf(activity).getNextStartedActivity();
        assertEquals(EndOperationActivity.class.getName(), end.getComponent().getClassName());
        assertEquals(7001, end.getIntExtra("dataId", 0));
        // The end screen gets the project id 501, sent above as service_project, as itemId, and
        // isNormal true.
        assertEquals("501", end.getStringExtra("itemId"));
        assertTrue(end.getBooleanExtra("isNormal", false));
    }

    @Test
    public void submitNeedsAProjectAndThreePhotos() {
        StartNursingActivity activity = open();
        activity.findViewById(R.id.btn_enter_device).performClick();
        // Validation runs in order: the project first, then the before-photos. With two photos the
        // message asks for the right-hand photo, so the third slot is the right one.
        assertEquals("请填写相关项目", toast());
        chooseProject(activity);
        activity.findViewById(R.id.btn_enter_device).performClick();
        assertEquals("请添加护理前照片（左）", toast());
        pickPhoto(activity, R.id.iv_nursing_before1);
        pickPhoto(activity, R.id.iv_nursing_before2);
        activity.findViewById(R.id.btn_enter_device).performClick();
        assertEquals("请添加护理前照片（右）", toast());
        // Nothing is uploaded while validation fails.
        assertNull(server.lastRequest("File/uploadPicture"));
    }

    @Test
    public void pageStaysInactiveUntilTheServiceLookupSucceeds() {
        server.answer("Zhmapi/Work/findsever", "{\"code\":\"LIST_ERROR\",\"message\":\"暂无服务\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartNursingActivity.class);
        StartNursingActivity activity = Robolectric.buildActivity(StartNursingActivity.class, intent).setup().get();
        waitFor(() -> server.lastRequest("Work/findsever") != null);
        // Runs what the main looper has queued, so anything the error answer posts has run before
        // the listener checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(activity.findViewById(R.id.btn_enter_device).hasOnClickListeners());
        assertFalse(activity.findViewById(R.id.Lay_select_project).hasOnClickListeners());
    }

    /** The device the beautician picks decides where the session goes on after it is saved. */
    @Test
    public void chosenDeviceDecidesTheNextScreen() {
        StartNursingActivity activity = open();
        chooseProject(activity);
        chooseDevice(activity, "DW_CSD");
        // Choosing a device shows the device panel with the device's name.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_device_detail).getVisibility());
        assertEquals("多维皮肤检测仪", text(activity, R.id.start_nursing_eq_name));
        choosePhotos(activity);
        activity.findViewById(R.id.btn_enter_device).performClick();
        waitFor(() -> next(activity) != null);
        assertEquals("1", server.lastRequest("Work/keepserver").fields.get("usedevice"));
        // With a device, usedevice is "1" and the equipment id E1001 from the chosen bean is sent.
        assertEquals("E1001", server.lastRequest("Work/keepserver").fields.get("equipment"));
        Intent web = shadowOf(activity).getNextStartedActivity();
        // The code "DW_CSD" leads to the web page instead of the end screen.
        assertEquals(MultidimensionalWebViewActivity.class.getName(), web.getComponent().getClassName());

        // the web page's 结束护理 goes on to the end screen, marked as a DW session
        MultidimensionalWebViewActivity page = Robolectric.buildActivity(MultidimensionalWebViewActivity.class, web).setup().get();
        page.findViewById(R.id.btn_end_nursing).performClick();
        Intent end = shadowOf(page).getNextStartedActivity();
        assertEquals(EndOperationActivity.class.getName(), end.getComponent().getClassName());
        assertTrue(end.getBooleanExtra("isDW", false));

        // any other device is started over the network first, then its loading screen opens
        chooseDevice(activity, "AA");
        // Empties the queue of started screens, so the checks below see only what the second
        // submit starts.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // screens already opened above
        }
        activity.findViewById(R.id.btn_enter_device).performClick();
        // For a device code other than DW_CSD, the submit first sends the equipment start request
        // and then opens the loading screen.
        waitFor(() -> server.lastRequest("Work/equipmentstart") != null && next(activity) != null);
        // equipment_id carries the chosen bean's equipment_id.
        assertEquals("E1001", server.lastRequest("Work/equipmentstart").fields.get("equipment_id"));
        assertEquals(DeviceLoadingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("设备已启动", toast());
    }

    /** Taps 使用设备 and picks a device on the device screen, which returns result code 2. */
    private void chooseDevice(StartNursingActivity activity, String code) {
        // Tapping the use-device option starts the device screen for a result.
        activity.findViewById(R.id.tv_use_tengyao).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectDeviceActivity.class.getName(), request.getComponent().getClassName());
        // Only the code varies between calls; the id, equipment_id and name stay the same.
        CustomerEquipmentListBean.DataBean device = GSON.fromJson("{\"id\":\"31\",\"equipment_id\":\"E1001\",\"equipment_name\":\"多维皮肤检测仪\","
                + "\"equipment_code\":\"" + code + "\",\"e_img\":\"\"}", CustomerEquipmentListBean.DataBean.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("customer", customer());
        bundle.putSerializable("equipmentBean", device);
        bundle.putBoolean("isUseDevice", true);
        // Result code 2 with switch_device 1, plus the customer, the device bean and isUseDevice
        // in the extras, is what the start-nursing screen receives from the device screen.
        shadowOf(activity).receiveResult(request, 2, new Intent().putExtra("switch_device", 1).putExtras(bundle));
    }
}
