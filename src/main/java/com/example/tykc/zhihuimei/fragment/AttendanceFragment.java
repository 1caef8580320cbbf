/*
 * Hosts two attendance tabs, records and exceptions, in a NoScrollViewPager linked to a TabLayout.
 * initData builds the title list and the fragment list in the same order and passes both to
 * FragmentAdapter.
 */
package com.example.tykc.zhihuimei.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.FragmentAdapter;
import com.example.tykc.zhihuimei.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 简述：考勤管理 (考勤记录、考勤异常)
 */

public class AttendanceFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_attendance;
    }

    @Override
    protected void initData() {
        List<String> mTitles = new ArrayList<>();
        List<Fragment> mFragments = new ArrayList<>();
        mTitles.add("考勤记录");
        mTitles.add("考勤异常");

        mFragments.add(new AttendanceRecordsFragment());
        mFragments.add(new ExceptionHandFragment());

        // getChildFragmentManager makes the tab fragments children of this fragment, not of the
        // Activity.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), mTitles, mFragments);
        // The offscreen limit equals the page count, so neither tab is destroyed while the other
        // is shown.
        mViewPager.setOffscreenPageLimit(mTitles.size());
        mViewPager.setAdapter(adapter);

        // setupWithViewPager builds the tabs from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
