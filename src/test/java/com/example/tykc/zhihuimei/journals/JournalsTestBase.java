package com.example.tykc.zhihuimei.journals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tykc.zhihuimei.StandInTestBase;
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Helpers of the journals tests: log in with a role, start screens as their starters do, read rows
 * of a list, click by id or text, and read what the stand-in received.
 */
abstract class JournalsTestBase extends StandInTestBase {

    /** The state a login leaves: token, uid, user name, staff name and role (1 boss, 2 dean, 3 staff). */
    protected static void loggedIn(int typeGroup) throws Exception {
        // Tests rely on these values. Uid 1001 comes back as party_id in replies, and the staff
        // name is the one shown as liker.
        ConfigUtils.putToken("tk_1001_a8f3e2");
        ConfigUtils.putUID("1001");
        ConfigUtils.putUsername("13800138000");
        ConfigUtils.putStaffName("林美华");
        ConfigUtils.putTypeGroup(typeGroup);
    }

    /** The data rows a list shows (laid out on a phone-sized screen), without its header row. */
    static View row(RecyclerView rv, int position) {
        // Nothing lays the list out by itself here. Measure and lay out at 1080x8000 so
        // findViewByPosition finds every row instead of returning null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        // BaseQuickAdapter puts its header at position 0. Shift by one so callers index data rows
        // only.
        int header = rv.getAdapter().getItemCount() > 0 && rv.getAdapter().getItemViewType(0) == BaseQuickAdapter.HEADER_VIEW ? 1 : 0;
        return rv.getLayoutManager().findViewByPosition(position + header);
    }

    /** Data rows the list's adapter holds (0 while no adapter). */
    protected static int rows(RecyclerView rv) {
        // There is no adapter until data arrives. Returning 0 lets waitFor keep polling instead of
        // throwing.
        if (rv.getAdapter() == null) {
            return 0;
        }
        int header = rv.getAdapter().getItemCount() > 0 && rv.getAdapter().getItemViewType(0) == BaseQuickAdapter.HEADER_VIEW ? 1 : 0;
        return rv.getAdapter().getItemCount() - header;
    }

    static View latestPopup() {
        // Null when no popup has been shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null ? null : popup.getContentView();
    }

    static View latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The decor view, so clickText can search the whole dialog, buttons included.
        return dialog == null ? null : dialog.getWindow().getDecorView();
    }

    /** A bean as the app's Gson reads it from JSON. */
    static <T> T bean(String json, Class<T> cls) {
        // Parse with the app's own Gson so field mapping matches how the app reads the same JSON.
        return ZHMApplication.getGson().fromJson(json, cls);
    }
}
