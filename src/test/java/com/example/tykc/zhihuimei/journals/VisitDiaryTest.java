/*
 * Exercises the return-visit diary from both roles. A staff member fills a visit from a template,
 * picks a customer and posts it. The boss hides the add button, opens one staff member's or the
 * whole shop's visits, likes, comments and replies, and reads statistics. Every test first goes
 * through `visitsOf`, because the diary list is requested twice and the store-filtered request can
 * come in either order. Results between activities are delivered by hand with `receiveResult`,
 * since the test drives each screen separately.
 */
package com.example.tykc.zhihuimei.journals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.CustomerBean;
import com.example.tykc.zhihuimei.ui.activity.AddReviewActivity;
import com.example.tykc.zhihuimei.ui.activity.HolidayContentActivity;
import com.example.tykc.zhihuimei.ui.activity.LogStatisticsActivity;
import com.example.tykc.zhihuimei.ui.activity.SeeVisitDiaryActivity;
import com.example.tykc.zhihuimei.ui.activity.SelectCustomerActivity;
import com.example.tykc.zhihuimei.ui.activity.VisitDiaryActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * 回访日志：员工用回访模板给顾客写回访；老板看门店和员工的回访，点赞、评论、回复；统计。
 */
public class VisitDiaryTest extends JournalsTestBase {

    /**
     * A customer row handed back as the customer picker's result, read into
     * CustomerBean.DataEntity through the app's Gson.
     */
    private static final String CUSTOMER = "{\"id\":\"3001\",\"full_name\":\"张晓雨\",\"sex\":\"2\",\"age\":\"28\",\"tel\":\"13812345601\","
            + "\"store_name\":\"花漾美容总店\",\"saff_name\":\"李美美\",\"portrait_path\":\"\"}";

    @Test
    public void staffWritesAReturnVisitFromATemplate() throws Exception {
        loggedIn(3);
        // 员工账号的门店列表是数组
        server.answer("Zhmapi/visit/sel_shop", "{\"code\":\"LIST_SUCCESS\",\"data\":[{\"id\":\"12\",\"store_name\":\"丽颜美容（万达店）\"}]}");
        // The store list answer is set above before start, so the diary's store becomes 12 and
        // `visitsOf` waits on that id.
        VisitDiaryActivity a = start(VisitDiaryActivity.class);
        RecyclerView rv = a.findViewById(R.id.work_diary_content_rv);
        visitsOf(rv, "12");
        assertEquals("李美美  美容师", text(row(rv, 0), R.id.nu_ju_item_tv_1));
        assertEquals("已回访  3", text(row(rv, 0), R.id.nu_ju_item_tv_2));

        click(a, R.id.work_diary_add_iv);
        AddReviewActivity add = follow(a, AddReviewActivity.class);
        ListView templates = add.findViewById(R.id.lv_add_review_visit);
        // The release check below is made only after the three templates have loaded.
        waitFor(() -> templates.getAdapter() != null && templates.getAdapter().getCount() == 3);
        click(add, R.id.add_review_release_bt);
        assertEquals("请填写完整回访内容！！！", toast());

        // 点模板 → 模板内容页选一段 → 带回回访内容
        templates.getAdapter().getView(0, null, templates).performClick();
        // Tapping the first template opens the template-content screen, which requests the `happy`
        // list with that template's id 1.
        HolidayContentActivity holiday = follow(add, HolidayContentActivity.class);
        RecyclerView contents = holiday.findViewById(R.id.holiday_content_rv);
        waitFor(() -> rows(contents) == 2);
        assertEquals("模板内容", text(holiday, R.id.holiday_content_title_tv));
        assertEquals("1", sent("v1/visit/happy").get("id"));
        // Choosing the second content row sets result code 3 on the content screen.
        row(contents, 1).performClick();
        assertEquals(3, shadowOf(holiday).getResultCode());
        ShadowActivity.IntentForResult template = shadowOf(add).getNextStartedActivityForResult();
        // The content screen's result is delivered back to the add screen by hand, against the
        // intent that add started, so add fills its description from it.
        shadowOf(add).receiveResult(template.intent, 3, shadowOf(holiday).getResultIntent());
        String content = "节日到了，别忘了犒劳自己，欢迎到店体验新品补水护理。";
        assertEquals(content, text(add, R.id.add_review_et_describe));
        // The counter shows the character count of the text, for example a 26-character text gives
        // "26 / 150 字".
        assertEquals(content.length() + " / 150 字", text(add, R.id.add_review_words_tv));

        click(add, R.id.add_review_select_ll);
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(SelectCustomerActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Result code 2 with a `dataBean` extra is the path by which a customer choice reaches the
        // add screen.
        shadowOf(add).receiveResult(pick.intent, 2, new Intent().putExtra("dataBean", bean(CUSTOMER, CustomerBean.DataEntity.class)));
        assertEquals("张晓雨", text(add, R.id.add_review_tv_name));

        click(add, R.id.add_review_release_bt);
        // Choosing WeChat posts the visit with send_model 2. Its store_id 12 comes from the store
        // list answered above, not from the customer.
        clickText(latestDialog(), "微信");
        waitFor(add::isFinishing);
        assertEquals("回访成功", toast());
        Map<String, String> sent = sent("Zhmapi/visit/create_visit");
        assertEquals("2", sent.get("send_model"));
        assertEquals("3001", sent.get("cus_id"));
        assertEquals("12", sent.get("store_id"));
        assertEquals(content, sent.get("content"));
    }

    @Test
    public void bossReadsAStaffsVisitsLikesAndReplies() throws Exception {
        loggedIn(1);
        VisitDiaryActivity a = start(VisitDiaryActivity.class);
        RecyclerView list = a.findViewById(R.id.work_diary_content_rv);
        visitsOf(list, "101");
        // With role 1 the add button is hidden, so only staff can write visits.
        assertEquals(View.GONE, a.findViewById(R.id.work_diary_add_iv).getVisibility());

        row(list, 0).performClick();
        SeeVisitDiaryActivity see = follow(a, SeeVisitDiaryActivity.class);
        RecyclerView rv = see.findViewById(R.id.see_work_diary_content_rv);
        waitFor(() -> rows(rv) == 1);
        // Opening a row sends that staff member's id, 21, as `uid`.
        assertEquals("21", sent("Zhmapi/visit/vs_details").get("uid"));
        assertEquals("回访日志", text(see, R.id.see_work_diary_title_tv));
        View first = row(rv, 0);
        assertEquals("李美美  美容师", text(first, R.id.see_visit_item_tv_1));
        assertEquals("短信回访", text(first, R.id.see_visit_item_tv_4));

        click(first, R.id.see_visit_item_iv_zan);
        // After the like, the like count reads 2 and the likers' names are joined with " , ".
        waitFor(() -> "2".equals(text(row(rv, 0), R.id.see_visit_item_tv_6)));
        assertEquals("林美华 , 周敏", text(row(rv, 0), R.id.see_visit_item_tv_8));
        assertEquals("901", sent("Zhmapi/visit/like").get("vs_id"));
        click(row(rv, 0), R.id.see_visit_item_iv_zan);
        // A second like on the same visit is refused locally with a toast.
        assertEquals("您已经赞过了!!!", toast());

        // 回复评论里的一条：带上被回复的人
        ((RecyclerView) row(rv, 0).findViewById(R.id.see_visit_item_rv)).getChildAt(0).performClick();
        // Tapping a comment opens the comment bar, so the reply below is addressed to that
        // comment's author.
        assertEquals(View.VISIBLE, see.findViewById(R.id.rl_comment).getVisibility());
        type(see, R.id.comment_content, "收到");
        click(see, R.id.comment_send);
        waitFor(() -> "2".equals(text(row(rv, 0), R.id.see_visit_item_tv_7)));
        // The reply carries the replied-to person as party_id and the visit as log_id, and the
        // comment count rises to 2.
        assertEquals("1001", sent("Zhmapi/visit/reply").get("party_id"));
        assertEquals("901", sent("Zhmapi/visit/reply").get("log_id"));
    }

    @Test
    public void bossReadsTheShopsVisitsAndTheStatistics() throws Exception {
        loggedIn(1);
        VisitDiaryActivity a = start(VisitDiaryActivity.class);
        RecyclerView list = a.findViewById(R.id.work_diary_content_rv);
        visitsOf(list, "101");
        // The header's see-log button opens the whole shop's visits, which are requested by
        // store_id instead of by staff id.
        click(a, R.id.nu_ju_head_see_log);
        SeeVisitDiaryActivity see = follow(a, SeeVisitDiaryActivity.class);
        RecyclerView rv = see.findViewById(R.id.see_work_diary_content_rv);
        waitFor(() -> rows(rv) == 2);
        assertEquals("花漾美容总店", text(see, R.id.see_work_diary_tv_store));
        assertEquals("101", sent("Zhmapi/visit/shop_details").get("store_id"));
        assertEquals("微信回访", text(row(rv, 1), R.id.see_visit_item_tv_4));
        // Tapping a row's comment count opens the comment bar for that visit. The reply then goes
        // to visit 902, the second row, not the first.
        click(row(rv, 1), R.id.see_visit_item_tv_7);
        type(see, R.id.comment_content, "跟进得好");
        click(see, R.id.comment_send);
        waitFor(() -> sent("Zhmapi/visit/reply") != null);
        assertEquals("902", sent("Zhmapi/visit/reply").get("log_id"));

        // The statistics screen opened from the visit diary is titled for return visits and shows
        // unvisited counts per staff member.
        click(a, R.id.work_diary_statistical_iv);
        LogStatisticsActivity stat = follow(a, LogStatisticsActivity.class);
        RecyclerView srv = stat.findViewById(R.id.log_statistics_rv);
        waitFor(() -> rows(srv) == 2);
        assertEquals("回访日志统计", text(stat, R.id.log_statistics_title_tv));
        assertEquals("未回访 4", text(row(srv, 0), R.id.nu_ju_item_tv_2));
    }

    @Test
    public void errorAnswersShowTheEmptyImage() throws Exception {
        loggedIn(1);
        // An error code on the shop details makes the list screen show its empty image instead of
        // rows.
        server.answer("Zhmapi/visit/shop_details", "{\"code\":\"LIST_ERROR\",\"message\":\"获取失败\"}");
        VisitDiaryActivity a = start(VisitDiaryActivity.class);
        RecyclerView list = a.findViewById(R.id.work_diary_content_rv);
        visitsOf(list, "101");
        click(a, R.id.nu_ju_head_see_log);
        SeeVisitDiaryActivity see = follow(a, SeeVisitDiaryActivity.class);
        waitFor(() -> see.findViewById(R.id.empty).getVisibility() == View.VISIBLE);

        server.answer("Zhmapi/nurse/statistics", "{\"code\":\"LIST_ERROR\",\"message\":\"获取失败\"}");
        // Started directly with returnType 1, the statistics screen switches to nursing logs: it
        // takes the nursing title and queries nurse/statistics.
        LogStatisticsActivity stat = start(LogStatisticsActivity.class, new Intent().putExtra("returnType", 1));
        waitFor(() -> stat.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals("护理日志统计", text(stat, R.id.log_statistics_title_tv));
        // On the error answer no adapter is ever attached, so the empty image is the only content.
        assertFalse(((RecyclerView) stat.findViewById(R.id.log_statistics_rv)).getAdapter() != null);
    }

    /** 列表先按空门店请求一次（onStart），门店到了再按门店请求；两次的先后不定：等按门店的那次，再等所有回答落地。 */
    private void visitsOf(RecyclerView list, String store) {
        // Checking every request, not just the last one, catches the store-filtered request even
        // when the unfiltered one arrives after it.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("visit/visit")
                && store.equals(r.fields.get("store_id"))));
        // Settling lets the final answer be applied, so the row count is read from its data.
        settle();
        assertEquals(2, rows(list));
    }
}
