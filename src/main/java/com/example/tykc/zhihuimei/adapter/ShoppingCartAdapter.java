/*
 * Binds each cart line to a row with a thumbnail, name, price, count and a checkbox backed by the
 * entry's check flag. The adapter also holds the screen's select-all checkbox and total label. The
 * constructor and every checkbox click recompute both from the whole list. checkAll_none sets
 * every flag at once and rebinds the rows.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.CartListBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 进货单列表：每件商品可勾选；勾选变化时更新全选框和合计（选中商品的 单价 × 数量 之和）
 */
public class ShoppingCartAdapter extends BaseQuickAdapter<CartListBean.DataEntity, BaseViewHolder> {
    private final Context mActivity;
    private final CheckBox mCheckboxAll;
    private final TextView mTvShopcartTotal;

    public ShoppingCartAdapter(Context context, List<CartListBean.DataEntity> data, CheckBox checkboxAll, TextView tvShopcartTotal) {
        super(R.layout.item_mall_shopping_cart, data);
        // These fields must be assigned before checkAll and showTotalPrice run below, since both
        // methods write into the passed-in views.
        this.mActivity = context;
        this.mCheckboxAll = checkboxAll;
        this.mTvShopcartTotal = tvShopcartTotal;
        // Brings the select-all box and the total in line with flags already set in the incoming
        // data.
        checkAll();
        showTotalPrice();
    }

    @Override
    protected void convert(BaseViewHolder helper, final CartListBean.DataEntity item) {
        ImageLoadUtils.loadImageForProductDefault(mActivity, item.getThumb(), (ImageView) helper.getView(R.id.iv_thumb));
        helper.setText(R.id.tv_name, item.getShop_name())
                .setText(R.id.tv_price, "¥" + item.getPrice())
                .setText(R.id.tv_num, "x" + item.getNum());
        final CheckBox cbCheck = helper.getView(R.id.cb_check);
        // setChecked does not fire the click listener, so rebinding a row does not recompute the
        // totals.
        cbCheck.setChecked(item.isCheck());
        cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs, the CheckBox has already toggled, so isChecked returns
                // the new state.
                item.setCheck(cbCheck.isChecked());
                checkAll();
                showTotalPrice();
            }
        });
    }

    /**
     * 全选 / 全不选
     */
    public void checkAll_none(boolean isChecked) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setCheck(isChecked);
        }
        // Rebinding makes every row's checkbox show the flag just written.
        notifyDataSetChanged();
    }

    /**
     * 全部商品都选中时勾上全选框
     */
    private void checkAll() {
        // Starting from isEmpty leaves the select-all box unchecked for an empty cart. Any single
        // unchecked entry also clears it.
        boolean all = !mData.isEmpty();
        for (int i = 0; i < mData.size(); i++) {
            if (!mData.get(i).isCheck()) {
                all = false;
            }
        }
        mCheckboxAll.setChecked(all);
    }

    /**
     * 合计：选中商品的 单价 × 数量
     */
    public void showTotalPrice() {
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < mData.size(); i++) {
            CartListBean.DataEntity entity = mData.get(i);
            if (entity.isCheck()) {
                // Each price is parsed as a double and each count as an int, so a non-numeric
                // value throws NumberFormatException. Example: checked lines at "12.5" × "2" and
                // "3" × "1" give 25 + 3 = 28.
                total = total.add(BigDecimal.valueOf(Double.parseDouble(entity.getPrice()))
                        .multiply(BigDecimal.valueOf(Integer.parseInt(entity.getNum()))));
            }
        }
        // The label shows the double form of the sum, for example "28.0".
        mTvShopcartTotal.setText(total.doubleValue() + "");
    }
}
