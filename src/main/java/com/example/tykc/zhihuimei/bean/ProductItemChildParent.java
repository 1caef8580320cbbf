/*
 * Binds one ChildproductEntity into a tree list item: it loads the product image and fills the
 * name, stock and four price texts. initChildsList returns null, so no child items are built from
 * the data. setContext must run before binding, since the image load uses the stored context.
 */
package com.example.tykc.zhihuimei.bean;

import android.content.Context;
import android.widget.ImageView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.view.treerecyclerview.base.ViewHolder;
import com.example.tykc.zhihuimei.view.treerecyclerview.item.TreeItem;
import com.example.tykc.zhihuimei.view.treerecyclerview.item.TreeItemGroup;

import java.util.List;

/**
 *  parent item
 */
class ProductItemChildParent extends TreeItemGroup<ProductItemChildBean.DataEntity.ChildproductEntity> {

    private Context mContext;

    /**
     * Each setText returns the helper, so the calls chain; all six texts come straight from the
     * data getters with no formatting.
     */
    @Override public void onBindViewHolder(ViewHolder helper) {
        ImageLoadUtils.loadImageForDefault(mContext, data.getImgpath(), (ImageView)helper.getView(R.id.iv_product_photo));
        helper.setText(R.id.tv_product_name, data.getProduct_name())
        .setText(R.id.tv_stock_num, data.getStock())
        .setText(R.id.tv_a_price, data.getAprice())
        .setText(R.id.tv_b_price, data.getBprice())
        .setText(R.id.tv_c_price, data.getCprice())
        .setText(R.id.tv_d_price, data.getDprice())
        ;

    }

    @Override protected int initLayoutId() {
        return R.layout.item_product_child_item;
    }

    @Override protected List<TreeItem> initChildsList(ProductItemChildBean.DataEntity.ChildproductEntity data) {

        return null;
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }
}
