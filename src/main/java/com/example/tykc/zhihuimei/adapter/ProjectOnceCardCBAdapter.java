/*
 * Binds once-card entries into checkbox rows and keeps a running list of the selected cards. Each
 * time a box is ticked or unticked, the whole selection is broadcast locally. convert fills the
 * card texts and image, restores the checkbox from the selection, then attaches a listener that
 * edits the selection and calls sendBroad. setContext must be called before rows bind, because
 * both the image load and the broadcast use that context.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.CardBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProjectOnceCardCBAdapter extends BaseQuickAdapter<CardBean.DataEntity,BaseViewHolder> {
    List<CardBean.DataEntity> mCardData;
    private Context context;
    /**
     * Selected cards in the order they were ticked; unticking removes one, and contains/remove
     * match entries with equals.
     */
    List<CardBean.DataEntity > mDatas ;
    public ProjectOnceCardCBAdapter(@LayoutRes int layoutResId, @Nullable List<CardBean.DataEntity> data) {
        super(layoutResId, data);
        this.mCardData=data;
        mDatas = new ArrayList<>();

    }
    public void setContext(Context context){
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CardBean.DataEntity item) {


        // An effective time of "0" is shown as 永久, and any other value is shown unchanged.
        // getEffective_time must not return null, since equals is called on its result.
        String time = item.getEffective_time();
        if (time.equals("0")){
            time="永久";
        }
        // The use count gets the 次 suffix, so a num of 5 reads "5次".
        helper.setText(R.id.tv_once_card_name_cb, item.getCard_name())
                .setText(R.id.tv_once_card_price_cb, item.getAprice())
                .setText(R.id.tv_once_card_num_cb, item.getNum() + "次")
                .setText(R.id.tv_once_card_validity_cb, time)
                .setText(R.id.tv_once_card_has_project_cb, item.getServicedetails());
        ImageView imageView = (ImageView) helper.getView(R.id.iv_once_card_image_cb);
        ImageLoadUtils.loadImageForDefaultCard(context, item.getImgpath(), imageView);
        // The old listener is cleared and the check state is set from the selection before the new
        // listener is set, so a recycled checkbox shows only this item's state.
        CheckBox checkBox = helper.getView(R.id.cb_select_add_once_card);
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(mDatas.contains(item));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    mDatas.add(item);
                }else{
                    mDatas.remove(item);
                }
                Logger.e(mDatas.size() + "");
                // The full list is sent on every change, so receivers always get the whole current
                // selection rather than the one card that changed.
                sendBroad(mDatas);
            }
        });
    }

    /**
     * Puts the list under "datas" and the int 0 under "type" in a Bundle. The Bundle goes into the
     * extra "bundle" of an Intent with action "cards", sent through LocalBroadcastManager to
     * receivers in this app process.
     */
    private void sendBroad(List<CardBean.DataEntity> datas) {
        Bundle bundle=new Bundle();
        // The cast holds because the list passed in is mDatas, an ArrayList, which implements
        // Serializable.
        bundle.putSerializable("datas", (Serializable) datas);
        bundle.putInt("type",0);
        Intent intent=new Intent("cards");
        intent.putExtra("bundle",bundle);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
