/*
 * Shows a loading dialog with a looping frame animation and a caption, built directly or taken
 * from a shared instance that is kept for one context. The layout, caption and animation are set
 * up in onCreate, which Dialog runs when the dialog is first shown, so the caption has to be
 * chosen in the constructor.
 */
package com.example.tykc.zhihuimei.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;

import java.io.Serializable;

public class LoadingDialog extends Dialog implements Serializable {
    private Context context;
    private ImageView imgView;
    private AnimationDrawable animationDrawable;
    private TextView tvTitle;
    /**
     * Default caption, shown unless the four-argument constructor replaces it before onCreate
     * runs.
     */
    private String title = "稍等一下!!!";
    /**
     * Shared instance handed out by getInstance; it is replaced whenever a caller passes a
     * different context.
     */
    private static LoadingDialog loadingDialog = null;


    /**
     * Leaves cancel behaviour at the Dialog defaults and keeps the default caption.
     */
    public LoadingDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    public LoadingDialog(Context context, boolean isCanCancle, boolean touchCancle) {
        super(context, R.style.MyDialogStyle);
        setCancelable(isCanCancle);
        setCanceledOnTouchOutside(touchCancle);
        this.context = context;
    }

    public LoadingDialog(Context context, boolean isCanCancle, boolean touchCancle, String tit) {
        super(context, R.style.MyDialogStyle);
        setCancelable(isCanCancle);
        setCanceledOnTouchOutside(touchCancle);
        title = tit;
        this.context = context;
    }

    /**
     * This is a lazily created shared instance with a double check. It is created again when the
     * caller's context differs from the kept one. It can be cancelled with back but not by touching outside.
     */
    public static LoadingDialog getInstance(Context context) {
        // Contexts are compared by reference, so each new Activity object gets a new dialog.
        if (loadingDialog == null || loadingDialog.context != context) {
            synchronized (LoadingDialog.class) {
                // Checked again under the lock because another thread may have set the instance
                // between the first check and taking the lock.
                if (loadingDialog == null || loadingDialog.context != context) {
                    loadingDialog = new LoadingDialog(context, true, false);
                }
            }
        }
        return loadingDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById lookups below, or they return nothing.
        setContentView(R.layout.progress_drawable_dialog);
        imgView = (ImageView) findViewById(R.id.refreshing_drawable_img);
        tvTitle = (TextView) findViewById(R.id.refreshing_drawable_tv);
        tvTitle.setText(title);
        // The image's drawable in the layout must be an AnimationDrawable, otherwise this cast
        // throws. It is started here so the animation runs as soon as the content exists.
        animationDrawable = (AnimationDrawable) imgView.getDrawable();
        animationDrawable.start();
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

}
