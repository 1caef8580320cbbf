package com.example.tykc.zhihuimei;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.tykc.zhihuimei.common.util.ConfigUtils;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Base of the tests that let the app talk to the server stand-in: each test gets its own stand-in
 * (free ports), and the app's requests go to it through zhm.server / zhm.server.tcp.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestBase {

    private static final long TIMEOUT_MS = 10_000;

    protected StandInServer server;

    @Before
    public void startStandIn() {
        // Port 0 lets the server pick free ports, so each test gets its own.
        server = StandInServer.start(0);
        // Set before the screen under test starts. Cleared after the test so the next test never
        // sees an old address.
        System.setProperty("zhm.server", server.url());
        System.setProperty("zhm.server.tcp", server.tcpAddress());
    }

    @After
    public void stopStandIn() {
        // answers still on their way would reach the next test's main looper; let them land in this
        // test's looper (cleared between tests) without running them
        if (server != null) {
            // Waits up to 10 s for 50 ms without new HTTP requests or pending answers, without
            // running the main looper.
            answersIn(TIMEOUT_MS, 50, false);
        }
        System.clearProperty("zhm.server");
        System.clearProperty("zhm.server.tcp");
        if (server != null) {
            // Stopped only after the properties are cleared.
            server.stop();
        }
    }

    /**
     * Lets the real background work (OkHttp threads, the socket) go on and runs what it posts to the
     * main looper, until {@code condition} holds; fails after 10 s.
     */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            // Runs what the background threads have posted so far. The 20 ms sleep between checks
            // lets those threads advance.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within " + TIMEOUT_MS / 1000 + " s; stand-in received " + server.requests());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
    }

    /** Starts the screen with this intent, as its starter does. */
    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // The class set here overrides any component the intent already names.
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        // setup() takes the screen through create, start and resume.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    /** Opens the screen {@code from} started last, with the intent it was started with; fails when it started another. */
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent it returns, so repeated calls walk through
        // later starts. started() only peeks and leaves it in place.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(cls.getName())) {
            throw new AssertionError("did not start " + cls.getSimpleName() + " but " + next);
        }
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Clicks the views under {@code view} that show exactly {@code text}. */
    protected static void clickText(View view, String text) {
        // Clicks every view that matches exactly, not just the first. hasText, by contrast,
        // matches on contains.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks and lets the main looper run what the click posts (ButterKnife re-enables clicks there). */
    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    /**
     * Clicks and lets the main looper run, so ButterKnife's click debouncing (a static flag reset by
     * a posted runnable) is open again for the next click, in this test or the next.
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static boolean started(Activity a, Class<?> cls) {
        Intent next = shadowOf(a).peekNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(cls.getName());
    }

    protected static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Rows the list's adapter holds (0 while it has none). */
    protected static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The state a login leaves: token, uid and role. */
    protected static void loggedIn(int typeGroup) throws Exception {
        // The three values a login stores. typeGroup selects the role.
        ConfigUtils.putToken("tk_1001_a8f3e2");
        ConfigUtils.putUID("1001");
        ConfigUtils.putTypeGroup(typeGroup);
    }

    /** The stand-in's login answer, with the role {@code group} in place of the boss's. */
    protected void answerLoginAsGroup(String group) throws Exception {
        // The path is relative to the working directory. replace needs the exact text "group": "1"
        // with that spacing; otherwise the answer goes out unchanged.
        String login = new String(Files.readAllBytes(Paths.get("stubs/server/data/Zhmapi/User/login.json")), StandardCharsets.UTF_8);
        server.answer("Zhmapi/User/login", login.replace("\"group\": \"1\"", "\"group\": \"" + group + "\""));
    }

    /** Text of the Snackbar shown last on the screen, or null. */
    protected static String snackbar(Activity activity) {
        // Needs a coordinatorLayout in the screen, and takes its last child as the bar. Returns
        // null when that child has no snackbar_text.
        ViewGroup coordinator = activity.findViewById(R.id.coordinatorLayout);
        View bar = coordinator.getChildAt(coordinator.getChildCount() - 1);
        TextView text = bar.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    protected void waitForSnackbar(Activity activity, String expected) {
        waitFor(() -> expected.equals(snackbar(activity)));
    }

    /** Waits until the list shows {@code count} rows, laid out. */
    protected void waitForRows(RecyclerView list, int count) {
        waitFor(() -> {
            // idleFor moves the looper clock 20 ms ahead, so delayed posts such as layout passes
            // run. Row 0 having a view holder means the list has been laid out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.getAdapter() != null && list.getAdapter().getItemCount() == count
                    && (count == 0 || list.findViewHolderForAdapterPosition(0) != null);
        });
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Text of the latest toast, or null. */
    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Fields of the last request to the path, or null when none came. */
    protected Map<String, String> sent(String path) {
        StandInServer.Request request = server.lastRequest(path);
        // Only the last request to the path counts; earlier ones are not returned.
        return request == null ? null : request.fields;
    }

    /**
     * Waits until the stand-in has answered every HTTP request, the main looper has run what the
     * answers posted, and no new request has come for 200 ms; fails after 10 s. For screens whose
     * requests come back in any order and overwrite one another, and before checking that an
     * answer changed nothing.
     */
    protected void settle() {
        // Fails with the list of received requests when the answers do not go quiet.
        if (!answersIn(TIMEOUT_MS, 200, true)) {
            fail("answers still coming after " + TIMEOUT_MS / 1000 + " s; stand-in received " + server.requests());
        }
    }

    private boolean answersIn(long timeoutMs, long quietMs, boolean run) {
        long end = System.currentTimeMillis() + timeoutMs;
        long quietSince = System.currentTimeMillis();
        int seen = -1;
        while (System.currentTimeMillis() < end) {
            if (run) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            // TCP entries are left out, so only HTTP requests count. Any new request, or any
            // answer still being sent, restarts the quiet period.
            int received = (int) server.requests().stream().filter(r -> !"TCP".equals(r.method)).count();
            if (received != seen || server.answering() > 0) {
                seen = received;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince >= quietMs) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // An interrupt ends the wait as not settled.
                return false;
            }
        }
        return false;
    }
}
