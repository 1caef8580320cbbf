/*
 * Renders each purchase-request order as header fields plus one product row per item, inflated
 * into ll_shop, with optional per-product checkboxes. The Builder carries only the checkbox
 * visibility flag and passes it, together with the host's select-all CheckBox, to the private
 * constructor. Checkbox state is stored on each ShopEntity. A click writes to the model and then
 * recomputes the select-all box by scanning every order, and rebinding restores each box from the
 * model.
 */
package com.example.tykc.zhihuimei.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.MyApplyBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;

import java.util.List;

/**
 * 我的申购：每行一个订单（订单号、状态、商品、合计）。编辑状态（Builder.showCheckbox）下每件商品前显示勾选框，
 * 勾选变化时同步 MyApplyActivity 的全选框。
 */
public class ApplyAdapter extends BaseQuickAdapter<MyApplyBean.DataEntity, BaseViewHolder> {
    /**
     * Kept after construction and returned by getBuilder, so showCheckbox can be changed later;
     * its value is read again at each bind.
     */
    private final Builder mBuilder;
    /**
     * The host's select-all box, updated after every product checkbox click.
     */
    private final CheckBox mCbAll;

    public static Builder builder() {
        return new Builder();
    }

    public Builder getBuilder() {
        return mBuilder;
    }

    private ApplyAdapter(Builder builder, CheckBox cbAll) {
        // The adapter starts with no data; the list is supplied later through the base adapter.
        super(R.layout.item_mall_apply);
        mBuilder = builder;
        mCbAll = cbAll;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyApplyBean.DataEntity item) {
        helper.setText(R.id.tv_order_num, "订单号：" + item.getOrder_num())
                .setText(R.id.tv_status, statusName(item.getOrder_status()))
                .setText(R.id.tv_total, "合计：¥" + item.getTotal());
        LinearLayout llShop = helper.getView(R.id.ll_shop);
        // Product rows are rebuilt on every bind because a recycled ll_shop still holds the
        // previous order's rows.
        llShop.removeAllViews();
        List<MyApplyBean.DataEntity.ShopEntity> shops = item.get_shop();
        // An order whose product list is null shows only its header fields.
        if (shops == null) {
            return;
        }
        for (int i = 0; i < shops.size(); i++) {
            final MyApplyBean.DataEntity.ShopEntity shop = shops.get(i);
            // Inflated with attachToRoot false so that addView below attaches the row exactly
            // once.
            View row = LayoutInflater.from(mContext).inflate(R.layout.item_mall_apply_shop, llShop, false);
            ImageLoadUtils.loadImageForProductDefault(mContext, shop.getShop_thumb(), (ImageView) row.findViewById(R.id.iv_thumb));
            ((TextView) row.findViewById(R.id.tv_name)).setText(shop.getShop_name());
            ((TextView) row.findViewById(R.id.tv_price)).setText("¥" + shop.getPrice());
            ((TextView) row.findViewById(R.id.tv_num)).setText("x" + shop.getNum());
            final CheckBox cbCheck = (CheckBox) row.findViewById(R.id.cb_check);
            cbCheck.setVisibility(mBuilder.isDisplayCheckbox ? View.VISIBLE : View.GONE);
            // The state comes from the model, not the view, so rows inflated on a rebind show the
            // stored choice.
            cbCheck.setChecked(shop.isChecked());
            cbCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox has already toggled when onClick runs, so its state is copied
                    // into the model before the full recount.
                    shop.setChecked(cbCheck.isChecked());
                    mCbAll.setChecked(isAllChecked());
                }
            });
            llShop.addView(row);
        }
    }

    /**
     * 所有订单的所有商品都选中
     */
    private boolean isAllChecked() {
        // Returns false at the first unchecked product in any order; orders with a null product
        // list are skipped.
        for (int j = 0; j < mData.size(); j++) {
            List<MyApplyBean.DataEntity.ShopEntity> shops = mData.get(j).get_shop();
            for (int k = 0; shops != null && k < shops.size(); k++) {
                if (!shops.get(k).isChecked()) {
                    return false;
                }
            }
        }
        // An empty adapter reports false, so select-all is never ticked when there are no orders.
        // For example, two orders with every product checked give true, and so does a list whose
        // orders all have null products.
        return !mData.isEmpty();
    }

    /**
     * 订单状态（与 MyApplyActivity 的标签一致）
     */
    private static String statusName(String orderStatus) {
        // Any other code, including null, shows an empty label.
        if ("1".equals(orderStatus)) {
            return "待结算";
        } else if ("2".equals(orderStatus)) {
            return "待发货";
        } else if ("3".equals(orderStatus)) {
            return "待收货";
        } else if ("5".equals(orderStatus)) {
            return "售后";
        }
        return "";
    }

    public static class Builder {

        /**
         * Defaults to false, so checkboxes stay hidden unless showCheckbox(true) is called.
         */
        private boolean isDisplayCheckbox;

        /**
         * 是否显示商品前的勾选框（编辑状态）
         */
        public Builder showCheckbox(boolean isDisplayCheckbox) {
            this.isDisplayCheckbox = isDisplayCheckbox;
            return this;
        }

        /**
         * Each call makes a new adapter that shares this Builder, so a later showCheckbox call
         * affects every adapter built from it.
         */
        public ApplyAdapter build(CheckBox cbAll) {
            return new ApplyAdapter(this, cbAll);
        }
    }
}
