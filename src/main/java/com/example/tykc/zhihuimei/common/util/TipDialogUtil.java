/*
 * Builds and shows a new CommomDialog in the Tipdialog style on each call, titled "提示" or "删除".
 * The two-argument showTip supplies its own listener, while the other two methods pass the
 * caller's listener and an extra false flag to the constructor.
 */
package com.example.tykc.zhihuimei.common.util;

import android.app.Dialog;
import android.content.Context;

import com.example.tykc.zhihuimei.R;

public class TipDialogUtil {

    /**
     * 根据文案对话框
     *
     * @param context
     * @param text    文案
     */
    public static void showTip(final Context context, String text) {
        CommomDialog dialog = new CommomDialog(context, R.style.Tipdialog, text,
                new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // A cancel click, with confirm false, does nothing in this listener.
                        if (confirm) {
                            dialog.dismiss();
                        }
                    }
                }).setTitle("提示");
        dialog.show();
    }

    /**
     * 删除对话框
     *
     * @param context
     * @param text      内容
     * @param onCloseListener 监听
     */
    public static void showDelet(final Context context, String text, CommomDialog.OnCloseListener onCloseListener) {
        // Only the title is set here; what confirming a deletion does is left entirely to the
        // caller's listener.
        CommomDialog dialog = new CommomDialog(context, R.style.Tipdialog, false, text, onCloseListener).setTitle("删除");
        dialog.show();
    }

    /**
     * 提示对话框
     *
     * @param context
     * @param text            内容
     * @param onCloseListener 监听
     */
    public static void showTip(final Context context, String text, CommomDialog.OnCloseListener onCloseListener) {
        CommomDialog dialog = new CommomDialog(context, R.style.Tipdialog, false, text, onCloseListener).setTitle("提示");
        dialog.show();
    }
}
