package com.example.tykc.zhihuimei.hub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.StandInTestBase;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Helpers of the hub tests: a logged-in user of a role, start a screen, find what the user sees.
 */
abstract class HubTestBase extends StandInTestBase {

    /** The state a login leaves (same user as the stand-in's Zhmapi/User/login). */
    protected static void loggedIn(int typeGroup) throws Exception {
        // This writes what a login leaves behind without going through LoginActivity. Tests assert
        // these values in requests (uid 1001, username 13800138000), so they must match the
        // server's login user.
        ConfigUtils.putToken("tk_1001_a8f3e2");
        ConfigUtils.putUID("1001");
        ConfigUtils.putUsername("13800138000");
        ConfigUtils.putPassword("abc123");
        // The type group picks the role's home screen and rules. These tests use 1 for boss, 2 for
        // dean, 3 for staff and 4 for a user not yet authorised.
        ConfigUtils.putTypeGroup(typeGroup);
    }

    /**
     * The list is static because start is static. closeScreens empties it after every test, so
     * controllers do not pile up across tests.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts the screen and keeps it, to close it after the test. */
    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setClass replaces the component, so an intent taken from getNextStartedActivity can be
        // passed in as is, with its extras kept.
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        // setup takes the screen through create, start and resume and makes it visible, so its
        // views are laid out on return.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Closes the screens the test opened, so their timers (the staff workbench polls the server every
     * 5 and 20 s) stop and send nothing into the next test's stand-in.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) {
            try {
                // A step may throw if the test already finished the screen; the remaining screens
                // are still closed.
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished by the test
            }
        }
        started.clear();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    /** Selects the main screen's tab with this title, as the user taps it. */
    static void selectTab(Activity hub, String title) {
        TabLayout tabs = hub.findViewById(R.id.main_tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals takes the tab's CharSequence directly. If no title matches, nothing is
            // selected and nothing fails.
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        // Running the looper lets the tab switch and its fragment change finish before the caller
        // looks for views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked; a dismissed one counts as not showing.
        return dialog != null && dialog.isShowing() && hasText(dialog.getWindow().getDecorView(), text);
    }

    protected static boolean hasText(View view, String text) {
        // Only visible TextViews match, but the visibility of their parents is not checked, and
        // the text need only be a substring.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView
                && ((TextView) view).getText().toString().contains(text)) {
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
}
