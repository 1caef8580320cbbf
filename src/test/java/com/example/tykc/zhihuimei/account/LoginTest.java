/*
 * Covers the way into the app: the launcher resolving to WelcomeActivity and its timed hand-off to
 * LoginActivity, a successful login and what it stores, local input checks, a server error, and
 * the purchase check taken by group 4 users. Requests are read back by path. server.answer
 * replaces the response of one endpoint for the rest of a test. Token, uid and group are read back
 * through ConfigUtils.
 */
package com.example.tykc.zhihuimei.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.ui.activity.MainActivityNewActivity;
import com.example.tykc.zhihuimei.ui.activity.SwichIdentityForBossActivity;
import com.example.tykc.zhihuimei.ui.activity.WelcomeActivity;
import com.example.tykc.zhihuimei.ui.login.LoginActivity;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LoginTest extends AccountTestBase {

    @Test
    public void startsFromLauncherToLogin() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The manifest must name WelcomeActivity as launcher, and the activity is then built with
        // that same intent.
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(WelcomeActivity.class.getName(), info.activityInfo.name);

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        // Two seconds of main-looper time is the splash delay. After it, the welcome screen has
        // started LoginActivity and is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(started(welcome, LoginActivity.class));
        assertTrue(welcome.isFinishing());
        LoginActivity login = follow(welcome, LoginActivity.class);
        // The login button starts disabled while both fields are empty.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void loginOpensMainScreenAndStoresTokenUidRole() throws Exception {
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.et_username, "13800138000");
        type(a, R.id.et_password, "abc123");
        click(a, R.id.btn_login);
        waitFor(() -> started(a, MainActivityNewActivity.class));

        // Besides the typed credentials, the login request always carries type 1.
        Map<String, String> sent = sent("Zhmapi/User/login");
        assertEquals("13800138000", sent.get("username"));
        assertEquals("abc123", sent.get("password"));
        assertEquals("1", sent.get("type"));
        assertEquals("tk_1001_a8f3e2", ConfigUtils.getToken());
        assertEquals("1001", ConfigUtils.getUID());
        assertEquals(1, ConfigUtils.getTypeGroup());
        assertTrue(a.isFinishing());
    }

    @Test
    public void invalidPhoneOrShortPasswordSendsNothing() {
        LoginActivity a = start(LoginActivity.class);
        // This number has eleven digits yet is refused as an account with a toast.
        type(a, R.id.et_username, "12345678901");
        type(a, R.id.et_password, "abc123");
        click(a, R.id.btn_login);
        assertEquals(a.getString(R.string.error_invalid_account), toast());

        type(a, R.id.et_username, "13800138000");
        // Five characters keep the button disabled. A password with a leading space is refused
        // with the invalid-password toast.
        type(a, R.id.et_password, "abc12");
        assertFalse(a.findViewById(R.id.btn_login).isEnabled());
        type(a, R.id.et_password, " abc12");
        click(a, R.id.btn_login);
        assertEquals(a.getString(R.string.error_invalid_password), toast());

        type(a, R.id.et_username, "");
        assertFalse(a.findViewById(R.id.btn_login).isEnabled());
        // Idling first lets any queued request go out, so the empty request list proves none of
        // the attempts reached the server.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void serverErrorCodeShowsItsMessage() {
        // A non-success code in the reply shows the server's message in a dialog, and no main
        // screen opens.
        server.answer("Zhmapi/User/login", "{\"code\":\"PASSWORD_ERROR\",\"message\":\"密码错误，请重新输入\"}");
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.et_username, "13800138000");
        type(a, R.id.et_password, "wrong1");
        click(a, R.id.btn_login);
        waitFor(() -> dialogShows("密码错误，请重新输入"));
        assertFalse(started(a, MainActivityNewActivity.class));
    }

    @Test
    public void groupFourLoginGoesThroughPurchaseCheck() throws Exception {
        // With logins answered as group 4, login first calls User/login_authentication with uid
        // 1001 before any screen opens.
        answerLoginAsGroup("4");

        LoginActivity unpaid = start(LoginActivity.class);
        type(unpaid, R.id.et_username, "13800138000");
        type(unpaid, R.id.et_password, "abc123");
        click(unpaid, R.id.btn_login);
        waitFor(() -> started(unpaid, MainActivityNewActivity.class));
        assertEquals("1001", sent("User/login_authentication").get("uid"));
        // While unpaid, the main screen opens and isMain is stored as 0.
        assertEquals(0, SPUtil.getInt(unpaid, "isMain", -1));
        assertEquals(4, ConfigUtils.getTypeGroup());

        // After setPaid(true), a second login on a fresh screen opens SwichIdentityForBossActivity
        // instead. Only the password is typed this time.
        server.setPaid(true);
        LoginActivity paid = start(LoginActivity.class);
        type(paid, R.id.et_password, "abc123");
        click(paid, R.id.btn_login);
        waitFor(() -> started(paid, SwichIdentityForBossActivity.class));
    }
}
