package com.example.tykc.zhihuimei.equipment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.example.tykc.zhihuimei.StandInTestBase;
import com.example.tykc.zhihuimei.bean.CustomerInfoBean;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * A signed-in beautician (staff, type group 3) who has started a nursing session on device 2021700002
 * for the customer 张晓雨: the extras StartNursingActivity hands to the device screens.
 */
abstract class EquipmentTestBase extends StandInTestBase {

    /**
     * The device named in the nursing extras; tests compare the equipment_id they send against it.
     */
    static final String DEVICE = "2021700002";

    @Before
    public void signIn() throws Exception {
        ConfigUtils.putUID("12");
        ConfigUtils.putToken("token-12");
        // This runs before every test, so a test that changes the group affects only itself.
        ConfigUtils.putTypeGroup(3);
    }

    /** StartNursingActivity's extras for DeviceLoadingActivity, for a device of this code. */
    static Bundle nursing(String codeType) {
        Bundle b = new Bundle();
        // Built from JSON so the bean is filled as the server would send it. Store 101 is the one
        // the supervisor list is asked for.
        b.putSerializable("customer", new Gson().fromJson(
                "{\"id\":\"3001\",\"full_name\":\"张晓雨\",\"store_id\":\"101\",\"saff_name\":\"李美美\"}", CustomerInfoBean.DataBean.class));
        b.putBoolean("isNormal", true);
        b.putInt("dataId", 7001);
        b.putString("itemId", "88");
        b.putString("equipment_id", DEVICE);
        b.putString("code_type", codeType);
        return b;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs the lifecycle through resume, so views exist and the first requests are
        // under way when the screen is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen, Bundle extras) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras));
    }

    /** A tap, then the main looper runs what it posted (ButterKnife lets the next tap through only then). */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a request to the path with this field value, and returns its fields. */
    Map<String, String> sent(String path, String field, String value) {
        // The wait comes first because requests go out off the test thread.
        waitFor(() -> find(path, field, value) != null);
        return find(path, field, value).fields;
    }

    private StandInServer.Request find(String path, String field, String value) {
        for (StandInServer.Request r : server.requests()) {
            // The path is matched as a suffix ignoring case, so callers can leave out the prefix
            // and screens may write Work or work. The first match found is returned.
            if (r.path.toLowerCase().endsWith(path.toLowerCase()) && value.equals(r.fields.get(field))) {
                return r;
            }
        }
        return null;
    }

    static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
