/*
 * Connects through the loading screen for several device codes and checks the page-switch request,
 * the menu screen each code opens and the module images each menu shows. nursing(code) supplies
 * the extras, and tapping tv_now_load sends sendeqpage with a page_id that depends on the code.
 * After a successful answer the loading screen finishes and starts the menu for that code. An
 * offline answer shows its message, starts nothing and keeps the loading screen open.
 */
package com.example.tykc.zhihuimei.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ui.activity.DeviceDebugActivity;
import com.example.tykc.zhihuimei.ui.activity.DeviceLoadingActivity;
import com.example.tykc.zhihuimei.ui.activity.ElightActivity;
import com.example.tykc.zhihuimei.ui.activity.FiveInOneEquipmentActivity;
import com.example.tykc.zhihuimei.ui.activity.FourInOneEquipmentActivity;
import com.example.tykc.zhihuimei.ui.activity.HZMActivity;
import com.example.tykc.zhihuimei.ui.activity.OneInOneEquipmentActivity;
import com.example.tykc.zhihuimei.ui.activity.SHRActivity;
import com.example.tykc.zhihuimei.ui.activity.ThreeInOneEquipmentActivity;
import com.example.tykc.zhihuimei.ui.activity.TwoInOneEquipmentActivity;

import java.util.Map;

import org.junit.Test;

/** Connecting to a machine: the loading screen switches the device page and opens the menu of its code. */
public class ConnectDeviceTest extends EquipmentTestBase {

    @Test
    public void connectingOpensTheMenuOfTheDeviceCode() {
        DeviceLoadingActivity loading = open(DeviceLoadingActivity.class, nursing("BF"));
        tap(loading, R.id.tv_now_load);

        // Code BF switches to page 69 with cmd_num 903 and the session's device id.
        Map<String, String> page = sent("Work/sendeqpage", "page_id", "69");
        assertEquals("903", page.get("cmd_num"));
        assertEquals(DEVICE, page.get("equipment_id"));
        // The menu starts asynchronously; peek leaves the started intent in place so follow can
        // still read it.
        waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null);
        assertTrue(loading.isFinishing());

        OneInOneEquipmentActivity menu = follow(loading, OneInOneEquipmentActivity.class);
        // For BF, the one-module menu shows one_iv_ipl_left and hides one_iv_elght_left.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.one_iv_ipl_left).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.one_iv_elght_left).getVisibility());
        tap(menu, R.id.one_iv_ipl_left);
        ElightActivity ipl = follow(menu, ElightActivity.class);
        assertEquals("IPL分类", text(ipl, R.id.e_light_title));
        // Opening the IPL screen sends its own page switch with page_id 15.
        sent("Work/sendeqpage", "page_id", "15");
    }

    @Test
    public void eachCodeGroupHasItsPageAndMenuAndAFailureKeepsTheScreen() {
        // Each code is paired with its page_id, and menus follows the same order: AA→79 debug,
        // AY→71 two, AR→73 three, AH→75 four, AB→77 five.
        String[][] groups = {{"AA", "79"}, {"AY", "71"}, {"AR", "73"}, {"AH", "75"}, {"AB", "77"}};
        Class<?>[] menus = {DeviceDebugActivity.class, TwoInOneEquipmentActivity.class, ThreeInOneEquipmentActivity.class,
                FourInOneEquipmentActivity.class, FiveInOneEquipmentActivity.class};
        for (int i = 0; i < groups.length; i++) {
            DeviceLoadingActivity loading = open(DeviceLoadingActivity.class, nursing(groups[i][0]));
            tap(loading, R.id.tv_now_load);
            sent("Work/sendeqpage", "page_id", groups[i][1]);
            waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null);
            // getNextStartedActivity takes the intent off the queue, so each loop pass reads only
            // the activity its own loading screen started.
            assertEquals(menus[i].getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
        }

        // The offline answer carries the message that becomes the toast.
        server.answer("api/Work/sendeqpage", "{\"code\":\"EQUIPMENT_OFFLINE\",\"message\":\"设备离线\",\"data\":\"切换失败\"}");
        DeviceLoadingActivity loading = open(DeviceLoadingActivity.class, nursing("BG"));
        tap(loading, R.id.tv_now_load);
        waitFor(() -> "设备离线".equals(toast()));
        assertNull(shadowOf(loading).getNextStartedActivity());
        assertFalse(loading.isFinishing());
    }

    @Test
    public void menusShowTheModulesOfTheCode() {
        FourInOneEquipmentActivity four = open(FourInOneEquipmentActivity.class, nursing("AK"));
        // Code AK shows four of the four-module menu's images and hides the other two that are
        // checked.
        assertShown(four, R.id.four_iv_elght_up, R.id.four_iv_ipl_left, R.id.four_iv_hzm_right, R.id.four_iv_yag_down);
        assertHidden(four, R.id.four_iv_rf_right, R.id.four_iv_hzm_down);
        tap(four, R.id.four_iv_hzm_right);
        // The code is passed on to the next screen as code_type.
        assertEquals("AK", follow(four, HZMActivity.class).getIntent().getStringExtra("code_type"));

        TwoInOneEquipmentActivity two = open(TwoInOneEquipmentActivity.class, nursing("BC1"));
        assertShown(two, R.id.two_iv_hzm_left, R.id.two_iv_opt_right);
        // Code BC1 shows only the HZM and OPT entries of the two-module menu.
        assertHidden(two, R.id.two_iv_elght_left, R.id.two_iv_yag_right, R.id.two_iv_shr_right);
        tap(two, R.id.two_iv_opt_right);
        follow(two, SHRActivity.class);

        assertShown(open(ThreeInOneEquipmentActivity.class, nursing("AX")), R.id.three_iv_elght_up, R.id.three_iv_ipl_left, R.id.three_iv_hzm_right);
        assertShown(open(FiveInOneEquipmentActivity.class, nursing("AG")), R.id.five_iv_ipl_up, R.id.five_iv_rf_centre_left, R.id.five_iv_yag_left_down);

        // Code AA1 shows the ll_opt section and hides ll_shr; button_stop then sends send_eq_end
        // with type 0.
        DeviceDebugActivity debug = open(DeviceDebugActivity.class, nursing("AA1"));
        assertShown(debug, R.id.ll_opt);
        assertHidden(debug, R.id.ll_shr);
        tap(debug, R.id.button_stop);
        assertEquals(DEVICE, sent("Work/send_eq_end", "type", "0").get("equipment_id"));
    }

    private static void assertShown(Activity a, int... ids) {
        for (int id : ids) {
            // The resource entry name is used as the assert message, so a failure names the view
            // that was wrong.
            assertEquals(a.getResources().getResourceEntryName(id), View.VISIBLE, a.findViewById(id).getVisibility());
        }
    }

    private static void assertHidden(Activity a, int... ids) {
        for (int id : ids) {
            assertEquals(a.getResources().getResourceEntryName(id), View.GONE, a.findViewById(id).getVisibility());
        }
    }
}
