/*
 * Shows a shop's child products in a quick adapter. For each non-null entry, convert loads its
 * image and fills the name, summary and first price tier into the product item layout. The list
 * given to the constructor is both passed to the base and kept in a field of this class.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.ShopProjectClassBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;

import java.util.List;

/**
 * 门店项目的适配器
 */

public class ShopProjectAdapter extends BaseQuickAdapter<ShopProjectClassBean.DataEntity.ChildproductEntity, BaseViewHolder> {

    List<ShopProjectClassBean.DataEntity.ChildproductEntity> data;


    public ShopProjectAdapter(@Nullable List<ShopProjectClassBean.DataEntity.ChildproductEntity> data) {
        super(R.layout.item_product, data);
        this.data = data;
    }

    /**
     * Reassigns only this class's field. The base adapter keeps binding rows from the list it
     * received in the constructor.
     */
    public void setData(List<ShopProjectClassBean.DataEntity.ChildproductEntity> data) {
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopProjectClassBean.DataEntity.ChildproductEntity item) {
        if (item != null) {
            // An empty or null image path shows the default image, not the previous row's.
            ImageLoadUtils.loadImageForProjectDefault(mContext, item.getImgpath(), (ImageView) helper.getView(R.id.item_product_iv));
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_content, item.getSummary())
                    .setText(R.id.tv_price, item.getAprice());
        }

    }


}
