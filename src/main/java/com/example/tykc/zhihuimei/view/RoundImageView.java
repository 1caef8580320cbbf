/*
 * A CircleImageView under another name that draws the same circular crop and offers only the one-
 * and two-argument constructors.
 */
package com.example.tykc.zhihuimei.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形图片 (同 CircleImageView)
 */
public class RoundImageView extends CircleImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
