/*
 * Inflates layouts without an Activity, and runs code on the main thread through one shared
 * Handler on the main looper.
 */
package com.example.tykc.zhihuimei.common.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.example.tykc.zhihuimei.ZHMApplication;

/**
 * 界面工具：加载布局、切到主线程执行
 */
public class UIUtils {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 用应用 Context 加载布局
     */
    public static View inflate(int layoutId) {
        // Inflates with the application Context, so the view gets no Activity-specific theme.
        return View.inflate(ZHMApplication.getContext(), layoutId, null);
    }

    /**
     * 在主线程执行：已在主线程时立即执行，否则投递到主线程
     */
    public static void runOnUIThread(Runnable runnable) {
        // On the main thread the runnable runs at once and in order with the caller; from any
        // other thread it runs later, on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
