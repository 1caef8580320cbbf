package com.example.tykc.zhihuimei.staff;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.tykc.zhihuimei.StandInTestBase;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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

    protected void login(int typeGroup) throws Exception {
        ConfigUtils.putUID("1001");
        ConfigUtils.putToken("token1001");
        ConfigUtils.putTypeGroup(typeGroup);
        server.answer("Zhmapi/Work/fendianlist", STORES);
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    /** Opens the screen {@code from} started last, with the intent it was started with. */
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(cls.getName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Page {@code i} of a pager built on a FragmentPagerAdapter. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T page(View root, int pagerId, int i) {
        ViewPager pager = (ViewPager) root.findViewById(pagerId);
        return (T) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    protected static int count(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** Row {@code i} of a list as the list shows it. */
    protected static View row(ListView list, int i) {
        shadowOf(list).populateItems();
        return list.getChildAt(i - list.getFirstVisiblePosition());
    }

    protected static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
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
            if (r.path.toLowerCase().endsWith(pathEnd.toLowerCase()) && value.equals(r.fields.get(key))) {
                found = r;
            }
        }
        return found;
    }
}
