/*
 * Checks the collections screens. Opening the message screen while logged in fetches the user's
 * collection list with uid and token, and the reply is written byte for byte into a cache file
 * named shoucang. A video sub-page given a list under the data argument shows one row per entry,
 * and tapping a row opens the player, which requests that entry's detail by cid. Without that
 * argument the video page lands on its empty page. The article sub-page asks for detail by the id
 * it was created with.
 */
package com.example.tykc.zhihuimei.content;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.bean.ArticlesBean;
import com.example.tykc.zhihuimei.fragment.CollectArticlesFragment;
import com.example.tykc.zhihuimei.fragment.CollectVideoFragment;
import com.example.tykc.zhihuimei.ui.activity.MyMessageActivity;
import com.example.tykc.zhihuimei.ui.activity.VideoPlayActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * 我的收藏：收藏列表的请求和缓存；收藏的视频点开播放页；收藏的文章请求详情。
 */
public class CollectionsTest extends ContentTestBase {

    @Test
    public void myCollectionsAreFetchedAndKept() throws Exception {
        loggedIn();
        MyMessageActivity a = start(MyMessageActivity.class, new Intent());
        File cache = new File(a.getCacheDir(), "shoucang");
        // Waiting for the cache file lets the asynchronous fetch finish before the sent fields and
        // the file contents are compared.
        waitFor(cache::exists);
        assertEquals("1001", sent("User/usersclist").get("uid"));
        assertEquals("tk_1001_a8f3e2", sent("User/usersclist").get("token"));
        assertEquals(new String(Files.readAllBytes(new File("stubs/server/data/Zhmapi/User/usersclist.json").toPath()), StandardCharsets.UTF_8),
                new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void playACollectedVideo() {
        ArrayList<ArticlesBean> videos = new ArrayList<>(Arrays.asList(ZHMApplication.getGson().fromJson(
                "[{\"cid\":\"4701\",\"title\":\"面部按摩手法教学\"},{\"cid\":\"4702\",\"title\":\"小气泡清洁演示\"}]", ArticlesBean[].class)));
        CollectVideoFragment fragment = CollectVideoFragment.newInstance(47);
        // The list goes into the fragment's arguments before it is hosted, so it is there when the
        // fragment builds its view; cids 4701 and 4702 are the values checked later.
        fragment.getArguments().putSerializable("data", videos);
        FragmentActivity a = host(fragment);
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        waitFor(() -> rows(rv) == 2);
        assertEquals("小气泡清洁演示", text(row(rv, 1), R.id.tv_collect_video_title));
        click(row(rv, 1));
        follow(a, VideoPlayActivity.class);
        // Tapping the second row must lead to a detail request carrying that row's cid, 4702, not
        // the first row's 4701.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("Article/detail") && "4702".equals(r.fields.get("cid"))));
    }

    @Test
    public void noVideosAndCollectedArticles() {
        // 没有 data 参数：空页面
        FragmentActivity none = host(CollectVideoFragment.newInstance(47));
        // In pagerPage's numbering, page 2 is the empty page, reached here because no data
        // argument was given.
        waitFor(() -> pagerPage(none.getWindow().getDecorView()) == 2);
        // 收藏的文章：按 id 请求详情
        host(CollectArticlesFragment.newInstance(4701));
        waitFor(() -> server.lastRequest("Article/detail") != null && "4701".equals(sent("Article/detail").get("id")));
    }
}
