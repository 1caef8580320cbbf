/*
 * Shows a customer's service records as tabs over a ViewPager. init reads the "type" and "cusId"
 * extras and styles the tab dividers. It then builds the titles and fragments lists, which
 * TitleFragmentPagerAdapter pairs by index, so tab i is titled by titles[i]. Both builders
 * therefore have to branch on type the same way: types 1 and 3 give only the service-items tab,
 * and any other type adds a purchase-record tab.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.TitleFragmentPagerAdapter;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.fragment.ProductRecordFragment;
import com.example.tykc.zhihuimei.fragment.ServiceItemsFragment;

import java.util.ArrayList;
import java.util.List;

public class ServiceRecordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_title_top_go_back)
    ImageView mBack;

    @BindView(R.id.tl_service_record)
    TabLayout mTablayout;
    @BindView(R.id.vp_service_record)
    ViewPager mViewPager;
    @BindView(R.id.tv_title)
    TextView mTitle;


    private List<String> titles;
    private List<Fragment> fragments;
    /**
     * The "type" extra; 1 or 3 gives one tab, and any other value, for example 2, gives two.
     */
    private int type;
    private String cusId;
    @Override
    protected int setLayoutResID() {
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_service_record;
    }

    @Override
    protected void init() {
        super.init();

        mTitle.setText("服务记录");
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        // getExtras() is used directly, so the activity must be started with a Bundle holding
        // "type" and "cusId".
        type = this.getIntent().getExtras().getInt("type");
        cusId=this.getIntent().getExtras().getString("cusId");
        setSegmentinglink();
        getTitlesData();
        getFragmentData();
        setViewpage();
    }

    private List<String> getTitlesData() {
        // Clearing first keeps repeated calls from appending duplicate titles.
        if (titles.size() > 0) {
            titles.clear();
        }
        if (type == 1 || type == 3) {
            titles.add("服务项目");
        } else {
            titles.add("服务项目");
            titles.add("购买记录");
        }
        return titles;
    }

    private List<Fragment> getFragmentData() {
        if (type == 1 || type == 3) {
            if (fragments.size() > 0) {
                fragments.clear();
            }
            // Index 0 must match the title 服务项目. Only this fragment receives cusId; the
            // purchase-record fragment is created without a customer id.
            fragments.add(0, ServiceItemsFragment.newInstance(cusId));
        } else {
            if (fragments.size() > 0) {
                fragments.clear();
            }
            fragments.add(0, ServiceItemsFragment.newInstance(cusId));
            fragments.add(1, new ProductRecordFragment());
        }
        return fragments;
    }

    private void setViewpage() {
        // The fragment manager, fragments and titles are handed to the pager adapter together;
        // their sizes must agree for tabs and pages to line up.
        TitleFragmentPagerAdapter mAdapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(mAdapter);
        // setupWithViewPager creates one tab per page, taking each label from the adapter's page
        // titles.
        mTablayout.setupWithViewPager(mViewPager);
    }

    private void setSegmentinglink() {
        // Child 0 of a TabLayout is its internal tab strip, a LinearLayout. Dividers are drawn
        // between tabs with 2 px of padding.
        LinearLayout linearLayout = (LinearLayout) mTablayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.mipmap.liner_tablayout_card_management));
        linearLayout.setDividerPadding(2);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The back image is the only view routed to onClick.
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_top_go_back:
                finish();
                break;
        }
    }
}
