/*
 * Static helpers for activities: starting pages with optional extras, either for a result or while
 * finishing the caller; tinting the status bar; building a loading dialog; and checking whether a
 * named activity is on top of the current task. They hold no state, and each call works only on
 * the activity or context passed in.
 */
package com.example.tykc.zhihuimei.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.android.tu.loadingdialog.LoadingDailog;

import java.util.List;

/**
 * 页面跳转、状态栏颜色、加载框
 */
public class ActivityUtil {

    /**
     * 打开页面，bundle 可为 null
     */
    public static void startActivity(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            // Extras are copied only when a bundle is given, so null simply starts the page with
            // none.
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    /**
     * 打开页面并关闭当前页面
     */
    public static void startActivityWithFinish(Activity activity, Class<?> cls, Bundle bundle) {
        startActivity(activity, cls, bundle);
        // finish is called right after the start request, so the new page opens and the current
        // one leaves the back stack.
        activity.finish();
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        // Delegates with a null bundle, so both overloads start the page the same way.
        startActivityForResult(activity, cls, requestCode, null);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 设置状态栏颜色（5.0 以上）
     */
    public static void setActivityStatusBarColor(Activity activity, int colorResId) {
        // Below API 21 the method does nothing, since Window.setStatusBarColor exists only from
        // that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Translucent status has to be cleared and system bar backgrounds enabled, otherwise
            // the colour set next is not drawn.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorResId));
        }
    }

    /**
     * 加载框，msg 为 null 时显示“加载中...”
     */
    public static LoadingDailog showDailog(Context context, String msg) {
        LoadingDailog.Builder builder = new LoadingDailog.Builder(context)
                .setMessage(msg == null ? "加载中..." : msg)
                .setCancelable(true)
                .setCancelOutside(false);
        // The dialog is only built, not shown; callers show and dismiss it. The back key can
        // cancel it, but a touch outside cannot.
        return builder.create();
    }

    /**
     * 名为 className（简单类名或完整类名）的页面是否在前台（任务栈顶）
     */
    public static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the top task. Since API 21 the platform limits this list to the caller's
        // own tasks, so only this app's activities can match.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (cpn != null) {
                String name = cpn.getClassName();
                // For a top class of com.example.app.MainActivity, both
                // "com.example.app.MainActivity" and "MainActivity" match, but "ainActivity" does
                // not, because the suffix must begin after a dot.
                return name.equals(className) || name.endsWith("." + className);
            }
        }
        return false;
    }
}
