/*
 * Covers two return-visit screens reached from a customer. VisitLogActivity is started with
 * customer id and shop name extras and lists that customer's visits, and a null `log` answer makes
 * it show its empty view. CustomersReturnVisitActivity is started with a CustomerInfoBean, fills
 * the header and tags from it, rejects empty content, hands SMS sending to the system through
 * ACTION_SENDTO and posts create_visit with the customer's ids.
 */
package com.example.tykc.zhihuimei.journals;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.CustomerInfoBean;
import com.example.tykc.zhihuimei.ui.activity.CustomersReturnVisitActivity;
import com.example.tykc.zhihuimei.ui.activity.VisitLogActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.Test;

/**
 * 顾客页上的回访：顾客的回访记录；给这位顾客写回访（extras 与顾客详情页给的一样）。
 */
public class CustomerVisitTest extends JournalsTestBase {

    /**
     * Uses the very JSON file the server serves for Work/customerinfo, decoded as UTF-8 and read
     * through the app's Gson. The path is relative, so the test has to run with the module
     * directory as its working directory.
     */
    private static CustomerInfoBean customer() throws Exception {
        return bean(new String(Files.readAllBytes(Paths.get("stubs/server/data/Zhmapi/Work/customerinfo.json")), StandardCharsets.UTF_8),
                CustomerInfoBean.class);
    }

    @Test
    public void theCustomersVisitHistory() throws Exception {
        loggedIn(3);
        Bundle extras = new Bundle();
        extras.putString("customerID", "3001");
        extras.putString("shopName", "花漾美容总店");
        VisitLogActivity a = start(VisitLogActivity.class, new Intent().putExtras(extras));
        RecyclerView rv = a.findViewById(R.id.visit_log_rv);
        waitFor(() -> rows(rv) == 2);
        // The `customerID` extra is sent to the server as `cid`.
        assertEquals("3001", sent("Zhmapi/Visit/custvs_details").get("cid"));
        // The run of spaces between shop and role is part of the rendered text and must match
        // exactly.
        assertEquals("花漾美容总店          美容师", text(row(rv, 0), R.id.see_visit_item_tv_2));
        assertEquals("短信回访", text(row(rv, 0), R.id.see_visit_item_tv_4));
        assertEquals("林美华", text(row(rv, 0), R.id.see_visit_item_tv_8));
        assertEquals("微信回访", text(row(rv, 1), R.id.see_visit_item_tv_4));
        // A visit without comments shows a comment count of "0", not an empty field.
        assertEquals("0", text(row(rv, 1), R.id.see_visit_item_tv_7));

        // The override only affects screens started after it, so a second activity is started with
        // the same extras.
        server.answer("Zhmapi/Visit/custvs_details", "{\"code\":\"LIST_SUCCESS\",\"data\":{\"log\":null}}");
        VisitLogActivity none = start(VisitLogActivity.class, new Intent().putExtras(extras));
        waitFor(() -> none.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void writeAReturnVisitToTheCustomer() throws Exception {
        loggedIn(3);
        CustomersReturnVisitActivity a = start(CustomersReturnVisitActivity.class, new Intent().putExtra("customer", customer()));
        assertEquals("顾客回访", text(a, R.id.tv_title));
        assertEquals("张晓雨", text(a, R.id.tv_cus_name));
        // 三个标签：左边两个，右边一个
        assertEquals("爱美", text(a, R.id.tv_cus_left_tag_one));
        assertEquals("常客", text(a, R.id.tv_cus_left_tag_two));
        assertEquals("敏感肌", text(a, R.id.tv_cus_right_tag_one));
        // The customer has three tags, so the fourth tag slot is hidden instead of left blank.
        assertEquals(View.GONE, a.findViewById(R.id.tv_cus_right_tag_two).getVisibility());
        // Waiting for the template list's adapter ensures the screen's own request has been
        // handled before the release button is tried.
        waitFor(() -> ((ListView) a.findViewById(R.id.lv_modal_visit)).getAdapter() != null);

        click(a, R.id.visit_review_release_bt);
        // With empty content, no channel dialog opens and only the toast appears.
        assertEquals("请填写完整回访内容！！！", toast());
        type(a, R.id.visit_review_et_describe, "晓雨您好，护理后注意多喝水。");
        click(a, R.id.visit_review_release_bt);
        // Choosing SMS opens the system SMS app addressed to the customer's phone number and also
        // posts the visit. The post is expected to carry send_model 1, while the WeChat choice in
        // VisitDiaryTest sends 2.
        clickText(latestDialog(), "短信");
        Intent sms = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13812345601", sms.getDataString());
        waitFor(a::isFinishing);
        Map<String, String> sent = sent("Zhmapi/visit/create_visit");
        assertEquals("1", sent.get("send_model"));
        assertEquals("3001", sent.get("cus_id"));
        // Store 101 is taken from the customer bean, not from a store picker.
        assertEquals("101", sent.get("store_id"));
        assertEquals("晓雨您好，护理后注意多喝水。", sent.get("content"));
    }
}
