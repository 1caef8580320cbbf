/*
 * Tints an Activity's status bar with a color resource.
 */
package com.example.tykc.zhihuimei.common.util;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    /**
     * 设置状态栏颜色
     *
     * @param activity 当前界面
     * @param colorId  颜色资源id
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        // Below Lollipop the call does nothing, because Window.setStatusBarColor only exists from
        // API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The status bar color takes effect only while the window draws system bar
            // backgrounds, so this flag is set first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
        }
    }
}
