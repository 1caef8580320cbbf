/*
 * Walks the issue-card flow on the card management screen. The right-hand title button toggles
 * from 办卡 into a selection mode that swaps in a checkbox adapter; pressing it again, now reading
 * 确定, launches the customer picker with the checked cards. The test checks the toggle text, the
 * chosen cards carried in the intent extra, and that the customer screen can start from that
 * intent.
 */
package com.example.tykc.zhihuimei.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.ProjectOnceCardCBAdapter;
import com.example.tykc.zhihuimei.bean.CardBean;
import com.example.tykc.zhihuimei.ui.activity.CardManagementActivity;
import com.example.tykc.zhihuimei.ui.activity.DeanCustomerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * 卡项管理 → 办卡：勾选项目次卡，确定后带着所选卡项去选顾客（院长为 DeanCustomerActivity）。
 */
public class IssueCardTest extends CardsTestBase {

    @Test
    public void deanPicksAOnceCardAndGoesOnToPickTheCustomer() {
        CardManagementActivity cards = open(CardManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CardManagementActivity.class));
        TextView issue = cards.findViewById(R.id.tv_right);
        assertEquals("办卡", issue.getText().toString());
        RecyclerView list = cards.findViewById(R.id.rlv_project_card);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals("1001", server.lastRequest("Shopservice/getmcard").fields.get("uid"));

        issue.performClick();
        // Idling the main looper lets the toggle take effect before the button text and the
        // adapter are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("确定", issue.getText().toString());
        waitFor(() -> list.getAdapter() instanceof ProjectOnceCardCBAdapter);
        ((CheckBox) row(list, 0).findViewById(R.id.cb_select_add_once_card)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();

        issue.performClick();
        // The second press starts the customer screen and flips the button back to 办卡, which the
        // test checks after reading the intent.
        Intent next = shadowOf(cards).getNextStartedActivity();
        assertEquals(DeanCustomerActivity.class.getName(), next.getComponent().getClassName());
        // selectCards is a serialized list, and here it holds only the one checked card.
        List<CardBean.DataEntity> picked = (List<CardBean.DataEntity>) next.getSerializableExtra("selectCards");
        assertEquals(1, picked.size());
        assertEquals("玻尿酸补水10次卡", picked.get(0).getCard_name());
        assertEquals("办卡", issue.getText().toString());

        // Opening the activity with the captured intent shows that the customer screen can start
        // from the extras it was given.
        DeanCustomerActivity customers = open(DeanCustomerActivity.class, next);
        assertTrue(customers.findViewById(R.id.tv_title).isShown());
    }
}
