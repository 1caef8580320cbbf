/*
 * Shows one staff member's performance across seven tabs. init reads the name, time, staffId and
 * initial tab from the extras. setListener then requests customer info for that staff member and
 * time. Only a "LIST_SUCCESS" response builds the pages: the raw response string is kept in data
 * and handed to every StorePerformanceListFragment. The right-hand title text changes with the
 * selected tab and opens LookingActivity.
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

public class StaffCustomerTypeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tablayout)
    TabLayout mTab;

    @BindView(R.id.iv_title_top_go_back)
    ImageView mGoBack;

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.tv_right)
    TextView mRight;

    @BindView(R.id.tab_viewpager)
    ViewPager mViewpage;

    private String staffName;

    private List<Fragment> mFragmentArrays;//viewpager中的视图数组
    private List<String> mTabTitles;//标题数组
    private String staffId;
    private String time;
    /**
     * Raw JSON of the last successful response, passed unparsed to each fragment. It is null until
     * then, which is why the pages are built only after the response arrives.
     */
    private String data;
    /**
     * Initial tab index from the extras. It must fall within 0–6, because initViews calls select()
     * on getTabAt(type), which returns null for any other index.
     */
    private int type = 0;

    @Override
    protected int setLayoutResID() {
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_performance_type;
    }

    @Override
    protected void init() {
        super.init();
        // getExtras() must be non-null here. A missing "type" reads as 0, the first tab.
        staffName = getIntent().getExtras().getString("name");
        mFragmentArrays = new ArrayList<>();
        mTabTitles = new ArrayList<>();
        mTitle.setText(staffName + "业绩");
        mRight.setVisibility(View.VISIBLE);
        mRight.setText("服务记录");
        time = getIntent().getExtras().getString("time");
        staffId = getIntent().getExtras().getString("staffId");
        type = getIntent().getExtras().getInt("type");

    }

    @Override
    protected void setListener() {
        super.setListener();
        mGoBack.setOnClickListener(this);
        mRight.setOnClickListener(this);

        // The request uses the time and staffId read in init, so it depends on init having run
        // first.
        getCustomerInfo(time);
    }

    private void initViews() {
        mTabTitles.add("现金消费");
        mTabTitles.add("划卡");
        mTabTitles.add("欠款");
        mTabTitles.add("储值卡消费");
        mTabTitles.add("购卡");
        mTabTitles.add("还款");
        mTabTitles.add("储值卡充值");
        mTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Each page receives its own position as the first argument, 0 as the second, and the same
        // response string. The positions match the title order above.
        mFragmentArrays.add(0, StorePerformanceListFragment.newInstance(0, 0, data));
        mFragmentArrays.add(1, StorePerformanceListFragment.newInstance(1, 0, data));
        mFragmentArrays.add(2, StorePerformanceListFragment.newInstance(2, 0, data));
        mFragmentArrays.add(3, StorePerformanceListFragment.newInstance(3, 0, data));
        mFragmentArrays.add(4, StorePerformanceListFragment.newInstance(4, 0, data));
        mFragmentArrays.add(5, StorePerformanceListFragment.newInstance(5, 0, data));
        mFragmentArrays.add(6, StorePerformanceListFragment.newInstance(6, 0, data));
        TitleFragmentPagerAdapter adapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(),
                mFragmentArrays, mTabTitles);
        mViewpage.setAdapter(adapter);
        mTab.setupWithViewPager(mViewpage);

        // The tab listener is attached only afterwards, so this initial selection leaves the
        // right-hand label as init set it.
        mViewpage.setCurrentItem(type);
        mTab.getTabAt(type).select();

        mTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.isSelected()) {
                    // The last two tabs hide the right-hand action. Tab 4 shows a different label,
                    // and every other tab shows the default one.
                    if (tab.getPosition() == 5 || tab.getPosition() == 6) {
                        mRight.setVisibility(View.GONE);
                    } else {
                        mRight.setVisibility(View.VISIBLE);

                        if (tab.getPosition() == 4) {
                            mRight.setText("购卡记录");
                        } else {
                            mRight.setText("服务记录");
                        }
                    }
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

    /**
     * Sends the staff id as uid along with the token and time. The response is parsed only to
     * check its code, and the whole string is passed on to the fragments.
     */
    private void getCustomerInfo(String time) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ConfigUtils.getToken());
            params.put("uid", staffId);
            params.put("time", time);
            NetHelpUtils.okgoPostString(this, "https://api.shopservice.example/Zhmapi/Shopservice/customer_info", EncryptionJson.getInstance().getEncryptionJson3(params), new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Logger.e(result);
                    PerformanceTypeDataBean bean = ZHMApplication.getGson().fromJson(result, PerformanceTypeDataBean
                            .class);
                    if (bean.getCode().equals("LIST_SUCCESS")) {
                        data = result;
                        initViews();
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_top_go_back:
                finish();
                break;
            case R.id.tv_right:
                // The same LookingActivity opens with no extras, whichever label the button
                // currently shows.
                ActivityUtil.startActivity(this,LookingActivity.class,null);
                break;
        }
    }
}
