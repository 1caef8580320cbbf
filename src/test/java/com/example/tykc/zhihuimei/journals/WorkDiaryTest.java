/*
 * Exercises the work diary from both roles. Staff see their store's log counts for today, pick day
 * or week from the add popup and post a report whose `tpey` follows that choice. The boss opens
 * the whole shop's logs or one staff member's logs, likes, replies to a comment and reads
 * statistics. The last test covers a single-object `data` answer, switching between day and month,
 * the form's required fields and a failed post.
 */
package com.example.tykc.zhihuimei.journals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ui.activity.AddWorkDiaryActivity;
import com.example.tykc.zhihuimei.ui.activity.LogStatisticsActivity;
import com.example.tykc.zhihuimei.ui.activity.SeeSingerWorkLogActivity;
import com.example.tykc.zhihuimei.ui.activity.WorkDiaryActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.junit.Test;

/**
 * 工作日志：员工写日总结；老板按门店看全部日志，点赞、评论、回复；员工的日志；统计。
 */
public class WorkDiaryTest extends JournalsTestBase {

    @Test
    public void staffWritesADayReport() throws Exception {
        loggedIn(3);
        WorkDiaryActivity a = start(WorkDiaryActivity.class);
        RecyclerView rv = a.findViewById(R.id.work_diary_content_rv);
        // For staff the list is queried with store 12, today's date as yyyy-MM-dd and date_type 1.
        waitFor(() -> rows(rv) == 3);
        assertEquals("李美美      美容师", text(row(rv, 0), R.id.nu_ju_item_tv_1));
        // The leading and inner spaces are part of the rendered count text.
        assertEquals("  已写  1", text(row(rv, 0), R.id.nu_ju_item_tv_2));
        Map<String, String> sent = sent("api/Worklog/logindex");
        assertEquals("12", sent.get("store_id"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), sent.get("time"));
        assertEquals("1", sent.get("date_type"));

        click(a, R.id.work_diary_add_iv);
        // The add button opens a popup, and its day entry leads to AddWorkDiaryActivity.
        click(latestPopup(), R.id.tv_day_add_work);
        AddWorkDiaryActivity add = follow(a, AddWorkDiaryActivity.class);
        type(add, R.id.et_today_work, "为张晓雨做补水护理");
        type(add, R.id.et_tomorrow_work, "回访新顾客");
        click(add, R.id.btn_commit);
        waitFor(add::isFinishing);
        assertEquals("发布成功", toast());
        sent = sent("Zhmapi/worklog/ins_log");
        assertEquals("为张晓雨做补水护理", sent.get("today_work"));
        assertEquals("回访新顾客", sent.get("tomorrow"));
        assertEquals("12", sent.get("store_id"));
        // A report started from the day entry posts `tpey` 1, while the week entry below posts 2.
        assertEquals("1", sent.get("tpey"));
    }

    @Test
    public void bossReadsTheShopsLogsLikesAndReplies() throws Exception {
        loggedIn(1);
        WorkDiaryActivity a = start(WorkDiaryActivity.class);
        RecyclerView list = a.findViewById(R.id.work_diary_content_rv);
        waitFor(() -> rows(list) == 3);
        // With role 1 the add button is hidden and the list is queried for store 101, whose name
        // heads the screen.
        assertEquals(View.GONE, a.findViewById(R.id.work_diary_add_iv).getVisibility());
        assertEquals("花漾美容总店", text(a, R.id.un_ju_tv_store));
        assertEquals("101", sent("api/Worklog/logindex").get("store_id"));

        click(a, R.id.nu_ju_head_see_log);
        SeeSingerWorkLogActivity see = follow(a, SeeSingerWorkLogActivity.class);
        RecyclerView rv = see.findViewById(R.id.see_work_diary_content_rv);
        waitFor(() -> rows(rv) == 2);
        assertEquals("花漾美容总店", text(see, R.id.see_work_diary_tv_store));
        assertEquals("李美美", text(row(rv, 0), R.id.see_work_item_tv_1));
        assertEquals("为张晓雨做补水护理，接待新顾客两位", text(row(rv, 0), R.id.tv_today_work));
        assertEquals("林美华", text(row(rv, 0), R.id.tv_zan_str));
        assertEquals("101", sent("api/Worklog/shop_details").get("store_id"));

        // The second log is already liked, so the tap is refused with a toast and sends no like
        // request.
        click(row(rv, 1), R.id.ll_zan);
        assertEquals("您已经赞过了!!!", toast());
        click(row(rv, 0), R.id.ll_zan);
        waitFor(() -> sent("api/Worklog/like") != null);
        // Liking the first log sends its id, 701, as log_id.
        assertEquals("701", sent("api/Worklog/like").get("log_id"));

        // 回复评论里的一条：带上被回复的人
        ((RecyclerView) row(rv, 0).findViewById(R.id.recycler_view_re_message)).getChildAt(0).performClick();
        // Tapping a comment opens the reply bar addressed to that comment's author.
        assertEquals(View.VISIBLE, see.findViewById(R.id.rl_comment).getVisibility());
        type(see, R.id.comment_content, "好的，明天回访");
        click(see, R.id.comment_send);
        // The reply bar closes once the reply is done, which is the signal that the request went
        // out.
        waitFor(() -> see.findViewById(R.id.rl_comment).getVisibility() == View.GONE);
        Map<String, String> reply = sent("api/Worklog/reply");
        assertEquals("701", reply.get("log_id"));
        assertEquals("1001", reply.get("party_id"));
        // A reply to a comment names the replied-to person both by id (party_id) and by name
        // (re_name).
        assertEquals("林美华", reply.get("re_name"));
        assertEquals(View.GONE, see.findViewById(R.id.rl_comment).getVisibility());
    }

    @Test
    public void oneStaffsLogsAndTheStatistics() throws Exception {
        loggedIn(1);
        WorkDiaryActivity a = start(WorkDiaryActivity.class);
        RecyclerView list = a.findViewById(R.id.work_diary_content_rv);
        waitFor(() -> rows(list) == 3);
        row(list, 0).performClick();
        SeeSingerWorkLogActivity see = follow(a, SeeSingerWorkLogActivity.class);
        RecyclerView rv = see.findViewById(R.id.see_work_diary_content_rv);
        // Opening a staff row requests that staff member's logs by id 21 and hides the store
        // label, since all rows are that person's.
        waitFor(() -> rows(rv) == 1);
        assertEquals("21", sent("api/Worklog/details").get("id"));
        assertEquals(View.GONE, see.findViewById(R.id.see_work_diary_tv_store).getVisibility());
        assertEquals("花漾美容总店     美容师", text(row(rv, 0), R.id.see_work_item_tv_2));
        assertEquals("1", text(row(rv, 0), R.id.tv_zan));
        click(row(rv, 0), R.id.ll_re_message);
        click(see, R.id.comment_send);
        // An empty reply is refused with a toast before any request is made.
        assertEquals("请输入回复内容!!!", toast());

        click(a, R.id.work_diary_statistical_iv);
        LogStatisticsActivity stat = follow(a, LogStatisticsActivity.class);
        RecyclerView srv = stat.findViewById(R.id.log_statistics_rv);
        waitFor(() -> rows(srv) == 2);
        // The statistics screen opened from the work diary is titled for work logs and counts
        // unwritten logs.
        assertEquals("工作日志统计", text(stat, R.id.log_statistics_title_tv));
        assertEquals("未写 3", text(row(srv, 0), R.id.nu_ju_item_tv_2));
        assertTrue(server.lastRequest("api/Worklog/statistics") != null);
    }

    @Test
    public void listByMonthAnswersOfEitherShapeAndErrors() throws Exception {
        loggedIn(3);
        // data 为单个对象时按一行显示
        server.answer("api/Worklog/logindex", "{\"code\":\"LIST_SUCCESS\",\"data\":{\"us\":{\"id\":22,\"name\":\"赵婷\",\"group_name\":\"美容师\"},\"count\":4}}");
        WorkDiaryActivity a = start(WorkDiaryActivity.class);
        RecyclerView rv = a.findViewById(R.id.work_diary_content_rv);
        waitFor(() -> rows(rv) == 1);
        assertEquals("  已写  4", text(row(rv, 0), R.id.nu_ju_item_tv_2));

        // 按月查看：日期显示年-月，请求 date_type 2
        click(a, R.id.nu_ju_head_ll_time);
        // Choosing "按月" in the date popup switches to month mode before confirming.
        clickText(latestPopup(), "按月");
        click(latestPopup(), R.id.btnSubmit);
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        // Waiting on date_type 2 skips the earlier day request. The month request is also expected
        // to send the month as yyyy-MM and to show it in the header.
        waitFor(() -> "2".equals(sent("api/Worklog/logindex").get("date_type")));
        assertEquals(month, sent("api/Worklog/logindex").get("time"));
        assertEquals(month, text(a, R.id.nu_ju_head_tv_time));
        // 再打开日期选择就是按日：请求 date_type 1
        click(a, R.id.nu_ju_head_ll_time);
        // Confirming the reopened picker without choosing a mode goes back to day mode, with
        // date_type 1 and a full date.
        click(latestPopup(), R.id.btnSubmit);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        waitFor(() -> day.equals(sent("api/Worklog/logindex").get("time")));
        assertEquals("1", sent("api/Worklog/logindex").get("date_type"));

        // 没写今日工作或明日安排不能发布
        click(a, R.id.work_diary_add_iv);
        // The week entry of the add popup opens the same form.
        click(latestPopup(), R.id.tv_week_add_work);
        AddWorkDiaryActivity add = follow(a, AddWorkDiaryActivity.class);
        click(add, R.id.btn_commit);
        // Today's work is checked before tomorrow's plan, so the two toasts always appear in this
        // order.
        assertEquals("请填写工作情况", toast());
        type(add, R.id.et_today_work, "整理顾客档案");
        click(add, R.id.btn_commit);
        assertEquals("请填写工作安排", toast());
        // The failure answer is set just before the last submit, so only that post fails.
        server.answer("Zhmapi/worklog/ins_log", "{\"code\":\"OPERATION_FAIL\",\"message\":\"发布失败\"}");
        type(add, R.id.et_tomorrow_work, "继续整理");
        click(add, R.id.btn_commit);
        waitFor(() -> sent("Zhmapi/worklog/ins_log") != null);
        assertEquals("2", sent("Zhmapi/worklog/ins_log").get("tpey"));
        // On a failed post the form stays open and keeps the text the user entered.
        assertTrue(!add.isFinishing());
    }
}
