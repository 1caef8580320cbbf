/*
 * Shows purchase records in two tabs, project once-cards and project set-cards. Each tab is backed
 * by its own fragment in a ViewPager linked to a TabLayout. The title and status bar colour are
 * set up here, and the back arrow finishes the activity.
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
import com.example.tykc.zhihuimei.common.util.ActivityUtil;
import com.example.tykc.zhihuimei.fragment.PurchaseRecordOnceCardFragment;
import com.example.tykc.zhihuimei.fragment.PurchaseRecordSetCardFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 购卡记录: 项目次卡、项目套卡两个标签页
 */
public class PurchaseRecordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_top_go_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tlay_purchase_record)
    TabLayout mTabTitle;
    @BindView(R.id.vp_purchase_record)
    ViewPager mPager;

    @Override
    protected int setLayoutResID() {
        // Applied as a side effect while the layout id is supplied, before the layout is returned.
        ActivityUtil.setActivityStatusBarColor(this, R.color.my_title_color);
        return R.layout.activity_purchase_record;
    }

    @Override
    protected void init() {
        super.init();
        mTitle.setText("购卡记录");
        // Titles and fragments are matched by index, so the once-card title must stay first to
        // line up with the once-card fragment.
        List<String> titles = new ArrayList<>();
        titles.add("项目次卡");
        titles.add("项目套卡");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new PurchaseRecordOnceCardFragment());
        fragments.add(new PurchaseRecordSetCardFragment());
        // This adapter takes fragments before titles, the reverse of the argument order used by
        // FragmentAdapter on the other tab screens.
        mPager.setAdapter(new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Tabs are taken from the adapter just set, so this call has to follow setAdapter.
        mTabTitle.setupWithViewPager(mPager);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_title_top_go_back) {
            finish();
        }
    }
}
