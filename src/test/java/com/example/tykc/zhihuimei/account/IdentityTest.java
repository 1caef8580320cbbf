/*
 * Exercises the identity screens reached after login: filling base data and choosing a first
 * identity, a boss re-authorising its store, and joining a superior organisation either as staff
 * or as a dean with a new store. Each test sets up a logged-in user of a given group through
 * loggedIn and drives the real activities by view id. It then checks the screen that opens next
 * and the fields sent to each endpoint. Values the test never types, such as photo id 8801 or
 * store id 12, can only come from data the screens loaded.
 */
package com.example.tykc.zhihuimei.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.LoginBean;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.ui.activity.IdentityAuthActivity;
import com.example.tykc.zhihuimei.ui.activity.JoinSuperiorActivity;
import com.example.tykc.zhihuimei.ui.activity.MainActivityNewActivity;
import com.example.tykc.zhihuimei.ui.activity.RegBaseDataActivity;
import com.example.tykc.zhihuimei.ui.activity.StaffJoinSuperiorActivity;

import java.io.FileReader;
import java.util.Map;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

public class IdentityTest extends AccountTestBase {

    @Test
    public void firstIdentityChoiceOpensMainScreen() throws Exception {
        loggedIn(4);
        RegBaseDataActivity data = start(RegBaseDataActivity.class);
        type(data, R.id.et_name, "周小雅");
        click(data, R.id.btn_commit);
        // Committing base data must both send the typed name to User/perfectuser and open
        // IdentityAuthActivity before the identity screen is followed.
        waitFor(() -> started(data, IdentityAuthActivity.class));
        assertEquals("周小雅", sent("User/perfectuser").get("name"));

        IdentityAuthActivity a = follow(data, IdentityAuthActivity.class);
        // The identity screen starts with commit disabled. Tapping the lay_dean entry alone moves
        // on to the main screen, without pressing commit.
        assertFalse(a.findViewById(R.id.btn_commit).isEnabled());
        click(a, R.id.lay_dean);
        MainActivityNewActivity main = follow(a, MainActivityNewActivity.class);
        // The dean choice records group 2 as not yet authorised, both on the main activity and in
        // ConfigUtils. The static MainActivityNewActivity.activity must also be this very
        // instance.
        assertEquals(2, main.getFirstRegNotAuth());
        assertEquals(2, ConfigUtils.getNotAuthTypeGroup());
        assertSame(main, MainActivityNewActivity.activity);
    }

    @Test
    public void bossReauthLoadsAndSavesStoreInfo() throws Exception {
        loggedIn(1);
        // With group 1 and reAuth set, the screen loads the store's details instead of offering
        // identity choices.
        IdentityAuthActivity a = start(IdentityAuthActivity.class, new Intent().putExtra("reAuth", true));
        // 门店列表到了才取第一家门店（101）的信息，保存也存到这家
        waitFor(() -> text(a, R.id.edt_store_name).equals("丽颜美容（万达店）") && ReflectionHelpers.getField(a, "mShopLists") != null);
        assertEquals("101", sent("Shopservice/mrynameedit").get("store_id"));
        // The current-boss label is shown on this path.
        assertTrue(a.findViewById(R.id.tv_current_boss).getVisibility() == View.VISIBLE);
        assertEquals("浙江省杭州市西湖区", text(a, R.id.edt_store_address));

        // Only the phone field changes. The save must still carry the loaded store id and photo
        // id, so it edits the loaded store rather than creating one.
        type(a, R.id.edt_store_tel, "0571-86005678");
        click(a, R.id.iv_title_right);
        waitFor(a::isFinishing);
        Map<String, String> sent = sent("Shopservice/savemrynameitem");
        assertEquals("101", sent.get("id"));
        assertEquals("0571-86005678", sent.get("tel"));
        assertEquals("8801", sent.get("es_photo"));
    }

    @Test
    public void staffJoinsSuperior() throws Exception {
        loggedIn(4);
        JoinSuperiorActivity a = start(JoinSuperiorActivity.class);
        click(a, R.id.btn_commit);
        // Checks run in order: identity first, then the organisation code, each refused with a
        // toast.
        assertEquals("请选择身份", toast());
        // tv_identity2 is the staff choice. Committing it opens StaffJoinSuperiorActivity for a
        // note, and the later User/authentication request carries type 1.
        click(a, R.id.tv_identity2);
        click(a, R.id.btn_commit);
        assertEquals("组织代码不能为空！", toast());
        type(a, R.id.et_code, "LY2018");
        click(a, R.id.btn_commit);

        StaffJoinSuperiorActivity s = follow(a, StaffJoinSuperiorActivity.class);
        type(s, R.id.et_content, "三年美容院护理经验");
        click(s, R.id.btn_commit);
        waitFor(s::isFinishing);
        Map<String, String> sent = sent("User/authentication");
        assertEquals("1", sent.get("type"));
        assertEquals("LY2018", sent.get("organization_code"));
        assertEquals("已提交申请", toast());
    }

    @Test
    public void deanJoinsSuperiorWithNewStore() throws Exception {
        loggedIn(4);
        // Parses login.json with the app's own Gson into ZHMApplication's login bean before the
        // screen starts. The path is relative, so the test must run with the project root as
        // working directory.
        try (FileReader login = new FileReader("stubs/server/data/Zhmapi/User/login.json")) {
            ZHMApplication.setLoginBean(ZHMApplication.getGson().fromJson(login, LoginBean.class).getData());
        }
        JoinSuperiorActivity a = start(JoinSuperiorActivity.class);
        click(a, R.id.tv_identity1);
        type(a, R.id.et_store_name, "丽颜美容（西溪店）");
        type(a, R.id.et_phone, "0571-86009999");
        type(a, R.id.et_address, "西溪路 520 号");
        click(a, R.id.ll_province);
        // The province field opens a city picker dialog. Accepting it with 确定 fills the province
        // text, and the request below shows the area code 110105.
        waitFor(() -> dialogShows("城市选择"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("浙江省杭州市西湖区", text(a, R.id.tv_province));
        type(a, R.id.et_code, "LY2018");
        click(a, R.id.btn_commit);

        // The dean join sends two requests, User/authentication with type 2 and User/joins with
        // the organisation code and store 12, and leaves the user in group 2.
        waitFor(a::isFinishing);
        Map<String, String> auth = sent("User/authentication");
        assertEquals("2", auth.get("type"));
        assertEquals("110105", auth.get("area"));
        assertEquals("8801", auth.get("es_photo"));
        Map<String, String> join = sent("User/joins");
        assertEquals("LY2018", join.get("organization_code"));
        assertEquals("12", join.get("store_id"));
        assertEquals(2, ConfigUtils.getTypeGroup());
    }
}
