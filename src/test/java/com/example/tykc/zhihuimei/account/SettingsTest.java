/*
 * Checks the settings area for a logged-in group 1 user whose uid is 1001: logout, the
 * safe-setting path to account binding, the about page and feedback. Each test builds its screen
 * directly. It then checks what the screen shows, or whether it finished, together with the
 * request the server received.
 */
package com.example.tykc.zhihuimei.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CompoundButton;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.ui.activity.AboutMeActivity;
import com.example.tykc.zhihuimei.ui.activity.AccountBindActivity;
import com.example.tykc.zhihuimei.ui.activity.FeedbackActivity;
import com.example.tykc.zhihuimei.ui.activity.SafeSettingActivity;
import com.example.tykc.zhihuimei.ui.activity.SettingActivity;
import com.example.tykc.zhihuimei.ui.login.LoginActivity;

import java.util.Map;

import org.junit.Test;

public class SettingsTest extends AccountTestBase {

    @Test
    public void logoutGoesBackToLogin() throws Exception {
        loggedIn(1);
        SettingActivity a = start(SettingActivity.class);
        // Logout sends the uid, empties the stored token, and finishes settings after starting the
        // login screen.
        click(a, R.id.btn_logout);
        waitFor(() -> started(a, LoginActivity.class));
        assertEquals("1001", sent("User/logout").get("uid"));
        assertEquals("", ConfigUtils.getToken());
        assertTrue(a.isFinishing());
    }

    @Test
    public void safeSettingOpensAccountBinding() throws Exception {
        loggedIn(1);
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.lay_safe_setting);
        SafeSettingActivity safe = follow(setting, SafeSettingActivity.class);
        click(safe, R.id.lay_account_bind);
        AccountBindActivity a = follow(safe, AccountBindActivity.class);
        CompoundButton weixin = (CompoundButton) a.findViewById(R.id.account_bing_csb_wei);
        // The switch state comes in with the User/thirdland reply. account_bing_csb_wei ends
        // checked and disabled, while account_bing_csb_qq stays unchecked.
        waitFor(weixin::isChecked);
        assertFalse(weixin.isEnabled());
        assertFalse(((CompoundButton) a.findViewById(R.id.account_bing_csb_qq)).isChecked());
        assertEquals("1001", sent("User/thirdland").get("uid"));
    }

    @Test
    public void aboutLoads() throws Exception {
        loggedIn(1);
        AboutMeActivity a = start(AboutMeActivity.class);
        assertEquals("关于我们", text(a, R.id.tv_title));
        // The title is set without waiting, while the details request goes out with id 85.
        waitFor(() -> sent("Aboutus/xiangqing") != null);
        assertEquals("85", sent("Aboutus/xiangqing").get("id"));
    }

    @Test
    public void feedbackIsSent() throws Exception {
        loggedIn(1);
        FeedbackActivity a = start(FeedbackActivity.class);
        type(a, R.id.et_feedback, "希望增加预约提醒");
        click(a, R.id.tv_send);
        waitFor(a::isFinishing);
        Map<String, String> sent = sent("User/feedback");
        assertEquals("希望增加预约提醒", sent.get("content"));
        // With no picture attached, fkimg is sent as 0.
        assertEquals("0", sent.get("fkimg"));
        assertEquals("感谢您的反馈", toast());
    }

    @Test
    public void feedbackRefusesEmptyTextAndShowsServerError() throws Exception {
        loggedIn(1);
        FeedbackActivity a = start(FeedbackActivity.class);
        click(a, R.id.tv_send);
        assertEquals("反馈内容不能为空", toast());
        // Idling after the empty-text toast shows that no feedback request was queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(sent("User/feedback"));

        // A server refusal is shown as a toast and the screen stays open.
        server.answer("Zhmapi/User/feedback", "{\"code\":\"OPERATION_ERROR\",\"message\":\"提交失败，请稍后再试\"}");
        type(a, R.id.et_feedback, "希望增加预约提醒");
        click(a, R.id.tv_send);
        waitFor(() -> "提交失败，请稍后再试".equals(toast()));
        assertFalse(a.isFinishing());
    }
}
