/*
 * Binds each visit log entry to a row showing the poster's photo and name, shop and group,
 * customer and time, content, like count, visit channel, like icon, a nested reply list and the
 * joined names of likers. The reply-count text and reply list view of each row are put into two
 * maps keyed by layout position and read back later in the same bind. The replies in each row are
 * tagged with that position and get a fresh inner adapter. That adapter takes whatever listener
 * setOnSeeInfoClickListener last stored, so the listener must be set before rows bind. The count
 * text and like icon are registered as child-click views carrying the position as a tag.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.SeeVisitShopInfoBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.TimeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Info:    我的回访评论的adapter
 */

public class SeeVisitAdapter extends BaseQuickAdapter<SeeVisitShopInfoBean.DataBean.LogBean, BaseViewHolder> {

    /**
     * When null or empty, the second line shows only "美容院" and the poster's group name is left
     * out.
     */
    private String shopName;//店名字
    /**
     * Stays null until setOnSeeInfoClickListener is called, and is copied into each nested reply
     * adapter as it is built.
     */
    private OnItemClickListener itemClickListener;
    /**
     * Both maps are keyed by layout position, so a rebind at the same position replaces the entry.
     * This class only adds or replaces entries here.
     */
    private Map<Integer, TextView> tvPingLun;//每个位置的评论数TextView
    private Map<Integer, RecyclerView> rvMap;//回复评论的recycleView

    public SeeVisitAdapter(@LayoutRes int layoutResId, @Nullable List<SeeVisitShopInfoBean.DataBean.LogBean> data, String shopName) {
        super(layoutResId, data);
        this.shopName = shopName;
        tvPingLun = new HashMap<>();
        rvMap = new HashMap<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, SeeVisitShopInfoBean.DataBean.LogBean item) {
        //用户头像照片
        ImageLoadUtils.loadImageForDefault(mContext, item.getUs().getPortrait_path(), (ImageView) helper.getView(R.id.see_visit_item_iv));
        //用户的名字，加店铺名字，加职位
        helper.setText(R.id.see_visit_item_tv_1, item.getUs().getName() + "  美容师")
                .setText(R.id.see_visit_item_tv_2, TextUtils.isEmpty(shopName) ? "美容院" : shopName + "          " + item.getUs().getGroup_name())
                .setText(R.id.see_visit_item_tv_3, "顾客:" + item.getCus_name() + "         " + TimeUtils.time(item.getCreate_time()))
                .setText(R.id.see_visit_item_tv_5, item.getContent())
                .setText(R.id.see_visit_item_tv_6, item.getLk())
                .setText(R.id.see_visit_item_tv_4, item.getSend_model().equals("1") ? "短信回访" : "微信回访");


        //评论数item_position
        helper.addOnClickListener(R.id.see_visit_item_tv_7)
                .addOnClickListener(R.id.see_visit_item_iv_zan)
                .setTag(R.id.see_visit_item_tv_7, helper.getLayoutPosition())
                .setTag(R.id.see_visit_item_iv_zan, helper.getLayoutPosition())
                .setTag(R.id.see_visit_item_rv, helper.getLayoutPosition());

        // These puts must come before the lookups below, which read the views back from the maps
        // within this same bind.
        tvPingLun.put(helper.getLayoutPosition(), (TextView) helper.getView(R.id.see_visit_item_tv_7));
        rvMap.put(helper.getLayoutPosition(), (RecyclerView) helper.getView(R.id.see_visit_item_rv));

        //重新进来的时候，刷新赞与取消赞的图标
        if (item.getMe().equals("1")) {
            helper.setImageResource(R.id.see_visit_item_iv_zan, R.mipmap.comment_aide_pre);
        } else {
            helper.setImageResource(R.id.see_visit_item_iv_zan, R.mipmap.comment_aider);
        }

        RecyclerView mRecyclerView = rvMap.get(helper.getLayoutPosition());
        if (item.getRe()!= null){
            for (int i = 0; i < item.getRe().size(); i++) {
                // Records the parent row's layout position on every reply object of this entry.
                item.getRe().get(i).setItem_position(helper.getLayoutPosition());
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            // Shows the reply count, so 3 replies give "3". A non-null empty list shows "0" and
            // keeps the empty list visible.
            tvPingLun.get(helper.getLayoutPosition()).setText(item.getRe().size() + "");
            //item.getRe条评论的recycleView
            BaseQuickAdapter itemAdapter = new BaseQuickAdapter<SeeVisitShopInfoBean.DataBean.LogBean.ReBean, BaseViewHolder>(R.layout.item_re_message, item.getRe()) {
                @Override
                protected void convert(BaseViewHolder helper, SeeVisitShopInfoBean.DataBean.LogBean.ReBean item) {
                    // A null party name shows as blank; otherwise the name is followed by one
                    // space.
                    helper.setText(R.id.tv_name1, item.getRe_name())
                            .setText(R.id.tv_name2, item.getParty_name() == null ? "" : "" + item.getParty_name() + " ")
                            .setText(R.id.tv_message, item.getContent())
                            .setText(R.id.tv_time, TimeUtils.getDistanceTime(item.getCreate_time()));
                }
            };
            //设置评论的RecyclerView，recycleView
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(itemAdapter);
            // Takes the listener held at bind time. A later setter call reaches only rows that
            // bind afterward.
            itemAdapter.setOnItemClickListener(itemClickListener);
        } else {
            //无评论
            mRecyclerView.setVisibility(View.GONE);
            // With a null reply list the nested list is hidden and the count is written directly
            // as "0".
            helper.setText(R.id.see_visit_item_tv_7, "0");
        }

        if (item.getLk_name() != null) {
            // Names are joined with " , ", so A, B, C gives "A , B , C". An empty list leaves the
            // single space as the text.
            String zanRen = " ";
            for (int i = 0; i < item.getLk_name().size(); i++) {
                if (i == 0) {
                    zanRen = "" + item.getLk_name().get(0).getLike_name();
                } else {
                    zanRen = zanRen + " , " + item.getLk_name().get(i).getLike_name();
                }
            }
            helper.setText(R.id.see_visit_item_tv_8, zanRen);
        } else {
            helper.setText(R.id.see_visit_item_tv_8, "");
        }
    }

    /**
     * 设置查看评论的按钮
     *
     * @param itemClickListener 点击的监听
     */
    public void setOnSeeInfoClickListener(OnItemClickListener itemClickListener) {
        // Only affects nested adapters built after this call.
        this.itemClickListener = itemClickListener;
    }
}
