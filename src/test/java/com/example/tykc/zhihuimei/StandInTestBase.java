package com.example.tykc.zhihuimei;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        server = StandInServer.start(0);
        System.setProperty("zhm.server", server.url());
        System.setProperty("zhm.server.tcp", server.tcpAddress());
    }

    @After
    public void stopStandIn() {
        // answers still on their way would reach the next test's main looper; let them land in this
        // test's looper (cleared between tests) without running them
        if (server != null) {
            answersIn(TIMEOUT_MS, 50, false);
        }
        System.clearProperty("zhm.server");
        System.clearProperty("zhm.server.tcp");
        if (server != null) {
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
        return request == null ? null : request.fields;
    }

    /**
     * Waits until the stand-in has answered every HTTP request, the main looper has run what the
     * answers posted, and no new request has come for 200 ms; fails after 10 s. For screens whose
     * requests come back in any order and overwrite one another, and before checking that an
     * answer changed nothing.
     */
    protected void settle() {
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
                return false;
            }
        }
        return false;
    }
}
