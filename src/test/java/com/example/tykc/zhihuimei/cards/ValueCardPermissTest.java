/*
 * Tests the value-card permission switch. Its starting state comes from the stored isOpenValueCard
 * flag, and each change sends authority_open with the new state. The stored flag changes only when
 * the server accepts. A refused change shows 网络失败, turns the switch back and leaves the flag at 1,
 * and a later toggle still reaches the server.
 */
package com.example.tykc.zhihuimei.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.ui.activity.ValueCradsPermissActivity;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 储值卡权限: 开关把状态发给服务器，成功后记住；服务器拒绝时开关退回。
 */
public class ValueCardPermissTest extends CardsTestBase {

    @Test
    public void theBossOpensValueCardIssuing() {
        // The flag is stored before the screen opens so that the switch starts off.
        SPUtil.putString(RuntimeEnvironment.getApplication(), "isOpenValueCard", "0");
        ValueCradsPermissActivity a = open(ValueCradsPermissActivity.class, null);
        SwitchButton sw = a.findViewById(R.id.ss_cards_permiss);
        assertFalse(sw.isChecked());
        sw.setChecked(true);
        waitFor(() -> "状态成功".equals(ShadowToast.getTextOfLatestToast()));
        // state 1 opens issuing, and after success the flag is stored as the same 1.
        assertEquals("1", server.lastRequest("Shopservice/authority_open").fields.get("state"));
        assertEquals("1", SPUtil.getString(a, "isOpenValueCard", null));
    }

    @Test
    public void aRefusedChangeTurnsTheSwitchBack() {
        SPUtil.putString(RuntimeEnvironment.getApplication(), "isOpenValueCard", "1");
        // A reply with code 0 counts as a refusal, so the switch is put back.
        server.answer("Zhmapi/Shopservice/authority_open", "{\"code\":\"0\",\"message\":\"无权限\"}");
        ValueCradsPermissActivity a = open(ValueCradsPermissActivity.class, null);
        SwitchButton sw = a.findViewById(R.id.ss_cards_permiss);
        assertTrue(sw.isChecked());
        sw.setChecked(false);
        waitFor(() -> "网络失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sw.isChecked());
        assertEquals("1", SPUtil.getString(a, "isOpenValueCard", null));
        // 之后的切换照样发给服务器
        sw.setChecked(false);
        // This waits for the second refused request; after settling, the count must still be two,
        // so turning the switch back by itself sends nothing.
        waitFor(() -> server.requests().stream().filter(r -> r.path.endsWith("authority_open")).count() == 2);
        settle();
        // The second refusal also returns the switch to on.
        assertTrue(sw.isChecked());
        assertEquals(2, server.requests().stream().filter(r -> r.path.endsWith("authority_open")).count());
    }
}
