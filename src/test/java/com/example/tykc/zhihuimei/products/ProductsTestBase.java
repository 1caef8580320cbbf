/*
 * Shared setup and helpers for the product and project tests. login runs before every test and
 * stores a shop-owner account (type group 2) with store 101, which single tests may overwrite
 * before they open a screen. The helpers open activities through Robolectric, read rows from
 * expandable lists, recycler views and popup lists, and play through dialogs and the photo picker
 * the way a user would.
 */
package com.example.tykc.zhihuimei.products;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.StandInTestBase;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.SPUtil;

import java.io.ByteArrayInputStream;
import java.time.Duration;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * 产品/项目测试: 以店长 (typeGroup 2) 登录, 门店 101; 打开页面、点列表、弹窗、读提示的帮助方法。
 */
abstract class ProductsTestBase extends StandInTestBase {

    @Before
    public void login() throws Exception {
        // JUnit runs this before the subclass test body, so a test's own putTypeGroup call
        // replaces group 2.
        ConfigUtils.putUID("1001");
        ConfigUtils.putToken("token1001");
        ConfigUtils.putTypeGroup(2);
        SPUtil.putInt(RuntimeEnvironment.getApplication(), "storeId", 101);
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Setting the class here lets callers pass bare intents that carry only extras.
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        // setup() takes the activity through create, start and resume, so its first requests may
        // already be out when this returns.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent());
    }

    /**
     * Casting to TextView lets the same helper fill EditText fields and plain labels such as
     * tv_product_type.
     */
    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    long count(String pathEnd) {
        // Matches case-insensitively on the end of the path, so "shopservice/shopitemdel" also
        // counts a request whose path ends in "Shopservice/shopitemdel".
        return server.requests().stream().filter(r -> r.path.toLowerCase().endsWith(pathEnd.toLowerCase())).count();
    }

    View row(RecyclerView list, int position) {
        // Scrolling alone does not bind the holder; each poll advances the main looper by 20 ms
        // until the row at position has a view holder.
        list.scrollToPosition(position);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    ExpandableListAdapter waitForGroups(Activity a, int count) {
        ExpandableListView list = a.findViewById(R.id.ex_list_view);
        // The adapter can still be null until the list loads, hence the null check before the
        // group count.
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == count);
        return list.getExpandableListAdapter();
    }

    static View child(Activity a, int group, int child) {
        ExpandableListView list = a.findViewById(R.id.ex_list_view);
        // Builds a fresh child view from the adapter with no view to reuse; clicks on it run
        // whatever listeners the adapter sets on the views it returns.
        return list.getExpandableListAdapter().getChildView(group, child, false, null, list);
    }

    static View group(Activity a, int group) {
        ExpandableListView list = a.findViewById(R.id.ex_list_view);
        // Group views are built as expanded.
        return list.getExpandableListAdapter().getGroupView(group, true, null, list);
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits for the popup window with a list, then returns its list. */
    ListView popupList() {
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        return latestPopup().getContentView().findViewById(R.id.list_view);
    }

    static void tapListRow(ListView list, int position) {
        // The row position is passed as the item id as well.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Picks a picture as the user does: tap the photo, 从相册选择, the gallery answers with an image. */
    static void pickPhoto(Activity a, int photoId) {
        a.findViewById(photoId).performClick();
        latestDialog().findViewById(R.id.tv_pick_album).performClick();
        // The album choice starts an activity for result; its intent is taken here so the answer
        // can be matched to that request.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        Uri image = Uri.parse("content://media/external/images/media/3001");
        // The content resolver is given three bytes for the image URI so the activity can open it
        // as a stream.
        shadowOf(a.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
    }
}
