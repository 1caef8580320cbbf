/*
 * Shows keywords as plain TextViews appended in call order by feedKeyword, each with 6dp of
 * horizontal padding, while clearDatas removes them all. They line up along the LinearLayout's
 * orientation and never wrap onto a new line.
 */
package com.example.tykc.zhihuimei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 关键词(标签)展示: feedKeyword 逐个加入, clearDatas 清空
 */
public class KeywordsFlow extends LinearLayout {

    public KeywordsFlow(Context context) {
        super(context);
    }

    public KeywordsFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearDatas() {
        removeAllViews();
    }

    public void feedKeyword(String keyword) {
        TextView textView = new TextView(getContext());
        textView.setText(keyword);
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        addView(textView);
    }
}
