/*
 * A full-width popup for choosing a warning threshold. The constructor turns the min, max and step
 * strings into decimal labels through getValues and shows them in a NumberPicker as display values
 * over indices 0 to n-1, with wheel wrapping off. The cancel and confirm texts both call the same
 * listener with the clicked view and the currently selected label, so the receiver tells them
 * apart by the view's id. The popup does not dismiss itself.
 */
package com.example.tykc.zhihuimei.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.example.tykc.zhihuimei.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 预警参数设置：从最小值到最大值按步长选择预警值，取消/确定
 */
public class WarnParamSettingPopupWindow extends PopupWindow implements View.OnClickListener {

    private View mPopView;
    private NumberPicker mPicker;
    private String[] values;
    private OnItemClickListener listener;

    public WarnParamSettingPopupWindow(Activity context, String max, String min, String stepNum) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.popup_warn_param_setting, null);
        this.setContentView(mPopView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.mypopwindow_anim_style_params);
        this.setBackgroundDrawable(new ColorDrawable(0xffffffff));

        // The values are built before the picker is set up because its maximum index comes from
        // their count.
        values = getValues(max, min, stepNum);
        mPicker = (NumberPicker) mPopView.findViewById(R.id.np_warn_param);
        mPicker.setMinValue(0);
        mPicker.setMaxValue(values.length - 1);
        // Display values must match the index range exactly, which the 0-based indices guarantee.
        mPicker.setDisplayedValues(values);
        mPicker.setWrapSelectorWheel(false);

        mPopView.findViewById(R.id.tv_cancle).setOnClickListener(this);
        mPopView.findViewById(R.id.tv_comfit).setOnClickListener(this);
    }

    /**
     * 最小值到最大值，按步长取值
     */
    private String[] getValues(String max, String min, String stepNum) {
        // BigDecimal keeps decimal steps exact: min "0.5", max "1.5" and step "0.5" give "0.5",
        // "1.0" and "1.5" with no floating-point drift; toPlainString avoids scientific notation.
        BigDecimal maxValue = new BigDecimal(max);
        BigDecimal step = new BigDecimal(stepNum);
        List<String> list = new ArrayList<>();
        // max is inclusive, and a step that misses it stops just below it: min 0, max 1 and step
        // 0.3 give 0, 0.3, 0.6 and 0.9.
        for (BigDecimal value = new BigDecimal(min); value.compareTo(maxValue) <= 0; value = value.add(step)) {
            list.add(value.toPlainString());
        }
        return list.toArray(new String[list.size()]);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            //当前选中的预警值
            listener.setOnItemClick(v, values[mPicker.getValue()]);
        }
    }

    public interface OnItemClickListener {
        void setOnItemClick(View v, String params);
    }
}
