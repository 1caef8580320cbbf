/*
 * Fills the template picker's list: each row inflates item_card_template and loads the template's
 * cover image through the default-card image loader.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.CardTemplateBean;
import com.example.tykc.zhihuimei.common.CommonBaseAdapter;
import com.example.tykc.zhihuimei.common.CommonViewHolder;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;

import java.util.List;

/**
 * 卡项图像模板列表 (模板弹窗), 每行显示模板封面
 */
public class CardTemplateAdapter extends CommonBaseAdapter<CardTemplateBean.DataEntity> {

    public CardTemplateAdapter(Context context, List<CardTemplateBean.DataEntity> datas) {
        super(context, datas);
    }

    @Override
    protected int setListItemLayoutID() {
        return R.layout.item_card_template;
    }

    @Override
    public void convert(CommonViewHolder holder, CardTemplateBean.DataEntity bean, int position) {
        // Only the cover image is bound; the row has no text to update.
        ImageLoadUtils.loadImageForDefaultCard(mContext, bean.getCoverimg(), (ImageView) holder.getView(R.id.iv_card_template));
    }
}
