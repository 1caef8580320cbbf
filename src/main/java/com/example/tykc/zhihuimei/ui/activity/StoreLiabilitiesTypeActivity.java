/*
 * Shows daily liabilities as three tabs of StoreLiabilitiesListFragment, opening on the tab the
 * caller chose. init reads the "cardType" and "data" extras and builds everything at once in
 * initViews. This screen makes no request of its own, so each fragment gets the data string
 * supplied by the starting activity.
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
import com.example.tykc.zhihuimei.adapter.TitleFragmentPagerAdapter;
import com.example.tykc.zhihuimei.bean.PerformanceTypeDataBean;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.fragment.StoreLiabilitiesListFragment;

import java.util.ArrayList;
import java.util.List;

public class StoreLiabilitiesTypeActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.iv_title_top_go_back)
    ImageView mGoBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tablayout)
    TabLayout mTab;
    @BindView(R.id.tab_viewpager)
    ViewPager mViewpage;
    private List<Fragment> mFragmentArrays;
    private List<String> mTabTitles;
    private List<PerformanceTypeDataBean.DataBean.BalanceCardBean.CCardBeanX> mOnceCardData;
    private List<PerformanceTypeDataBean.DataBean.BalanceCardBean.TCardBeanX> mSetCardData;
    private List<PerformanceTypeDataBean.DataBean.ValueCardBean> mValueCardData;
    /**
     * Tab to open, taken from the "cardType" extra; it must be 0, 1 or 2, since getTabAt returns
     * null for other indices and select() would then throw.
     */
    private int position=0;
    private int storeId;
    /**
     * String passed in by the caller and forwarded unchanged to all three fragments.
     */
    private String data;

    @Override
    protected int setLayoutResID() {
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_performance_type;

    }

    @Override
    protected void init() {
        super.init();
        mFragmentArrays = new ArrayList<>();
        mTabTitles = new ArrayList<>();
        mTitle.setText("日负债");
        // Both extras come from getExtras(), which is null when the intent has none, so the
        // starter must supply them.
        position = getIntent().getExtras().getInt("cardType");
        data = getIntent().getExtras().getString("data");
        initViews();

    }

    @Override
    protected void setListener() {
        super.setListener();
        mGoBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

    }

    private void initViews() {
        mTabTitles.add("次卡");
        mTabTitles.add("储值卡");

        mTabTitles.add("套卡");

        mTab.setTabMode(TabLayout.MODE_FIXED);
        // Fragment index equals tab position here: 0 for 次卡, 1 for 储值卡, 2 for 套卡.
        mFragmentArrays.add(StoreLiabilitiesListFragment.newInstance(0,storeId,data));
        mFragmentArrays.add(StoreLiabilitiesListFragment.newInstance(1,storeId,data));
        mFragmentArrays.add(StoreLiabilitiesListFragment.newInstance(2,storeId,data));
        TitleFragmentPagerAdapter adapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), mFragmentArrays, mTabTitles);
        mViewpage.setAdapter(adapter);
        mTab.setupWithViewPager(mViewpage);
        // Moving the pager and selecting the tab both use position; for example, cardType 2 opens
        // on 套卡.
        mViewpage.setCurrentItem(position);
        mTab.getTabAt(position).select();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_title_top_go_back:
                finish();
                break;

                default:

                    break;
        }
    }
}
