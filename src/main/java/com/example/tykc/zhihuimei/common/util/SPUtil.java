/*
 * Stores and reads primitive settings in one private SharedPreferences file, with each call
 * looking the file up from the Context. Writes use apply, so the in-memory values change at once
 * and reach disk asynchronously, and a read right after a put sees the new value.
 */
package com.example.tykc.zhihuimei.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取
 */
public class SPUtil {

    /**
     * Renaming this points every call at a different file, and values saved earlier are no longer
     * read.
     */
    private static final String FILE_NAME = "zhm_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    /**
     * 清空所有保存的值
     */
    public static void clearAllCache(Context context) {
        // Removes every key in this preferences file only; other preference files and the cache
        // directories are not touched.
        sp(context).edit().clear().apply();
    }
}
