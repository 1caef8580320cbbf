/*
 * Shows two case lists, 我的案例 and 关注案例, as tabs over a ViewPager. Each page is a CaseCenterFragment
 * that is told its index through the tag argument. init creates the lists and styles the tab
 * strip, initData fills the titles and fragments and builds the adapter, and setData attaches it,
 * so setData depends on initData having run first. The editor icon opens CaseSharingActivity.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.TabPagerAdapter;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.DensityUtil;
import com.example.tykc.zhihuimei.fragment.CaseCenterFragment;

import java.util.ArrayList;
import java.util.List;

public class CaseCenterActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.case_center_close_iv)
    ImageView caseCenterCloseIv;
    @BindView(R.id.case_center_content_editor)
    ImageView caseCenterContentEditor;
    @BindView(R.id.case_center_tab)
    TabLayout caseCenterTab;
    @BindView(R.id.case_center_vp)
    ViewPager caseCenterVp;

    private List<String> mTitles;
    private List<Fragment> mFragments;
    private TabPagerAdapter tabPagerAdapter;

    @Override
    protected int setLayoutResID() {
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_case_center;
    }

    @Override
    protected void init() {
        super.init();
        mFragments = new ArrayList<>();
        mTitles = new ArrayList<>();
        // Assumes the TabLayout's first child is the LinearLayout holding the tabs; dividers go
        // only between tabs, inset by 15 dp converted to pixels.
        LinearLayout linearLayout = (LinearLayout) caseCenterTab.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(CaseCenterActivity.this, R.drawable.layout_divider_vertical));
        linearLayout.setDividerPadding(DensityUtil.dip2px(this, 15));
    }

    @Override
    protected void initData() {
        super.initData();

        mTitles.add("我的案例");
        mTitles.add("关注案例");
        // Builds one fragment per title, so the tag argument is 0 for the first tab and 1 for the
        // second.
        for (int i = 0; i < mTitles.size(); i++) {
            CaseCenterFragment caseCenterFragment = new CaseCenterFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("tag", i);
            caseCenterFragment.setArguments(bundle);
            mFragments.add(caseCenterFragment);
        }

        tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
    }

    @Override
    protected void setData() {
        caseCenterVp.setAdapter(tabPagerAdapter);
        caseCenterTab.setupWithViewPager(caseCenterVp);
        // With only two pages, a limit of 2 keeps both fragments attached while swiping.
        caseCenterVp.setOffscreenPageLimit(2);
    }

    @Override
    protected void setListener() {
        caseCenterContentEditor.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the editor icon has a listener here, so other ids match no case and do nothing.
        if (view != null) {
            switch (view.getId()) {
                case R.id.case_center_content_editor:
                    startActivity(new Intent(this, CaseSharingActivity.class));
                    break;
            }
        }
    }
}
