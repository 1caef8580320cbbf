/*
 * Binds a customer's member cards: the name, price and count as text, and the card image through
 * the default-card loader.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.CustomerInfoBean.DataBean.McardlistBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;

import java.util.List;

/**
 * info 顾客会员卡列表的adapter
 */
public class CustomerCardsListAdapter extends BaseQuickAdapter<McardlistBean, BaseViewHolder> {

    /**
     * Set through setContext rather than the constructor; it must be set before rows are bound,
     * because convert passes it to the image loader.
     */
    private Context context;

    public CustomerCardsListAdapter(@LayoutRes int layoutResId, @Nullable List<McardlistBean> data) {
        super(layoutResId, data);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, McardlistBean item) {
        // Price and count are shown exactly as returned, with no currency sign or unit added.
        helper.setText(R.id.tv_card_name, item.getCard_name())
                .setText(R.id.tv_card_price, item.getAprice())
                .setText(R.id.tv_card_num, item.getNum());
        ImageLoadUtils.loadImageForDefaultCard(context, item.getCardimg(), (ImageView) helper.getView(R.id.iv_card_image));
    }
}
