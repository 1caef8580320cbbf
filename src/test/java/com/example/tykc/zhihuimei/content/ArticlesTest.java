/*
 * Hosts the article category fragment with a child category tag and a parent id, waits for rows
 * from Aboutus/index, and checks how each parent id lays out its list. Case rows show the author
 * role and a comment count, article rows show the title and view count, and videos form a grid
 * whose tap requests the item's details. The comment count on a case row opens the comment details
 * screen for that case.
 */
package com.example.tykc.zhihuimei.content;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.fragment.ArticleFragmentContent;
import com.example.tykc.zhihuimei.ui.activity.CommentDetailsActivity;

import org.junit.Test;

/**
 * 资讯分类页（ArticleFragmentContent）：案例列表进评论详情，图文列表，视频格子点开视频详情。
 */
public class ArticlesTest extends ContentTestBase {

    /**
     * The tag becomes the child category sent to the server, and parentId picks the layout: 50 for
     * cases, 1 for articles and 47 for videos in the tests below.
     */
    private static ArticleFragmentContent page(String childCatid, String parentId) {
        ArticleFragmentContent fragment = new ArticleFragmentContent();
        Bundle args = new Bundle();
        args.putString("tag", childCatid);
        args.putString("parentId", parentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Test
    public void readACaseAndOpenItsComments() throws Exception {
        loggedIn();
        FragmentActivity a = host(page("51", "50"));
        RecyclerView rv = a.findViewById(R.id.mg_fg__content_rv);
        waitFor(() -> rows(rv) >= 2);
        // The tag 51 passed to page() is sent as child_catid.
        assertEquals("51", sent("Aboutus/index").get("child_catid"));
        // 列表一满两行就可能接着要第 2 页：看第一次请求
        assertEquals("1", server.requests().stream().filter(r -> r.path.endsWith("Aboutus/index")).findFirst().get().fields.get("page"));
        assertEquals("补水修护三周对比", text(row(rv, 0), R.id.case_center_item_tv_3));
        // The second label shows the author's role, 店长 for row 0 and 员工 for row 1.
        assertEquals("店长", text(row(rv, 0), R.id.case_center_item_tv_2));
        assertEquals("员工", text(row(rv, 1), R.id.case_center_item_tv_2));
        assertEquals("评论·4", text(row(rv, 0), R.id.case_center_item_tv_pinglun));

        // Tapping the comment count opens the details screen for row 0's case, which repeats its
        // author, title and count.
        click(row(rv, 0).findViewById(R.id.case_center_item_tv_pinglun));
        CommentDetailsActivity d = follow(a, CommentDetailsActivity.class);
        assertEquals("林美华", text(d.getWindow().getDecorView(), R.id.comment_details_tv_name));
        assertEquals("补水修护三周对比", text(d.getWindow().getDecorView(), R.id.comment_details_tv_title));
        assertEquals("评论·4", text(d.getWindow().getDecorView(), R.id.comment_details_tv_count));
    }

    @Test
    public void articleAndVideoLists() throws Exception {
        loggedIn();
        // 图文（parentId 1）：标题和浏览量
        FragmentActivity articles = host(page("2", "1"));
        RecyclerView list = articles.findViewById(R.id.mg_fg__content_rv);
        waitFor(() -> rows(list) >= 2);
        assertEquals("补水修护三周对比", text(row(list, 0), R.id.mg_fg__content_title_tv));
        assertEquals("浏览量: 128", text(row(list, 0), R.id.mg_fg_item_browse_tv));

        // 视频（parentId 47）：两列格子，点一个请求它的详情
        FragmentActivity videos = host(page("48", "47"));
        RecyclerView grid = videos.findViewById(R.id.mg_fg__content_rv);
        waitFor(() -> rows(grid) >= 2);
        // Row 1 is the second cell of the two-column grid.
        assertEquals("肩颈舒缓护理案例", text(row(grid, 1), R.id.video_center_item_tv));
        click(row(grid, 1));
        // The detail request has to carry both the tapped item's id, 5102, and the login token.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("Aboutus/xiangqing")
                && "5102".equals(r.fields.get("id")) && "tk_1001_a8f3e2".equals(r.fields.get("token"))));
    }
}
