/*
 * Drives the store-management screen as the boss (type group 1). Each of its seven entries is
 * clicked in turn, and the screen it launches is read from Robolectric's record of started
 * intents. The store-edit entry is then followed into a working form whose name field fills from
 * the server. Last, the back button is checked to finish the screen.
 */
package com.example.tykc.zhihuimei.shops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.staff.StaffTestBase;
import com.example.tykc.zhihuimei.ui.activity.CustomerTypeSetActivity;
import com.example.tykc.zhihuimei.ui.activity.EditProductActivity;
import com.example.tykc.zhihuimei.ui.activity.EditProjectClassActivity;
import com.example.tykc.zhihuimei.ui.activity.EditProjectOnceCardActivity;
import com.example.tykc.zhihuimei.ui.activity.EditSetCardActivity;
import com.example.tykc.zhihuimei.ui.activity.EditShopActivity;
import com.example.tykc.zhihuimei.ui.activity.ShopManagementActivity;
import com.example.tykc.zhihuimei.ui.activity.ValueCradsPermissActivity;

import org.junit.Test;

/**
 * 店铺管理: 每一项打开它的设置页，返回键关闭本页。
 */
public class ShopManagementTest extends StaffTestBase {

    @Test
    public void bossOpensEachStoreSetting() throws Exception {
        login(1);
        ShopManagementActivity a = start(ShopManagementActivity.class);
        // The two arrays are paired by index, so entries[i] must launch screens[i]; a new entry
        // needs its screen at the same position.
        int[] entries = {R.id.tv_shop_edit, R.id.tv_add_product, R.id.tv_add_card, R.id.tv_add_project_class,
                R.id.tv_add_edit_card, R.id.tv_permissions_of_stored_value_cards, R.id.tv_customer_type_lift_set};
        Class<?>[] screens = {EditShopActivity.class, EditProductActivity.class, EditProjectOnceCardActivity.class,
                EditProjectClassActivity.class, EditSetCardActivity.class, ValueCradsPermissActivity.class,
                CustomerTypeSetActivity.class};
        for (int i = 0; i < entries.length; i++) {
            a.findViewById(entries[i]).performClick();
            // getNextStartedActivity takes the recorded intent off the queue, so each click is
            // checked against the intent it produced; a click that starts nothing gives null and
            // fails on getComponent.
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        // 修改店铺信息 opens as a working form
        a.findViewById(R.id.tv_shop_edit).performClick();
        // The entry is clicked again because the loop already took the intent of its first click;
        // follow gets the intent of this fresh click.
        EditShopActivity form = follow(a, EditShopActivity.class);
        // The name only appears once the form's load answer has arrived, so this waits instead of
        // asserting at once.
        waitFor(() -> "花漾美容总店".equals(text(form, R.id.et_name)));

        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }
}
