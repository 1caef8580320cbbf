/*
 * Binds one clerk's journal entries into rows of a layout chosen by the caller. Every row shares
 * the clerk from the constructor's user bean and the shop name. Each entry supplies the customer
 * name, the text, the like state, up to three photos, the creation time, a nested reply list and
 * the liker names. Reply lists get a fresh adapter on each bind, wired to the listener stored by
 * setOnSeeInfoClickListener, so that listener must be set before rows bind. Taps on the like count
 * and on the comment count are registered as child clicks for the host to handle.
 */
package com.example.tykc.zhihuimei.adapter;

import android.graphics.drawable.Drawable;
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
import com.example.tykc.zhihuimei.bean.NuJuClerkDetailsBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.TimeUtils;

import java.util.List;

public class SeeClerkJournalAdapter extends BaseQuickAdapter<NuJuClerkDetailsBean.DataBean.LogBean,BaseViewHolder> {
    /**
     * The single clerk shown in the header of every row; the avatar, name and group never change
     * between entries.
     */
    private NuJuClerkDetailsBean.DataBean.UsBean usBean;
    private String shopName;
    private BaseQuickAdapter.OnItemClickListener itemClickListener;
    /**
     * Icons for the liked and not-liked states. They are loaded again and given bounds on every
     * bind, and used only within that bind.
     */
    private Drawable drawableLike;
    private Drawable drawableUnlike;
    public SeeClerkJournalAdapter(@LayoutRes int layoutResId, @Nullable List<NuJuClerkDetailsBean.DataBean.LogBean> data,NuJuClerkDetailsBean.DataBean.UsBean us,
                                  String shopName) {
        // layoutResId must contain every view id that convert looks up, since getView finds each
        // one in the row.
        super(layoutResId, data);
        this.usBean = us;
        this.shopName = shopName;
    }

    @Override
    protected void convert(final BaseViewHolder helper, NuJuClerkDetailsBean.DataBean.LogBean item) {
        drawableLike = this.mContext.getResources().getDrawable(R.mipmap.comment_aide_pre);
        // setCompoundDrawables draws a drawable with the bounds it already has, so the intrinsic
        // size is set here; with empty bounds the icon would not appear.
        drawableLike.setBounds(0, 0, drawableLike.getIntrinsicWidth(), drawableLike.getIntrinsicHeight());
        drawableUnlike = this.mContext.getResources().getDrawable(R.mipmap.comment_aider);
        drawableUnlike.setBounds(0, 0, drawableUnlike.getIntrinsicWidth(), drawableUnlike.getIntrinsicHeight());
        // A null entry leaves the recycled row exactly as it was last bound.
        if(item!=null){
            //加载图像
            ImageLoadUtils.loadImageForDefault(mContext, usBean.getPortrait_path(), (ImageView) helper.getView(R.id.see_ju_item_iv));

            // The like-count view shows getLk as given. Both it and the comment count are click
            // targets.
            helper.setText(R.id.see_ju_item_tv_1,usBean.getName()+" 美容师" )
                    .setText(R.id.see_ju_item_tv_2,shopName+"    "+usBean.getGroup_name())
                    .setText(R.id.see_ju_item_tv_c_name,"顾客: "+item.getC_name())
                    .setText(R.id.see_ju_item_content_tv,item.getContent())
                    .setText(R.id.see_ju_item_tv_zan,item.getLk())
                    .addOnClickListener(R.id.see_ju_item_tv_zan)
                    .addOnClickListener(R.id.see_ju_item_pinglun_tv);
            TextView tv_zan = helper.getView(R.id.see_ju_item_tv_zan);
            // getMe must be a decimal integer string: 1 or more puts the liked icon to the left of
            // the count and 0 the unliked one, while null or non-numeric text makes parseInt
            // throw.
            if(Integer.parseInt(item.getMe())>=1){
                tv_zan.setCompoundDrawables(drawableLike, null, null, null);
            }else {
                tv_zan.setCompoundDrawables(drawableUnlike, null, null, null);
            }
            // Only up to three image slots exist. A null or empty list hides all slots; more than
            // three images shows the first three.
            helper.getView(R.id.see_ju_item_iv_1).setVisibility(View.GONE);
            helper.getView(R.id.see_ju_item_iv_2).setVisibility(View.GONE);
            helper.getView(R.id.see_ju_item_iv_3).setVisibility(View.GONE);
            // All slots were set to GONE just above because rows are recycled, so photos from a
            // previously bound entry cannot stay visible.
            if(item.getN_path()!=null){
                switch (item.getN_path().size()){
                    case 0:
                        break;
                    // With one photo, the first slot turns visible even when its path is null or
                    // empty, in which case nothing is loaded into it. The other two slots become
                    // INVISIBLE and keep their space, unlike the GONE used when there are no
                    // photos.
                    case 1:
                        if(item.getN_path().get(0)!=null&&!item.getN_path().get(0).equals("")){
                            ImageLoadUtils.loadImageForDefault(mContext,item.getN_path().get(0),(ImageView) helper.getView(R.id.see_ju_item_iv_1));
                        }
                        helper.getView(R.id.see_ju_item_iv_1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.see_ju_item_iv_2).setVisibility(View.INVISIBLE);
                        helper.getView(R.id.see_ju_item_iv_3).setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        ImageLoadUtils.loadImageForDefault(mContext,item.getN_path().get(0),(ImageView) helper.getView(R.id.see_ju_item_iv_1));
                        ImageLoadUtils.loadImageForDefault(mContext,item.getN_path().get(1),(ImageView) helper.getView(R.id.see_ju_item_iv_2));
                        helper.getView(R.id.see_ju_item_iv_1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.see_ju_item_iv_2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.see_ju_item_iv_3).setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                    // Three or more paths land here. With five paths, indexes 0 to 2 are shown and
                    // 3 and 4 are ignored.
                    default:
                        ImageLoadUtils.loadImageForDefault(mContext,item.getN_path().get(0),(ImageView) helper.getView(R.id.see_ju_item_iv_1));
                        ImageLoadUtils.loadImageForDefault(mContext,item.getN_path().get(1),(ImageView) helper.getView(R.id.see_ju_item_iv_2));
                        ImageLoadUtils.loadImageForDefault(mContext,item.getN_path().get(2),(ImageView) helper.getView(R.id.see_ju_item_iv_3));
                        helper.getView(R.id.see_ju_item_iv_1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.see_ju_item_iv_2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.see_ju_item_iv_3).setVisibility(View.VISIBLE);
                        break;
                }
            }

            //创建时间
            if(!TextUtils.isEmpty(item.getCreate_time())){
                helper.setText(R.id.see_ju_tv_time, TimeUtils.timeDate(item.getCreate_time()));
            }

            //回复列表
            RecyclerView mRecyclerView = helper.getView(R.id.see_ju_item_rv);

            if (item.getRe() != null) {
                for (int i=0;i<item.getRe().size();i++){
                    // Every reply stores this row's layout position, so a reply bean reaching the
                    // listener identifies the journal row it came from.
                    item.getRe().get(i).setItem_position(helper.getLayoutPosition());
                }
                mRecyclerView.setVisibility(View.VISIBLE);
                // The comment count is the size of the reply list; a null list shows 0 and hides
                // the nested list.
                helper.setText(R.id.see_ju_item_pinglun_tv, "" + item.getRe().size());
                //为recyclerView设置适配器
                BaseQuickAdapter<NuJuClerkDetailsBean.DataBean.LogBean.ReBean, BaseViewHolder> adapter1 =
                        new BaseQuickAdapter<NuJuClerkDetailsBean.DataBean.LogBean.ReBean, BaseViewHolder>(R.layout.item_re_message, item.getRe()) {
                            @Override
                            protected void convert(BaseViewHolder helper, NuJuClerkDetailsBean.DataBean.LogBean.ReBean item) {

                                // Reply text is read from getContent. A null party name shows
                                // empty text, and + "" turns a null creation time into the text
                                // "null" before getDistanceTime receives it.
                                helper.setText(R.id.tv_name1, item.getRe_name())
                                        .setText(R.id.tv_name2, item.getParty_name() == null ? "" : item.getParty_name() + "")
                                        .setText(R.id.tv_message, item.getContent())
                                         .setText(R.id.tv_time, TimeUtils.getDistanceTime(item.getCreate_time() + ""));

                            }
                        };
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // A new layout manager and adapter replace those of any recycled row. The listener
                // is then read from the field as it is now, so a later setter call does not reach
                // lists already bound.
                mRecyclerView.setAdapter(adapter1);

                //添加recyclerView的点击事件
                adapter1.setOnItemClickListener(itemClickListener);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                helper.setText(R.id.see_ju_item_pinglun_tv, "0");
            }

            //点赞人的名字
            if (item.getLk_name() != null) {
                // Liker names are joined by " , ", so A and B give "A , B". An empty list leaves
                // one space, and a null list clears the text.
                String zan =" ";
                for (int i = 0; i < item.getLk_name().size(); i++) {
                    if(i == 0){
                        zan = item.getLk_name().get(i).getLike_name();
                    }else {
                        zan = zan + " , " + item.getLk_name().get(i).getLike_name();
                    }
                }
                helper.setText(R.id.see_ju_item_zan_ren_tv, zan);
            } else {
                helper.setText(R.id.see_ju_item_zan_ren_tv, "");
            }
        }


    }
    //添加recyclerView的点击事件
    public void setOnSeeInfoClickListener(BaseQuickAdapter.OnItemClickListener itemClickListener) {
        // The listener is only stored here; it takes effect for rows bound after this call, for
        // example after notifyDataSetChanged.
        this.itemClickListener = itemClickListener;
    }
}
