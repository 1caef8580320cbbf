/*
 * Shows cart items at checkout, each with an AddSubView quantity control. A quantity change is
 * written back into the item as a string. If a listener is set, the adapter's whole live list is
 * then passed to PayNumResultInterface so the caller can recompute the amount due.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.CartListBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.view.AddSubView;

import java.util.List;

/**
 * 结算页的购物车商品；数量改变后把全部商品交给 PayNumResultInterface 重新计算应付金额
 */
public class CartListAdapter extends BaseQuickAdapter<CartListBean.DataEntity, BaseViewHolder> {
    /**
     * Context used for image loading, held separately from the base adapter's mContext.
     */
    private final Context mActivity;
    private PayNumResultInterface mPayNumResultInterface;

    public CartListAdapter(Context context, List<CartListBean.DataEntity> data) {
        super(R.layout.item_mall_cart, data);
        this.mActivity = context;
    }

    /**
     * Returns the backing list itself, so changes made through it change what the adapter shows.
     */
    public List<CartListBean.DataEntity> getDatas() {
        return mData;
    }

    public void setPayNumResultInterface(PayNumResultInterface payNumResultInterface) {
        mPayNumResultInterface = payNumResultInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CartListBean.DataEntity item) {
        ImageLoadUtils.loadImageForProductDefault(mActivity, item.getThumb(), (ImageView) helper.getView(R.id.iv_thumb));
        helper.setText(R.id.tv_name, item.getShop_name())
                .setText(R.id.tv_price, "¥" + item.getPrice());
        AddSubView addSubView = helper.getView(R.id.add_sub_view);
        // num must hold an integer string because it is parsed here; for example, "3" sets the
        // control to 3.
        addSubView.setValue(Integer.parseInt(item.getNum()));
        addSubView.setOnNumberChangeListener(new AddSubView.OnNumberChangeListener() {
            @Override
            public void onNumberChange(int value) {
                // The change is stored on the model so that a rebind shows the new count and the
                // listener sees current quantities.
                item.setNum(String.valueOf(value));
                // Without a listener the new quantity is still stored; only the recalculation is
                // skipped.
                if (mPayNumResultInterface != null) {
                    mPayNumResultInterface.payNumResult(mData);
                }
            }
        });
    }

    /**
     * 商品数量变化的回调
     */
    public interface PayNumResultInterface {
        void payNumResult(List<CartListBean.DataEntity> mDatas);
    }
}
