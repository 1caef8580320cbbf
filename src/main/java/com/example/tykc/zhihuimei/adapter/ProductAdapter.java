/*
 * Shows product child entries in item_product rows, setting each row's image, name, content and
 * price from its entry. There are two ways to build it. The public constructor takes the list
 * directly. builder() gathers checkbox flags in a Builder, whose build() hands itself to a private
 * constructor that passes no list and keeps the Builder for getBuilder. mBuilder stays null for
 * adapters made with the public constructor.
 */
package com.example.tykc.zhihuimei.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.ProductItemChildBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;

import java.util.List;

public class ProductAdapter extends BaseQuickAdapter<ProductItemChildBean.DataEntity.ChildproductEntity, BaseViewHolder> {
    private Builder mBuilder;
    /**
     * setData replaces only this reference and makes no call into the base adapter.
     */
    List<ProductItemChildBean.DataEntity.ChildproductEntity> data;

    public ProductAdapter(List<ProductItemChildBean.DataEntity.ChildproductEntity> data) {
        super(R.layout.item_product, data);
        this.data = data;
    }

    public void setData(List<ProductItemChildBean.DataEntity.ChildproductEntity> data) {
        this.data = data;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Builder getBuilder() {
        return mBuilder;
    }

    /**
     * Only reached through Builder.build(); the base adapter gets the layout but no list.
     */
    private ProductAdapter(Builder builder) {
        super(R.layout.item_product);
        mBuilder = builder;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ProductItemChildBean.DataEntity.ChildproductEntity bean) {
        // A null or empty path shows the default image, so a recycled row does not keep the image
        // of the item shown there before.
        ImageLoadUtils.loadImageForProductDefault(mContext, bean.getImgpath(), (ImageView) helper.getView(R.id.item_product_iv));
        // The text comes straight from the entry's getters, with aprice shown in the price field.
        helper.setText(R.id.tv_name, bean.getProduct_name())
                .setText(R.id.tv_content, bean.getContent())
                .setText(R.id.tv_price, bean.getAprice());


    }

    /**
     * showCheckbox returns the same Builder so calls chain before build(); the checked flag is set
     * and read through setChecked and isChecked, which do not chain.
     */
    public static class Builder {

        private boolean isDisplayCheckbox;
        private boolean isChecked;


        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public Builder showCheckbox(boolean isDisplayCheckbox) {
            this.isDisplayCheckbox = isDisplayCheckbox;
            return this;
        }

        public ProductAdapter build() {
            return new ProductAdapter(this);
        }

    }
}
