/*
 * Main screen with a bottom TabLayout over a fragment container. init saves the not-yet-verified
 * role, builds the five tabs for the user's role, and shows the first one. Tab selection hides
 * every added fragment except the chosen one, adding it under its title tag on first use. The
 * static activity field lets other screens call setVisiMemberFragment to jump to the member tab;
 * it is cleared in onDestroy.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.Config;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.fragment.MallJuaShuJuFragment;
import com.example.tykc.zhihuimei.fragment.MemberFragment;
import com.example.tykc.zhihuimei.fragment.MessageFragment;
import com.example.tykc.zhihuimei.fragment.MineFragment;
import com.example.tykc.zhihuimei.fragment.ShopFragment;
import com.example.tykc.zhihuimei.fragment.StaffShopFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面：底部标签栏（首页、会员、咨询、商城、我的）和标签页容器。
 * 标签页按角色（ConfigUtils.getTypeGroup()：BOSS=1，DEAN=2，STAFF=3，OTHER=4）在 addTabs 中加入。
 */
public class MainActivityNewActivity extends BaseActivity {

    /**
     * 当前的主页面，首页标签通过它切换到会员标签
     */
    public static MainActivityNewActivity activity;

    @BindView(R.id.main_container)
    FrameLayout mContainer;
    @BindView(R.id.main_tab_layout)
    TabLayout mTabLayout;

    /**
     * Passed to ShopFragment when the role is not 3 and read by other screens through
     * getFirstRegNotAuth.
     */
    private int mFirstRegNotAuth;
    private final List<String> mTitles = new ArrayList<>();
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Index of the tab last shown by showTab, or -1 before the first call.
     */
    private int mCurrent = -1;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_main_new;
    }

    @Override
    protected void init() {
        super.init();
        // Published first, so code that reaches the static field during tab setup finds this
        // instance.
        activity = this;
        // 注册后未认证时选择的身份（1 boss，2 院长，3 员工）；没有传入时沿用上次保存的值
        mFirstRegNotAuth = getIntent().getIntExtra(Config.FIRST_REG_NOT_AUTH, ConfigUtils.getNotAuthTypeGroup());
        ConfigUtils.putNotAuthTypeGroup(mFirstRegNotAuth);

        // mTitles and mFragments are filled in step, so index i in one matches tab i in the other.
        addTabs(ConfigUtils.getTypeGroup());
        for (String title : mTitles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // addTabs always adds five entries, so tab 0 (home) is shown at startup. Adding tabs does
        // not fire the listener registered above.
        if (!mFragments.isEmpty()) {
            showTab(0);
        }
    }

    /**
     * 按角色加入标签页，依次为 首页、会员、咨询、商城、我的；
     * 员工（3）的首页为工作台 StaffShopFragment，其他角色为 ShopFragment。
     */
    private void addTabs(int typeGroup) {
        // Role 3 gets the staff workbench as home. Every other value, including unknown ones, gets
        // the shop home with the not-verified role.
        if (typeGroup == 3) {
            addTab("首页", new StaffShopFragment());
        } else {
            addTab("首页", ShopFragment.newInstance(mFirstRegNotAuth));
        }
        addTab("会员", new MemberFragment());
        addTab("咨询", new MessageFragment());
        addTab("商城", new MallJuaShuJuFragment());
        addTab("我的", new MineFragment());
    }

    private void addTab(String title, Fragment fragment) {
        mTitles.add(title);
        // Fragments are tagged with their title when added, so after recreation the restored
        // instance is reused instead of adding a duplicate over it.
        Fragment restored = getSupportFragmentManager().findFragmentByTag(title);
        mFragments.add(restored != null ? restored : fragment);
    }

    private void showTab(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            // Only fragments already in the manager can be hidden; tabs never opened are skipped.
            if (i != position && mFragments.get(i).isAdded()) {
                transaction.hide(mFragments.get(i));
            }
        }
        Fragment fragment = mFragments.get(position);
        // A fragment is added just once, with its title as tag, and is shown or hidden afterwards
        // so its state survives tab switches.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.main_container, fragment, mTitles.get(position));
        }
        // This commit still goes ahead if it runs after state saving, at the cost of that
        // transaction not being kept in the saved state.
        transaction.commitAllowingStateLoss();
        mCurrent = position;
    }

    /**
     * 注册后未认证时选择的身份（FIRST_REG_NOT_AUTH）
     */
    public int getFirstRegNotAuth() {
        return mFirstRegNotAuth;
    }

    /**
     * 切换到会员标签
     */
    public void setVisiMemberFragment() {
        // Finds the tab by title, not by fixed index. If no "会员" tab exists, nothing happens.
        int position = mTitles.indexOf("会员");
        if (position >= 0) {
            TabLayout.Tab tab = mTabLayout.getTabAt(position);
            if (tab != null) {
                // Selecting a different tab fires onTabSelected, which calls showTab. If the
                // member tab is already selected, only the empty reselect callback runs.
                tab.select();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points here, so a newer main screen that has already taken the
        // field keeps it.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }
}
