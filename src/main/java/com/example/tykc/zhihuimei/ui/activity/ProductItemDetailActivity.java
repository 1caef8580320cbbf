/*
 * Shows one child product passed in under the "product" extra: its photo sits above a two-page
 * ViewPager linked to a TabLayout. The first page is a BasicInfoFragment built from the product,
 * the second a ProjectDescFragment. The back button closes the activity.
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
import com.example.tykc.zhihuimei.bean.ProductItemChildBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.fragment.BasicInfoFragment;
import com.example.tykc.zhihuimei.fragment.ProjectDescFragment;

import java.util.ArrayList;
import java.util.List;

public class ProductItemDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Titles and fragments are parallel lists; entry i of mTitles labels page i of mFragments, so
     * both must be added in the same order.
     */
    List<String> mTitles = new ArrayList<>();
    List<Fragment> mFragments = new ArrayList<>();

    private ProductItemChildBean.DataEntity.ChildproductEntity mChildproductEntity;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_item_product_detail;
    }

    @Override
    protected void init() {
        super.init();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The product is read as a Serializable under the key "product".
            mChildproductEntity = (ProductItemChildBean.DataEntity.ChildproductEntity) bundle.getSerializable("product");
        }
        // Loads the photo only when the image path is neither null nor empty; otherwise mIvPhoto
        // keeps its layout content.
        if (mChildproductEntity.getImgpath() != null && !mChildproductEntity.getImgpath().equals("")) {
            ImageLoadUtils.loadImageForDefaultDevice(this, mChildproductEntity.getImgpath(), mIvPhoto);
        }

        mIvBack.setOnClickListener(this);

        mTitles.add("基本信息");
        mTitles.add("产品详情");

        mFragments.add(BasicInfoFragment.newInstance(mChildproductEntity));
        mFragments.add(new ProjectDescFragment());

        // The adapter receives both lists, so tab 0 is the basic-info page and tab 1 the details
        // page.
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), mTitles,mFragments);
        mViewPager.setAdapter(adapter);
        // Linking the TabLayout to the pager after the adapter is set creates one tab per adapter
        // page.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }

    }
}
