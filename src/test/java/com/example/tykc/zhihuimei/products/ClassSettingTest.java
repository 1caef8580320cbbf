package com.example.tykc.zhihuimei.products;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.FenDianBean;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.ui.activity.ProductClassSettingActivity;
import com.example.tykc.zhihuimei.ui.activity.ShopProjectClassSettingActivity;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/**
 * 分类设置: 产品系列和项目分类的列表、添加 (对话框) 和删除。
 */
public class ClassSettingTest extends ProductsTestBase {

    /**
     * Fills the dialog's text field and presses its positive button; because it picks the latest
     * dialog, calling it before the add click would type into the wrong one.
     */
    private void addInDialog(String name) {
        AlertDialog dialog = (AlertDialog) latestDialog();
        type(dialog.getWindow().getDecorView(), R.id.et, name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void productClassesAreAddedAndDeleted() {
        ProductClassSettingActivity a = open(ProductClassSettingActivity.class);
        ListView list = a.findViewById(R.id.list_view);
        waitFor(() -> list.getCount() == 2);
        assertEquals("洁面", text(list.getAdapter().getView(0, null, list), R.id.tv_name));
        // 门店 id 只在答复里记下，界面上看不到
        waitFor(() -> ReflectionHelpers.getField(a, "storeId") != null);

        // Waiting for storeId first keeps the store_id check on the add request from depending on
        // when the list reply arrives.
        a.findViewById(R.id.lay_add_class_name).performClick();
        addInDialog("身体乳");
        waitFor(() -> list.getCount() == 3);
        assertEquals("身体乳", sent("Shopservice/itemadd").get("itemname"));
        assertEquals("12", sent("Shopservice/itemadd").get("store_id"));
        assertEquals("身体乳", text(list.getAdapter().getView(2, null, list), R.id.tv_name));

        // Deleting row 0 ("洁面") sends its id 21, and the former second row "补水" moves up to
        // position 0.
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_delete).performClick();
        waitFor(() -> list.getCount() == 2);
        assertEquals("21", sent("api/Shopservice/itemdel").get("id"));
        assertEquals("补水", text(list.getAdapter().getView(0, null, list), R.id.tv_name));
    }

    @Test
    public void projectClassesAreAddedAndDeleted() {
        ShopProjectClassSettingActivity a = open(ShopProjectClassSettingActivity.class);
        ListView list = a.findViewById(R.id.list_view);
        waitFor(() -> list.getCount() == 2);
        assertEquals("面部护理", text(list.getAdapter().getView(0, null, list), R.id.tv_name));
        // Interaction starts only after the screen has sent its shopowneredit request.
        waitFor(() -> server.lastRequest("Shopservice/shopowneredit") != null);

        a.findViewById(R.id.tv_add_name).performClick();
        addInDialog("美体塑形");
        waitFor(() -> list.getCount() == 3);
        assertEquals("美体塑形", sent("Shopservice/shopitemadd").get("shopitemname"));

        list.getAdapter().getView(1, null, list).findViewById(R.id.btn_delete).performClick();
        waitFor(() -> list.getCount() == 2);
        assertEquals("62", sent("shopservice/shopitemdel").get("id"));

        // From here on every delete is refused; the screen shows its own text "删除失败" rather than
        // the server's message and keeps both rows.
        server.answer("shopservice/shopitemdel", "{\"code\":\"OPERATION_ERROR\",\"message\":\"分类下还有项目\"}");
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_delete).performClick();
        waitFor(() -> "删除失败".equals(toast()));
        assertEquals(2, list.getCount());
    }

    @Test
    public void groupAccountsUseThePassedStoreAndRefusalsAreShown() throws Exception {
        // Type group 1 is set before the screen opens and replaces the shop-owner login from the
        // base class, so the store comes from the intent's "store" extra (102) instead of the
        // saved store 101.
        ConfigUtils.putTypeGroup(1);
        FenDianBean.DataEntity store = new Gson().fromJson("{\"store_id\":102,\"store_name\":\"花漾美容万达店\"}", FenDianBean.DataEntity.class);
        // The refusal is queued before opening, so the very first add already gets it.
        server.answer("Zhmapi/Shopservice/itemadd", "{\"code\":\"OPERATION_ERROR\",\"message\":\"系列已存在\"}");
        ProductClassSettingActivity a = open(ProductClassSettingActivity.class, new Intent().putExtra("store", store));
        ListView list = a.findViewById(R.id.list_view);
        waitFor(() -> list.getCount() == 2);
        assertEquals("102", sent("Shopservice/getitem").get("store_id"));

        a.findViewById(R.id.lay_add_class_name).performClick();
        addInDialog("洁面");
        // A refused add leaves the list at two rows, but the request still carried store 102.
        waitFor(() -> "操作失败".equals(toast()));
        assertEquals("102", sent("Shopservice/itemadd").get("store_id"));
        assertEquals(2, list.getCount());

        // 名称为空时不发请求
        a.findViewById(R.id.lay_add_class_name).performClick();
        addInDialog("  ");
        // The total is 1, the refused add from earlier, so a name of only spaces sends nothing.
        assertEquals(1, count("Shopservice/itemadd"));
    }
}
