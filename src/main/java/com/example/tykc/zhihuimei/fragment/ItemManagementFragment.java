/*
 * Management page with a TabLayout of five fixed category titles ("全部" and four treatment types),
 * linked to a view pager through FragmentAdapter. `init` fills the titles, builds the adapter on
 * the child fragment manager, sets it on the pager and then attaches the tabs.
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

public class ItemManagementFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    public NoScrollViewPager mViewPager;
    List<String> mTitles = new ArrayList<>();
    List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_item_management;
    }

    @Override
    protected void init() {
        mTitles.add("全部");
        mTitles.add("祛雀斑");
        mTitles.add("减肥");
        mTitles.add("抗衰");
        mTitles.add("脱毛");

        // `getChildFragmentManager` makes the pager's pages children of this fragment, not of the
        // activity.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(),mTitles,mFragments);
        mViewPager.setAdapter(adapter);
        // Called after `setAdapter` so that the tabs are built from the adapter already on the
        // pager.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initData() {


    }
}
