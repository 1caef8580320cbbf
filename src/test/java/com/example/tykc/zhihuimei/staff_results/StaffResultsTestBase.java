package com.example.tykc.zhihuimei.staff_results;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.tykc.zhihuimei.StandInTestBase;

import java.util.Map;

import standin.StandInServer;

/**
 * Helpers of the staff results and liabilities tests: a logged-in role (1 boss, 2 dean, 3 staff),
 * screens started as their starters do, pages of a pager, rows of a list and what the stand-in
 * received.
 */
abstract class StaffResultsTestBase extends StandInTestBase {

    /** Page {@code i} of the pager {@code pagerId} under {@code root}, as its adapter hands it out. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(View root, int pagerId, int i) {
        // Screens use both adapter kinds. The page is taken from whichever kind this pager has.
        PagerAdapter adapter = ((ViewPager) root.findViewById(pagerId)).getAdapter();
        return (T) (adapter instanceof FragmentPagerAdapter ? ((FragmentPagerAdapter) adapter).getItem(i)
                : ((FragmentStatePagerAdapter) adapter).getItem(i));
    }

    /** Row {@code i} of a list laid out on a phone-sized screen. */
    static View row(RecyclerView rv, int i) {
        // A tall exact size lays out every row of these short lists. findViewByPosition returns
        // only rows that are laid out and null for the rest.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    static RecyclerView list(Fragment f, int id) {
        return (RecyclerView) f.getView().findViewById(id);
    }

    /** Fields of the last request to the path whose {@code key} is {@code value}, or null. */
    Map<String, String> sent(String path, String key, String value) {
        // The last matching request wins. Paths match by suffix and ignore case, so a short path
        // like "debt/debt_sum" is enough.
        Map<String, String> found = null;
        for (StandInServer.Request r : server.requests()) {
            if (r.path.toLowerCase().endsWith(path.toLowerCase()) && value.equals(r.fields.get(key))) {
                found = r.fields;
            }
        }
        return found;
    }
}
