/*
 * Binds each visit-log entry to a card. The card shows the author's avatar and text, the visit
 * mode, a like icon, a nested list of replies and the names of those who liked the entry. Two maps
 * from layout position to the comment-count view and to the reply RecyclerView are filled in
 * convert and then read straight back for the same position. Because of this, the reply setup
 * depends on the put calls running first. Each bind builds a fresh inner adapter and LayoutManager
 * for that row's replies.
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
import com.example.tykc.zhihuimei.bean.VisitLogBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.TimeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisitLogAdapter extends BaseQuickAdapter<VisitLogBean.DataBean.LogBean, BaseViewHolder> {

    /**
     * When this is null or empty, the second text line shows only "美容院" and leaves out the group
     * name.
     */
    private String shopName;
    /**
     * Keyed by layout position. Each bind overwrites the entry for its position, so a key holds
     * the views of the row bound there last. Entries are never removed.
     */
    private Map<Integer, TextView> tvPingLun;
    private Map<Integer, RecyclerView> rvMap;

    public VisitLogAdapter(@LayoutRes int layoutResId, @Nullable List<VisitLogBean.DataBean.LogBean> data, String shopName) {
        super(layoutResId, data);
        this.shopName = shopName;
        tvPingLun = new HashMap<>();
        rvMap = new HashMap<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitLogBean.DataBean.LogBean item) {

        //加载图片
        ImageLoadUtils.loadImageForDefault(mContext, item.getUs().getPortrait_path(), (ImageView) helper.getView(R.id.see_visit_item_iv));

        // A send_model of "1" picks the SMS label and any other value the WeChat one. A null
        // send_model throws on equals.
        helper.setText(R.id.see_visit_item_tv_1, item.getUs().getName() + "  美容师")
                .setText(R.id.see_visit_item_tv_2, TextUtils.isEmpty(shopName) ? "美容院" : shopName + "          " + item.getUs().getGroup_name())
                .setText(R.id.see_visit_item_tv_3, "顾客:" + item.getCus_name() + "         " + TimeUtils.time(item.getCreate_time()))
                .setText(R.id.see_visit_item_tv_5, item.getContent())
                .setText(R.id.see_visit_item_tv_6, item.getLk())
                .setText(R.id.see_visit_item_tv_4, item.getSend_model().equals("1") ? "短信回访" : "微信回访");


        //评论数与回复列表
        tvPingLun.put(helper.getLayoutPosition(), (TextView) helper.getView(R.id.see_visit_item_tv_7));
        // Must come before the get just below, which reads this same position back to find the
        // reply list.
        rvMap.put(helper.getLayoutPosition(), (RecyclerView) helper.getView(R.id.see_visit_item_rv));

        // Exactly "1" shows the pressed like icon; every other value shows the plain one. A null
        // value throws.
        if (item.getMe().equals("1")) {
            helper.setImageResource(R.id.see_visit_item_iv_zan, R.mipmap.comment_aide_pre);
        } else {
            helper.setImageResource(R.id.see_visit_item_iv_zan, R.mipmap.comment_aider);
        }

        //设置回复评论
        RecyclerView mRecyclerView = rvMap.get(helper.getLayoutPosition());
        BaseQuickAdapter<VisitLogBean.DataBean.LogBean.ReBean, BaseViewHolder> adapter;

        // A non-null reply list, even an empty one, makes the list visible and sets the count to
        // its size, so an empty list shows "0". A null list hides the RecyclerView and sets the
        // count text directly.
        if (item.getRe() != null) {
            mRecyclerView.setVisibility(View.VISIBLE);

            tvPingLun.get(helper.getLayoutPosition()).setText(item.getRe().size() + "");

            adapter = new BaseQuickAdapter<VisitLogBean.DataBean.LogBean.ReBean, BaseViewHolder>(R.layout.item_re_message, item.getRe()) {
                @Override
                protected void convert(BaseViewHolder helper, VisitLogBean.DataBean.LogBean.ReBean item) {
                    helper
                            .setText(R.id.tv_name1, item.getRe_name())
                            .setText(R.id.tv_name2, item.getParty_name() == null ? "" : item.getParty_name() + " ")
                            .setText(R.id.tv_message, item.getContent())
                            .setText(R.id.tv_time, TimeUtils.getDistanceTime(item.getCreate_time()));
                }
            };
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(adapter);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            helper.setText(R.id.see_visit_item_tv_7, "0");
        }

        // Joins the liker names with " , " and skips null entries. Example: [A, null, B] gives "A"
        // at i=0, skips i=1 and gives "A , B" at i=2. If element 0 is null, the join starts from
        // the initial " ". An empty list leaves " ".
        if (item.getClk_name() != null) {

            String zanRen = " ";
            for (int i = 0; i < item.getClk_name().size(); i++) {

                if (item.getClk_name().get(i) != null) {

                    if (i == 0) {
                        zanRen = "" + item.getClk_name().get(0).getClike_name();
                    } else {
                        zanRen = zanRen + " , " + item.getClk_name().get(i).getClike_name();
                    }
                }
            }
            helper.setText(R.id.see_visit_item_tv_8, zanRen);
        } else {
            helper.setText(R.id.see_visit_item_tv_8, "");
        }
    }
}
