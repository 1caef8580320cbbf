/*
 * Robolectric tests of the branch-store screens, built on StaffTestBase. The login(1) cases act as
 * the boss and login(2) as the dean. Each test starts an activity, polls with waitFor until
 * asynchronous answers show on screen, then checks the screen text and the form fields recorded in
 * requests. The find helper locates a dialog button by its exact label, because the test does not
 * know the button's id.
 */
package com.example.tykc.zhihuimei.shops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.StoreDetailBean;
import com.example.tykc.zhihuimei.fragment.AuditFragment;
import com.example.tykc.zhihuimei.fragment.BranchOfficeFragment;
import com.example.tykc.zhihuimei.fragment.ShopDetailActivity;
import com.example.tykc.zhihuimei.staff.StaffTestBase;
import com.example.tykc.zhihuimei.ui.activity.BranchOfficeActivity;
import com.example.tykc.zhihuimei.ui.activity.EditShopActivity;
import com.example.tykc.zhihuimei.ui.activity.MySetRequestActivity;
import com.example.tykc.zhihuimei.ui.activity.StaffListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * 门店与分店: 老板看分店列表和分店详情、审核待审核的店铺、修改店铺信息、设置请求对象。
 */
public class ShopsJobsTest extends StaffTestBase {

    @Test
    public void bossListsBranchesAndOpensADetail() throws Exception {
        // Role 1 is used for the boss cases in this class.
        login(1);
        BranchOfficeActivity a = start(BranchOfficeActivity.class);
        BranchOfficeFragment branches = page(a.getWindow().getDecorView(), R.id.view_pager, 0);
        final ListView list = (ListView) branches.getView().findViewById(R.id.list_view);
        waitFor(() -> count(list) == 2);
        // The first page is requested as page 1 with a page size of 10.
        assertEquals("1", request("api/Work/fendianlist", "pagesize", "10").fields.get("page"));
        View first = row(list, 0);
        assertEquals("花漾美容总店", text(first, R.id.tv_shop_name));
        assertEquals("王芳", text(first, R.id.tv_name));

        // Position 0 with id 0 acts like a tap on the first row and opens that store's detail.
        list.performItemClick(first, 0, 0);
        final ShopDetailActivity detail = follow(a, ShopDetailActivity.class);
        // The detail data arrives asynchronously, so the customer count is the signal that all
        // fields are filled.
        waitFor(() -> "128".equals(text(detail, R.id.tv_customer_num)));
        assertEquals("101", request("Work/fendianinfo").fields.get("store_id"));
        assertEquals("花漾美容总店", text(detail, R.id.tv_store_name));
        assertEquals("0571-86001234", text(detail, R.id.tv_phone));
        assertEquals("8", text(detail, R.id.tc_staff_num));

        // The staff list receives the store detail as the Serializable extra "dean", and its
        // shopowner is read back here.
        detail.findViewById(R.id.btn_setup_dean).performClick();
        StaffListActivity staff = follow(detail, StaffListActivity.class);
        assertEquals("11", ((StoreDetailBean.Data) staff.getIntent().getSerializableExtra("dean")).getShopowner());
    }

    @Test
    public void bossApprovesAndRejectsWaitingStores() throws Exception {
        login(1);
        BranchOfficeActivity a = start(BranchOfficeActivity.class);
        // Page 1 of the pager is the audit fragment; its list request carries is_sq=1.
        AuditFragment audit = page(a.getWindow().getDecorView(), R.id.view_pager, 1);
        final ListView list = (ListView) audit.getView().findViewById(R.id.list_view);
        waitFor(() -> count(list) == 2);
        assertNotNull(request("api/Work/fendianlist", "is_sq", "1"));

        // Approve sends type 1 and reject sends type -1, and each sends the store_id of its own
        // row.
        row(list, 0).findViewById(R.id.btn_commit).performClick();
        waitFor(() -> "审核成功".equals(ShadowToast.getTextOfLatestToast()));
        StandInServer.Request approve = request("Work/shstore");
        assertEquals("101", approve.fields.get("store_id"));
        assertEquals("1", approve.fields.get("type"));
        // 每次审核后列表重新加载
        waitFor(() -> count(list) == 2);

        row(list, 1).findViewById(R.id.btn_reject).performClick();
        waitFor(() -> "驳回成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("102", request("Work/shstore", "type", "-1").fields.get("store_id"));
    }

    @Test
    public void deanEditsTheStoreInfo() throws Exception {
        // Role 2 is the dean, who edits their own store.
        login(2);
        final EditShopActivity a = start(EditShopActivity.class);
        waitFor(() -> "花漾美容总店".equals(text(a, R.id.et_name)));
        assertEquals("浙江省杭州市西湖区", text(a, R.id.tv_province));

        // 选择省市区
        a.findViewById(R.id.ll_province).performClick();
        // The picker appears asynchronously. The test waits until it is showing with its title,
        // then clicks the button labelled with that text, and checks that the region data request
        // was sent.
        waitFor(() -> latestDialog() != null && latestDialog().isShowing() && hasText(latestDialog().getWindow().getDecorView(), "城市选择"));
        find(latestDialog().getWindow().getDecorView(), "确定").performClick();
        assertNotNull(request("api/Shop/linkage"));

        // 选好并裁剪的店铺照片
        ((ImageView) a.findViewById(R.id.iv_shop)).setImageBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        ((android.widget.EditText) a.findViewById(R.id.et_phone)).setText("0571-86009999");
        // Saving uploads the picture first and then sends the save request, which the test checks
        // only after the activity finishes.
        a.findViewById(R.id.tv_save).performClick();
        waitFor(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(request("File/uploadPicture"));
        StandInServer.Request save = request("Shopservice/savemrynameitem");
        assertEquals("8801", save.fields.get("es_photo"));
        assertEquals("101", save.fields.get("id"));
        assertEquals("0571-86009999", save.fields.get("tel"));
        assertEquals("文三路88号", save.fields.get("address"));
        // The city and area come from confirming the picker without changing its choice.
        assertEquals("1101", save.fields.get("city"));
        assertEquals("110105", save.fields.get("area"));
    }

    @Test
    public void deanSavesOnlyANewPhoneAndKeepsTheStoreRegion() throws Exception {
        login(2);
        // 地址里有 "null" 字样, 照片为 null
        server.answer("api/Shopservice/mrynameedit", "{\"code\":\"LIST_SUCCESS\",\"message\":\"获取成功\",\"data\":[{\"id\":\"101\","
                + "\"store_name\":\"花漾美容总店\",\"thumb\":null,\"tel\":\"0571-86001234\",\"province\":\"11\",\"city\":\"1101\",\"area\":\"110105\","
                + "\"provincename\":\"浙江省\",\"cityname\":\"杭州市\",\"areaname\":\"西湖区\",\"address\":\"annull路8号\"}]}");
        final EditShopActivity a = start(EditShopActivity.class);
        waitFor(() -> "花漾美容总店".equals(text(a, R.id.et_name)));
        assertEquals("annull路8号", text(a, R.id.et_address));

        // 不打开省市区选择, 只改电话
        ((ImageView) a.findViewById(R.id.iv_shop)).setImageBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        ((android.widget.EditText) a.findViewById(R.id.et_phone)).setText("0571-86009999");
        a.findViewById(R.id.tv_save).performClick();
        waitFor(a::isFinishing);
        // Because the picker was never opened, province, city and area must be sent exactly as
        // they were loaded.
        StandInServer.Request save = request("Shopservice/savemrynameitem");
        assertEquals("0571-86009999", save.fields.get("tel"));
        assertEquals("annull路8号", save.fields.get("address"));
        assertEquals("11", save.fields.get("province"));
        assertEquals("1101", save.fields.get("city"));
        assertEquals("110105", save.fields.get("area"));
    }

    /**
     * A depth-first search that returns the first TextView, in child order, whose whole text
     * equals the label. It returns null if no view matches.
     */
    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void bossSetsWhichStaffHandleRequests() throws Exception {
        login(1);
        final MySetRequestActivity a = start(MySetRequestActivity.class);
        final RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_set_request_ob);
        // The adapter count and the title are polled together so that both answers have arrived.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && "花漾美容总店".equals(text(a, R.id.tv_set_request_title)));
        assertEquals("101", request("Shopservice/getrequestinfo").fields.get("store_id"));
        // A manual measure and layout at 1080x1920 makes the RecyclerView create child views, so
        // getChildAt(0) is the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View first = list.getChildAt(0);
        assertEquals("李美美/女 26岁", text(first, R.id.set_request_item_tv_name));

        // Setting the first row sends its id 21 with is_request 1, and the button label switches
        // to the cancel text.
        first.findViewById(R.id.set_request_item_tv_set).performClick();
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        StandInServer.Request set = request("Shopservice/setrequest");
        assertEquals("21", set.fields.get("id"));
        assertEquals("1", set.fields.get("is_request"));
        assertEquals("取消请求对象", text(first, R.id.set_request_item_tv_set));
        // 设置后重新加载列表
        waitFor(() -> server.requests().stream().filter(r -> r.path.endsWith("getrequestinfo")).count() >= 2);
    }
}
