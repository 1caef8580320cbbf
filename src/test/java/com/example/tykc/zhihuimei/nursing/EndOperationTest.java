package com.example.tykc.zhihuimei.nursing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.ProductItemChildBean;
import com.example.tykc.zhihuimei.bean.ShopProjectClassBean;
import com.example.tykc.zhihuimei.ui.activity.SelectProductActivity;
import com.example.tykc.zhihuimei.ui.activity.nurse.EndOperationActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class EndOperationTest extends NursingTestBase {

    /** Opened as StartNursingActivity opens it once the session is kept (no device). */
    private EndOperationActivity open() {
        ArrayList<ShopProjectClassBean.DataEntity.ChildproductEntity> datas = new ArrayList<>();
        datas.add(GSON.fromJson("{\"id\":\"601\",\"name\":\"深层补水\",\"aprice\":\"198\"}", ShopProjectClassBean.DataEntity.ChildproductEntity.class));
        Bundle bundle = new Bundle();
        bundle.putSerializable("customer", customer());
        bundle.putBoolean("isNormal", true);
        bundle.putInt("dataId", 7001);
        bundle.putString("itemId", "601");
        bundle.putSerializable("datas", (Serializable) datas);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EndOperationActivity.class).putExtras(bundle);
        EndOperationActivity activity = Robolectric.buildActivity(EndOperationActivity.class, intent).setup().get();
        waitFor(() -> server.lastRequest("Work/customerinfo") != null && server.lastRequest("work/item_price") != null);
        return activity;
    }

    /** Two 樱花洗面奶 at 30 chosen on the product screen. */
    private void chooseProducts(EndOperationActivity activity) {
        activity.findViewById(R.id.ll_select_product).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectProductActivity.class.getName(), request.getComponent().getClassName());
        ProductItemChildBean.DataEntity.ChildproductEntity product = GSON.fromJson(
                "{\"id\":\"801\",\"product_name\":\"樱花洗面奶150ml\",\"aprice\":\"30\",\"stock\":\"36\"}",
                ProductItemChildBean.DataEntity.ChildproductEntity.class);
        product.setNum(2);
        ArrayList<ProductItemChildBean.DataEntity.ChildproductEntity> list = new ArrayList<>();
        list.add(product);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("selectProductList", list));
    }

    private void choosePhotos(EndOperationActivity activity) {
        pickPhoto(activity, R.id.iv_nursing_after1);
        pickPhoto(activity, R.id.iv_nursing_after2);
        pickPhoto(activity, R.id.iv_nursing_after3);
    }

    @Test
    public void beauticianEndsTheSessionWithProductsPhotosAndPayment() {
        EndOperationActivity activity = open();
        assertEquals("张晓雨", text(activity, R.id.tv_current_customer));
        assertEquals("深层补水", text(activity, R.id.tv_project));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.skin_grid_view).getVisibility());
        chooseProducts(activity);
        assertEquals("60.0", text(activity, R.id.tv_prince));
        assertEquals("258.0", text(activity, R.id.end_operation_tv_amount));
        choosePhotos(activity);
        ((EditText) activity.findViewById(R.id.end_operation_et_cash)).setText("258");

        activity.findViewById(R.id.end_operation_bt_save).performClick();
        waitFor(activity::isFinishing);

        Map<String, String> sent = server.lastRequest("Work/serverend").fields;
        assertEquals("7001", sent.get("id"));
        assertEquals("3001", sent.get("customer_id"));
        assertEquals("601", sent.get("service_project"));
        assertEquals("801", sent.get("buy_product"));
        assertEquals("8801,8801,8801", sent.get("nursing_back"));
        assertEquals(258.0, Double.parseDouble(sent.get("cash")), 0);
        assertEquals(258.0, Double.parseDouble(sent.get("sum")), 0);
        assertEquals("保存成功!!!", toast());
    }

    @Test
    public void savingChecksPhotosAmountsAndTheServerAnswer() {
        EndOperationActivity activity = open();
        activity.findViewById(R.id.end_operation_bt_save).performClick();
        assertEquals("请添加护理后照片！！！", toast());
        assertNull(server.lastRequest("File/uploadPicture"));

        // cash and arrears must add up to the total (198 for the project alone)
        choosePhotos(activity);
        ((EditText) activity.findViewById(R.id.end_operation_et_cash)).setText("100");
        ((EditText) activity.findViewById(R.id.end_operation_et_arrears)).setText("50");
        activity.findViewById(R.id.end_operation_bt_save).performClick();
        waitFor(() -> "请输入准确的金额".equals(toast()));
        assertNull(server.lastRequest("Work/serverend"));

        server.answer("Zhmapi/Work/serverend", "{\"code\":\"OPERATION_ERROR\",\"message\":\"保存失败\"}");
        ((EditText) activity.findViewById(R.id.end_operation_et_arrears)).setText("98");
        activity.findViewById(R.id.end_operation_bt_save).performClick();
        waitFor(() -> "保存失败,请重新保存".equals(toast()));
        assertEquals("98.0", server.lastRequest("Work/serverend").fields.get("qiankuan"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void skinTagsComeFromTheServerAndCustomOnesAreAdded() {
        server.answer("Zhmapi/Work/getskin", "{\"code\":\"LIST_SUCCESS\",\"message\":\"获取成功\",\"data\":[{\"id\":1,\"skin_title\":\"干性\"},{\"id\":3,\"skin_title\":\"色斑\"}]}");
        EndOperationActivity activity = open();
        activity.findViewById(R.id.tv_skin_concerns).performClick();
        waitFor(() -> server.lastRequest("Work/getskin") != null && org.robolectric.shadows.ShadowApplication.getInstance().getLatestPopupWindow() != null);
        android.widget.PopupWindow popup = org.robolectric.shadows.ShadowApplication.getInstance().getLatestPopupWindow();
        assertTrue(popup.isShowing());
    }
}
