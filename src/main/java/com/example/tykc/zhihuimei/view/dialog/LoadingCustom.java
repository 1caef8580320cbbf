/*
 * Holds one shared static dialog and closes it on request. Because the reference is also cleared,
 * a second dismissprogress call does nothing.
 */
package com.example.tykc.zhihuimei.view.dialog;

import android.app.Dialog;

/**
 * 全局的加载框，请求返回后关闭。
 */
public class LoadingCustom {

    private static Dialog loadDialog;

    /**
     * 关闭正在显示的加载框，没有时什么也不做。
     */
    public static void dismissprogress() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        loadDialog = null;
    }
}
