/*
 * Opens the once-card and set-card list screens, checks the list request and the row contents,
 * then taps a row into the editor. The editor must be prefilled from that card; the test then
 * either saves a change or deletes the card and checks the request. The first test switches the
 * login to type group 1, replacing the base class's group 2, and expects the first store's name
 * and id 101 in the list request.
 */
package com.example.tykc.zhihuimei.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.ui.activity.AddProjectOnceCardActivity;
import com.example.tykc.zhihuimei.ui.activity.AddSetCardActivity;
import com.example.tykc.zhihuimei.ui.activity.EditProjectOnceCardActivity;
import com.example.tykc.zhihuimei.ui.activity.EditSetCardActivity;

import org.junit.Test;

import standin.StandInServer;

/**
 * 编辑卡项: 从次卡 / 套卡列表点开一张卡，修改后保存或删除。
 */
public class EditCardTest extends CardsTestBase {

    @Test
    public void aBossEditsAOnceCardOfTheFirstStore() {
        // This is set before the list opens, so the screen reads type group 1 while it starts.
        ConfigUtils.putTypeGroup(1);
        EditProjectOnceCardActivity list = open(EditProjectOnceCardActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.list_view);
        // Rows arrive from getmcard after the screen opens, and the checks below need all three
        // rows present.
        waitForRows(rows, 3);
        assertEquals("花漾美容总店", ((android.widget.TextView) list.findViewById(R.id.tv_shop)).getText().toString());
        assertEquals("101", server.lastRequest("Shopservice/getmcard").fields.get("store_id"));
        assertEquals("1", server.lastRequest("Shopservice/getmcard").fields.get("type"));
        assertEquals("玻尿酸补水10次卡", text(row(rows, 0), R.id.tv_card_name));
        // A card with no end date shows as 永久, and for the same card the editor below has the term
        // box checked.
        assertEquals("永久", text(row(rows, 0), R.id.tv_card_validity));

        row(rows, 0).performClick();
        AddProjectOnceCardActivity a = follow(list, AddProjectOnceCardActivity.class);
        View screen = a.getWindow().getDecorView();
        assertEquals("玻尿酸补水10次卡", text(screen, R.id.et_card_name));
        assertEquals("10", text(screen, R.id.et_card_num));
        assertTrue(((CheckBox) a.findViewById(R.id.cb_term)).isChecked());
        ((EditText) a.findViewById(R.id.et_card_num)).setText("12");
        // Editing saves through tv_card_save rather than btn_delete, and the request reuses
        // mcardadd with the card's id 301 added.
        a.findViewById(R.id.tv_card_save).performClick();
        waitFor(a::isFinishing);
        StandInServer.Request r = server.lastRequest("Shopservice/mcardadd");
        assertEquals("301", r.fields.get("id"));
        assertEquals("12", r.fields.get("num"));
        assertEquals("101", r.fields.get("store_id"));
        assertEquals("1", r.fields.get("type"));
    }

    @Test
    public void aSetCardIsOpenedFromTheListAndDeleted() {
        EditSetCardActivity list = open(EditSetCardActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.list_view);
        waitForRows(rows, 3);
        assertEquals("2", server.lastRequest("Shopservice/getmcard").fields.get("type"));
        // The nested list in row 1 holds the set card's four projects.
        RecyclerView projects = row(rows, 1).findViewById(R.id.rlv_has_project);
        assertEquals(4, projects.getAdapter().getItemCount());

        row(rows, 1).performClick();
        AddSetCardActivity a = follow(list, AddSetCardActivity.class);
        View screen = a.getWindow().getDecorView();
        assertEquals("肩颈舒缓套卡", text(screen, R.id.et_card_name));
        assertEquals("2027年12月31日", text(screen, R.id.tv_effective_time));
        // In edit mode btn_delete reads 删除 and deletes the card; in create mode the same button
        // reads 保存 and saves.
        assertEquals("删除", text(screen, R.id.btn_delete));
        a.findViewById(R.id.btn_delete).performClick();
        waitFor(a::isFinishing);
        // Deleting sends the card id 302 to mcarddel, and the editor then closes.
        assertEquals("302", server.lastRequest("Shopservice/mcarddel").fields.get("id"));
    }
}
