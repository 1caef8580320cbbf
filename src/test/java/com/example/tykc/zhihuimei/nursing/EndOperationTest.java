/*
 * Robolectric tests of EndOperationActivity, the screen that closes a nursing session. They cover
 * products, skin tags, after-photos, payment and the serverend request. open(bundle) always adds
 * the service project 501 priced 168 under datas; the no-argument open adds the customer, the
 * session id 7001 and itemId 501, then waits for the customerinfo and item_price requests.
 * Products come from a real SelectProductActivity whose result is fed back by hand, and photos
 * fill the three after slots through pickPhoto. Saving needs all three photos and cash plus
 * arrears equal to the total, and only then is serverend sent.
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.support.v7.widget.RecyclerView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.FindServer;
import com.example.tykc.zhihuimei.bean.ShopProjectClassBean;
import com.example.tykc.zhihuimei.ui.activity.SelectProductActivity;
import com.example.tykc.zhihuimei.ui.activity.nurse.EndOperationActivity;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class EndOperationTest extends NursingTestBase {

    /** Opened as StartNursingActivity opens it once the session is kept (no device). */
    private EndOperationActivity open() {
        // Keys read by the activity: customer, isNormal, dataId (sent as id 7001) and itemId (sent
        // as service_project 501).
        Bundle bundle = new Bundle();
        bundle.putSerializable("customer", customer());
        bundle.putBoolean("isNormal", true);
        bundle.putInt("dataId", 7001);
        bundle.putString("itemId", "501");
        EndOperationActivity activity = open(bundle);
        // Both the customer info and the project price must have been requested before tests touch
        // totals or tags.
        waitFor(() -> server.lastRequest("Work/customerinfo") != null && server.lastRequest("work/item_price") != null);
        return activity;
    }

    /** With the service project 玻尿酸补水护理 (168) in "datas". */
    private EndOperationActivity open(Bundle bundle) {
        ArrayList<ShopProjectClassBean.DataEntity.ChildproductEntity> datas = new ArrayList<>();
        // The single project entry supplies the name shown in tv_project and the 168 that the
        // total starts from.
        datas.add(GSON.fromJson("{\"id\":\"501\",\"name\":\"玻尿酸补水护理\",\"aprice\":\"168\"}", ShopProjectClassBean.DataEntity.ChildproductEntity.class));
        bundle.putSerializable("datas", (Serializable) datas);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EndOperationActivity.class).putExtras(bundle);
        return Robolectric.buildActivity(EndOperationActivity.class, intent).setup().get();
    }

    /** Two 樱花洗面奶 at 30 chosen on the product screen, which hands its list back. */
    private void chooseProducts(EndOperationActivity activity) {
        // Runs the real picker from the request intent. After the list shows its 3 rows, the third
        // child of the first row's amount view is clicked twice, giving a quantity of 2.
        activity.findViewById(R.id.ll_select_product).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        SelectProductActivity select = Robolectric.buildActivity(SelectProductActivity.class, request).setup().get();
        waitFor(() -> select.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) select.findViewById(R.id.recycler_view)).getChildCount() == 3);
        RecyclerView list = select.findViewById(R.id.recycler_view);
        ViewGroup amount = list.getChildAt(0).findViewById(R.id.amount_view);
        amount.getChildAt(2).performClick();
        amount.getChildAt(2).performClick();
        select.findViewById(R.id.btn_commit).performClick();
        assertTrue(select.isFinishing());
        // Hands the picker's own result code and intent back to the end screen, as the system
        // would on return.
        shadowOf(activity).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    private void choosePhotos(EndOperationActivity activity) {
        // Fills all three after-photo slots; saving is refused while they are empty.
        pickPhoto(activity, R.id.iv_nursing_after1);
        pickPhoto(activity, R.id.iv_nursing_after2);
        pickPhoto(activity, R.id.iv_nursing_after3);
    }

    @Test
    public void beauticianEndsTheSessionWithProductsPhotosAndPayment() {
        EndOperationActivity activity = open();
        assertEquals("张晓雨", text(activity, R.id.tv_current_customer));
        assertEquals("玻尿酸补水护理", text(activity, R.id.tv_project));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.skin_grid_view).getVisibility());
        chooseProducts(activity);
        // 2 products × 30 = 60.0 in tv_prince, and 60 + 168 = 228.0 in the total, which the cash
        // field then matches exactly.
        assertEquals("60.0", text(activity, R.id.tv_prince));
        assertEquals("228.0", text(activity, R.id.end_operation_tv_amount));
        choosePhotos(activity);
        ((EditText) activity.findViewById(R.id.end_operation_et_cash)).setText("228");

        tap(activity.findViewById(R.id.end_operation_bt_save));
        waitFor(activity::isFinishing);

        // buy_product carries product 801 and skin "1,3," with a trailing comma. nursing_back
        // joins the three uploaded ids as "8801,8801,8801" with no trailing comma, and cash and
        // sum are both 228.
        Map<String, String> sent = server.lastRequest("Work/serverend").fields;
        assertEquals("7001", sent.get("id"));
        assertEquals("3001", sent.get("customer_id"));
        assertEquals("501", sent.get("service_project"));
        assertEquals("801", sent.get("buy_product"));
        assertEquals("1,3,", sent.get("skin"));
        assertEquals("8801,8801,8801", sent.get("nursing_back"));
        assertEquals(228.0, Double.parseDouble(sent.get("cash")), 0);
        assertEquals(228.0, Double.parseDouble(sent.get("sum")), 0);
        assertEquals("保存成功!!!", toast());
    }

    @Test
    public void savingChecksPhotosAmountsAndTheServerAnswer() {
        EndOperationActivity activity = open();
        // With no photos, the save toasts and uploads nothing.
        tap(activity.findViewById(R.id.end_operation_bt_save));
        assertEquals("请添加护理后照片！！！", toast());
        assertNull(server.lastRequest("File/uploadPicture"));

        // cash and arrears must add up to the total (168 for the project alone)
        choosePhotos(activity);
        ((EditText) activity.findViewById(R.id.end_operation_et_cash)).setText("100");
        ((EditText) activity.findViewById(R.id.end_operation_et_arrears)).setText("50");
        // 100 cash + 50 arrears = 150, not 168, so no serverend request is made.
        tap(activity.findViewById(R.id.end_operation_bt_save));
        waitFor(() -> "请输入准确的金额".equals(toast()));
        assertNull(server.lastRequest("Work/serverend"));

        server.answer("Zhmapi/Work/serverend", "{\"code\":\"OPERATION_ERROR\",\"message\":\"保存失败\"}");
        ((EditText) activity.findViewById(R.id.end_operation_et_arrears)).setText("68");
        // 100 + 68 = 168 passes, the request goes out with qiankuan "68.0", and the
        // OPERATION_ERROR answer keeps the screen open.
        tap(activity.findViewById(R.id.end_operation_bt_save));
        waitFor(() -> "保存失败,请重新保存".equals(toast()));
        assertEquals("68.0", server.lastRequest("Work/serverend").fields.get("qiankuan"));
        assertFalse(activity.isFinishing());
    }

    /** 肌肤关注: the skin tags come from the server; the chosen ones replace the grid and are saved as solve_skin. */
    @Test
    public void skinConcernsArePickedFromTheServersTags() {
        EndOperationActivity activity = open();
        activity.findViewById(R.id.tv_skin_concerns).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView tags = popup.getContentView().findViewById(R.id.recycler_view);
        // The popup's RecyclerView is measured and laid out by hand so its rows exist as child
        // views before getChildAt.
        tags.measure(0, 0);
        tags.layout(0, 0, 1000, 1000);
        // Picking the second tag and committing replaces the skin grid with that 1 tag, closes the
        // popup and later saves solve_skin as "2,".
        tags.getChildAt(1).performClick();
        popup.getContentView().findViewById(R.id.btn_commit).performClick();
        GridView grid = activity.findViewById(R.id.skin_grid_view);
        assertEquals(1, grid.getAdapter().getCount());
        assertFalse(popup.isShowing());

        choosePhotos(activity);
        ((EditText) activity.findViewById(R.id.end_operation_et_cash)).setText("168");
        tap(activity.findViewById(R.id.end_operation_bt_save));
        waitFor(activity::isFinishing);
        assertEquals("2,", server.lastRequest("Work/serverend").fields.get("solve_skin"));
    }

    /** A kept service resumed with its findsever record: the save carries every customer label. */
    @Test
    public void aKeptServiceIsSavedWithAllTheCustomersLabels() throws Exception {
        String kept = new String(Files.readAllBytes(Paths.get("stubs/server/data/Zhmapi/Work/findsever.json")), StandardCharsets.UTF_8);
        Bundle bundle = new Bundle();
        // Passes only keepServer, the data of the findsever stub, so no item_price wait is made.
        // The save then sends every customer label as "爱美,常客,".
        bundle.putSerializable("keepServer", GSON.fromJson(kept, FindServer.class).getData());
        EndOperationActivity activity = open(bundle);
        waitFor(() -> server.lastRequest("Work/customerinfo") != null);
        choosePhotos(activity);
        ((EditText) activity.findViewById(R.id.end_operation_et_cash)).setText("168");
        tap(activity.findViewById(R.id.end_operation_bt_save));
        waitFor(activity::isFinishing);
        assertEquals("爱美,常客,", server.lastRequest("Work/serverend").fields.get("label"));
    }
}
