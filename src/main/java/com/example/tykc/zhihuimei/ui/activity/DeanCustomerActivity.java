/*
 * Shows a customer-management screen with two swipeable tabs, one per customer fragment. The title
 * bar's right icon opens AddCustomerActivity and its back icon closes the screen. When a
 * shared-preference flag allows it, init reads card-selection options from the launching intent.
 * It passes the same three values into both fragments before attaching them to the pager through
 * FragmentAdapter.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.FragmentAdapter;
import com.example.tykc.zhihuimei.bean.CardBean;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.SPUtil;
import com.example.tykc.zhihuimei.fragment.AllCustomerFragment;
import com.example.tykc.zhihuimei.fragment.MyCustomerFragment;

import java.util.ArrayList;
import java.util.List;

public class DeanCustomerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.activity_customer_management)
    LinearLayout mActivityCustomerManagement;
    @BindView(R.id.iv_title_top_go_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_right)
    ImageView mIvAddCustomer;

    private List<String> mTitles = new ArrayList<>();
    private List<CardBean.DataEntity> mSelectCards;
    private List<Fragment> mCMFragments = new ArrayList<>();
    private boolean isSelectCard;
    private int isValuse;
    private String valueCardId;
    private FragmentAdapter mAdapter;


    /**
     * Returns the same list the adapter was built with, holding the two tab fragments in tab
     * order.
     */
    public List<Fragment> getCMFragments() {
        return mCMFragments;
    }

    @Override
    protected int setLayoutResID() {
        // Sets the status-bar colour as a side effect before returning the layout ID.
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_dean_customer;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void init() {
        super.init();
        mTitle.setText("顾客管理");
        mIvAddCustomer.setVisibility(View.VISIBLE);
        mIvAddCustomer.setBackgroundResource(R.drawable.vector_drawable_add);
        mTitles.add("我的顾客");
        mTitles.add("所有顾客");

        // The flag defaults to true when absent, so the extras are read unless the preference was
        // stored as false. In that case mSelectCards and valueCardId stay null and isValuse stays
        // 0 for both fragments.
        isSelectCard = SPUtil.getBoolean(this, "is_card_state", true);
        if (isSelectCard) {
            // When the flag is true the intent must carry extras, since bundle is used with no
            // null check.
            Bundle bundle = getIntent().getExtras();
            isValuse = bundle.getInt("isValuse");
            // value 2 selects a stored-value card by id instead of a card list
            if (isValuse != 2) {
                mSelectCards = (List<CardBean.DataEntity>) bundle.getSerializable("selectCards");
            }
            if (isValuse == 2) {
                valueCardId = bundle.getString("value_card_id");
            }
        }
        // This order fixes tab order: index 0 pairs with the first title, index 1 with the second.
        mCMFragments.add(new MyCustomerFragment(mSelectCards, isValuse, valueCardId));
        mCMFragments.add(new AllCustomerFragment(mSelectCards, isValuse, valueCardId));

        mAdapter = new FragmentAdapter(getSupportFragmentManager(), mTitles, mCMFragments);
        // With the limit equal to the tab count (2), both fragments stay alive while swiping
        // instead of being recreated.
        mViewPager.setOffscreenPageLimit(mTitles.size());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mIvAddCustomer.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two title-bar icons register this listener; any other ID falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_title_top_go_back:
                finish();
                break;
            case R.id.iv_right:
                ActivityUtil.startActivity(this, AddCustomerActivity.class, null);
                break;
        }
    }
}
