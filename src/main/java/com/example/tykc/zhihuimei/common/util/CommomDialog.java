/*
 * Shows a two-button prompt dialog from the dialog_commom layout and routes both buttons to one
 * OnCloseListener. Content, listener and cancelToListener are fixed by the constructor. The title
 * is stored by setTitle and read only in onCreate, so it has to be set before the dialog is first
 * shown.
 */
package com.example.tykc.zhihuimei.common.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;

/**
 * 通用提示对话框: 标题、内容、确定/取消。
 * 确定总是回调 OnCloseListener(dialog, true); 取消在 cancelToListener 为 true 时回调 (dialog, false),
 * 为 false 时直接关闭对话框, 不回调
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    private final String content;
    private final OnCloseListener listener;
    /**
     * When false, the cancel button dismisses the dialog itself and the listener is not told.
     */
    private final boolean cancelToListener;
    private String title;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        // Defaults cancelToListener to true, so both buttons report to the listener.
        this(context, themeResId, true, content, listener);
    }

    public CommomDialog(Context context, int themeResId, boolean cancelToListener, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.cancelToListener = cancelToListener;
        this.content = content;
        this.listener = listener;
    }

    /**
     * Overloads Dialog.setTitle(CharSequence). It only stores text for the layout's title view and
     * returns this so calls can be chained.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        // Taps outside the dialog do not close it; the buttons close it, through the listener or
        // directly.
        setCanceledOnTouchOutside(false);
        TextView tvTitle = (TextView) findViewById(R.id.tv_dialog_title);
        TextView tvContent = (TextView) findViewById(R.id.tv_dialog_content);
        tvContent.setText(content);
        // A null or empty title leaves the title text the layout already has.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        findViewById(R.id.tv_dialog_positive).setOnClickListener(this);
        findViewById(R.id.tv_dialog_negative).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Confirm never dismisses here; the dialog stays open until the listener calls dismiss on
        // the dialog it receives.
        if (v.getId() == R.id.tv_dialog_positive) {
            if (listener != null) {
                listener.onClick(this, true);
            }
        } else if (cancelToListener && listener != null) {
            listener.onClick(this, false);
        } else {
            dismiss();
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
