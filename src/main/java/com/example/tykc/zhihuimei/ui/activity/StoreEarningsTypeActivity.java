/*
 * Shows store earnings as four tabs, each a StorePerformanceListFragment for one type code, once
 * the server returns data for the given time. init reads the "time" extra and posts it with the
 * token and uid. On a LIST_SUCCESS response, the raw JSON body is kept in data, and initViews
 * builds the titles, fragments, adapter and tab listener from it. Until that response arrives, the
 * pager has no adapter and no tabs. The right title button opens LookingActivity except on the
 * repayment tab, where it is hidden.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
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

public class StoreEarningsTypeActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_title_top_go_back)
    ImageView mGoBack;
    @BindView(R.id.tv_right)
    TextView mRight;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tablayout)
    TabLayout mTab;
    @BindView(R.id.tab_viewpager)
    ViewPager mViewpage;
    /**
     * Parallel lists: the title at index i labels the fragment at index i, and the adapter
     * receives both.
     */
    private List<Fragment> mFragmentArrays;
    private List<String> mTabTitles;
    private String time;
    private int storeId;
    /**
     * Raw response body from the customer_info request, handed unparsed to every fragment.
     */
    private String data;
    /**
     * Type code of the selected tab; it starts at 0 to match the first tab.
     */
    private int type=0;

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
        mTitle.setText("门店盈收");
        mRight.setVisibility(View.VISIBLE);
        mRight.setText("服务记录");
        // Null if the starter put no "time" extra; it is sent as-is in the request.
        time = getIntent().getStringExtra("time");

        // Tabs are not built here; getCustomerInfo builds them only after a successful response.
        getCustomerInfo(time);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mGoBack.setOnClickListener(this);
        mRight.setOnClickListener(this);
    }

    /**
     * Each call appends to both lists, so it relies on being called once; it runs only from the
     * success callback.
     */
    private void initViews() {

        mTabTitles.add("现金消费");
        mTabTitles.add("储值卡消费");
        mTabTitles.add("划卡");
        mTabTitles.add("还款");
        mTab.setTabMode(TabLayout.MODE_FIXED);
        // Fragment type codes follow tab order 0, 3, 1, 5 rather than the positions, and the tab
        // listener below repeats the same mapping, so the two must change together.
        mFragmentArrays.add(StorePerformanceListFragment.newInstance(0, storeId, data));
        mFragmentArrays.add(StorePerformanceListFragment.newInstance(3, storeId, data));
        mFragmentArrays.add(StorePerformanceListFragment.newInstance(1, storeId, data));
        mFragmentArrays.add(StorePerformanceListFragment.newInstance(5, storeId, data));

        TitleFragmentPagerAdapter adapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), mFragmentArrays, mTabTitles);
        mViewpage.setAdapter(adapter);
        // Creates the tabs from the adapter's titles, so it must come after setAdapter.
        mTab.setupWithViewPager(mViewpage);
        mTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 3 maps to code 5 and hides the right button; selecting any other tab
                // shows the button again and resets its text.
                if (tab.getPosition() == 3) {
                    type = 5;
                    mRight.setVisibility(View.GONE);
                }else{
                    mRight.setVisibility(View.VISIBLE);
                    mRight.setText("服务记录");
                }
                // Example: selecting the second tab (position 1) sets type to 3, the same code
                // that tab's fragment received.
                if (tab.getPosition() == 0) {
                    type = 0;
                } else if (tab.getPosition() == 1) {
                    type = 3;
                } else if (tab.getPosition() == 2) {
                    type = 1;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void getCustomerInfo(final String time) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ConfigUtils.getToken());
            map.put("uid", ConfigUtils.getUID());
            map.put("time", time);
            NetHelpUtils.okgoPostString(this,
                    "https://api.salon-app.example/Zhmapi/Shopservice/customer_info",
                    EncryptionJson.getInstance().getEncryptionJson3(map),
                    new HttpUtilsInterface() {
                        @Override
                        public void onStart(Request request) {

                        }

                        @Override
                        public void onSuccess(String uids) {
                            Logger.e(uids);
                            // Parsed only to check the code; the fragments receive the body
                            // itself, not the bean.
                            PerformanceTypeDataBean customerDataBean = ZHMApplication.getGson().fromJson(uids, PerformanceTypeDataBean.class);
                            // Any other code leaves the screen without tabs.
                            if (customerDataBean.getCode().equals("LIST_SUCCESS")) {
                                data = uids;
                                if (data!=null){
                                    initViews();
                                }

                            }
                        }

                        @Override
                        public void onError(int type, String errorMsg) {
                            // Failures are only logged, and the screen stays without tabs.
                            Logger.e(errorMsg);

                        }

                    });
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        // The back icon finishes the activity; the right text opens LookingActivity with no
        // extras.
        switch (v.getId()) {
            case R.id.iv_title_top_go_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(StoreEarningsTypeActivity.this, LookingActivity.class));
                break;
            default:
                break;
        }
    }
}
