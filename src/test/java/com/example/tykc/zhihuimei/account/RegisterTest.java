/*
 * Tests registration and password reset, each of which checks the number and sends an SMS code
 * before its final request. Local checks, such as an empty number or mismatched passwords, are
 * shown as dialogs at once, without waiting. Server refusals appear either as a dialog in the
 * app's own wording or as a toast with the server's message. The refusal cases assert by the
 * shorter User/... paths that later steps were never sent.
 */
package com.example.tykc.zhihuimei.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.ui.activity.ForgetPasswordActivity;
import com.example.tykc.zhihuimei.ui.activity.RegActivity;
import com.example.tykc.zhihuimei.ui.activity.RegBaseDataActivity;
import com.example.tykc.zhihuimei.ui.login.LoginActivity;

import java.util.Map;

import org.junit.Test;

public class RegisterTest extends AccountTestBase {

    @Test
    public void registersWithSmsCode() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // Registration is reached from the login screen's tv_reg link.
        click(login, R.id.tv_reg);
        RegActivity a = follow(login, RegActivity.class);
        type(a, R.id.et_phone, "13912345678");
        click(a, R.id.tv_code);
        // The code button turns into a countdown once the code is sent. By then both the number
        // check and sendcode have gone out with the typed number.
        waitFor(() -> text(a, R.id.tv_code).contains("秒后重新获取"));
        assertEquals("13912345678", sent("api/User/checkusername").get("username"));
        assertEquals("13912345678", sent("api/User/sendcode").get("tel"));

        type(a, R.id.et_phone_code, "1234");
        type(a, R.id.et_password, "abc123");
        type(a, R.id.et_again_password, "abc123");
        // A successful register opens RegBaseDataActivity and leaves uid 1009 and group 4 in
        // ConfigUtils, neither of which was typed.
        click(a, R.id.btn_reg);
        waitFor(() -> started(a, RegBaseDataActivity.class));
        Map<String, String> sent = sent("api/User/register");
        assertEquals("13912345678", sent.get("username"));
        assertEquals("abc123", sent.get("password"));
        assertEquals("1234", sent.get("telcode"));
        assertEquals("1009", ConfigUtils.getUID());
        assertEquals(4, ConfigUtils.getTypeGroup());
    }

    @Test
    public void registerChecksInputAndTakenNumber() {
        RegActivity a = start(RegActivity.class);
        // An empty number is refused before any request, so the dialog can be checked without
        // waiting.
        click(a, R.id.tv_code);
        assertTrue(dialogShows("手机号码不能为空！"));

        type(a, R.id.et_phone, "13912345678");
        type(a, R.id.et_phone_code, "1234");
        type(a, R.id.et_password, "abc123");
        type(a, R.id.et_again_password, "abc124");
        click(a, R.id.btn_reg);
        assertTrue(dialogShows("两次输入的密码不相同！"));

        // For a taken number the dialog uses the app's own wording, ending in an exclamation mark,
        // not the server's message. Neither sendcode nor register follows.
        server.answer("api/User/checkusername", "{\"code\":\"USERNAME_REPEAT\",\"message\":\"该手机号已注册\"}");
        click(a, R.id.tv_code);
        waitFor(() -> dialogShows("该手机号已注册！"));
        assertNull(sent("User/sendcode"));
        assertNull(sent("User/register"));
    }

    @Test
    public void resetsPasswordWithSmsCode() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forget_password);
        ForgetPasswordActivity a = follow(login, ForgetPasswordActivity.class);
        type(a, R.id.et_phone, "13800138000");
        click(a, R.id.tv_code);
        waitFor(() -> text(a, R.id.tv_code).contains("秒后重新获取"));
        assertEquals("13800138000", sent("Zhmapi/User/sendcode").get("tel"));

        type(a, R.id.et_phone_code, "5678");
        type(a, R.id.et_password, "new123");
        type(a, R.id.et_again_password, "new123");
        click(a, R.id.btn_reset);
        waitFor(a::isFinishing);
        Map<String, String> sent = sent("Zhmapi/User/resetpwd");
        assertEquals("13800138000", sent.get("username"));
        assertEquals("new123", sent.get("password"));
        assertEquals("5678", sent.get("telcode"));
        assertEquals("密码修改成功！", toast());
    }

    @Test
    public void resetRefusesUnknownNumberAndShowsServerError() {
        // Reset reverses the check: an unknown number is refused and no code is sent.
        server.answer("Zhmapi/User/checkusername", "{\"code\":\"USERNAME_NOEXISTENT\",\"message\":\"用户名不存在\"}");
        ForgetPasswordActivity a = start(ForgetPasswordActivity.class);
        type(a, R.id.et_phone, "13700001111");
        click(a, R.id.tv_code);
        waitFor(() -> dialogShows("您的手机号还未注册！"));
        assertNull(sent("User/sendcode"));

        // A failed reset shows the server's message as a toast and keeps the screen open.
        server.answer("Zhmapi/User/resetpwd", "{\"code\":\"OPERATION_ERROR\",\"message\":\"验证码错误\"}");
        type(a, R.id.et_phone_code, "0000");
        type(a, R.id.et_password, "new123");
        type(a, R.id.et_again_password, "new123");
        click(a, R.id.btn_reset);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(a.isFinishing());
    }
}
