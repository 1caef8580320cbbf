/*
 * Checks the purchase record screen's two pager pages, once cards first and set cards second. Each
 * list loads three rows, and tapping a row starts the matching editor with isEdit set and the card
 * passed as a serialized extra. The set page is reached by setting the pager item, after which a
 * getmcard request with type 2 must appear among all recorded requests.
 */
package com.example.tykc.zhihuimei.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.CardBean;
import com.example.tykc.zhihuimei.ui.activity.AddProjectOnceCardActivity;
import com.example.tykc.zhihuimei.ui.activity.AddSetCardActivity;
import com.example.tykc.zhihuimei.ui.activity.PurchaseRecordActivity;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/**
 * 购卡记录: 次卡、套卡两页列表，点一张卡打开它的编辑页。
 */
public class PurchaseRecordTest extends CardsTestBase {

    @Test
    public void purchasedOnceAndSetCardsAreListedAndOpen() {
        PurchaseRecordActivity a = open(PurchaseRecordActivity.class, null);
        ViewPager pager = a.findViewById(R.id.vp_purchase_record);
        // Both pages use the same list id, so each list is found through its own pager child, and
        // page 0 is the once-card list.
        RecyclerView once = pager.getChildAt(0).findViewById(R.id.rlv_project_card);
        waitForRows(once, 3);
        assertEquals("玻尿酸补水10次卡", text(row(once, 0), R.id.tv_card_name));
        assertEquals("10次", text(row(once, 0), R.id.tv_card_num));
        row(once, 0).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(AddProjectOnceCardActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("isEdit", false));
        // The card extra carries the whole entry; 301 is the first once card, the same one the
        // edit tests open.
        assertEquals("301", ((CardBean.DataEntity) edit.getSerializableExtra("card")).getId());

        pager.setCurrentItem(1);
        RecyclerView sets = pager.getChildAt(1).findViewById(R.id.rlv_project_card);
        waitForRows(sets, 3);
        // This searches every request for a getmcard with type 2 instead of using lastRequest, so
        // the set page's load counts no matter which getmcard call came last.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("getmcard") && "2".equals(r.fields.get("type"))));
        row(sets, 1).performClick();
        Intent editSet = shadowOf(a).getNextStartedActivity();
        assertEquals(AddSetCardActivity.class.getName(), editSet.getComponent().getClassName());
        // Row 1 of the set list opens the set editor for card 302.
        assertEquals("302", ((CardBean.DataEntity) editSet.getSerializableExtra("card")).getId());
    }
}
