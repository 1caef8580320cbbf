/*
 * Static helpers that build and show dialogs. Two use NiftyDialogBuilder with a fixed red style, a
 * 500 ms animation and cancel on outside touch: one shows a plain message, the other offers to
 * dial a phone number. The commonDialogTwoBtn overloads fill in defaults and create a
 * DefindedDialog through its Builder. Only the two-button helpers return their dialog.
 */
package com.example.tykc.zhihuimei.common.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.example.tykc.zhihuimei.view.DefindedDialog;
import com.example.tykc.zhihuimei.view.dialog.niftymodaldialogeffects.lib.Effectstype;
import com.example.tykc.zhihuimei.view.dialog.niftymodaldialogeffects.lib.NiftyDialogBuilder;

/**
 * 弹出对话框工具类
 */

public class DialogUtils {

    public static void showDialog(Context context, String title, String msg, Effectstype effectstype) {
        final NiftyDialogBuilder mDialogBuilder = NiftyDialogBuilder.getInstance(context);
        mDialogBuilder
                .withTitle(title)
                .withTitleColor("#FFFFFF")
                .withDividerColor("#11000000")
                .withMessage(msg)
                .withMessageColor("#FFFFFFFF")
                .withDialogColor("#FFE74C3C")
                .isCancelableOnTouchOutside(true)
                .withDuration(500)
                .withEffect(effectstype)
                .withButton1Text("确定")
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The single button only closes the dialog; no result goes back to the
                        // caller.
                        mDialogBuilder.dismiss();
                    }
                })
                .show();
    }

    public static void callPhoneDialog(final Context context, final String phone) {
        final NiftyDialogBuilder mDialogBuilder = NiftyDialogBuilder.getInstance(context);
        mDialogBuilder
                .withTitle("提示")
                .withTitleColor("#FFFFFF")
                .withDividerColor("#11000000")
                .withMessage("拨打电话")
                .withMessageColor("#FFFFFFFF")
                .withDialogColor("#FFE74C3C")
                .isCancelableOnTouchOutside(true)
                .withDuration(500)
                .withEffect(Effectstype.Fall)
                .withButton1Text("确定")
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // phone arrives with the "联系电话：" label in front. The label followed by
                        // exactly "null" means there is no number, so a toast is shown instead of
                        // dialing.
                        if (!phone.equals("联系电话：null")) {
                            // Example: "联系电话：12345" becomes tel:12345. ACTION_DIAL opens the
                            // dialer with the number filled in and does not place the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.replace("联系电话：", "")));
                            // NEW_TASK lets startActivity work when context is not an Activity,
                            // such as an application context.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            ToastUtil.show("请获取联系方式！");

                        }
                        // Runs after either branch, so the dialog closes whether or not the dialer
                        // opened.
                        mDialogBuilder.dismiss();
                    }
                })
                .withButton2Text("取消")
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialogBuilder.dismiss();
                    }
                })
                .show();
    }


    public static Dialog commonDialogTwoBtn(Context context, String content, DefindedDialog.OnDedindedClickedListener positiveListener) {
        // Defaults to no title and buttons labeled 确定 and 取消.
        return commonDialogTwoBtn(context, null, content, "确定", "取消", positiveListener);
    }

    public static Dialog commonDialogTwoBtn(Context context, String content, String positiveStr, String negativeStr, DefindedDialog.OnDedindedClickedListener positiveListener) {
        return commonDialogTwoBtn(context, null, content, positiveStr, negativeStr, positiveListener);
    }

    public static Dialog commonDialogTwoBtn(Context context, String titile, String content, DefindedDialog.OnDedindedClickedListener positiveListener) {
        return commonDialogTwoBtn(context, titile, content, "确定", "取消", positiveListener);
    }

    public static Dialog commonDialogTwoBtn(Context context, String titile, String content, String positiveStr, String negativeStr, DefindedDialog.OnDedindedClickedListener positiveListener) {
        // Empty or null content shows nothing and returns null, so callers must null-check the
        // result before using it.
        if (TextUtils.isEmpty(content)) {
            return null;
        }


        // Only a positive listener is passed in; what the negative button does is left to
        // DefindedDialog.
        DefindedDialog.Builder builder = new DefindedDialog.Builder(context, titile, content, positiveStr, negativeStr, positiveListener);
        DefindedDialog dialog = builder.create();
        dialog.show();

        return dialog;
    }
}
