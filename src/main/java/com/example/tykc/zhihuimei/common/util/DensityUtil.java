/*
 * Converts dp to pixels and reads screen and navigation-bar heights from the platform's display
 * metrics and resources.
 */
package com.example.tykc.zhihuimei.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 尺寸换算、屏幕高度
 */
public class DensityUtil {

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, cast to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕可用高度（不含导航栏）
     */
    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕实际高度（含导航栏）
     */
    public static int getScreenRealH(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics includes the system decorations that getScreenH's resource metrics leave
        // out.
        wm.getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 底部导航栏高度，没有时为 0
     */
    public static int getNavigationBarrH(Context context) {
        Resources resources = context.getResources();
        // Looks up the framework dimen by name; an id of 0 means the resource does not exist, and
        // 0 is returned.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
