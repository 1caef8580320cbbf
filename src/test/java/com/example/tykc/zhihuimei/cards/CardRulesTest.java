/*
 * Checks the card forms: the order in which empty fields are refused on the once card and the set
 * card, and how server refusals keep the screen open. It also checks that a group user's new card
 * carries store and boss ids, while a staff user cannot open a card for editing. ONCE_CARD is
 * parsed with the app's Gson into the card entity the edit form receives as an extra. Each refusal
 * is checked as a snackbar. lastRequest shows whether anything reached each endpoint.
 */
package com.example.tykc.zhihuimei.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.CardBean;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.ui.activity.AddProjectOnceCardActivity;
import com.example.tykc.zhihuimei.ui.activity.AddSetCardActivity;
import com.example.tykc.zhihuimei.ui.activity.EditProjectOnceCardActivity;
import com.example.tykc.zhihuimei.ui.activity.SelectAddNewCardTypeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * 卡项表单的检查顺序、服务器拒绝时的处理、集团 / 员工的分支。
 */
public class CardRulesTest extends CardsTestBase {

    /**
     * The card has no image path and effective_time 0.
     */
    private static final String ONCE_CARD = "{\"id\":\"301\",\"card_name\":\"玻尿酸补水10次卡\",\"num\":\"10\","
            + "\"servicedetails\":\"玻尿酸补水护理\",\"aprice\":\"1280\",\"cardimg\":\"\",\"effective_time\":\"0\",\"imgpath\":\"\"}";

    /**
     * Opens the once-card form in edit mode with ONCE_CARD as its card extra.
     */
    private AddProjectOnceCardActivity editOnceCard() {
        CardBean.DataEntity card = ZHMApplication.getGson().fromJson(ONCE_CARD, CardBean.DataEntity.class);
        return open(AddProjectOnceCardActivity.class, new Intent().putExtra("isEdit", true).putExtra("card", card));
    }

    @Test
    public void onceCardFieldsAreCheckedInOrderAndRefusalsKeepTheScreen() {
        AddProjectOnceCardActivity a = editOnceCard();
        // Every required field is emptied and cb_term clicked, so an effective time becomes
        // required. The loop saves, expects the refusal for the first field still empty, and fills
        // only that one, so the order of steps is the order of the checks.
        type(a, R.id.et_card_name, "");
        type(a, R.id.et_card_num, "");
        type(a, R.id.tv_product_type, "");
        a.findViewById(R.id.cb_term).performClick();
        type(a, R.id.et_A_customer_price, "");
        String[][] steps = {
                {"卡项名称不能为空", "et_card_name", "补水卡"},
                {"卡项次数不能为空", "et_card_num", "8"},
                {"包含项目不能为空", "tv_product_type", "玻尿酸补水护理"},
                {"请选择有效期", "tv_effective_time", "2027-06-30"},
                {"价格不能为空", "et_A_customer_price", "980"}};
        for (String[] step : steps) {
            a.findViewById(R.id.tv_card_save).performClick();
            waitForSnackbar(a, step[0]);
            // Field ids are looked up by resource name at run time, so each step names its view as
            // a string.
            type(a, a.getResources().getIdentifier(step[1], "id", a.getPackageName()), step[2]);
        }
        // No picture upload is tried while any field is refused.
        assertNull(server.lastRequest("File/uploadPicture"));

        // Once the form passes, saving uploads the picture first, and a failed upload stops before
        // mcardadd.
        server.answer("Zhmapi/File/uploadPicture", "{\"code\":\"UPLOAD_ERROR\",\"message\":\"图片上传失败\"}");
        a.findViewById(R.id.tv_card_save).performClick();
        waitForSnackbar(a, "图片上传失败");
        assertNull(server.lastRequest("Shopservice/mcardadd"));

        server.answer("Zhmapi/File/uploadPicture", "{\"code\":\"UPLOAD_SUCCESS\",\"message\":\"上传成功\",\"id\":8802}");
        // With upload succeeding and mcardadd refused, the refused request still carries the
        // chosen effective time.
        server.answer("Zhmapi/Shopservice/mcardadd", "{\"code\":\"OPERATION_ERROR\",\"message\":\"卡项名称已存在\"}");
        a.findViewById(R.id.tv_card_save).performClick();
        waitForSnackbar(a, "卡项名称已存在");
        assertEquals("2027-06-30", server.lastRequest("Shopservice/mcardadd").fields.get("effective_time"));

        server.answer("Zhmapi/Shopservice/mcarddel", "{\"code\":\"OPERATION_ERROR\",\"message\":\"该卡已有顾客购买\"}");
        a.findViewById(R.id.btn_delete).performClick();
        waitForSnackbar(a, "该卡已有顾客购买");
        // 两秒内再点一次不会再发请求
        a.findViewById(R.id.btn_delete).performClick();
        // Only one mcarddel request is recorded for the two clicks, and the screen stays open.
        assertEquals(1, server.requests().stream().filter(r -> r.path.endsWith("mcarddel")).count());
        assertFalse(a.isFinishing());

        // A refused template lookup is shown as a snackbar too.
        server.answer("Zhmapi/Shopservice/getmcardmodinfo", "{\"code\":\"ADVERT_ERROR\",\"message\":\"暂无模板\"}");
        a.findViewById(R.id.tv_card_image_template).performClick();
        waitForSnackbar(a, "暂无模板");
    }

    @Test
    public void setCardFieldsAreCheckedInOrderAndNeedAPicture() {
        // On the set card form btn_delete is the button pressed to save. Its checks run in a
        // different order, with price first and the picture last.
        AddSetCardActivity a = open(AddSetCardActivity.class, new Intent().putExtra("isSelect", 1).putExtra("storeId", 101));
        String[][] steps = {
                {"价格不能为空", "et_A_customer_price", "2680"},
                {"卡项名称不能为空", "et_card_name", "肩颈舒缓套卡"},
                {"包含项目不能为空", "tv_product_type", "肩颈按摩,深层清洁"},
                {"卡项次数不能为空", "et_card_num", "12"},
                {"请选择有效期", "tv_effective_time", "2027-12-31"},
                {"卡项图片不能为空", null, null}};
        for (String[] step : steps) {
            a.findViewById(R.id.btn_delete).performClick();
            waitForSnackbar(a, step[0]);
            // The picture step names no field, so nothing is typed for it and no upload follows.
            if (step[1] != null) {
                type(a, a.getResources().getIdentifier(step[1], "id", a.getPackageName()), step[2]);
            }
        }
        assertNull(server.lastRequest("File/uploadPicture"));
    }

    @Test
    public void aGroupSendsItsStoreAndBossAndStaffCannotEditCards() {
        // As group 1 with boss_id 1001 stored, the new card request must carry store 101 and that
        // boss id.
        ConfigUtils.putTypeGroup(1);
        SPUtil.putString(RuntimeEnvironment.getApplication(), "boss_id", "1001");
        SelectAddNewCardTypeActivity chooser = open(SelectAddNewCardTypeActivity.class, null);
        chooser.findViewById(R.id.rly_new_once_card).performClick();
        AddProjectOnceCardActivity a = follow(chooser, AddProjectOnceCardActivity.class);
        type(a, R.id.et_card_name, "补水卡");
        type(a, R.id.et_card_num, "5");
        type(a, R.id.tv_product_type, "玻尿酸补水护理");
        a.findViewById(R.id.cb_term).performClick();
        type(a, R.id.et_A_customer_price, "680");
        a.findViewById(R.id.tv_card_image_template).performClick();
        // Picking the first template row supplies the picture the form needs before it can save.
        tapPopupRow(0);
        a.findViewById(R.id.btn_delete).performClick();
        waitFor(a::isFinishing);
        StandInServer.Request r = server.lastRequest("Shopservice/mcardadd");
        assertEquals("101", r.fields.get("store_id"));
        assertEquals("1001", r.fields.get("boss_id"));

        // As group 3, tapping a card row starts no activity, so the edit screen stays closed.
        ConfigUtils.putTypeGroup(3);
        EditProjectOnceCardActivity list = open(EditProjectOnceCardActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.list_view);
        waitForRows(rows, 3);
        row(rows, 0).performClick();
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
