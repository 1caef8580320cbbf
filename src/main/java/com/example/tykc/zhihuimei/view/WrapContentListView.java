/*
 * Adds only the three standard view constructors on top of ListViewForScrollView, each passing its
 * arguments unchanged to the matching parent constructor.
 */
package com.example.tykc.zhihuimei.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 高度随内容展开的ListView（放在ScrollView里）
 */
public class WrapContentListView extends ListViewForScrollView {

    public WrapContentListView(Context context) {
        super(context);
    }

    public WrapContentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
