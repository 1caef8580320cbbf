/*
 * Builds a two-tab pager: the staff list page and the application list page. The titles and
 * fragments are paired by index and handed to FragmentAdapter, and the tab layout is linked to the
 * pager.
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

public class StaffListHomeFragment extends BaseFragment {


    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;

    private List<String> mTitles;
    private List<Fragment> mFragments;

    public StaffListHomeFragment() {
        // The two lists must stay the same length and order, because tab i shows title i over
        // fragment i.
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
    }


    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_staff_list_home;
    }

    @Override
    protected void initData() {
        mTitles.add("员工列表");
        mTitles.add("申请列表");

        mFragments.add(new StaffListFragment());
        mFragments.add(new StaffApplyFragment());

        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), mTitles, mFragments);
        // A limit equal to the tab count keeps both pages alive, so switching tabs does not
        // rebuild them.
        mViewPager.setOffscreenPageLimit(mTitles.size());
        mViewPager.setAdapter(adapter);

        mTabLayout.setupWithViewPager(mViewPager);

    }


}
