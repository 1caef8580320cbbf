/*
 * Shows read-only details of one child product passed in as a Serializable argument: newInstance
 * stores it, init reads it back, and initData writes its fields into the bound text views.
 */
package com.example.tykc.zhihuimei.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.ProductItemChildBean;

public class BasicInfoFragment extends BaseFragment {


    Unbinder unbinder;

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_sale_num)
    TextView mTvSaleNum;
    @BindView(R.id.tv_stock_num)
    TextView mTvStockNum;
    @BindView(R.id.tv_low_num)
    TextView mTvLowNum;
    @BindView(R.id.tv_height_num)
    TextView mTvHeightNum;
    private ProductItemChildBean.DataEntity.ChildproductEntity mChildproduct;

    /**
     * Use this rather than the constructor so the product travels in the arguments bundle and is
     * restored when the fragment is re-created.
     */
    public static BasicInfoFragment newInstance(ProductItemChildBean.DataEntity.ChildproductEntity mChildproduct) {
        Bundle args = new Bundle();
        args.putSerializable("childproduct", mChildproduct);
        BasicInfoFragment fragment = new BasicInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_basic_info;
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getArguments();
        // Without arguments, mChildproduct stays null and initData leaves every text view as laid
        // out.
        if (bundle!=null) {
            mChildproduct = (ProductItemChildBean.DataEntity.ChildproductEntity) bundle.getSerializable("childproduct");
        }
    }

    @Override
    protected void initData() {
        if (mChildproduct!=null) {
            mTvName.setText(mChildproduct.getProduct_name());
            mTvType.setText(mChildproduct.getProduct_type());
            mTvPrice.setText(mChildproduct.getAprice());
            // The sale count is cleared to an empty string rather than filled from the product.
            mTvSaleNum.setText("");
            mTvStockNum.setText(mChildproduct.getStock());
            mTvLowNum.setText(mChildproduct.getLow());
            mTvHeightNum.setText(mChildproduct.getHigh());
        }
        
    }

}
