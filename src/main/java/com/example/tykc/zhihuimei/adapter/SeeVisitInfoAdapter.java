/*
 * Binds the visit log entries of one person, in the same way as the shop-wide visit list. Here the
 * photo, name and group come from one user object given to the constructor and shared by every
 * row, not from each entry. Each row keeps its reply-count text and reply list view in
 * position-keyed maps. It tags the replies with that position and shows them through a new
 * SeeVisitInfoItemAdapter. The stored listener is passed to that adapter at bind time.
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
import com.example.tykc.zhihuimei.bean.SeeVisitIndivInfoBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.TimeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人回访中心详情adapter
 */

public class SeeVisitInfoAdapter extends BaseQuickAdapter<SeeVisitIndivInfoBean.DataBean.LogBean, BaseViewHolder> {

    private OnItemClickListener itemClickListener;
    private String shopName;
    /**
     * The same user object is shown at the top of every row, so it must be non-null before the
     * first bind.
     */
    private SeeVisitIndivInfoBean.DataBean.UsBean usBean;
    private Map<Integer, TextView> tvPingLun;
    private Map<Integer, RecyclerView> rvMap;

    public SeeVisitInfoAdapter(@LayoutRes int layoutResId, @Nullable List<SeeVisitIndivInfoBean.DataBean.LogBean> data,
                               SeeVisitIndivInfoBean.DataBean.UsBean usBean, String shopName) {
        super(layoutResId, data);
        this.shopName = shopName;
        this.usBean = usBean;
        tvPingLun = new HashMap<>();
        rvMap = new HashMap<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, SeeVisitIndivInfoBean.DataBean.LogBean item) {
        //用户头像照片
        ImageLoadUtils.loadImageForDefault(mContext, usBean.getPortrait_path(), (ImageView) helper.getView(R.id.see_visit_item_iv));
        //用户的名字，加店铺名字，加职位
        helper.setText(R.id.see_visit_item_tv_1, usBean.getName() + "  美容师")
                .setText(R.id.see_visit_item_tv_2, TextUtils.isEmpty(shopName) ? "美容院" :
                        shopName + "          " + usBean.getGroup_name())
                .setText(R.id.see_visit_item_tv_3, "顾客:" + item.getCus_name() + "         " +
                        TimeUtils.time(item.getCreate_time()))
                .setText(R.id.see_visit_item_tv_5, item.getContent())
                .setText(R.id.see_visit_item_tv_6, item.getLk())
                .setText(R.id.see_visit_item_tv_4, item.getSend_model().equals("1") ? "短信回访" : "微信回访");
        //评论数item_position
        helper.addOnClickListener(R.id.see_visit_item_tv_7)
                .addOnClickListener(R.id.see_visit_item_iv_zan)
                .setTag(R.id.see_visit_item_tv_7, helper.getLayoutPosition())
                .setTag(R.id.see_visit_item_iv_zan, helper.getLayoutPosition())
                .setTag(R.id.see_visit_item_rv, helper.getLayoutPosition());
        // Filled before the lookups below in the same bind; a row that rebinds at the same
        // position replaces its entry.
        tvPingLun.put(helper.getLayoutPosition(), (TextView) helper.getView(R.id.see_visit_item_tv_7));
        rvMap.put(helper.getLayoutPosition(), (RecyclerView) helper.getView(R.id.see_visit_item_rv));
        //重新进来的时候，刷新赞与取消赞的图标
        if (item.getMe().equals("1")) {
            helper.setImageResource(R.id.see_visit_item_iv_zan, R.mipmap.comment_aide_pre);
        } else {
            helper.setImageResource(R.id.see_visit_item_iv_zan, R.mipmap.comment_aider);
        }
        RecyclerView mRecyclerView = rvMap.get(helper.getLayoutPosition());
        if (item.getRe() != null) {
            for (int i = 0; i < item.getRe().size(); i++) {
                // Every reply in this entry gets the parent row's layout position.
                item.getRe().get(i).setItem_position(helper.getLayoutPosition());
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            // A non-null reply list sets the count to its size, so 2 replies give "2". An empty
            // list shows "0".
            tvPingLun.get(helper.getLayoutPosition()).setText(item.getRe().size() + "");
            //item.getRe条评论的recycleView
            SeeVisitInfoItemAdapter adapter = new SeeVisitInfoItemAdapter(R.layout.item_re_message, item.getRe());
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(adapter);
            // Copies the listener held now, so only rows bound after setOnSeeInfoClickListener
            // receive it.
            adapter.setOnItemClickListener(itemClickListener);
        } else {
            //无评论
            mRecyclerView.setVisibility(View.GONE);
            // No reply list: the nested list is hidden and the count reads "0".
            helper.setText(R.id.see_visit_item_tv_7, "0");
        }

        if (item.getLk_name() != null) {
            // Likers are joined with " , ", so two names X and Y give "X , Y". An empty list
            // leaves a single space.
            String zanRen = " ";
            for (int i = 0; i < item.getLk_name().size(); i++) {
                if (i == 0) {
                    zanRen = item.getLk_name().get(0).getLike_name();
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
     * 设置评论的监听
     * @param itemClickListener 监听
     */
    public void setOnSeeInfoClickListener(OnItemClickListener itemClickListener) {
        // Affects only reply adapters created by later binds.
        this.itemClickListener = itemClickListener;
    }
}
