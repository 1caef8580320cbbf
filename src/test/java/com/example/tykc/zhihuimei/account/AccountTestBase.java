package com.example.tykc.zhihuimei.account;

import android.app.Activity;
import android.app.Dialog;

import com.example.tykc.zhihuimei.StandInTestBase;

import org.robolectric.shadows.ShadowDialog;

/**
 * Helpers of the account tests: start a screen, type and click by id, read what the user sees and
 * what the stand-in received.
 */
abstract class AccountTestBase extends StandInTestBase {

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Only the latest dialog is checked: it must still be showing and hold the text somewhere in
     * its views. An older dialog that is still open is ignored.
     */
    static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && hasText(dialog.getWindow().getDecorView(), text);
    }
}
