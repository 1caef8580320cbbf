/*
 * Shows one store project's name, duration, price and summary. The project bean goes into the
 * arguments in newInstance and is read back in init. initData then copies its fields into the four
 * bound TextViews.
 */
package com.example.tykc.zhihuimei.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.ShopProjectClassBean;

/**
 * 门店项目的基本信息: 名称、时长、价格、简介, 项目由参数 "shopproject" 传入
 */
public class ShopProjectBasicInfoFragment extends BaseFragment {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_summary)
    TextView mTvSummary;
    private ShopProjectClassBean.DataEntity.ChildproductEntity mShopProject;

    public static ShopProjectBasicInfoFragment newInstance(ShopProjectClassBean.DataEntity.ChildproductEntity shopProject) {
        Bundle args = new Bundle();
        // The bean goes in as a Serializable, so its class must stay serializable or putting it
        // into the Bundle fails.
        args.putSerializable("shopproject", shopProject);
        ShopProjectBasicInfoFragment fragment = new ShopProjectBasicInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_shop_project_basic_info;
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays null when there are no arguments or the key is absent, and initData then
            // leaves the views as the layout defines them.
            mShopProject = (ShopProjectClassBean.DataEntity.ChildproductEntity) bundle.getSerializable("shopproject");
        }
    }

    @Override
    protected void initData() {
        // With no project, nothing is written, so the page shows the layout's placeholder text
        // rather than throwing.
        if (mShopProject != null) {
            mTvName.setText(mShopProject.getName());
            mTvTime.setText(mShopProject.getTime());
            // The price shown comes from getAprice, not from any other price field the bean may
            // have.
            mTvPrice.setText(mShopProject.getAprice());
            mTvSummary.setText(mShopProject.getSummary());
        }
    }
}
