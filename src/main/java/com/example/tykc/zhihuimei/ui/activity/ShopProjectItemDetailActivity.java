/*
 * Shows one shop project passed in as the "shopproject" extra. When the project has a non-empty
 * image path it is loaded into the header photo. Below the header, a TabLayout bound to a
 * ViewPager holds two pages: basic info, built from the same project entity, and a project
 * description page. The back icon finishes the activity.
 */
package com.example.tykc.zhihuimei.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.adapter.FragmentAdapter;
import com.example.tykc.zhihuimei.bean.ShopProjectClassBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.fragment.ProjectDescFragment;
import com.example.tykc.zhihuimei.fragment.ShopProjectBasicInfoFragment;

import java.util.ArrayList;
import java.util.List;

public class ShopProjectItemDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    private ShopProjectClassBean.DataEntity.ChildproductEntity mChildproductEntity;

    List<String> mTitles = new ArrayList<>();
    List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_item_product_detail;
    }

    @Override
    protected void init() {
        super.init();
       Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mChildproductEntity = (ShopProjectClassBean.DataEntity.ChildproductEntity) bundle.getSerializable("shopproject");
        }
        // Without a project, or with a null or empty path, no load is started and the photo keeps
        // whatever the layout gives it.
        if (mChildproductEntity != null && mChildproductEntity.getImgpath() != null && !mChildproductEntity
                .getImgpath().equals("")) {
            ImageLoadUtils.loadImageForDefaultDevice(this, mChildproductEntity.getImgpath(), mIvPhoto);
        }

        mIvBack.setOnClickListener(this);

        // Titles and fragments are added in the same order, so each title sits at the same
        // position as its page.
        mTitles.add("基本信息");
        mTitles.add("项目详情");



        // The entity is passed on as is and may be null when the activity was started without
        // extras.
        mFragments.add(ShopProjectBasicInfoFragment.newInstance(mChildproductEntity));
        mFragments.add(new ProjectDescFragment());


        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), mTitles,
                mFragments);
        mViewPager.setAdapter(adapter);
        // This runs after setAdapter so the tabs are built from the adapter's pages and titles.
        mTabLayout.setupWithViewPager(mViewPager);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:

                finish();

                break;
            default:
                break;
        }
    }
}
