/*
 * Shows products with a checkbox, details and an amount control, and keeps a caller-owned list of
 * chosen products in step with the amounts entered. The amount listener runs later, on user input,
 * and changes both the item's fields and that shared list.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.ProductItemChildBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.view.AmountView;

import java.util.List;

/**
 * info 新建服务日志与新建回访 选择产品 的 适配器
 */

public class SelectProductAdapter extends BaseQuickAdapter<ProductItemChildBean.DataEntity
        .ChildproductEntity, BaseViewHolder> {

    /**
     * Owned by the caller and changed here in place, so the caller sees the selection without any
     * callback.
     */
    private final List<ProductItemChildBean.DataEntity.ChildproductEntity> mSelectProduct;

    public SelectProductAdapter(@Nullable List<ProductItemChildBean.DataEntity.ChildproductEntity> data, List<ProductItemChildBean.DataEntity.ChildproductEntity> selectProduct) {
        super(R.layout.item_select_product, data);
        mSelectProduct = selectProduct;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductItemChildBean.DataEntity.ChildproductEntity item) {
        CheckBox checkBox = helper.getView(R.id.checkbox);
        // Reapplies the model's state on every bind, so recycled rows do not keep another
        // product's tick.
        checkBox.setChecked(item.isChecked());
        // Rows with no image path show the default image, not the previous row's picture.
        ImageLoadUtils.loadImageForDefault(mContext, item.getImgpath(), (ImageView) helper.getView(R.id.item_select_product_iv));
        helper.setText(R.id.tv_name, item.getProduct_name())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_stock_num, item.getStock())
                .setText(R.id.tv_price, item.getAprice());

        ((AmountView) helper.getView(R.id.amount_view)).setGoods_storage(100);
        ((AmountView) helper.getView(R.id.amount_view)).setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // The amount is saved on the item first, whatever its sign.
                item.setNum(amount);

                // A positive amount ticks the item and adds it once, the contains check stopping
                // duplicates. Zero or less unticks it and removes it. The checkbox view only shows
                // this on the next bind.
                if (amount > 0) {
                    item.setChecked(true);
                    if (!mSelectProduct.contains(item)) {
                        mSelectProduct.add(item);
                    }
                } else {
                    item.setChecked(false);
                    if (mSelectProduct.contains(item)) {
                        mSelectProduct.remove(item);
                    }
                }
            }
        });
    }
}
