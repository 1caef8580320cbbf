// Replacement for AutoLayout's com.zhy.autolayout.utils.L (not served): a debug log helper.
package com.zhy.autolayout.utils;

import android.util.Log;

public class L {
    public static boolean debug = true;
    private static final String TAG = "AUTO_LAYOUT";

    public static void e(String msg) {
        if (debug) {
            Log.e(TAG, msg);
        }
    }
}
