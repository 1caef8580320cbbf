/*
 * Binds the work logs of a single beautician into see_work_diary_item rows. The header avatar,
 * name and group come from the one user bean given to the constructor. Each log entry supplies its
 * sections, its like count and state, its time, its replies and its liker names. Each bind builds
 * a nested reply adapter that receives the listener set through setOnSeeInfoClickListener, so the
 * listener must be set before rows bind. The like and reply areas are registered as child clicks.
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
import com.example.tykc.zhihuimei.bean.SeeSingerWorkLogBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.TimeUtils;

import java.util.List;

//查看单个美容师的工作日志
public class SeeSingleWorkLogAdapter extends BaseQuickAdapter<SeeSingerWorkLogBean.DataBean.WkBean,BaseViewHolder> {
    /**
     * Header data shared by every row, whatever the entry.
     */
    private SeeSingerWorkLogBean.DataBean.UsBean usBean;
    private String shopName;
    /**
     * Read at bind time by each nested reply adapter; changing it later affects only rows bound
     * afterwards.
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener;

    public SeeSingleWorkLogAdapter(@Nullable List<SeeSingerWorkLogBean.DataBean.WkBean> data,
                                   SeeSingerWorkLogBean.DataBean.UsBean us,String shopName) {
        super(R.layout.see_work_diary_item, data);
        this.usBean = us;
        this.shopName = shopName;
    }


    @Override
    protected void convert(final BaseViewHolder helper, SeeSingerWorkLogBean.DataBean.WkBean item) {
        // The like count is the getLkcount value shown as given, not a count of liker names as in
        // the shop-wide adapter.
        helper.setText(R.id.see_work_item_tv_1,usBean.getName())
                .setText(R.id.see_work_item_tv_2,shopName+"     "+usBean.getGroup_name())
                .setText(R.id.tv_today_work,(String) item.getTodaywork())
                .setText(R.id.tv_undone,item.getUndone())
                .setText(R.id.tv_today_sum,item.getTodaysum())
                .setText(R.id.tv_out_remark,item.getOut_remark())
                .setText(R.id.tv_tomorrow,item.getTomorrow())
                .setText(R.id.tv_zan,item.getLkcount())
                .addOnClickListener(R.id.ll_zan)
                .addOnClickListener(R.id.ll_re_message);

        //加载图像
        ImageLoadUtils.loadImageForDefault(mContext, usBean.getPortrait_path(), (ImageView) helper.getView(R.id.see_work_item_iv));
        // 点赞状态图标
        ImageView iv_zan = helper.getView(R.id.iv_zan);
        // getMelk must be a decimal integer string: 1 or more selects the highlighted icon, while
        // a null or non-numeric value makes parseInt throw.
        if(Integer.parseInt(item.getMelk())>=1){
            iv_zan.setImageResource(R.mipmap.comment_aide_pre);
        }else {
            iv_zan.setImageResource(R.mipmap.comment_aider);
        }

        //设置时间
        if(!TextUtils.isEmpty(item.getCreate_time())){
            helper.setText(R.id.tv_create_time,TimeUtils.timeDate(item.getCreate_time()));
        }

        RecyclerView mRecyclerView = helper.getView(R.id.recycler_view_re_message);

        if(item.getRe()!=null){
            for (int i=0;i<item.getRe().size();i++){
                // Every reply gets this row's layout position, so a reply bean handed to the
                // listener tells which log it belongs to.
                item.getRe().get(i).setItem_position(helper.getLayoutPosition());
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            // The comment count equals the size of the reply list; a null list shows 0 and hides
            // the nested list.
            helper.setText(R.id.see_work_diary_item_ping, "" + item.getRe().size());
            //为recyclerView设置适配器
            BaseQuickAdapter<SeeSingerWorkLogBean.DataBean.WkBean.ReBean,BaseViewHolder> adapter1 =
                    new BaseQuickAdapter<SeeSingerWorkLogBean.DataBean.WkBean.ReBean,BaseViewHolder>(R.layout.item_re_message,item.getRe()) {
                        @Override
                        protected void convert(BaseViewHolder helper, SeeSingerWorkLogBean.DataBean.WkBean.ReBean item) {
                            helper.setText(R.id.tv_name1,item.getRe_name())
                                    .setText(R.id.tv_name2,item.getParty_name()==null ? "" : item.getParty_name()+"")
                                    .setText(R.id.tv_message, item.getRe_content())
                                    .setText(R.id.tv_time, TimeUtils.getDistanceTime(item.getCreate_time() + ""));
                        }
                    };
            // A new layout manager and adapter replace those of any recycled row on every bind.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // The listener is attached from the field's value at this moment; rows bound before a
            // later setter call keep the old one, which may be null.
            mRecyclerView.setAdapter(adapter1);

            //recyclerView--》点击事件
            adapter1.setOnItemClickListener(itemClickListener);
        }else{
            mRecyclerView.setVisibility(View.GONE);
            helper.setText(R.id.see_work_diary_item_ping,"0");
        }

        // Liker names are joined by " , ", so A, B and C give "A , B , C". An empty list leaves a
        // single space, and null clears the text.
        if (item.getL_name() != null) {
            String zan = " ";
            for (int i = 0; i < item.getL_name().size(); i++) {
                if (i == 0){
                    zan = item.getL_name().get(i).getLike_name();
                }else {
                    zan = zan + " , " + item.getL_name().get(i).getLike_name();
                }
            }
            helper.setText(R.id.tv_zan_str, zan);
        } else {
            helper.setText(R.id.tv_zan_str, "");
        }
    }

    //添加recyclerView的点击事件
    public void setOnSeeInfoClickListener(BaseQuickAdapter.OnItemClickListener itemClickListener){
        // The listener is stored only; it reaches reply lists built by binds that happen after
        // this call.
        this.itemClickListener = itemClickListener;
    }

}
