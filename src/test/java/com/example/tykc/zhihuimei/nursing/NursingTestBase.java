/*
 * Base for the nursing tests. signIn runs before each test: it stores a beautician's uid, token
 * and name and registers a handler for the system crop intent. customer parses a fixed customer
 * JSON with skin entries and one service card. pickPhoto walks a photo slot through the chooser
 * dialog, the album result and the crop result. next peeks at the last started screen without
 * consuming it.
 */
package com.example.tykc.zhihuimei.nursing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.StandInTestBase;
import com.example.tykc.zhihuimei.bean.CustomerInfoBean;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A signed-in beautician, the customer of customerinfo.json, and the photo picker driven as a user
 * does (album, then the system crop).
 */
public abstract class NursingTestBase extends StandInTestBase {

    /**
     * One Gson instance serves every parse in the nursing tests.
     */
    static final Gson GSON = new Gson();
    /**
     * The customer bean's fields, including two skin_info entries and one mcardlist card with id
     * 501.
     */
    static final String CUSTOMER = "{\"id\":\"3001\",\"full_name\":\"张晓雨\",\"sex\":\"2\",\"age\":\"28\",\"tel\":\"13812345601\","
            + "\"buyer\":\"1\",\"label\":\"爱美,常客\",\"store_id\":\"101\",\"main_address\":\"浙江省杭州市西湖区\",\"address\":\"文三路88号\","
            + "\"skin_info\":[{\"skin_id\":\"1\",\"skin_name\":\"干性\",\"is_skin\":1},{\"skin_id\":\"3\",\"skin_name\":\"色斑\",\"is_skin\":0}],"
            + "\"mcardlist\":[{\"id\":\"501\",\"card_name\":\"补水焕颜套卡\",\"aprice\":\"1980.00\",\"num\":\"10\",\"employ_time\":\"0\",\"servicedetails\":\"深层补水,面部清洁\"}]}";

    @Before
    public void signIn() throws Exception {
        ConfigUtils.putUID("12");
        ConfigUtils.putToken("token-12");
        ConfigUtils.putUsername("李美美");
        // the system crop screen, so that the picker crops instead of decoding the album file itself
        ResolveInfo crop = new ResolveInfo();
        crop.activityInfo = new ActivityInfo();
        // The package manager resolves the crop action for this image URI and type only after a
        // matching ResolveInfo has been added.
        crop.activityInfo.packageName = "com.android.camera";
        crop.activityInfo.name = "CropImage";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("com.android.camera.action.CROP").setDataAndType(Uri.parse("content://media/external/images/media/1"), "image/*"), crop);
    }

    static CustomerInfoBean.DataBean customer() {
        // Parses afresh on each call, so each caller gets its own bean.
        return GSON.fromJson(CUSTOMER, CustomerInfoBean.DataBean.class);
    }

    /** Taps a photo slot, picks an album picture and crops it. */
    void pickPhoto(Activity activity, int slotId) {
        activity.findViewById(slotId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_pick_album).performClick();
        // The album pick is a start-for-result, and its result must be delivered before the crop
        // request exists.
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        // The crop request is started only after the album result arrives, so it is read second.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        Bitmap bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(255, 111, 156));
        // The crop result carries a 30×30 bitmap filled with one colour in the "data" extra.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
    }

    /** A tap, then the main looper runs what it posted (ButterKnife lets the next tap through only then). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ComponentName next(Activity activity) {
        // Peeking leaves the intent queued, so a later getNextStartedActivity still returns it,
        // and waitFor can poll this without losing the screen.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent();
    }
}
