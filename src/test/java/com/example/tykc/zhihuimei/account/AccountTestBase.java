package com.example.tykc.zhihuimei.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.tykc.zhihuimei.StandInTestBase;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/**
 * Helpers of the account tests: start a screen, type and click by id, read what the user sees and
 * what the stand-in received.
 */
abstract class AccountTestBase extends StandInTestBase {

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    /** Opens the screen the activity started last, with the intent it was started with. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static boolean started(Activity a, Class<?> cls) {
        Intent next = shadowOf(a).peekNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(cls.getName());
    }

    static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && hasText(dialog.getWindow().getDecorView(), text);
    }

    static boolean hasText(View view, String text) {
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

    /** Clicks the views under {@code view} that show exactly {@code text}. */
    static void clickText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The state a login leaves: token, uid and role. */
    static void loggedIn(int typeGroup) throws Exception {
        ConfigUtils.putToken("tk_1001_a8f3e2");
        ConfigUtils.putUID("1001");
        ConfigUtils.putTypeGroup(typeGroup);
    }
}
