/*
 * Shows card sets the same way as the plain card-set adapter, but each row also has a checkbox.
 * The adapter keeps its own list of ticked cards, separate from the displayed data. Every tick or
 * untick updates that list and sends all of it in a local broadcast with action "cards".
 * setContext must come before binding, because images, the nested grid and the broadcast manager
 * all use that context.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.CardBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.view.SpaceItemDecoration;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @功能: 套卡选择，选中的卡通过广播发出
 */
public class ProjectCardSetCBAdapter extends BaseQuickAdapter<CardBean.DataEntity, BaseViewHolder> {

    private RecyclerView.LayoutManager mManager;
    private boolean checkBoxIsVis = false;
    /**
     * Ticked cards in the order they were ticked; this same list is what each broadcast carries.
     */
    private List<CardBean.DataEntity> mDatas = new ArrayList<>();
    private Context mContext;

    public ProjectCardSetCBAdapter(@LayoutRes int layoutResId, @Nullable List<CardBean.DataEntity> data) {
        super(layoutResId, data);
    }

    public void setContext(Context context) {

        mContext = context;
    }

    public void setCheckBoxIsVis(boolean isVisible) {
        checkBoxIsVis = isVisible;
    }


    @Override
    protected void convert(BaseViewHolder helper, final CardBean.DataEntity item) {

        ImageLoadUtils.loadImageForDefaultCard(mContext, item.getImgpath(), (ImageView) helper.getView(R.id.iv_card_image_cb));
        String effectiveTime = item.getEffective_time();
        // Only "0" is shown as 永久; other values appear as given.
        if (effectiveTime.equals("0")) {
            effectiveTime = "永久";
        }
        helper.setText(R.id.tv_card_name_cb, item.getCard_name())
                .setText(R.id.tv_card_num_cb, item.getNum() + "次")
                .setText(R.id.tv_card_price_cb, item.getAprice())
                .setText(R.id.tv_card_validity_cb, effectiveTime);

        RecyclerView rlvProjects = helper.getView(R.id.rlv_has_project_cb);
        // Called on every bind; the spacing decoration is added only once per list.
        setRecyclerView(rlvProjects);
        List<String> mChildDatas = getHasProject(item.getServicedetails());
        if (mChildDatas.size() >= 0) {
            CardSetHasProjectAdapter mChildAdapter = new CardSetHasProjectAdapter(R.layout.item_card_set_has_project, mChildDatas);
            rlvProjects.setAdapter(mChildAdapter);
        }
        CheckBox checkBox = helper.getView(R.id.cb_select_add_card);

        // The old listener is cleared and the tick is set from the selection before the new
        // listener is set, so a recycled checkbox shows the state of its current card.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(mDatas.contains(item));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // b is the new checked state: true appends the card, and false removes it using
                // the entry's equals.
                if (b) {
                    mDatas.add(item);
                } else {
                    mDatas.remove(item);
                }
                Logger.e("" + mDatas.size());
                // Each change sends the whole current selection rather than just the change, so a
                // receiver can replace what it held.
                sendBroad(mDatas);
            }
        });

    }

    private void setRecyclerView(RecyclerView projectList) {
        // Tells the nested grid that its size does not change with its contents.
        projectList.setHasFixedSize(true);
        mManager = new GridLayoutManager(mContext, 2);
        // A grid with no layout manager has never been bound here, so spacing is added only on its
        // first bind; later binds just swap in a new manager.
        if (projectList.getLayoutManager() == null) {
            projectList.addItemDecoration(new SpaceItemDecoration(2));
        }
        projectList.setLayoutManager(mManager);
    }

    /**
     * Same padding as the plain card-set adapter: "a,b,c" gives [a, b, c, ""] and "a" gives [a,
     * ""].
     */
    private List<String> getHasProject(String projects) {
        List<String> projectList = new ArrayList<>();
        if (projects.contains(",")){
            String[] project = projects.split(",");
            if (project.length % 2 == 0) {
                for (int i = 0; i < project.length; i++) {
                    projectList.add(project[i]);
                }
            } else {
                for (int i = 0; i < project.length; i++) {
                    projectList.add(project[i]);
                }
                projectList.add(project.length, "");
            }

        }else {
            projectList.add(0,projects);
            projectList.add(1, "");
        }
        return projectList;
    }


    private void sendBroad(List<CardBean.DataEntity> datas) {
        Bundle bundle = new Bundle();
        // The cast to Serializable holds because mDatas is an ArrayList; receivers find the list
        // under "datas" and type 1 inside the "bundle" extra.
        bundle.putSerializable("datas", (Serializable) datas);
        bundle.putInt("type", 1);
        Intent intent = new Intent("cards");
        intent.putExtra("bundle",bundle);
        // LocalBroadcastManager delivers only to receivers registered in this app's process.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }


}
