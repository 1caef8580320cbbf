/*
 * A confirmation dialog in the Tipdialog style whose contents are assembled by Builder. create()
 * inflates dialog_definded, fills in the title, the content and the button labels, hides the title
 * or the negative button when their text is null or empty, and wires both buttons. Each button
 * first dismisses the dialog and then calls the matching listener method with that dialog; with a
 * null listener a button only closes it. The returned dialog is not shown yet, so callers call
 * show() themselves.
 */
package com.example.tykc.zhihuimei.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;

/**
 * 自定义确认对话框: 标题(可无)、内容、确定/取消按钮(取消文字为空时只显示确定)。
 * 点击任一按钮先关闭对话框, 再通知监听
 */
public class DefindedDialog extends Dialog {

    public DefindedDialog(Context context) {
        super(context, R.style.Tipdialog);
    }

    public interface OnDedindedClickedListener {
        void onPositiveButtonClieked(DefindedDialog dialog);

        void onNegativeButtonClieked(DefindedDialog dialog);
    }

    /**
     * All values come through the one constructor into final fields and there are no setters, so a
     * Builder describes one fixed dialog. Each create call builds a new dialog with a new view.
     */
    public static class Builder {
        private final Context context;
        private final String title;
        private final String content;
        private final String positiveStr;
        private final String negativeStr;
        private final OnDedindedClickedListener listener;

        public Builder(Context context, String title, String content, String positiveStr, String negativeStr,
                       OnDedindedClickedListener listener) {
            this.context = context;
            this.title = title;
            this.content = content;
            this.positiveStr = positiveStr;
            this.negativeStr = negativeStr;
            this.listener = listener;
        }

        public DefindedDialog create() {
            // Declared final so the click listeners below can capture it and dismiss this exact
            // instance.
            final DefindedDialog dialog = new DefindedDialog(context);
            View view = View.inflate(context, R.layout.dialog_definded, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
            TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_content);
            TextView tvPositive = (TextView) view.findViewById(R.id.tv_dialog_positive);
            TextView tvNegative = (TextView) view.findViewById(R.id.tv_dialog_negative);
            // TextUtils.isEmpty treats null and "" alike, so either one hides the title.
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(title);
            }
            tvContent.setText(content);
            // Set unconditionally, so a null or empty text leaves the positive button visible with
            // no label.
            tvPositive.setText(positiveStr);
            // Hiding the negative button gives the single-button form; its listener is still
            // attached, but a GONE view cannot be tapped.
            if (TextUtils.isEmpty(negativeStr)) {
                tvNegative.setVisibility(View.GONE);
            } else {
                tvNegative.setText(negativeStr);
            }
            tvPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first means a listener that opens another dialog or closes the
                    // screen does so after this dialog is gone.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onPositiveButtonClieked(dialog);
                    }
                }
            });
            tvNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onNegativeButtonClieked(dialog);
                    }
                }
            });
            dialog.setContentView(view);
            return dialog;
        }
    }
}
