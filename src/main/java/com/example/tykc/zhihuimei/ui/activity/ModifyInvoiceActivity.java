/*
 * Invoice type picker with two tabs, ordinary and VAT, each backed by its own fragment in a
 * ViewPager linked to the TabLayout. Confirm returns the current tab's title as the "content"
 * extra with RESULT_OK; back finishes with no result set.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.FragmentAdapter;
import com.example.tykc.zhihuimei.fragment.OrdinaryInvoiceFragment;
import com.example.tykc.zhihuimei.fragment.ValueAddedTaxInvoiceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票信息：普通发票 / 增值税发票；确定后把所选发票（content）交回结算页
 */
public class ModifyInvoiceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_modify_invoice;
    }

    @Override
    protected void init() {
        super.init();
        mIvBack.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);

        // Titles and fragments are added in the same order, because the adapter and the confirm
        // handler look both up by pager index.
        mTitles.add("普通发票");
        mTitles.add("增值税发票");
        mFragments.add(new OrdinaryInvoiceFragment());
        mFragments.add(new ValueAddedTaxInvoiceFragment());
        // setupWithViewPager takes the tab labels from the adapter, so the tabs follow mTitles.
        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mTitles, mFragments));
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                Intent intent = new Intent();
                // The result is the page title, not field data from the fragment. For example, the
                // second page returns "增值税发票".
                intent.putExtra("content", mTitles.get(mViewPager.getCurrentItem()));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
