package com.example.tykc.zhihuimei.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.ShopProjectClassBean;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.ui.activity.AddShopProjectActivity;
import com.example.tykc.zhihuimei.ui.activity.EditProjectClassActivity;
import com.example.tykc.zhihuimei.ui.activity.SelectorProjectClassActivity;
import com.example.tykc.zhihuimei.ui.activity.ShopProjectClassSettingActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * 服务项目: 按分类展开的项目列表, 添加/修改项目 (时长、价格、图片), 选择项目。
 */
public class ProjectEditTest extends ProductsTestBase {

    @Test
    public void addAProjectUnderAClass() {
        EditProjectClassActivity list = open(EditProjectClassActivity.class);
        // With no extras the list hides its lay_btn bar.
        assertEquals(View.GONE, list.findViewById(R.id.lay_btn).getVisibility());
        waitForGroups(list, 2);
        assertEquals("项目时长：", text(child(list, 0, 0), R.id.tv_time));
        // A project row shows its duration, 60 here, in tv_stock_num under the label "项目时长：".
        assertEquals("60", text(child(list, 0, 0), R.id.tv_stock_num));
        group(list, 0).findViewById(R.id.iv_add_product).performClick();

        AddShopProjectActivity a = follow(list, AddShopProjectActivity.class);
        assertEquals("面部护理", text(a, R.id.tv_product_type));
        View form = a.getWindow().getDecorView();
        type(form, R.id.et_product_name, "眼部护理");
        type(form, R.id.et_when_long, "40");
        type(form, R.id.et_A_customer_price, "158");
        type(form, R.id.et_product_info, "淡化细纹");
        a.findViewById(R.id.tv_add_product).performClick();
        waitFor(a::isFinishing);
        // 没有图片时项目以图片 0 保存, 不上传
        assertNull(server.lastRequest("File/uploadPicture"));
        Map<String, String> saved = sent("Shopservice/shopserveadd");
        assertEquals("眼部护理", saved.get("name"));
        // shopitem_id 61 is the id of group 0, "面部护理", taken from the group whose add icon was
        // pressed.
        assertEquals("61", saved.get("shopitem_id"));
        assertEquals("40", saved.get("time"));
        assertEquals("158", saved.get("aprice"));
        assertEquals("淡化细纹", saved.get("summary"));
        assertEquals("0", saved.get("img"));
        // The success toast is checked after the form has finished.
        assertEquals("保存成功", toast());
    }

    @Test
    public void editAProjectAndPickAnotherClass() {
        EditProjectClassActivity list = open(EditProjectClassActivity.class);
        waitForGroups(list, 2);
        // Child 0 of group 1 is "肩颈放松" in "身体护理"; clicking it opens the form in edit mode.
        child(list, 1, 0).performClick();
        AddShopProjectActivity a = follow(list, AddShopProjectActivity.class);
        assertEquals("肩颈放松", text(a, R.id.et_product_name));
        assertEquals("50", text(a, R.id.et_when_long));
        assertEquals("身体护理", text(a, R.id.tv_product_type));

        a.findViewById(R.id.rly_product_class).performClick();
        ListView classes = popupList();
        assertEquals("面部护理", text(classes.getAdapter().getView(0, null, classes), R.id.tv_product_type));
        // Row 0 is picked and confirmed, so the save moves the project to "面部护理", sending 61 as
        // shopitem_id while keeping id 611.
        tapListRow(classes, 0);
        latestPopup().getContentView().findViewById(R.id.btn_commit).performClick();
        assertEquals("面部护理", text(a, R.id.tv_product_type));

        a.findViewById(R.id.tv_add_product).performClick();
        waitFor(a::isFinishing);
        // An edit uploads a file even though no photo was picked on the form, unlike a new project
        // without one.
        assertTrue(server.lastRequest("api/File/uploadPicture").files.containsKey("file"));
        Map<String, String> saved = sent("Shopservice/shopserveadd");
        assertEquals("611", saved.get("id"));
        assertEquals("61", saved.get("shopitem_id"));
        assertEquals("8801", saved.get("img"));
    }

    @Test
    public void theProjectFormRefusesEmptyFieldsAndShowsServerMessages() {
        AddShopProjectActivity a = open(AddShopProjectActivity.class, new Intent().putExtra("isEdit", false));
        View form = a.getWindow().getDecorView();
        // The table pairs each expected snackbar text with the field and value that get past that
        // check; unlike the product form there is no photo step.
        String[][] steps = {
                {"项目名称不能为空", "et_product_name", "眼部护理"},
                {"项目时长不能为空", "et_when_long", "40"},
                {"价格不能为空", "et_A_customer_price", "158"},
                {"项目种类不能为空", "tv_product_type", "面部护理"}};
        for (String[] step : steps) {
            a.findViewById(R.id.tv_add_product).performClick();
            waitForSnackbar(a, step[0]);
            type(form, a.getResources().getIdentifier(step[1], "id", a.getPackageName()), step[2]);
        }
        assertNull(server.lastRequest("Shopservice/shopserveadd"));

        // A refused save shows the server's message as a toast and keeps the form open.
        server.answer("api/Shopservice/shopserveadd", "{\"code\":\"OPERATION_ERROR\",\"message\":\"项目名称已存在\"}");
        a.findViewById(R.id.tv_add_product).performClick();
        waitFor(() -> "项目名称已存在".equals(toast()));
        assertFalse(a.isFinishing());

        // The form finishes once the server answers with this success code.
        server.answer("api/Shopservice/shopserveadd", "{\"code\":\"OPERATION_SUCCESS1\",\"message\":\"保存成功\"}");
        a.findViewById(R.id.tv_add_product).performClick();
        waitFor(a::isFinishing);
    }

    @Test
    public void pickerReturnsOneProjectOrSeveralForASetCard() {
        // Without isSetCard a single tap returns at once; isVisiClass shows the class-settings
        // link.
        SelectorProjectClassActivity one = open(SelectorProjectClassActivity.class, new Intent().putExtra("isVisiClass", true));
        waitForGroups(one, 2);
        assertEquals(View.VISIBLE, one.findViewById(R.id.tv_class_setting).getVisibility());
        child(one, 0, 1).performClick();
        assertTrue(one.isFinishing());
        // Result code 1, with the tapped project "深层清洁" as the first entry under "childproduct".
        assertEquals(1, shadowOf(one).getResultCode());
        List<ShopProjectClassBean.DataEntity.ChildproductEntity> picked =
                (List<ShopProjectClassBean.DataEntity.ChildproductEntity>) shadowOf(one).getResultIntent().getSerializableExtra("childproduct");
        assertEquals("深层清洁", picked.get(0).getName());

        // isSetCard switches to multiple choice: taps tick check boxes and the select button
        // returns them together.
        SelectorProjectClassActivity several = open(SelectorProjectClassActivity.class, new Intent().putExtra("isSetCard", true));
        waitForGroups(several, 2);
        View first = child(several, 0, 0);
        first.performClick();
        // The tap ticks the box on the very view that was clicked.
        assertTrue(((CheckBox) first.findViewById(R.id.checkbox)).isChecked());
        child(several, 1, 0).performClick();
        assertEquals(View.VISIBLE, several.findViewById(R.id.btn_select_project).getVisibility());
        several.findViewById(R.id.btn_select_project).performClick();
        List<ShopProjectClassBean.DataEntity.ChildproductEntity> list =
                (List<ShopProjectClassBean.DataEntity.ChildproductEntity>) shadowOf(several).getResultIntent().getSerializableExtra("list");
        assertEquals(2, list.size());
        // Two projects come back under "list", the one from group 1 second.
        assertEquals("肩颈按摩", list.get(1).getName());
    }

    @Test
    public void pickerLinksToClassSettingsExceptForStaff() throws Exception {
        SelectorProjectClassActivity a = open(SelectorProjectClassActivity.class, new Intent().putExtra("isVisiClass", true));
        a.findViewById(R.id.tv_class_setting).performClick();
        follow(a, ShopProjectClassSettingActivity.class);

        // Type group 3 is set before the second screen opens; the first one, under the shop-owner
        // login, showed the link.
        ConfigUtils.putTypeGroup(3);
        SelectorProjectClassActivity staff = open(SelectorProjectClassActivity.class, new Intent().putExtra("isVisiClass", true));
        assertEquals(View.GONE, staff.findViewById(R.id.tv_class_setting).getVisibility());
    }
}
