/*
 * Drives the help center. The list screen titled 使用说明 asks for articles with child_catid 1 and
 * shows three rows. Tapping the first row opens the detail screen, which requests the article by
 * id 301 and shows its text until the back button finishes it. A second test answers the list and
 * detail requests with null data or an error code, and checks that the loading pager switches to
 * its empty page (2) or its error page (0).
 */
package com.example.tykc.zhihuimei.content;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.HelpCenterBean;
import com.example.tykc.zhihuimei.fragment.HelpCenterFragment;
import com.example.tykc.zhihuimei.ui.activity.HelpCenterActivity;
import com.example.tykc.zhihuimei.ui.activity.HelpCenterDetailActivity;

import org.junit.Test;

/**
 * 帮助中心（使用说明）：文章列表，点一篇看详情。
 */
public class HelpCenterTest extends ContentTestBase {

    @Test
    public void readAHelpArticle() {
        // 我的 → 使用说明
        HelpCenterActivity a = start(HelpCenterActivity.class, new Intent());
        assertEquals("使用说明", text(a.getWindow().getDecorView(), R.id.tv_title));
        // rows() reads 0 until an adapter is set, so the wait holds the test until the list reply
        // has filled three rows.
        waitFor(() -> rows(a.findViewById(R.id.recycler_view)) == 3);
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        assertEquals("1", sent("api/Article/index").get("child_catid"));
        assertEquals("如何添加门店员工", text(row(rv, 0), R.id.tv_help_title));

        click(row(rv, 0));
        HelpCenterDetailActivity d = follow(a, HelpCenterDetailActivity.class);
        // The content view stays empty until the detail reply is shown, so a non-empty length
        // marks the request as answered.
        waitFor(() -> ((TextView) d.findViewById(R.id.tv_content)).length() > 0);
        assertEquals("301", sent("Article/detail").get("id"));
        // The text is compared after trim(), so whitespace around the shown text does not fail the
        // check.
        assertEquals("进入员工管理，点右上角的添加，填写姓名、手机号和职位后保存。",
                ((TextView) d.findViewById(R.id.tv_content)).getText().toString().trim());
        click(d.findViewById(R.id.iv_back));
        assertEquals(true, d.isFinishing());
    }

    @Test
    public void emptyAndFailedReplies() {
        // 列表没有 data：空页面
        server.answer("api/Article/index", "{\"code\":\"LIST_SUCCESS\",\"data\":null}");
        FragmentActivity a = host(HelpCenterFragment.newInstance(7));
        waitFor(() -> pagerPage(a.getWindow().getDecorView()) == 2);

        // 详情没有 data：空页面；详情报错：错误页面
        Intent open = new Intent().putExtra("data", ZHMApplication.getGson().fromJson("{\"id\":\"302\",\"title\":\"顾客档案怎么建立\"}", HelpCenterBean.DataEntity.class));
        // Both detail screens use the same intent and only the server's answer changes, so the
        // page reached depends on the reply alone: LIST_SUCCESS with null data gives page 2, and
        // code ERROR gives page 0.
        server.answer("v1/Article/detail", "{\"code\":\"LIST_SUCCESS\",\"data\":null}");
        HelpCenterDetailActivity empty = start(HelpCenterDetailActivity.class, open);
        waitFor(() -> pagerPage(empty.getWindow().getDecorView()) == 2);
        server.answer("v1/Article/detail", "{\"code\":\"ERROR\",\"data\":null}");
        HelpCenterDetailActivity failed = start(HelpCenterDetailActivity.class, open);
        waitFor(() -> pagerPage(failed.getWindow().getDecorView()) == 0);
    }
}
