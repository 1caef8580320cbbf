/*
 * Binds each staff work-log entry of a shop into a see_work_diary_item row. The author's avatar,
 * name and group come from the entry's own nested user bean, and the log sections are copied into
 * text views. Likes and replies are summarized in the row. For replies, convert builds a fresh
 * nested adapter on every bind and hands it the listener stored by setOnSeeInfoClickListener, so
 * that setter must run before rows bind for them to receive it. Taps on the like area and the
 * reply area are registered as child clicks for the host to handle.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.SeeAllWorkLogBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.TimeUtils;

import java.util.List;

//工作日志
public class SeeAllWorkLogAdapter extends BaseQuickAdapter<SeeAllWorkLogBean.DataBean.LogBean, BaseViewHolder> {
    /**
     * Shop name placed in every row's header, ahead of the author's group name with five spaces
     * between them.
     */
    private String shopName;
    /**
     * Listener given to each reply list at the moment its row binds; a row bound earlier keeps
     * whatever value this field held then, possibly null.
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener;

    public SeeAllWorkLogAdapter(@Nullable List<SeeAllWorkLogBean.DataBean.LogBean> data,String shopName) {
        super(R.layout.see_work_diary_item, data);
        this.shopName = shopName;
    }

    @Override
    protected void convert(final BaseViewHolder helper, SeeAllWorkLogBean.DataBean.LogBean item) {
        SeeAllWorkLogBean.DataBean.LogBean.UsBean bean = item.getUs();
        // The avatar comes from the entry's own user bean, so rows can show different authors;
        // getUs must not return null here.
        ImageLoadUtils.loadImageForDefault(mContext, bean.getPortrait_path(), (ImageView) helper.getView(R.id.see_work_item_iv));

        // The like count shown is the number of liker names, not a separate server count; a null
        // name list shows 0.
        helper.setText(R.id.see_work_item_tv_1, bean.getName())
                .setText(R.id.see_work_item_tv_2, shopName+"     "+bean.getGroup_name())
                .setText(R.id.tv_today_work, (String) item.getTodaywork())
                .setText(R.id.tv_undone, item.getUndone())
                .setText(R.id.tv_today_sum, item.getTodaysum())
                .setText(R.id.tv_out_remark, item.getOut_remark())
                .setText(R.id.tv_tomorrow, item.getTomorrow())
                .setText(R.id.tv_zan, item.getName() == null ? "0" : item.getName().size() + "")
                .addOnClickListener(R.id.ll_zan)
                .addOnClickListener(R.id.ll_re_message);
        // 点赞状态图标
        ImageView iv_zan = helper.getView(R.id.iv_zan);
        // getLk must hold a decimal integer string: 1 or more picks the highlighted icon and 0 the
        // plain one, while a null or non-numeric value makes parseInt throw.
        if (Integer.parseInt(item.getLk()) >= 1) {
            iv_zan.setImageResource(R.mipmap.comment_aide_pre);
        } else {
            iv_zan.setImageResource(R.mipmap.comment_aider);
        }

        //设置时间
        if (!TextUtils.isEmpty(item.getCreate_time())) {
            helper.setText(R.id.tv_create_time, TimeUtils.timeDate(item.getCreate_time()));
        }

        RecyclerView mRecyclerView = helper.getView(R.id.recycler_view_re_message);

        if (item.getReply() != null) {
            for (int i = 0; i < item.getReply().size(); i++) {
                // Each reply stores the outer row's layout position, so a reply bean that reaches
                // the listener carries the log row it belongs to.
                item.getReply().get(i).setItem_position(helper.getLayoutPosition());
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            helper.setText(R.id.see_work_diary_item_ping, "" + item.getReply().size());
            //为recyclerView设置适配器
            BaseQuickAdapter<SeeAllWorkLogBean.DataBean.LogBean.ReplyBean, BaseViewHolder> adapter =
                    new BaseQuickAdapter<SeeAllWorkLogBean.DataBean.LogBean.ReplyBean, BaseViewHolder>(R.layout.item_re_message,item.getReply()) {
                        @Override
                        protected void convert(BaseViewHolder helper, SeeAllWorkLogBean.DataBean.LogBean.ReplyBean item) {
                            helper.setText(R.id.tv_name1, item.getRe_name())
                                    .setText(R.id.tv_name2, item.getParty_name() == null ? "" : item.getParty_name() + "")
                                    .setText(R.id.tv_message, item.getRe_content())
                                    .setText(R.id.tv_time, TimeUtils.getDistanceTime(item.getCreate_time() + ""));

                        }
                    };
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // A new layout manager and adapter are attached on every bind, replacing whatever a
            // recycled row held; the listener is attached right after from the field's current
            // value.
            mRecyclerView.setAdapter(adapter);

            //添加recyclerView的点击事件
            adapter.setOnItemClickListener(itemClickListener);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            helper.setText(R.id.see_work_diary_item_ping, "0");
        }

        // Liker names are joined with " , ", so A, B and C give "A , B , C". An empty list leaves
        // a single space, and a null list clears the text.
        if (item.getName() != null) {
            String zan = " ";
            for (int i = 0; i < item.getName().size(); i++) {
                if (i == 0) {
                    zan = item.getName().get(i).getLike_name();
                } else {
                    zan = zan + " , " + item.getName().get(i).getLike_name();
                }
            }
            helper.setText(R.id.tv_zan_str, zan);
        } else {
            helper.setText(R.id.tv_zan_str, "");
        }
    }

    //添加recyclerView的点击事件
    public void setOnSeeInfoClickListener(BaseQuickAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
