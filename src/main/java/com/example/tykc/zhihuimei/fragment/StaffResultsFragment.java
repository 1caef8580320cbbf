/*
 * Hosts the day, week, month and quarter performance pages in a pager linked to a tab layout. Each
 * title is paired with the fragment at the same index and handed to DMFragmentAdapter.
 */
package com.example.tykc.zhihuimei.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.DMFragmentAdapter;
import com.example.tykc.zhihuimei.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 简述：业绩Home界面
 */

public class StaffResultsFragment extends BaseFragment {


    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;

    private List<String> mTitles;
    private List<Fragment> mFragments;
    public StaffResultsFragment() {
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
    }


    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_staff_results;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData() {
        // These lists are locals with the same names as the fields; only the locals are filled and
        // passed to the adapter.
        List<String> mTitles = new ArrayList<>();
        List<Fragment> mFragments = new ArrayList<>();

        mTitles.add("日业绩");
        mTitles.add("周业绩");
        mTitles.add("月业绩");
        mTitles.add("季度业绩");

        // The order must match the titles above, because each tab shows the title and the fragment
        // at the same index.
        mFragments.add(new StaffDayAchievementFragment());
        mFragments.add(new StaffWeekAchievementFragment());
        mFragments.add(new StaffMonthAchievementFragment());
        mFragments.add(new StaffQuarterAchievementFragment());

        DMFragmentAdapter adapter = new DMFragmentAdapter(getChildFragmentManager(), mTitles, mFragments);
        // Unlike the staff home pager, no offscreen page limit is set here, so the pager's default
        // applies.
        mViewPager.setAdapter(adapter);

        // Tabs are created from the pager's adapter, so they follow its page count and titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
