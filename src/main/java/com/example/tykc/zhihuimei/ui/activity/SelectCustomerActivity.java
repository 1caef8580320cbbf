/*
 * Tabbed customer picker. Five SelectCustomerFragment pages, one per category title, sit in a
 * ViewPager under a TabLayout, and the fragment where a customer is picked calls back through
 * getResult. init must run before initData, because it creates both lists and reads store_id.
 * initData builds the titles, fragments and adapter, and setData then attaches them to the views.
 * The chosen customer goes back to the caller with result code 2.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.TabPagerAdapter;
import com.example.tykc.zhihuimei.bean.CustomerBean;
import com.example.tykc.zhihuimei.fragment.SelectCustomerFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectCustomerActivity extends BaseActivity implements SelectCustomerFragment.CallBack {

    @BindView(R.id.select_customer_title_tv)
    TextView selectCustomerTitleTv;
    @BindView(R.id.select_customer_close_iv)
    ImageView selectCustomerCloseIv;
    @BindView(R.id.select_customer_tab)
    TabLayout selectCustomerTab;
    @BindView(R.id.select_customer_search_et)
    EditText selectCustomerSearchEt;
    @BindView(R.id.select_customer_vp)
    ViewPager selectCustomerVp;
    /**
     * Indexed in step with titleList: fragment i is shown under the tab titled titleList.get(i).
     */
    private List<Fragment> fragmentList;
    private List<String> titleList;

    private TabPagerAdapter tabPagerAdapter;
    private String store_id;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_select_customer;
    }


    @Override
    protected void init() {
        titleList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        // Null if the caller passed no store_id extra; it is forwarded to every fragment as given.
        store_id = getIntent().getStringExtra("store_id");
    }

    @Override
    protected void initData() {
        titleList.add("全部");
        titleList.add("A类");
        titleList.add("B类");
        titleList.add("C类");
        titleList.add("睡眠");
        for (int i = 0; i < titleList.size(); i++) {
            SelectCustomerFragment selectCustomerFragment = new SelectCustomerFragment();
            Bundle bundle = new Bundle();
            // Each fragment gets its tab index, from 0 for the first title up to 4 for the last,
            // along with the store id.
            bundle.putInt("tab", i);
            bundle.putString("store_id", store_id);
            selectCustomerFragment.setArguments(bundle);
            fragmentList.add(selectCustomerFragment);
        }

        tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
    }

    @Override
    protected void setData() {
        // A limit equal to the page count, 5, keeps every page alive once it is created, so
        // switching tabs does not recreate fragments.
        selectCustomerVp.setOffscreenPageLimit(titleList.size());
        // Called before setAdapter: TabLayout listens for the adapter being set on the pager, then
        // builds its tabs from the adapter's page titles.
        selectCustomerTab.setupWithViewPager(selectCustomerVp);
        selectCustomerVp.setAdapter(tabPagerAdapter);
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.select_customer_close_iv})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getResult(CustomerBean.DataEntity dataBean) {
        // The picked customer goes back under the key dataBean with result code 2, not RESULT_OK,
        // so the caller must check for 2.
        Intent intent = new Intent();
        intent.putExtra("dataBean", dataBean);
        setResult(2, intent);
        finish();
    }
}
