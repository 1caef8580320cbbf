/*
 * Shows short messages either through one shared, centred Toast or as a short Snackbar attached to
 * a given view.
 */
package com.example.tykc.zhihuimei.common.util;

import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.example.tykc.zhihuimei.ZHMApplication;

public class ToastUtil {
    private static Toast mToast;

    /**
     * 使用Toast显示信息
     *
     * @param text 信息
     */
    public static void show(String text) {
        // The Toast is built once from the application context and then reused, so a new message
        // replaces the text on screen instead of queuing another toast.
        if (mToast == null) {
            mToast = Toast.makeText(ZHMApplication.getContext(), text,
                    Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            mToast.setText(text);
        }
        mToast.show();
    }

    public static void showSnackbarShort(View view, String content) {
        Snackbar.make(view, content, Snackbar.LENGTH_SHORT).show();
    }
}
