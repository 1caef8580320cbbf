/*
 * Subclasses TabPagerAdapter without changes, forwarding the manager, fragments and titles in the
 * same order.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 带标题的 ViewPager 适配器 (与 TabPagerAdapter 相同)
 */
public class TitleFragmentPagerAdapter extends TabPagerAdapter {

    public TitleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
