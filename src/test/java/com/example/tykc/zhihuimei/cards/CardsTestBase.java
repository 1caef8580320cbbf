package com.example.tykc.zhihuimei.cards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.StandInTestBase;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.common.util.SingleClick;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * 卡项测试: 以店长 (typeGroup 2) 登录、门店 101；打开页面、点列表行、选项目、读 Snackbar 的帮助方法。
 */
public abstract class CardsTestBase extends StandInTestBase {

    /**
     * Every card test starts as typeGroup 2 with user 1001, token1001 and storeId 101.
     */
    @Before
    public void login() throws Exception {
        ConfigUtils.putUID("1001");
        ConfigUtils.putToken("token1001");
        ConfigUtils.putTypeGroup(2);
        SPUtil.putInt(RuntimeEnvironment.getApplication(), "storeId", 101);
        // SingleClick keeps the time of the last tap in a static field: each test starts with no tap before it
        Field lastTap = SingleClick.class.getDeclaredField("lastTime");
        lastTap.setAccessible(true);
        // Zero puts every tap far outside the two-second window.
        lastTap.setLong(null, 0L);
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views and first
        // requests already exist.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Row {@code position} of the list, scrolled into view. */
    protected View row(RecyclerView list, int position) {
        // Scrolling is laid out later, so the main looper is advanced 20 ms at a time until the
        // view holder is bound.
        list.scrollToPosition(position);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps row {@code position} of the list in the popup window shown last. */
    protected void tapPopupRow(int position) {
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        ListView list = latestPopup().getContentView().findViewById(R.id.list_view);
        // The row view is built by the adapter, because the popup list may not be laid out yet.
        // The position is also passed as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    protected PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * In the project picker opened for {@code requestCode}, taps the given projects (group, child);
     * the picker's result goes back to {@code editor}.
     */
    protected void pickProjects(Activity editor, boolean multi, int[]... projects) {
        // This is the intent the editor started for a result. Nothing must have been started after
        // it.
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        com.example.tykc.zhihuimei.ui.activity.SelectorProjectClassActivity picker =
                open(com.example.tykc.zhihuimei.ui.activity.SelectorProjectClassActivity.class, request);
        ExpandableListView list = picker.findViewById(R.id.ex_list_view);
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        for (int[] p : projects) {
            // Each child view is built fresh, so its click listener must be the one set in
            // getChildView.
            list.getExpandableListAdapter().getChildView(p[0], p[1], false, null, list).performClick();
        }
        // A single-choice picker finishes on the tap. A multi-choice picker needs the confirm
        // button.
        if (multi) {
            picker.findViewById(R.id.btn_select_project).performClick();
        }
        assertEquals(true, picker.isFinishing());
        // The picker's result is fed back to the editor by hand, with the original request intent.
        shadowOf(editor).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
