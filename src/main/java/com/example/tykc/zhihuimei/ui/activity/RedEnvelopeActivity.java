/*
 * Shows the user's red envelopes in two tabs, one for unused and one for used. Both tabs are
 * instances of the same list fragment, told apart only by an int argument. They are paired with
 * their titles by index and shown through a ViewPager linked to a TabLayout. The back arrow
 * finishes the activity.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.FragmentAdapter;
import com.example.tykc.zhihuimei.fragment.RedListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的红包：未使用 / 已使用
 */
public class RedEnvelopeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_top_go_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_red_envelope;
    }

    @Override
    protected void init() {
        super.init();
        mTitle.setText("我的红包");
        mIvBack.setOnClickListener(this);

        mTitles.add("未使用");
        mTitles.add("已使用");
        // The argument equals the tab's index: 0 pairs with the first title and 1 with the second.
        // Reordering either list without the other would mislabel the tabs.
        mFragments.add(RedListFragment.newInstance(0));
        mFragments.add(RedListFragment.newInstance(1));

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), mTitles, mFragments);
        mViewPager.setAdapter(adapter);
        // Must run after setAdapter, because the tabs are read from the pager's adapter.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_top_go_back:
                finish();
                break;
        }
    }
}
