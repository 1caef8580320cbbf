/*
 * Builds a themed alert panel from one inflated layout. The withXxx methods set title, divider,
 * message, background, buttons, effect and duration, and return this so calls can chain before
 * show(). An OnShowListener plays the chosen Effectstype on the panel each time the dialog
 * appears. getInstance caches one instance keyed by the last Context passed, so texts, colors and
 * click listeners set earlier stay on that instance when the same Context is passed again.
 */
package com.example.tykc.zhihuimei.view.dialog.niftymodaldialogeffects.lib;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.tykc.zhihuimei.R;

/**
 * 带出场动画的提示对话框 (标题、分隔线、内容、最多两个按钮), 以链式 withXxx 设置后 show()。
 * 同一个 Context 共用一个实例
 */
public class NiftyDialogBuilder extends Dialog implements DialogInterface {

    /**
     * Shared cache: reused while callers pass an equal Context, and replaced by a new dialog when
     * the Context differs.
     */
    private static NiftyDialogBuilder instance;
    private static Context tmpContext;

    private final LinearLayout mLinearLayoutView;
    private final TextView mTitle;
    private final View mDivider;
    private final TextView mMessage;
    private final Button mButton1;
    private final Button mButton2;
    private Effectstype type = null;
    /**
     * -1 means no duration was set. onShow then uses 700 ms.
     */
    private int mDuration = -1;

    public NiftyDialogBuilder(Context context) {
        super(context, R.style.dialog_untran);
        View dialogView = View.inflate(context, R.layout.dialog_nifty, null);
        mLinearLayoutView = (LinearLayout) dialogView.findViewById(R.id.nifty_parent_panel);
        mTitle = (TextView) dialogView.findViewById(R.id.nifty_alert_title);
        mDivider = dialogView.findViewById(R.id.nifty_title_divider);
        mMessage = (TextView) dialogView.findViewById(R.id.nifty_message);
        mButton1 = (Button) dialogView.findViewById(R.id.nifty_button1);
        mButton2 = (Button) dialogView.findViewById(R.id.nifty_button2);
        setContentView(dialogView);
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The Fadein fallback is written into the field, so later shows keep Fadein until
                // withEffect changes it.
                if (type == null) {
                    type = Effectstype.Fadein;
                }
                type.start(mLinearLayoutView, mDuration == -1 ? 700 : mDuration);
            }
        });
    }

    public static NiftyDialogBuilder getInstance(Context context) {
        // Compares with equals against the previous Context. Calling with A, then A, reuses the
        // dialog; calling with A, then B, builds a new one for B.
        if (instance == null || !context.equals(tmpContext)) {
            instance = new NiftyDialogBuilder(context);
        }
        tmpContext = context;
        return instance;
    }

    public NiftyDialogBuilder withTitle(CharSequence title) {
        mTitle.setText(title);
        return this;
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on an
     * unknown string. The same applies to every color setter here.
     */
    public NiftyDialogBuilder withTitleColor(String colorString) {
        mTitle.setTextColor(Color.parseColor(colorString));
        return this;
    }

    public NiftyDialogBuilder withDividerColor(String colorString) {
        mDivider.setBackgroundColor(Color.parseColor(colorString));
        return this;
    }

    public NiftyDialogBuilder withMessage(CharSequence msg) {
        mMessage.setText(msg);
        return this;
    }

    public NiftyDialogBuilder withMessageColor(String colorString) {
        mMessage.setTextColor(Color.parseColor(colorString));
        return this;
    }

    public NiftyDialogBuilder withDialogColor(String colorString) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor(colorString));
        // 6 dp converted to pixels, so on a density-2.0 screen the corners get a 12 px radius.
        background.setCornerRadius(6 * getContext().getResources().getDisplayMetrics().density);
        mLinearLayoutView.setBackgroundDrawable(background);
        return this;
    }

    public NiftyDialogBuilder withDuration(int duration) {
        this.mDuration = duration;
        return this;
    }

    public NiftyDialogBuilder withEffect(Effectstype type) {
        this.type = type;
        return this;
    }

    /**
     * Makes the button visible whenever text is given. A button never given text keeps the
     * visibility from the layout.
     */
    public NiftyDialogBuilder withButton1Text(CharSequence text) {
        mButton1.setVisibility(View.VISIBLE);
        mButton1.setText(text);
        return this;
    }

    public NiftyDialogBuilder withButton2Text(CharSequence text) {
        mButton2.setVisibility(View.VISIBLE);
        mButton2.setText(text);
        return this;
    }

    public NiftyDialogBuilder setButton1Click(View.OnClickListener click) {
        mButton1.setOnClickListener(click);
        return this;
    }

    public NiftyDialogBuilder setButton2Click(View.OnClickListener click) {
        mButton2.setOnClickListener(click);
        return this;
    }

    public NiftyDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }
}
