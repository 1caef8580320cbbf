/*
 * Converts a dp length to whole pixels by multiplying by the screen density and rounding, e.g. 11
 * dp at density 1.5 gives 16.5, rounded to 17.
 */
package com.example.tykc.zhihuimei.view.pickerview.lib;

import android.content.Context;

/**
 * dp 转 px
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
