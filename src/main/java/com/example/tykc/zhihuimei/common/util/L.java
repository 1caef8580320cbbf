/*
 * Sends error logs to android.util.Log, and drops them while the shared static isDebug flag is
 * false.
 */
package com.example.tykc.zhihuimei.common.util;

import android.util.Log;

/**
 * 日志
 */
public class L {

    public static boolean isDebug = true;

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg);
        }
    }
}
