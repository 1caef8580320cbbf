/*
 * Binds each product child entry to an item_product_child_item row. The photo goes through the
 * image loader's default variant. Name, stock and four price tiers, a to d, are set as text. The
 * list given to the constructor may be null, as its annotation allows.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.ProductItemChildBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;

import java.util.List;

public class ProductItemChildAdapter extends BaseQuickAdapter<ProductItemChildBean.DataEntity.ChildproductEntity, BaseViewHolder> {
    public ProductItemChildAdapter(@Nullable List<ProductItemChildBean.DataEntity.ChildproductEntity> data) {
        super(R.layout.item_product_child_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductItemChildBean.DataEntity.ChildproductEntity bean) {
        ImageLoadUtils.loadImageForDefault(mContext, bean.getImgpath(), (ImageView) helper.getView(R.id.iv_product_photo));
        // Stock and prices are shown exactly as the getters return them, with no formatting or
        // currency added.
        helper.setText(R.id.tv_product_name, bean.getProduct_name())
                .setText(R.id.tv_stock_num, bean.getStock())
                .setText(R.id.tv_a_price, bean.getAprice())
                .setText(R.id.tv_b_price, bean.getBprice())
                .setText(R.id.tv_c_price, bean.getCprice())
                .setText(R.id.tv_d_price, bean.getDprice());
    }
}
