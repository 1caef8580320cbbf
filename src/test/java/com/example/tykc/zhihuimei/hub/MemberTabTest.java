package com.example.tykc.zhihuimei.hub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.ui.activity.MainActivityNewActivity;
import com.example.tykc.zhihuimei.ui.activity.member.MemberDetialActivity;

import org.junit.Test;

import java.time.Duration;

/**
 * 会员标签：门店顾客列表 → 会员详情。
 */
public class MemberTabTest extends HubTestBase {

    @Test
    public void memberListOpensMemberDetail() throws Exception {
        loggedIn(3);
        MainActivityNewActivity hub = start(MainActivityNewActivity.class);
        ((TabLayout) hub.findViewById(R.id.main_tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = hub.findViewById(R.id.rcy_member_list);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null;
        });
        assertEquals("1", server.lastRequest("Work/getcustomerlist").fields.get("is_store"));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(MemberDetialActivity.class.getName(), next.getComponent().getClassName());
        MemberDetialActivity detail = start(MemberDetialActivity.class, next);
        TextView name = detail.findViewById(R.id.tv_member_name);
        waitFor(() -> "张晓雨".equals(name.getText().toString()));
        assertEquals("3001", server.lastRequest("Work/customerinfo").fields.get("customer_id"));
    }
}
