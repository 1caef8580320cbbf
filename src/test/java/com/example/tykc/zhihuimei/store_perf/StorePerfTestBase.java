package com.example.tykc.zhihuimei.store_perf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.tykc.zhihuimei.StandInTestBase;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Helpers of the store performance tests: a logged-in boss (1) or staff member (3), screens, pages,
 * list rows.
 */
public abstract class StorePerfTestBase extends StandInTestBase {

    /**
     * Fixed once when the class loads, in the same yyyy-MM-dd form the screens show.
     */
    protected static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /**
     * Sets the uid 1001 that requests carry and the role the screens read. Role 1 gets a store
     * choice; roles 2 and 3 do not.
     */
    protected void login(int typeGroup) throws Exception {
        ConfigUtils.putUID("1001");
        ConfigUtils.putToken("token1001");
        ConfigUtils.putTypeGroup(typeGroup);
    }

    /** Page {@code i} of a pager, shown. */
    protected static Fragment page(Activity a, int pagerId, int i) {
        ViewPager pager = (ViewPager) a.findViewById(pagerId);
        // Jumping without animation and idling the main looper lets the page's fragment be created
        // and its view exist before it is returned.
        pager.setCurrentItem(i, false);
        shadowOf(Looper.getMainLooper()).idle();
        PagerAdapter adapter = pager.getAdapter();
        return adapter instanceof FragmentPagerAdapter ? ((FragmentPagerAdapter) adapter).getItem(i)
                : ((FragmentStatePagerAdapter) adapter).getItem(i);
    }

    protected static int count(RecyclerView rv) {
        // Error replies leave the adapter null, which counts as zero rows.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Row {@code i} of a list as the list shows it. */
    protected static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Only rows inside the 1920-pixel screen get a view holder. A row beyond it gives null,
        // and this line throws.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }
}
