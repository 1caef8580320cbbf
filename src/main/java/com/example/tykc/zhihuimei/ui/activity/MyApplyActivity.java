/*
 * Shows a five-tab pager of ApplyFragment pages with an edit toggle and a select-all checkbox that
 * act on the current page. init fills the title and fragment lists in matching order and attaches
 * them to the pager and the tab bar. Whenever the page changes, the newly selected page leaves
 * edit mode. onClick either flips the current fragment's edit state, showing or hiding its
 * checkboxes and turning the pager's scroll flag off while editing, or passes the select-all state
 * to that fragment.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.FragmentAdapter;
import com.example.tykc.zhihuimei.fragment.ApplyFragment;
import com.example.tykc.zhihuimei.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyApplyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.cb_all)
    CheckBox mCbAll;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;

    /**
     * Titles and fragments are paired by index, so both lists must keep the same length and order.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private FragmentAdapter mAdapter;

    /**
     * Exposes the select-all checkbox to code outside the activity.
     */
    public CheckBox getCbAll() {
        return mCbAll;
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_my_apply;
    }

    @Override
    protected void init() {
        super.init();

        mTvEdit.setOnClickListener(this);
        mCbAll.setOnClickListener(this);

        // The adapter is built before the lists are filled, but the lists are filled before
        // setAdapter, so the pager sees all five entries.
        mAdapter = new FragmentAdapter(getSupportFragmentManager(), mTitles, mFragments);

        mTitles.add("全部");
        mTitles.add("待结算");
        mTitles.add("待发货");
        mTitles.add("待收货");
        mTitles.add("售后");

        mFragments.add(ApplyFragment.newInstance(0));
        mFragments.add(ApplyFragment.newInstance(1));
        mFragments.add(ApplyFragment.newInstance(2));
        mFragments.add(ApplyFragment.newInstance(3));
        // Each page gets a status number; the last tab uses 5, not 4.
        mFragments.add(ApplyFragment.newInstance(5));

        mViewPager.setAdapter(mAdapter);

        mViewPager.setScroll(true);
        // A limit equal to the page count keeps every fragment alive while swiping, so their
        // adapters and edit state survive page switches.
        mViewPager.setOffscreenPageLimit(mFragments.size());

        mTabLayout.setupWithViewPager(mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Hides the checkboxes on the newly selected page and leaves edit mode before the
                // user sees it.
                ApplyFragment fragment = (ApplyFragment) mFragments.get(i);
                fragment.getAdapter().getBuilder().showCheckbox(false);
                fragment.getAdapter().notifyDataSetChanged();
                fragment.setEditState(false);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:
                // Edit mode belongs only to the current fragment; other pages are reset when they
                // are selected.
                ApplyFragment fragment = (ApplyFragment) mFragments.get(mViewPager.getCurrentItem());
                if (fragment.isEditState()) {
                    fragment.setEditState(false);
                    mViewPager.setScroll(true);
                } else {
                    fragment.setEditState(true);
                    mViewPager.setScroll(false);
                }
                // The checkbox display follows the state that was just set, so the toggle and the
                // display cannot drift apart.
                fragment.getAdapter().getBuilder().showCheckbox(fragment.isEditState());
                fragment.getAdapter().notifyDataSetChanged();
                break;
            case R.id.cb_all:
                // A CheckBox toggles itself before its click listener runs, so checked is the new
                // state.
                boolean checked = mCbAll.isChecked();
                fragment = (ApplyFragment) mFragments.get(mViewPager.getCurrentItem());
                fragment.checkAll_none(checked);
                break;
        }
    }
}
