/*
 * Feeds a ViewPager from a fragment list and a parallel title list, saving the state of pages that
 * leave memory.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 带标题的 ViewPager 适配器; 页面列表换成新的 fragment 后 notifyDataSetChanged 会重建各页
 */
public class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;
    private List<String> mTitles;

    public MyFragmentStatePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the ViewPager drop and recreate all pages on
        // notifyDataSetChanged. This is how fragments swapped into the list at the same positions
        // get picked up.
        return POSITION_NONE;
    }
}
