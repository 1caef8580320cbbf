/*
 * Robolectric tests of the nursing and service record screens: a customer's nursing log, the
 * NursingLogAdapter rows, service records with their tabs and paging, the card choice that must
 * cover the service project, and the service log detail page. Most tests build an activity from an
 * intent with Robolectric.buildActivity and then either wait for the stub server's answer or idle
 * the main looper before reading views. Server-backed screens are checked through
 * server.lastRequest fields, and the local screens through adapter counts and the started or
 * result intents.
 */
package com.example.tykc.zhihuimei.nursing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.NursingLogAdapter;
import com.example.tykc.zhihuimei.bean.NursingBean;
import com.example.tykc.zhihuimei.ui.activity.CustomerCardListActivity;
import com.example.tykc.zhihuimei.ui.activity.NursingLogActivity;
import com.example.tykc.zhihuimei.ui.activity.SeeServiceLogActivity;
import com.example.tykc.zhihuimei.ui.activity.ServiceLogDetailActivity;
import com.example.tykc.zhihuimei.ui.activity.ServiceRecordActivity;

import java.io.Serializable;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class NursingRecordsTest extends NursingTestBase {

    private NursingLogActivity openLog() {
        // NursingLogActivity reads the customer from the customerID extra and sends it as cid to
        // Nurse/custshop_details.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NursingLogActivity.class).putExtra("customerID", "3001");
        return Robolectric.buildActivity(NursingLogActivity.class, intent).setup().get();
    }

    /** From the customer's detail page (护理/服务日志). */
    @Test
    public void beauticianReadsTheCustomersNursingLog() {
        NursingLogActivity activity = openLog();
        RecyclerView list = activity.findViewById(R.id.rv_view);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("3001", server.lastRequest("Nurse/custshop_details").fields.get("cid"));
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
        View first = list.getChildAt(0);
        assertEquals("顾客: 张晓雨", ((TextView) first.findViewById(R.id.see_ju_item_tv_c_name)).getText().toString());
        // The first log shows its second picture slot and leaves the third INVISIBLE rather than
        // GONE.
        assertEquals(View.VISIBLE, first.findViewById(R.id.see_ju_item_iv_2).getVisibility());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.see_ju_item_iv_3).getVisibility());
    }

    /** NursingLogAdapter: a row shows its bean's pictures; a reused row for a bean without pictures is left empty. */
    @Test
    public void nursingLogRowsShowTheBeansPictures() {
        NursingBean two = new NursingBean();
        two.setImages(new int[]{R.mipmap.banner1, R.mipmap.banner2});
        NursingLogAdapter adapter = new NursingLogAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(two, new NursingBean()));
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        // A fresh row for the bean with two images holds two child views. Reusing that row for a
        // bean without images must clear it to zero children rather than keep the old pictures.
        ViewGroup row = (ViewGroup) adapter.getView(0, null, list);
        assertEquals(2, row.getChildCount());
        assertEquals(0, ((ViewGroup) adapter.getView(1, row, list)).getChildCount());
    }

    @Test
    public void emptyLogShowsTheEmptyView() {
        // A LIST_ERROR answer must leave the list with no rows and show the empty view.
        server.answer("Zhmapi/Nurse/custshop_details", "{\"code\":\"LIST_ERROR\",\"message\":\"暂无数据\"}");
        NursingLogActivity activity = openLog();
        waitFor(() -> server.lastRequest("Nurse/custshop_details") != null && activity.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_view)).getChildCount());
    }

    /** Service records: types 1 and 3 show only the service items; "查看更多" shows one more each time. */
    @Test
    public void serviceRecordsShowServiceItemsAndPurchaseRecords() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceRecordActivity.class).putExtra("type", 2).putExtra("cusId", "3001");
        ServiceRecordActivity activity = Robolectric.buildActivity(ServiceRecordActivity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tl_service_record);
        // type 2 gives two tabs, the second being 购买记录.
        assertEquals(2, tabs.getTabCount());
        assertEquals("购买记录", tabs.getTabAt(1).getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView items = activity.findViewById(R.id.rv_service_list);
        assertEquals(1, items.getAdapter().getItemCount());
        TextView more = activity.findViewById(R.id.tv_see_more_service);
        for (int i = 0; i < 4; i++) {
            more.performClick();
        }
        // Starting from 1 item, each of the 4 taps adds one, giving 5, after which the link reads
        // 已经到底啦！.
        assertEquals(5, items.getAdapter().getItemCount());
        assertEquals("已经到底啦！", more.getText().toString());

        intent.putExtra("type", 1);
        activity = Robolectric.buildActivity(ServiceRecordActivity.class, intent).setup().get();
        // Rebuilding with type 1 from the same intent gives a single tab.
        assertEquals(1, ((TabLayout) activity.findViewById(R.id.tl_service_record)).getTabCount());
    }

    /** A card can be used only when it covers the service project. */
    @Test
    public void onlyACardCoveringTheProjectCanBeChosen() {
        Bundle data = new Bundle();
        // The cards come from the shared customer fixture and are wrapped in a Bundle under the
        // data extra, together with the name used in the title.
        data.putSerializable("card_list", (Serializable) customer().getMcardlist());
        data.putString("cus_name", "张晓雨");
        data.putString("serviceProject", "肩颈放松");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerCardListActivity.class).putExtra("data", data);
        CustomerCardListActivity activity = Robolectric.buildActivity(CustomerCardListActivity.class, intent).setup().get();
        assertEquals("张晓雨的会员卡", text(activity, R.id.tv_title));
        RecyclerView cards = activity.findViewById(R.id.rcy_customer_card);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With the project 肩颈放松 the first card is refused: the activity stays open and a dialog is
        // shown.
        cards.getChildAt(0).performClick();
        assertEquals(false, activity.isFinishing());
        assertEquals(true, ShadowDialog.getLatestDialog() != null);

        data.putString("serviceProject", "深层补水");
        intent.putExtra("data", data);
        activity = Robolectric.buildActivity(CustomerCardListActivity.class, intent).setup().get();
        cards = activity.findViewById(R.id.rcy_customer_card);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With 深层补水 the same card is accepted, and the activity returns RESULT_OK with a data
        // bundle whose id is 501.
        cards.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("501", shadowOf(activity).getResultIntent().getBundleExtra("data").getString("id"));
    }

    /** The service log page (reached from the C8 device page): 查看更多 shows every row, 查看日志 opens the log. */
    @Test
    public void serviceLogDetailExpandsAndOpensTheLog() {
        // Built without extras, the page starts with 1 visible row; tv_more expands it to 100 rows
        // and hides itself.
        ServiceLogDetailActivity activity = Robolectric.buildActivity(ServiceLogDetailActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        tap(activity.findViewById(R.id.tv_more));
        assertEquals(100, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_more).getVisibility());
        tap(activity.findViewById(R.id.service_log_see));
        // The log button starts SeeServiceLogActivity.
        assertEquals(SeeServiceLogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
