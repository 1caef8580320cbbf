package com.example.tykc.zhihuimei.content;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.tykc.zhihuimei.StandInTestBase;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.fragment.LoadingPager;
import com.example.tykc.zhihuimei.view.LoadingDialog;

import java.lang.reflect.Field;

import org.junit.Before;

import org.robolectric.Robolectric;

/**
 * Helpers of the content tests: log in, start screens as their starters do, host a sub-page,
 * read list rows and what the stand-in received.
 */
abstract class ContentTestBase extends StandInTestBase {

    /** The app's one loading dialog outlives a test's screens: each test starts without it. */
    @Before
    public void forgetLoadingDialog() throws Exception {
        // The dialog is kept in a static field, so it is cleared by reflection before every test.
        Field shared = LoadingDialog.class.getDeclaredField("loadingDialog");
        shared.setAccessible(true);
        shared.set(null, null);
    }

    static void loggedIn() throws Exception {
        // Content requests send this token and uid, for example uid 1001 in usersclist and
        // addanli.
        ConfigUtils.putToken("tk_1001_a8f3e2");
        ConfigUtils.putUID("1001");
    }

    /** A sub-page shown in a plain host screen, as its host would add it. */
    static FragmentActivity host(Fragment fragment) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the fragment's setup before returning, so callers can find its views at
        // once.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return a;
    }

    static View row(RecyclerView rv, int position) {
        // A fixed 1080×8000 layout makes the layout manager bind the visible rows. Without it,
        // findViewByPosition finds no view.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    protected static int rows(RecyclerView rv) {
        // A missing list or adapter counts as 0, so waits can poll before the list exists.
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Which page the loading pager under {@code root} shows: 0 error, 1 loading, 2 empty, -1 content. */
    static int pagerPage(View root) {
        // The first three children are the error, loading and empty pages. If none is visible, the
        // content is showing.
        if (root instanceof LoadingPager) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < 3; i++) {
                if (g.getChildAt(i).getVisibility() == View.VISIBLE) {
                    return i;
                }
            }
            return -1;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                int page = pagerPage(((ViewGroup) root).getChildAt(i));
                // A result of -2 means no loading pager in that subtree. The first pager found
                // depth-first wins.
                if (page != -2) {
                    return page;
                }
            }
        }
        return -2;
    }
}
