/*
 * Adds nothing to FragmentAdapter; it passes the manager, titles and fragments straight to the
 * parent constructor.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 带标题的 Fragment 页面适配器 (与 FragmentAdapter 相同)
 */
public class DMFragmentAdapter extends FragmentAdapter {

    public DMFragmentAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm, titles, fragments);
    }
}
