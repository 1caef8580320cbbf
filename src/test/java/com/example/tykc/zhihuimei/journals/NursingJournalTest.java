/*
 * Robolectric tests of the nursing journal screens. Staff (role 3) list and add journals; the boss
 * (role 1) reads a store's journals in SeeJournalActivity, likes them and comments on them. Flows
 * move from NursingJournalActivity through follow() into AddJournalActivity or SeeJournalActivity,
 * and each step waits for the RecyclerView row count or a toast before asserting. Server fields
 * are read with sent(path) after each action, so every check depends on the request just made.
 * Stub answers are swapped with server.answer before the screen that needs them starts.
 */
package com.example.tykc.zhihuimei.journals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.CustomerBean;
import com.example.tykc.zhihuimei.ui.activity.AddJournalActivity;
import com.example.tykc.zhihuimei.ui.activity.NursingJournalActivity;
import com.example.tykc.zhihuimei.ui.activity.SeeJournalActivity;
import com.example.tykc.zhihuimei.ui.activity.SelectCustomerActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * 护理日志：员工给顾客写带照片的日志；老板按门店看全部日志，点赞、评论；看某个员工的日志。
 */
public class NursingJournalTest extends JournalsTestBase {

    /**
     * JSON for the customer handed back by pickCustomer; its id 3001, full_name and saff_name
     * later appear in the add form, in the getbq request and in the ins_log fields.
     */
    private static final String CUSTOMER = "{\"id\":\"3001\",\"full_name\":\"张晓雨\",\"sex\":\"2\",\"age\":\"28\",\"tel\":\"13812345601\","
            + "\"store_name\":\"花漾美容总店\",\"saff_name\":\"李美美\",\"portrait_path\":\"\"}";

    /** Picks the customer the way SelectCustomerActivity answers (result code 2, extra dataBean). */
    private static void pickCustomer(AddJournalActivity add) {
        // Tapping the select row starts SelectCustomerActivity for a result with store_id "12",
        // the staff store; the result is then delivered by hand with code 2 and the dataBean
        // extra.
        click(add, R.id.add_ju_select_ll);
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(SelectCustomerActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals("12", pick.intent.getStringExtra("store_id"));
        shadowOf(add).receiveResult(pick.intent, 2,
                new Intent().putExtra("dataBean", bean(CUSTOMER, CustomerBean.DataEntity.class)));
    }

    @Test
    public void staffWritesAJournalWithAPhoto() throws Exception {
        loggedIn(3);
        NursingJournalActivity a = start(NursingJournalActivity.class);
        RecyclerView rv = a.findViewById(R.id.nu_jo_content_rv);
        // Role 3 gets 2 rows and no store header, and the nurse_list request is scoped to store
        // "12".
        waitFor(() -> rows(rv) == 2);
        assertEquals("李美美   美容师", text(row(rv, 0), R.id.nu_ju_item_tv_1));
        assertEquals("护理日志 2", text(row(rv, 0), R.id.nu_ju_item_tv_2));
        assertEquals(View.GONE, a.findViewById(R.id.un_ju_tv_store).getVisibility());
        assertEquals("12", sent("Zhmapi/nurse/nurse_list").get("store_id"));

        click(a, R.id.nu_ju_add_iv);
        AddJournalActivity add = follow(a, AddJournalActivity.class);
        // Checks run in order: first empty content gives the content toast, then, once content is
        // typed, a missing customer gives the customer toast.
        click(add, R.id.add_ju_confirm_btn);
        assertEquals("请填写详细内容！！！", toast());
        type(add, R.id.add_ju_content_et, "面部深层补水，皮肤干燥有改善");
        click(add, R.id.add_ju_confirm_btn);
        assertEquals("请选择顾客！！！", toast());

        pickCustomer(add);
        GridView labels = add.findViewById(R.id.add_ju_grid_view);
        // Picking the customer triggers getbq with id 3001, whose answer fills the label grid with
        // 4 entries.
        waitFor(() -> labels.getAdapter() != null && labels.getAdapter().getCount() == 4);
        assertEquals("张晓雨", text(add, R.id.add_ju_tv_name));
        assertEquals("美容师: 李美美", text(add, R.id.add_ju_tv_beautician_name));
        assertEquals("3001", sent("Zhmapi/Work/getbq").get("id"));

        // 照片选好后（拍照/相册裁剪的结果）放进第一格
        ((ImageView) add.findViewById(R.id.add_ju_iv_photo_1)).setImageBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // With a bitmap in the first photo slot, the save uploads it as the multipart part "file"
        // and then sends ins_log with n_img "8801" plus the customer, store and content fields.
        click(add, R.id.add_ju_confirm_btn);
        waitFor(add::isFinishing);
        assertEquals("添加成功", toast());
        assertTrue(server.lastRequest("Zhmapi/File/uploadPicture").files.containsKey("file"));
        Map<String, String> sent = sent("Zhmapi/nurse/ins_log");
        assertEquals("8801", sent.get("n_img"));
        assertEquals("3001", sent.get("cid"));
        assertEquals("张晓雨", sent.get("c_name"));
        assertEquals("12", sent.get("store_id"));
        assertEquals("面部深层补水，皮肤干燥有改善", sent.get("content"));
    }

    @Test
    public void bossReadsLikesAndCommentsTheShopsJournals() throws Exception {
        loggedIn(1);
        // 第二条日志下也有一条评论（周敏）
        String logs = new String(Files.readAllBytes(Paths.get("stubs/server/data/Zhmapi/nurse/shop_details.json")), StandardCharsets.UTF_8);
        // String.replace rewrites every "re":null in the stub file. The test relies on this to
        // give the second log one comment by 周敏 (re_id 1003), which the last reply in this test
        // targets.
        server.answer("Zhmapi/nurse/shop_details", logs.replace("\"re\":null", "\"re\":[{\"re_id\":\"1003\",\"re_name\":\"周敏\","
                + "\"party_name\":null,\"content\":\"手法很专业\",\"create_time\":\"1717232400\"}]"));
        NursingJournalActivity a = start(NursingJournalActivity.class);
        RecyclerView list = a.findViewById(R.id.nu_jo_content_rv);
        waitFor(() -> rows(list) == 2);
        // Role 1 sees the store name header, has no add button, and lists store "101".
        assertEquals("花漾美容总店", text(a, R.id.un_ju_tv_store));
        assertEquals(View.GONE, a.findViewById(R.id.nu_ju_add_iv).getVisibility());
        assertEquals("101", sent("Zhmapi/nurse/nurse_list").get("store_id"));

        // The head "see log" entry opens SeeJournalActivity for the whole store, which loads
        // shop_details for store 101.
        click(a, R.id.nu_ju_head_see_log);
        SeeJournalActivity see = follow(a, SeeJournalActivity.class);
        RecyclerView rv = see.findViewById(R.id.see_ju_rv);
        waitFor(() -> rows(rv) == 2);
        assertEquals("101", sent("Zhmapi/nurse/shop_details").get("store_id"));
        View first = row(rv, 0);
        assertEquals("李美美  美容师", text(first, R.id.see_ju_item_tv_1));
        assertEquals("顾客: 张晓雨", text(first, R.id.see_ju_item_tv_c_name));
        assertEquals(View.VISIBLE, first.findViewById(R.id.see_ju_item_iv_1).getVisibility());
        assertEquals("林美华", text(first, R.id.see_ju_item_zan_ren_tv));

        // Liking row 1 sends nur_like with log_id 802, raises its count to "2" and appends 周敏 to
        // the liker line as "林美华 , 周敏". A second tap only gives a toast.
        click(row(rv, 1), R.id.see_ju_item_tv_zan);
        waitFor(() -> "2".equals(text(row(rv, 1), R.id.see_ju_item_tv_zan)));
        assertEquals("林美华 , 周敏", text(row(rv, 1), R.id.see_ju_item_zan_ren_tv));
        assertEquals("802", sent("Zhmapi/nurse/nur_like").get("log_id"));
        click(row(rv, 1), R.id.see_ju_item_tv_zan);
        assertEquals("您已经赞过了!!!", toast());

        // The comment link on a row opens the bottom comment panel. An empty send is refused with
        // a toast; a typed send posts nur_reply for log 801 with no party_id, bumps that row's
        // count to "2" and hides the panel.
        click(first, R.id.see_ju_item_pinglun_tv);
        assertEquals(View.VISIBLE, see.findViewById(R.id.see_ju_rl_comment).getVisibility());
        click(see, R.id.see_ju_comment_send);
        assertEquals("请输入回复内容!!!", toast());
        type(see, R.id.see_ju_comment_content, "谢谢店长");
        click(see, R.id.see_ju_comment_send);
        waitFor(() -> "2".equals(text(row(rv, 0), R.id.see_ju_item_pinglun_tv)));
        Map<String, String> sent = sent("Zhmapi/nurse/nur_reply");
        assertEquals("801", sent.get("log_id"));
        assertEquals("谢谢店长", sent.get("content"));
        assertNull(sent.get("party_id"));
        assertEquals(View.GONE, see.findViewById(R.id.see_ju_rl_comment).getVisibility());

        // 回复第二条日志下周敏的评论：发到第二条日志，带上周敏
        ((RecyclerView) row(rv, 1).findViewById(R.id.see_ju_item_rv)).getChildAt(0).performClick();
        type(see, R.id.see_ju_comment_content, "同意");
        click(see, R.id.see_ju_comment_send);
        waitFor(() -> "2".equals(text(row(rv, 1), R.id.see_ju_item_pinglun_tv)));
        sent = sent("Zhmapi/nurse/nur_reply");
        // Tapping the first nested comment under log 802 makes the reply go to log 802, and it
        // carries that commenter's re_id and name as party_id and party_name.
        assertEquals("802", sent.get("log_id"));
        assertEquals("1003", sent.get("party_id"));
        assertEquals("周敏", sent.get("party_name"));
    }

    @Test
    public void oneStaffsJournalsRepliesAndErrors() throws Exception {
        loggedIn(1);
        NursingJournalActivity a = start(NursingJournalActivity.class);
        RecyclerView list = a.findViewById(R.id.nu_jo_content_rv);
        waitFor(() -> rows(list) == 2);
        row(list, 0).performClick();
        SeeJournalActivity see = follow(a, SeeJournalActivity.class);
        RecyclerView rv = see.findViewById(R.id.see_ju_rv);
        waitFor(() -> rows(rv) == 2);
        // Tapping a staff row opens that staff member's journals through nurse/details with id
        // "21"; the store header is hidden in this mode.
        assertEquals("21", sent("Zhmapi/nurse/details").get("id"));
        assertEquals(View.GONE, see.findViewById(R.id.see_ju_tv_store).getVisibility());
        assertEquals("李美美 美容师", text(row(rv, 0), R.id.see_ju_item_tv_1));

        // 赞过后再点：提示已赞，不再请求
        click(row(rv, 1), R.id.see_ju_item_tv_zan);
        waitFor(() -> "2".equals(text(row(rv, 1), R.id.see_ju_item_tv_zan)));
        // The request count is taken after the first like so the second tap can be shown to send
        // nothing.
        int likes = server.requests().size();
        click(row(rv, 1), R.id.see_ju_item_tv_zan);
        assertEquals("您已经赞过了!!!", toast());
        assertEquals(likes, server.requests().size());

        // 回复一条评论：带上被回复的人
        ((RecyclerView) row(rv, 0).findViewById(R.id.see_ju_item_rv)).getChildAt(0).performClick();
        type(see, R.id.see_ju_comment_content, "收到");
        click(see, R.id.see_ju_comment_send);
        waitFor(() -> "2".equals(text(row(rv, 0), R.id.see_ju_item_pinglun_tv)));
        // Replying to the first comment under log 801 carries party_id 1001.
        assertEquals("1001", sent("Zhmapi/nurse/nur_reply").get("party_id"));
        assertEquals("801", sent("Zhmapi/nurse/nur_reply").get("log_id"));

        // 列表接口报错时显示空白图；没有照片时日志直接提交，失败时留在本页
        server.answer("Zhmapi/nurse/nurse_list", "{\"code\":\"LIST_ERROR\",\"message\":\"获取失败\"}");
        loggedIn(3);
        NursingJournalActivity staff = start(NursingJournalActivity.class);
        // A LIST_ERROR answer for nurse_list leaves the staff list showing the empty view.
        waitFor(() -> staff.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        click(staff, R.id.nu_ju_add_iv);
        AddJournalActivity add = follow(staff, AddJournalActivity.class);
        pickCustomer(add);
        type(add, R.id.add_ju_content_et, "肩颈放松");
        server.answer("Zhmapi/nurse/ins_log", "{\"code\":\"ADD_ERROR\",\"message\":\"添加失败\"}");
        click(add, R.id.add_ju_confirm_btn);
        waitFor(() -> "添加失败".equals(toast()));
        // Without a photo, ins_log is sent directly with an empty n_img; on ADD_ERROR the error
        // toast shows and the activity does not finish.
        assertEquals("", sent("Zhmapi/nurse/ins_log").get("n_img"));
        assertFalse(add.isFinishing());
    }
}
