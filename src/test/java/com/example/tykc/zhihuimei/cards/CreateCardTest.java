/*
 * Drives the add-card flow under the store-manager login set in the base class. The type chooser
 * opens an editor; the test fills in name, count, projects, validity and price, picks a template
 * image from a popup, then saves and reads back the fields the server received. The once-card case
 * picks one project from a single-select picker and makes validity permanent. The set-card case
 * picks two projects through the picker's confirm button and sets a dated validity. The picker
 * result and the popup row must both be in place before saving, because the saved request carries
 * their values.
 */
package com.example.tykc.zhihuimei.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ui.activity.AddProjectOnceCardActivity;
import com.example.tykc.zhihuimei.ui.activity.AddSetCardActivity;
import com.example.tykc.zhihuimei.ui.activity.SelectAddNewCardTypeActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.StandInServer;

/**
 * 添加新卡项: 选卡项类型，填写次卡 / 套卡，选项目和卡项模板后保存。
 */
public class CreateCardTest extends CardsTestBase {

    @Test
    public void aOnceCardIsCreatedFromTheCardTypeChooser() {
        SelectAddNewCardTypeActivity chooser = open(SelectAddNewCardTypeActivity.class, null);
        assertEquals("添加新卡项", text(chooser.getWindow().getDecorView(), R.id.tv_title));
        chooser.findViewById(R.id.rly_new_once_card).performClick();
        AddProjectOnceCardActivity a = follow(chooser, AddProjectOnceCardActivity.class);
        assertEquals("保存", text(a.getWindow().getDecorView(), R.id.btn_delete));

        ((EditText) a.findViewById(R.id.et_card_name)).setText("玻尿酸补水10次卡");
        ((EditText) a.findViewById(R.id.et_card_num)).setText("10");
        a.findViewById(R.id.ll_project).performClick();
        // Single-select mode: tapping group 0, child 0 finishes the picker on its own, so no
        // confirm button is pressed, and the next assertion checks that the project name reached
        // the form.
        pickProjects(a, false, new int[]{0, 0});
        assertEquals("玻尿酸补水护理", text(a.getWindow().getDecorView(), R.id.tv_product_type));
        a.findViewById(R.id.cb_term).performClick();
        // Ticking the term box disables the date field, and the saved request then sends
        // effective_time as 0.
        assertTrue(!a.findViewById(R.id.tv_effective_time).isEnabled());
        ((EditText) a.findViewById(R.id.et_A_customer_price)).setText("1280");
        a.findViewById(R.id.tv_card_image_template).performClick();
        // Template row 0 has to put an image into the card photo before saving, because saving
        // uploads that image first.
        tapPopupRow(0);
        assertNotNull(((ImageView) a.findViewById(R.id.riv_card_photo)).getDrawable());

        a.findViewById(R.id.btn_delete).performClick();
        waitFor(a::isFinishing);
        // Saving uploads the picture and also sends mcardadd; the id returned by the upload, 8801,
        // shows up below as cardmould.
        assertNotNull(server.lastRequest("File/uploadPicture").files.get("file"));
        StandInServer.Request r = server.lastRequest("Shopservice/mcardadd");
        assertEquals("玻尿酸补水10次卡", r.fields.get("card_name"));
        assertEquals("10", r.fields.get("num"));
        assertEquals("玻尿酸补水护理", r.fields.get("servicedetails"));
        assertEquals("501", r.fields.get("shopitem_id"));
        assertEquals("0", r.fields.get("effective_time"));
        assertEquals("1280", r.fields.get("aprice"));
        // type 1 marks a once card; the set-card test below expects 2 for the same field.
        assertEquals("1", r.fields.get("type"));
        // 模板图: 上传得到的图片 id 作为 cardmould
        assertEquals("8801", r.fields.get("cardmould"));
        // For a once card the template id goes in cardmould and cardimg stays 0, while the set
        // card below sends the id in cardimg instead.
        assertEquals("0", r.fields.get("cardimg"));
    }

    @Test
    public void aSetCardIsCreatedWithSeveralProjects() {
        SelectAddNewCardTypeActivity chooser = open(SelectAddNewCardTypeActivity.class, null);
        chooser.findViewById(R.id.rly_new_card_set).performClick();
        AddSetCardActivity a = follow(chooser, AddSetCardActivity.class);

        ((EditText) a.findViewById(R.id.et_card_name)).setText("肩颈舒缓套卡");
        ((EditText) a.findViewById(R.id.et_card_num)).setText("12");
        a.findViewById(R.id.ll_project).performClick();
        // With multi set to true, the picker only returns after the confirm button is pressed; the
        // two picked names come back joined by a comma.
        pickProjects(a, true, new int[]{1, 0}, new int[]{0, 1});
        assertEquals("肩颈按摩,深层清洁", ((TextView) a.findViewById(R.id.tv_product_type)).getText().toString());
        a.findViewById(R.id.tv_effective_time).performClick();
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        // Confirming the date picker without changing it yields today's date in yyyy-MM-dd form,
        // and the request later carries that date as effective_time.
        latestPopup().getContentView().findViewById(R.id.btnSubmit).performClick();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, ((TextView) a.findViewById(R.id.tv_effective_time)).getText().toString());
        ((EditText) a.findViewById(R.id.et_A_customer_price)).setText("2680");
        a.findViewById(R.id.tv_card_image_template).performClick();
        tapPopupRow(1);

        a.findViewById(R.id.btn_delete).performClick();
        waitFor(a::isFinishing);
        StandInServer.Request r = server.lastRequest("Shopservice/mcardadd");
        assertEquals("肩颈舒缓套卡", r.fields.get("card_name"));
        assertEquals("肩颈按摩,深层清洁", r.fields.get("servicedetails"));
        assertEquals("503", r.fields.get("shopitem_id"));
        assertEquals(today, r.fields.get("effective_time"));
        assertEquals("2", r.fields.get("type"));
        assertEquals("8801", r.fields.get("cardimg"));
        // store_id is sent as 0 for a new set card, even though the login stored storeId 101.
        assertEquals("0", r.fields.get("store_id"));
    }
}
