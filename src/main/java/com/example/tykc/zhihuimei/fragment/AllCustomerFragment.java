/*
 * Shows customers as five tabbed pages (all, classes A, B and C, and sleeping), each a
 * CustomerAllFragment. The selection list, the isValuse flag and the value-card id enter through
 * the constructor's argument Bundle, are read back in init and are passed unchanged to every page.
 * The pages are created once in init and exposed through getCMFragments.
 */
package com.example.tykc.zhihuimei.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.Unbinder;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.FragmentAdapter;
import com.example.tykc.zhihuimei.bean.CardBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 所有顾客
 */
public class AllCustomerFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.et_search)
    EditText mEtSearch;

    private FragmentAdapter mAdapter;
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mCMFragments = new ArrayList<>();
    Unbinder unbinder;
    private List<CardBean.DataEntity> mSelectDatas;
    private int isValuse;
    private String valueCardId;

    public AllCustomerFragment() {
    }

    /**
     * The arguments are kept in a Bundle, so a fragment that the system recreates through the empty
     * constructor still has them.
     */
    @SuppressLint("ValidFragment")
    public AllCustomerFragment(List<CardBean.DataEntity> mSelectDatas, int isValuse, String valueCardId) {
        Bundle args = new Bundle();
        args.putSerializable("mSelectDatas", (Serializable) mSelectDatas);
        args.putInt("isValuse", isValuse);
        args.putString("valueCardId", valueCardId);
        setArguments(args);
    }

    public List<Fragment> getCMFragments() {
        return mCMFragments;
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_my_customer;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init() {
        super.init();
        // Without arguments the fields keep their defaults (a null list, 0 and a null id), and
        // those are what every page receives.
        Bundle args = getArguments();
        if (args != null) {
            mSelectDatas = (List<CardBean.DataEntity>) args.getSerializable("mSelectDatas");
            isValuse = args.getInt("isValuse");
            valueCardId = args.getString("valueCardId");
        }
        mTitles.add("全部");
        mTitles.add("A类");
        mTitles.add("B类");
        mTitles.add("C类");
        mTitles.add("睡眠");

        // Page index i follows the title order, so 0 is "全部" and 4 is "睡眠"; the second argument is
        // always 1.
        for (int i = 0; i < mTitles.size(); i++) {
            mCMFragments.add(CustomerAllFragment.newInstance(i, 1, mSelectDatas, isValuse, valueCardId));
        }

        // The child fragment manager is used because the pages are nested inside this fragment.
        mAdapter = new FragmentAdapter(getChildFragmentManager(), mTitles, mCMFragments);
        // The limit equals the tab count, 5, so all pages stay loaded while the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(mTitles.size());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

}
