package com.example.tykc.zhihuimei.staff;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.example.tykc.zhihuimei.StandInTestBase;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;

import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * Helpers of the staff and attendance tests: a logged-in boss (1) or dean (2), screens, pages,
 * list rows, and what the stand-in received.
 */
public abstract class StaffTestBase extends StandInTestBase {

    /** The two stores of the logged-in boss. */
    protected static final String STORES = "{\"code\":\"LIST_SUCCESS\",\"message\":\"获取成功\",\"data\":["
            + "{\"store_id\":101,\"store_name\":\"花漾美容总店\"},{\"store_id\":102,\"store_name\":\"花漾美容万达店\"}]}";

    /**
     * Role 1 is a boss and 2 a dean. Every test gets the STORES answer for the store list unless
     * it answers that path itself later.
     */
    protected void login(int typeGroup) throws Exception {
        ConfigUtils.putUID("1001");
        ConfigUtils.putToken("token1001");
        ConfigUtils.putTypeGroup(typeGroup);
        server.answer("Zhmapi/Work/fendianlist", STORES);
    }

    /** Page {@code i} of a pager built on a FragmentPagerAdapter. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T page(View root, int pagerId, int i) {
        ViewPager pager = (ViewPager) root.findViewById(pagerId);
        // Unchecked cast. If the caller's type does not match the page's fragment class, a
        // ClassCastException is thrown at the call site.
        return (T) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    protected static int count(ListView list) {
        // A list with no adapter yet counts as 0 rows, so waitFor can poll it before the list is
        // bound.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** Row {@code i} of a list as the list shows it. */
    protected static View row(ListView list, int i) {
        // populateItems creates the row views. Child indexes count from the first visible
        // position, so a row off screen gives null.
        shadowOf(list).populateItems();
        return list.getChildAt(i - list.getFirstVisiblePosition());
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected StandInServer.Request request(String pathEnd) {
        return server.lastRequest(pathEnd);
    }

    /** The last request to {@code pathEnd} whose field {@code key} is {@code value}, or null. */
    protected StandInServer.Request request(String pathEnd, String key, String value) {
        StandInServer.Request found = null;
        for (StandInServer.Request r : server.requests()) {
            // Paths are matched by case-insensitive suffix, so "Work/shstore" matches
            // "api/Work/shstore". Later matches overwrite earlier ones, so the last match wins.
            if (r.path.toLowerCase().endsWith(pathEnd.toLowerCase()) && value.equals(r.fields.get(key))) {
                found = r;
            }
        }
        return found;
    }
}
