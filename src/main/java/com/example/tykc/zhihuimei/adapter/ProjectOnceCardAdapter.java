/*
 * Shows single cards as rows of text: name, price, count with 次 appended, validity with "0" shown
 * as 永久, and the service details as one unsplit string. The card image is then loaded with the
 * context given through setContext. The constructor also keeps the list it was given in mCardData.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.CardBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

public class ProjectOnceCardAdapter extends BaseQuickAdapter<CardBean.DataEntity, BaseViewHolder> {

    private Context context;
    List<CardBean.DataEntity> mCardData;

    public ProjectOnceCardAdapter(@LayoutRes int layoutResId, @Nullable List<CardBean.DataEntity> data) {
        super(layoutResId, data);
        mCardData = data;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardBean.DataEntity item) {
        // Logs the same fixed message on every bind.
        Logger.e("实际显示的个数：===");
        String effectiveTime = item.getEffective_time();
        // "0" becomes 永久, while a value such as "365" is shown unchanged.
        if (effectiveTime.equals("0")) {
            effectiveTime = "永久";
        }
        // The service details appear as received, commas included, instead of being split into a
        // grid as the card-set adapters do.
        helper.setText(R.id.tv_card_name, item.getCard_name())
                .setText(R.id.tv_card_price, item.getAprice())
                .setText(R.id.tv_card_num, item.getNum() + "次")
                .setText(R.id.tv_card_validity, effectiveTime)
                .setText(R.id.tv_card_has_project, item.getServicedetails());
        // A missing or empty image path shows the default card image instead of an earlier bind's.
        ImageLoadUtils.loadImageForDefaultCard(context, item.getImgpath(), (ImageView) helper.getView(R.id.iv_card_image));
    }
}
