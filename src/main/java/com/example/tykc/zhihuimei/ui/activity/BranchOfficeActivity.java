/*
 * Hosts two tabs, the branch list and branch review, in a ViewPager. The titles and fragments are
 * built in matching order and handed to FragmentAdapter. The TabLayout is then tied to the pager,
 * so tapping a tab and swiping stay in step.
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
import com.example.tykc.zhihuimei.fragment.AuditFragment;
import com.example.tykc.zhihuimei.fragment.BranchOfficeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 分店管理：分店列表 / 分店审核
 */
public class BranchOfficeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_top_go_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Paired with mFragments by index: entry i here is the tab title for fragment i, so the two
     * lists must stay the same size and order.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_branch_office;
    }

    @Override
    protected void init() {
        super.init();
        mTitle.setText("分店管理");
        mIvBack.setOnClickListener(this);

        mTitles.add("分店列表");
        mTitles.add("分店审核");
        // Fragments are created directly and handed to the adapter, so none of them receive
        // arguments.
        mFragments.add(new BranchOfficeFragment());
        mFragments.add(new AuditFragment());

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), mTitles, mFragments);
        mViewPager.setAdapter(adapter);
        // Must come after setAdapter; setupWithViewPager builds the tabs from the adapter already
        // set on the pager.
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
