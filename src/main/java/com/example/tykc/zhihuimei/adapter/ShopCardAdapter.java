/*
 * Binds card products to list rows through the shared base adapter. The base takes the row layout
 * from setListItemLayoutID and then calls convert with each bean. convert loads the card image and
 * writes the name, the four price tiers, the service details and a validity line.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.CardBean;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;

import java.util.List;

/**
 * for 卡片商品列表的的适配器
 */

public class ShopCardAdapter extends CommonBaseAdapter<CardBean.DataEntity> {

    public ShopCardAdapter(Context context, List<CardBean.DataEntity> datas) {
        super(context, datas);
    }

    @Override
    protected int setListItemLayoutID() {
        return R.layout.item_shop_card;
    }

    @Override
    public void convert(CommonViewHolder holder, CardBean.DataEntity bean, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_card);
        ImageLoadUtils.loadImageForDefault(mContext, bean.getImgpath(), imageView);
        // An effective time of exactly "0" is shown as long-term validity (长期有效). Any other value
        // is printed as given after the validity label, so "30" becomes "有效期:30".
        if (bean.getEffective_time().equals("0")) {
            holder.setText(R.id.tv_time, "有效期:长期有效");
        } else {
            holder.setText(R.id.tv_time, "有效期:" + bean.getEffective_time());
        }
        holder.setText(R.id.tv_card_name, bean.getCard_name())
                .setText(R.id.tv_a_price, bean.getAprice())
                .setText(R.id.tv_b_price, bean.getBprice())
                .setText(R.id.tv_c_price, bean.getCprice())
                .setText(R.id.tv_d_price, bean.getDprice())
                .setText(R.id.tv_content, bean.getServicedetails());
    }
}
