package com.example.tykc.zhihuimei.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.ui.activity.AddProductChildActivity;
import com.example.tykc.zhihuimei.ui.activity.AddShopProjectActivity;
import com.example.tykc.zhihuimei.ui.activity.EditProductActivity;
import com.example.tykc.zhihuimei.ui.activity.ProductClassSettingActivity;
import com.example.tykc.zhihuimei.ui.activity.SelectItemsTypeActivity;

import java.util.Map;

import org.junit.Test;

/**
 * 编辑产品: 按种类展开的产品列表, 修改产品、在种类下添加产品 (图片、价格、编码), 选择种类。
 */
public class ProductEditTest extends ProductsTestBase {

    @Test
    public void editAProductAndSaveIt() {
        EditProductActivity list = open(EditProductActivity.class);
        assertEquals("编辑产品", text(list, R.id.tv_title));
        waitForGroups(list, 2);
        assertEquals("洁面", text(group(list, 0), R.id.parent_title));
        // Child 1 of group 0 ("洁面") is the product that the following click opens for editing; its
        // list row shows price 45.
        assertEquals("45", text(child(list, 0, 1), R.id.tv_a_price));
        child(list, 0, 1).performClick();

        AddProductChildActivity a = follow(list, AddProductChildActivity.class);
        assertEquals("氨基酸洁面泡沫", text(a, R.id.et_product_name));
        assertEquals("洁面", text(a, R.id.tv_product_type));
        assertEquals("6901234500802", text(a, R.id.et_product_code));
        type(a.getWindow().getDecorView(), R.id.et_A_customer_price, "48");
        a.findViewById(R.id.tv_add_product).performClick();
        waitFor(a::isFinishing);
        // Saving an edit uploads a file under the part name "file" even though no new photo was
        // picked.
        assertTrue(server.lastRequest("Zhmapi/File/uploadPicture").files.containsKey("file"));
        Map<String, String> saved = sent("Zhmapi/Work/productadd");
        // id 802 marks an update of the existing product, and product_type 21 is the id of the
        // "洁面" class it sits in.
        assertEquals("802", saved.get("id"));
        assertEquals("21", saved.get("product_type"));
        // Only the price changed on the form, from the listed 45 to 48.
        assertEquals("48", saved.get("aprice"));
        assertEquals("8801", saved.get("img"));
        assertEquals("氨基酸洁面泡沫", saved.get("product_name"));
    }

    @Test
    public void addAProductUnderAClassWithAPicture() {
        EditProductActivity list = open(EditProductActivity.class);
        waitForGroups(list, 2);
        // The add icon on group 1 opens the form with that class ("补水") already filled in, so
        // product_type is sent as 22 without the user choosing a class.
        group(list, 1).findViewById(R.id.iv_add_product).performClick();

        AddProductChildActivity a = follow(list, AddProductChildActivity.class);
        assertEquals("补水", text(a, R.id.tv_product_type));
        View form = a.getWindow().getDecorView();
        type(form, R.id.et_product_name, "玫瑰保湿爽肤水");
        type(form, R.id.et_A_customer_price, "68");
        type(form, R.id.et_product_code, "6901234500812");
        type(form, R.id.et_product_info, "200ml");
        pickPhoto(a, R.id.riv_product_photo);
        a.findViewById(R.id.tv_add_product).performClick();
        waitFor(a::isFinishing);
        Map<String, String> saved = sent("Zhmapi/Work/productadd");
        // No id means a new product; with the shop-owner login no store_id is sent either.
        assertNull(saved.get("id"));
        assertEquals("22", saved.get("product_type"));
        assertEquals("玫瑰保湿爽肤水", saved.get("product_name"));
        assertEquals("6901234500812", saved.get("barcode"));
        assertEquals("200ml", saved.get("content"));
        assertEquals("8801", saved.get("img"));
        assertNull(saved.get("store_id"));
    }

    @Test
    public void pickTheClassInThePopupOrOpenClassSettings() {
        // Opened directly rather than from the list, so no class is preset and storeId 101 comes
        // only from the extra.
        AddProductChildActivity a = open(AddProductChildActivity.class,
                new Intent().putExtra("isEdit", false).putExtra("storeId", 101));
        // Robolectric does not track the window's focus: hand it the view the layout focuses
        shadowOf(a).setCurrentFocus(a.getWindow().getDecorView().findFocus());
        a.findViewById(R.id.rly_product_class).performClick();
        ListView classes = popupList();
        assertEquals(2, classes.getAdapter().getCount());
        // Selecting row 1 only marks it; the form text changes when btn_commit is pressed, which
        // also closes the popup.
        tapListRow(classes, 1);
        latestPopup().getContentView().findViewById(R.id.btn_commit).performClick();
        assertEquals("补水", text(a, R.id.tv_product_type));
        assertFalse(latestPopup().isShowing());

        a.findViewById(R.id.rly_product_class).performClick();
        popupList();
        // The same popup links to class settings through tv_add_class.
        latestPopup().getContentView().findViewById(R.id.tv_add_class).performClick();
        follow(a, ProductClassSettingActivity.class);
    }

    @Test
    public void aGroupAccountOpensClassSettingsForItsStore() {
        // With type group 1 the class-settings screen takes the store this form passes on, so
        // getitem is asked for store 101.
        ConfigUtils.putTypeGroup(1);
        AddProductChildActivity a = open(AddProductChildActivity.class,
                new Intent().putExtra("isEdit", false).putExtra("storeId", 101));
        shadowOf(a).setCurrentFocus(a.getWindow().getDecorView().findFocus());
        a.findViewById(R.id.rly_product_class).performClick();
        popupList();
        latestPopup().getContentView().findViewById(R.id.tv_add_class).performClick();
        follow(a, ProductClassSettingActivity.class);
        waitFor(() -> sent("Shopservice/getitem") != null);
        assertEquals("101", sent("Shopservice/getitem").get("store_id"));
    }

    @Test
    public void theFormRefusesEmptyFieldsAndKeepsTheScreenOnErrors() {
        AddProductChildActivity a = open(AddProductChildActivity.class, new Intent().putExtra("isEdit", false));
        View form = a.getWindow().getDecorView();
        // Each row holds the expected snackbar text, the resource name of the field that cures it,
        // and the value to fill; rows follow the order in which the form checks its fields, and
        // the last one, the photo, has nothing to type.
        String[][] steps = {
                {"价格不能为空", "et_A_customer_price", "68"},
                {"产品名称不能为空", "et_product_name", "玫瑰保湿爽肤水"},
                {"产品种类不能为空", "tv_product_type", "补水"},
                {"产品编码不能为空", "et_product_code", "6901234500812"},
                {"产品图片不能为空", null, null}};
        // Each pass presses save, waits for that step's message, then fills the field so the next
        // press gets one check further.
        for (String[] step : steps) {
            a.findViewById(R.id.tv_add_product).performClick();
            waitForSnackbar(a, step[0]);
            if (step[1] != null) {
                // getIdentifier turns a name such as "et_product_code" into its R.id value, so the
                // table can hold plain strings; type also works on tv_product_type because it only
                // needs a TextView.
                type(form, a.getResources().getIdentifier(step[1], "id", a.getPackageName()), step[2]);
            }
        }
        // None of the refused saves reached the upload.
        assertNull(server.lastRequest("File/uploadPicture"));

        pickPhoto(a, R.id.riv_product_photo);
        // A failed upload stops the save before productadd and shows the form's own message.
        server.answer("Zhmapi/File/uploadPicture", "{\"code\":\"UPLOAD_ERROR\",\"message\":\"上传失败\"}");
        a.findViewById(R.id.tv_add_product).performClick();
        waitForSnackbar(a, "图片上传失败");
        assertNull(server.lastRequest("Work/productadd"));

        server.answer("Zhmapi/File/uploadPicture", "{\"code\":\"UPLOAD_SUCCESS\",\"message\":\"上传成功\",\"id\":8802}");
        // The upload now succeeds but the save is refused; the server's message goes straight to
        // the snackbar and the form stays open for another try.
        server.answer("Zhmapi/Work/productadd", "{\"code\":\"OPERATION_ERROR\",\"message\":\"产品编码已存在\"}");
        a.findViewById(R.id.tv_add_product).performClick();
        waitForSnackbar(a, "产品编码已存在");
        assertFalse(a.isFinishing());
    }

    @Test
    public void groupAccountsPickTheStoreAndAddUnderIt() throws Exception {
        ConfigUtils.putTypeGroup(1);
        EditProductActivity list = open(EditProductActivity.class);
        waitForGroups(list, 2);
        assertEquals("花漾美容总店", text(list, R.id.tv_shop));
        // The list is loaded first for the login's store 101, shown as "花漾美容总店".
        assertEquals("101", sent("api/Work/getproductlist").get("store_id"));
        list.findViewById(R.id.tv_shop).performClick();
        // Picking row 1 of the store popup reloads the list for store 102 and renames the label.
        tapListRow(popupList(), 1);
        waitFor(() -> "102".equals(sent("api/Work/getproductlist").get("store_id")));
        assertEquals("花漾美容万达店", text(list, R.id.tv_shop));

        group(list, 0).findViewById(R.id.iv_add_product).performClick();
        AddProductChildActivity a = follow(list, AddProductChildActivity.class);
        View form = a.getWindow().getDecorView();
        type(form, R.id.et_product_name, "樱花洁面乳");
        type(form, R.id.et_A_customer_price, "39");
        type(form, R.id.et_product_code, "6901234500803");
        pickPhoto(a, R.id.riv_product_photo);
        a.findViewById(R.id.tv_add_product).performClick();
        waitFor(a::isFinishing);
        // 种类带的门店 (store_id 101) 在前
        assertEquals("101", sent("Zhmapi/Work/productadd").get("store_id"));
    }

    @Test
    public void newItemChoosesProductOrProject() {
        SelectItemsTypeActivity a = open(SelectItemsTypeActivity.class, new Intent().putExtra("storeId", 102));
        assertEquals("添加新品项", text(a, R.id.tv_title));
        a.findViewById(R.id.rly_new_product).performClick();
        // peekNextStartedActivity reads the started intent without taking it off the queue, so
        // follow still finds it and the storeId extra can be checked afterwards.
        Intent product = shadowOf(a).peekNextStartedActivity();
        follow(a, AddProductChildActivity.class);
        assertEquals(102, product.getIntExtra("storeId", 0));
        a.findViewById(R.id.rly_new_project).performClick();
        // The project row leads to the project form instead.
        follow(a, AddShopProjectActivity.class);
    }
}
