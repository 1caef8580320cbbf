/*
 * Shows a store's performance in four tabs, each a StorePerformanceListFragment. init reads the
 * "time" and "storeId" string extras, then posts the time with token and uid to the achievement
 * customer-info endpoint. Only when the reply's code is "LIST_SUCCESS" does initViews build the
 * tabs and hand the raw JSON reply to every fragment. Until that reply arrives, or if the request
 * fails, the pager has no adapter and no tabs appear.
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
import com.example.tykc.zhihuimei.ZHMApplication;
import com.example.tykc.zhihuimei.adapter.TitleFragmentPagerAdapter;
import com.example.tykc.zhihuimei.bean.PerformanceTypeDataBean;
import com.example.tykc.zhihuimei.common.Config;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.example.tykc.zhihuimei.fragment.StorePerformanceListFragment;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门店业绩: 储值卡充值、购卡、欠款、还款四个标签页, customer_info 返回后建立
 */
public class StorePerformanceTypeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_top_go_back)
    ImageView mGoBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tablayout)
    TabLayout mTab;
    @BindView(R.id.tab_viewpager)
    ViewPager mViewpage;

    private String time;
    /**
     * Parsed from a string extra, so a missing or non-numeric "storeId" throws
     * NumberFormatException in init.
     */
    private int storeId;

    @Override
    protected int setLayoutResID() {
        // The status bar is colored as part of supplying the layout id, so every start of this
        // screen applies it.
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_performance_type;
    }

    @Override
    protected void init() {
        super.init();
        mTitle.setText("门店业绩");
        // getExtras() is used without a null check, so the activity must be started with both
        // extras present.
        time = getIntent().getExtras().getString("time");
        storeId = Integer.parseInt(getIntent().getExtras().getString("storeId"));
        // The tabs are not built here; they wait for the server reply.
        getCustomerInfo(time);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mGoBack.setOnClickListener(this);
    }

    /**
     * 标签与列表类型: 储值卡充值 6, 购卡 4, 欠款 2, 还款 5
     */
    private void initViews(String data) {
        // Titles and fragments are paired by index, so fragment i appears under title i; both
        // lists must keep the same order and length.
        List<String> mTabTitles = new ArrayList<>();
        mTabTitles.add("储值卡充值");
        mTabTitles.add("购卡");
        mTabTitles.add("欠款");
        mTabTitles.add("还款");
        List<Fragment> mFragmentArrays = new ArrayList<>();
        // Every fragment gets the same storeId and reply JSON; only the type code differs, e.g.
        // the first tab receives 6.
        mFragmentArrays.add(StorePerformanceListFragment.newInstance(6, storeId, data));
        mFragmentArrays.add(StorePerformanceListFragment.newInstance(4, storeId, data));
        mFragmentArrays.add(StorePerformanceListFragment.newInstance(2, storeId, data));
        mFragmentArrays.add(StorePerformanceListFragment.newInstance(5, storeId, data));
        // MODE_FIXED spreads the four tabs across the width instead of scrolling them.
        mTab.setTabMode(TabLayout.MODE_FIXED);
        mViewpage.setAdapter(new TitleFragmentPagerAdapter(getSupportFragmentManager(), mFragmentArrays, mTabTitles));
        // Creates the tabs from the adapter's page titles and keeps tab taps and swipes in sync,
        // so it must follow setAdapter.
        mTab.setupWithViewPager(mViewpage);
    }

    private void getCustomerInfo(String time) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("time", time);
            NetHelpUtils.okgoPostString(this, Config.ACHIEVEMENT_CUSTOMER_INFO, EncryptionJson.getInstance().getEncryptionJson3(map), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    // The reply is parsed only to read its code; the fragments receive the
                    // unparsed string.
                    PerformanceTypeDataBean bean = ZHMApplication.getGson().fromJson(result, PerformanceTypeDataBean.class);
                    if ("LIST_SUCCESS".equals(bean.getCode())) {
                        initViews(result);
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    // A failed request is only logged; no tabs are built.
                    Logger.e(errorMsg);
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_title_top_go_back) {
            finish();
        }
    }
}
