/*
 * Exercises the failure and role branches behind the shop screens: the branch list and review tabs
 * of the branch-office screen, the store edit form, and the set-request screen. Each test logs in
 * as boss (1) or dean (2) through the base class, which also scripts a store list with ids 101 and
 * 102. A test scripts an endpoint's answer with server.answer before the action that calls it. It
 * then reads back what the app sent with request(...) to check paging and store_id.
 */
package com.example.tykc.zhihuimei.shops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.fragment.AuditFragment;
import com.example.tykc.zhihuimei.fragment.BranchOfficeFragment;
import com.example.tykc.zhihuimei.staff.StaffTestBase;
import com.example.tykc.zhihuimei.ui.activity.BranchOfficeActivity;
import com.example.tykc.zhihuimei.ui.activity.EditShopActivity;
import com.example.tykc.zhihuimei.ui.activity.MySetRequestActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the shop jobs rest on: paging, server error codes, the review's unpaid branch, the
 * store form's required fields, and the boss/dean difference of the store choice.
 */
public class ShopsRulesTest extends StaffTestBase {

    /**
     * Shared server error body; its message text surfacing as a toast or dialog is how the tests
     * tell that the error path was taken.
     */
    private static final String FAILED = "{\"code\":\"OPERATION_ERROR\",\"message\":\"操作失败\"}";

    @Test
    public void branchListPagesAndShowsEmptyOnError() throws Exception {
        login(1);
        BranchOfficeActivity a = start(BranchOfficeActivity.class);
        // Tab 0 of the pager is the branch list; page() casts whatever the FragmentPagerAdapter's
        // getItem returns at that index.
        BranchOfficeFragment branches = page(a.getWindow().getDecorView(), R.id.view_pager, 0);
        final ListView list = (ListView) branches.getView().findViewById(R.id.list_view);
        // Two rows come from the first page of the store list that login scripts.
        waitFor(() -> count(list) == 2);

        // 上拉加载下一页
        server.answer("api/Work/fendianlist", FAILED);
        // The next list answer is now the error body, so the drag below asks for another page and
        // that load fails.
        View refresh = branches.getView().findViewById(R.id.refresh);
        long t = SystemClock.uptimeMillis();
        // A down at y 800 and an up at y 100 make a 700-pixel upward drag, the pull-up that loads
        // the next page; both events share the down time t.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        final View empty = branches.getView().findViewById(R.id.empty);
        // A failed page load shows the empty view.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // The failed request still went out with page 2, which proves the drag paged forward from
        // page 1.
        assertNotNull(request("api/Work/fendianlist", "page", "2"));
    }

    @Test
    public void reviewHandlesUnpaidAndErrorCodes() throws Exception {
        login(1);
        BranchOfficeActivity a = start(BranchOfficeActivity.class);
        // Tab 1 of the same pager is the review list.
        AuditFragment audit = page(a.getWindow().getDecorView(), R.id.view_pager, 1);
        final ListView list = (ListView) audit.getView().findViewById(R.id.list_view);
        waitFor(() -> count(list) == 2);

        // 店主未购买 ID：先问是否购买，确定后弹出支付方式
        server.answer("api/Work/shstore", "{\"code\":\"WEIZHIFU\",\"message\":\"未支付\",\"data\":{\"shopowner\":\"11\"}}");
        // The answer's WEIZHIFU code with a non-empty shopowner takes the branch that asks whether
        // to buy an ID.
        row(list, 0).findViewById(R.id.btn_commit).performClick();
        waitFor(() -> latestDialog() != null && hasText(latestDialog().getWindow().getDecorView(), "需购买ID才能查看此功能"));
        // Both rows are still there after the unpaid answer, so the review removed nothing.
        waitFor(() -> count(list) == 2);

        // 未支付但没有店主
        server.answer("api/Work/shstore", "{\"code\":\"WEIZHIFU\",\"message\":\"未支付\",\"data\":{\"shopowner\":\"\"}}");
        // The same code with an empty shopowner takes the other branch: a failure toast instead of
        // the purchase prompt.
        row(list, 0).findViewById(R.id.btn_commit).performClick();
        waitFor(() -> "审核失败".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> count(list) == 2);

        server.answer("api/Work/shstore", FAILED);
        // Rejecting row 1 under the error answer shows the server's message as a toast.
        row(list, 1).findViewById(R.id.btn_reject).performClick();
        waitFor(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));

        // 列表请求失败时显示空图
        server.answer("api/Work/fendianlist", FAILED);
        // getList is called directly so that it refetches with the error answer already in place.
        audit.getList();
        final View empty = audit.getView().findViewById(R.id.empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void storeFormChecksItsFieldsAndKeepsOpenOnError() throws Exception {
        // As dean (2), the store choice is hidden and the form's load request carries no store_id.
        login(2);
        final EditShopActivity a = start(EditShopActivity.class);
        waitFor(() -> "花漾美容总店".equals(text(a, R.id.et_name)));
        assertEquals(View.GONE, a.findViewById(R.id.tv_shop).getVisibility());
        assertNull(request("Shopservice/mrynameedit").fields.get("store_id"));

        ((EditText) a.findViewById(R.id.et_name)).setText("");
        // An empty name stops the save with the name dialog before the image is looked at.
        a.findViewById(R.id.tv_save).performClick();
        assertTrue(hasText(latestDialog().getWindow().getDecorView(), "店铺名字不能为空"));
        ((EditText) a.findViewById(R.id.et_name)).setText("花漾美容总店");
        a.findViewById(R.id.tv_save).performClick();
        assertTrue(hasText(latestDialog().getWindow().getDecorView(), "店铺图片不能为空"));
        // With no image set the save stops before uploading, so no upload request exists.
        assertNull(request("File/uploadPicture"));

        ((ImageView) a.findViewById(R.id.iv_shop)).setImageBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // An 8x8 bitmap gives the image view a picture and lets the save get past the image check.
        // Only the save endpoint fails here, so the error comes from the save, and the form must
        // stay open.
        server.answer("api/Shopservice/savemrynameitem", FAILED);
        a.findViewById(R.id.tv_save).performClick();
        waitFor(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        // Now the upload itself fails, which gives the image-upload toast instead of the server
        // message.
        server.answer("api/File/uploadPicture", FAILED);
        a.findViewById(R.id.tv_save).performClick();
        waitFor(() -> "店铺图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bossPicksTheStoreOfTheForms() throws Exception {
        login(1);
        final EditShopActivity edit = start(EditShopActivity.class);
        waitFor(() -> request("Shopservice/mrynameedit") != null && "花漾美容总店".equals(text(edit, R.id.et_name)));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tv_shop).getVisibility());
        // As boss, the load request carries store_id 101, the first store of login's list.
        assertEquals("101", request("Shopservice/mrynameedit").fields.get("store_id"));

        final MySetRequestActivity a = start(MySetRequestActivity.class);
        final RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_set_request_ob);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        a.findViewById(R.id.tv_set_request_title).performClick();
        // The store choice opens as a popup window, found as the application shadow's latest
        // popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView stores = (ListView) popup.getContentView().findViewById(R.id.list_view);
        // Picking row 1 selects store 102, which must refetch the request info with that id and
        // put the store's name in the title.
        stores.performItemClick(row(stores, 1), 1, 1);
        waitFor(() -> request("Shopservice/getrequestinfo", "store_id", "102") != null);
        assertEquals("花漾美容万达店", text(a, R.id.tv_set_request_title));

        // 请求失败时弹出服务器的提示
        server.answer("Zhmapi/Shopservice/setrequest", FAILED);
        // measure and layout give the RecyclerView child views; without them getChildAt(0) would
        // find no row to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.set_request_item_tv_set).performClick();
        waitFor(() -> latestDialog() != null && hasText(latestDialog().getWindow().getDecorView(), "操作失败"));
    }

    @Test
    public void deanLoadsRequestStaffWithoutAStore() throws Exception {
        login(2);
        final MySetRequestActivity a = start(MySetRequestActivity.class);
        final RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_set_request_ob);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // As dean, the request info goes out without a store_id, and the store list is never
        // fetched.
        assertNull(request("Shopservice/getrequestinfo").fields.get("store_id"));
        assertNull(request("Work/fendianlist"));
        a.findViewById(R.id.tv_set_request_title).performClick();
        // ButterKnife takes clicks again once the main looper has run
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After the looper has run, still no popup exists, so a dean's title click offers no store
        // choice.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
