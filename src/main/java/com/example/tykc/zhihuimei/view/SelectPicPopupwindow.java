/*
 * Wraps a full-width bottom-sheet-style popup with two buttons whose taps go straight to listeners
 * supplied by the caller. The constructor only sets up the window; the caller shows it with
 * PopupWindow's own show methods and closes it from its listeners if needed.
 */
package com.example.tykc.zhihuimei.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.example.tykc.zhihuimei.R;

/**
 *选择相机，相册，如手机相册
 */
public class SelectPicPopupwindow extends PopupWindow {

    /**
     * Stored but not read again in this class.
     */
    private Activity context;
    private Button btnCamera;
    private Button btnPhoto;
    private View conentView;

    public SelectPicPopupwindow(Activity context, final View.OnClickListener photographOnClickListener,
                                View.OnClickListener mapdepotOnClickListener) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.dialog_choice_photo_layout, null);
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        // Not used for sizing; the window is full width and as tall as its content.
        int w = context.getWindowManager().getDefaultDisplay().getWidth();

        this.context = context;

        // 设置SelectPicPopupWindow的View
        this.setContentView(conentView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // Focusable plus outside-touchable, with the transparent background set below (a
        // ColorDrawable of 0), lets taps outside close the window.
        this.setOutsideTouchable(true);
        this.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0000000000);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);

        btnCamera = (Button) conentView.findViewById(R.id.btn_takephoto);
        btnPhoto = (Button) conentView.findViewById(R.id.btn_photo);


        // Listeners are attached as given; the window stays open after a button tap unless the
        // listener dismisses it.
        btnCamera.setOnClickListener(photographOnClickListener);
        btnPhoto.setOnClickListener(mapdepotOnClickListener);

    }

}
