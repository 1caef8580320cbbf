/*
 * Binds each log entry into a feed row: author portrait and names, customer, content, like count,
 * up to three attached images, creation time, like icon, a nested reply list and the names of
 * those who liked it. The like count and reply count are registered as child-click targets, image
 * taps open ShowImageActivity with that image's path, and reply taps go to the listener set
 * through setOnSeeInfoClickListener. That listener is read when each row binds, so it has to be
 * set before rows are shown.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Intent;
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
import com.example.tykc.zhihuimei.bean.SeeAllLogDetailsBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.TimeUtils;
import com.example.tykc.zhihuimei.ui.activity.ShowImageActivity;

import java.util.List;

public class SeeAllLogAdapter extends BaseQuickAdapter<SeeAllLogDetailsBean.DataBean.LogBean, BaseViewHolder> {

    private String shopName;
    private Drawable drawableLike;
    private Drawable drawableUnlike;
    /**
     * Passed to each row's nested reply adapter in convert; null until setOnSeeInfoClickListener
     * is called.
     */
    private OnItemClickListener itemClickListener;

    public SeeAllLogAdapter(@LayoutRes int layoutResId, @Nullable List<SeeAllLogDetailsBean.DataBean.LogBean> data, String shopName) {
        super(layoutResId, data);
        this.shopName = shopName;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SeeAllLogDetailsBean.DataBean.LogBean item) {

        // Null entries return before any view or drawable is touched.
        if (item==null){
            return;
        }




        // Both icons are reloaded and given their intrinsic bounds on each bind.
        // setCompoundDrawables draws a drawable with the bounds already set on it, so without
        // setBounds the icon would have empty bounds.
        drawableLike = mContext.getResources().getDrawable(R.mipmap.comment_aide_pre);
        drawableLike.setBounds(0, 0, drawableLike.getIntrinsicWidth(), drawableLike.getIntrinsicHeight());
        drawableUnlike = mContext.getResources().getDrawable(R.mipmap.comment_aider);
        drawableUnlike.setBounds(0, 0, drawableUnlike.getIntrinsicWidth(), drawableUnlike.getIntrinsicHeight());

        ImageView imageView= (ImageView) helper.getView(R.id.see_ju_item_iv);
        // getUs() must not return null; the portrait, names and shop all come from it.
        ImageLoadUtils.loadImageForDefault(mContext,item.getUs().getPortrait_path(),imageView);
        // Registering the like count and reply count as child-click targets lets the host handle
        // taps on them through the adapter's child-click listener, with this row's position.
        helper.setText(R.id.see_ju_item_tv_1,item.getUs().getName()+"  "+item.getUs().getGroup_name())
                .setText(R.id.see_ju_item_tv_2,item.getUs().getShopname())
                .setText(R.id.see_ju_item_tv_c_name,"顾客: "+item.getC_name())
                .setText(R.id.see_ju_item_content_tv,item.getContent())
                .setText(R.id.see_ju_item_tv_zan,item.getLk())
                .addOnClickListener(R.id.see_ju_item_tv_zan)
                .addOnClickListener(R.id.see_ju_item_pinglun_tv);

        // A non-null path list goes through the count switch; a null list takes the else branch
        // below.
        if (item.getN_path()!=null){
            // Lists longer than 3 show their first three images; an empty list hides all image views.
            switch (Math.min(item.getN_path().size(), 3)){
                // With one image the first view is shown and the other two are INVISIBLE, so they
                // keep their space in the layout, unlike the GONE used when there are none.
                case 1:
                    // Null or empty paths are not passed to the image loader.
                    if (item.getN_path().get(0)!=null&&!item.getN_path().get(0).equals("")&&item.getN_path().get(0)!=null){
                        ImageLoadUtils.loadImageForDefaultHead(mContext,item.getN_path().get(0),(ImageView) helper.getView(R.id.see_ju_item_iv_1));
                    }
                    helper.getView(R.id.see_ju_item_iv_1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.see_ju_item_iv_2).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.see_ju_item_iv_3).setVisibility(View.INVISIBLE);
                    break;
                // With two images the first two views are loaded and shown, and the third stays
                // INVISIBLE to hold its place.
                case 2:
                    if (item.getN_path().get(0)!=null&&!item.getN_path().get(0).equals("")&&item.getN_path().get(0)!=null){
                        ImageLoadUtils.loadImageForDefault(mContext,item.getN_path().get(0),(ImageView) helper.getView(R.id.see_ju_item_iv_1));
                    }
                    if (item.getN_path().get(1)!=null&&!item.getN_path().get(1).equals("")&&item.getN_path().get(1)!=null){
                        ImageLoadUtils.loadImageForDefault(mContext,item.getN_path().get(1),(ImageView) helper.getView(R.id.see_ju_item_iv_2));
                    }
                    helper.getView(R.id.see_ju_item_iv_1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.see_ju_item_iv_2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.see_ju_item_iv_3).setVisibility(View.INVISIBLE);
                    break;
                // With three images all three views are loaded and shown.
                case 3:
                    if (item.getN_path().get(0)!=null&&!item.getN_path().get(0).equals("")&&item.getN_path().get(0)!=null){
                        ImageLoadUtils.loadImageForDefault(mContext,item.getN_path().get(0),(ImageView) helper.getView(R.id.see_ju_item_iv_1));
                    }
                    if (item.getN_path().get(1)!=null&&!item.getN_path().get(1).equals("")&&item.getN_path().get(1)!=null){
                        ImageLoadUtils.loadImageForDefault(mContext,item.getN_path().get(1),(ImageView) helper.getView(R.id.see_ju_item_iv_2));
                    }
                    if (item.getN_path().get(2)!=null&&!item.getN_path().get(2).equals("")&&item.getN_path().get(2)!=null){
                        ImageLoadUtils.loadImageForDefault(mContext,item.getN_path().get(2),(ImageView) helper.getView(R.id.see_ju_item_iv_3));
                    }
                    helper.getView(R.id.see_ju_item_iv_1).setVisibility(View.VISIBLE);
                    helper.getView(R.id.see_ju_item_iv_2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.see_ju_item_iv_3).setVisibility(View.VISIBLE);

                    break;
                default:
                    // GONE removes the image views' space from the row entirely.
                    helper.getView(R.id.see_ju_item_iv_1).setVisibility(View.GONE);
                    helper.getView(R.id.see_ju_item_iv_2).setVisibility(View.GONE);
                    helper.getView(R.id.see_ju_item_iv_3).setVisibility(View.GONE);
                    break;
            }
            // These click listeners are attached for every list size. Image views past the
            // list size are hidden and receive no taps.
            helper.getView(R.id.see_ju_item_iv_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The path is read from the list at tap time, not at bind time, and
                    // ShowImageActivity receives it under the extra imgUrl.
                    Intent intent=new Intent(mContext, ShowImageActivity.class);
                    intent.putExtra("imgUrl",item.getN_path().get(0));
                    mContext.startActivity(intent);
                }
            });
            helper.getView(R.id.see_ju_item_iv_2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, ShowImageActivity.class);
                    intent.putExtra("imgUrl",item.getN_path().get(1));
                    mContext.startActivity(intent);
                }
            });
            helper.getView(R.id.see_ju_item_iv_3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, ShowImageActivity.class);
                    intent.putExtra("imgUrl",item.getN_path().get(2));
                    mContext.startActivity(intent);
                }
            });
        } else {
            // With no path list, all three image views are removed from the layout.
            helper.getView(R.id.see_ju_item_iv_1).setVisibility(View.GONE);
            helper.getView(R.id.see_ju_item_iv_2).setVisibility(View.GONE);
            helper.getView(R.id.see_ju_item_iv_3).setVisibility(View.GONE);
        }

        // TimeUtils.timeDate is called only for a non-empty create time; TextUtils.isEmpty treats
        // null and "" alike.
        if (!TextUtils.isEmpty(item.getCreate_time())){
            helper.setText(R.id.see_ju_tv_time, TimeUtils.timeDate(item.getCreate_time()));
        }


        TextView textView= (TextView) helper.getView(R.id.see_ju_item_tv_zan);
        // getMe() must hold a decimal integer: 1 or more sets drawableLike, 0 or below sets
        // drawableUnlike, and non-numeric text makes parseInt throw NumberFormatException.
        if (Integer.parseInt(item.getMe())>=1){
            textView.setCompoundDrawables(drawableLike,null,null,null);
        }else {
            textView.setCompoundDrawables(drawableUnlike,null,null,null);
        }
        //评论列表
        RecyclerView mRecyclerView = helper.getView(R.id.see_ju_item_rv);
        // A non-null reply list shows the nested list and sets the reply count to its size, even
        // when it is empty, in which case the count reads 0.
        if (item.getRe() != null) {
            for (int i = 0; i < item.getRe().size(); i++) {
                // Each reply stores this row's layout position, so a nested-item click can
                // find the parent log.
                item.getRe().get(i).setItem_position(helper.getLayoutPosition());
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            helper.setText(R.id.see_ju_item_pinglun_tv, "" + item.getRe().size());
            // A new anonymous adapter is built on each bind over this entry's own reply list, so a
            // recycled row shows only the current entry's replies.
            BaseQuickAdapter<SeeAllLogDetailsBean.DataBean.LogBean.ReBean, BaseViewHolder> adapter = new BaseQuickAdapter<SeeAllLogDetailsBean.DataBean.LogBean.ReBean, BaseViewHolder>(R.layout.item_re_message, item.getRe()) {
                @Override
                protected void convert(BaseViewHolder helper, SeeAllLogDetailsBean.DataBean.LogBean.ReBean item) {
                    // A null party name shows as empty text instead of the word null. The reply
                    // time passes through TimeUtils.getDistanceTime after being turned into a
                    // String.
                    helper.setText(R.id.tv_name1, item.getRe_name())
                            .setText(R.id.tv_name2, (item.getParty_name() == null ? "" : item.getParty_name() + ""))
                            .setText(R.id.tv_message, item.getContent())
                            .setText(R.id.tv_time, TimeUtils.getDistanceTime(item.getCreate_time() + ""));
                }
            };
            // A new LinearLayoutManager is set on each bind, since a RecyclerView needs a layout
            // manager to lay out its items.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(adapter);
            // The listener is handed over at bind time, so a listener set later reaches only rows
            // bound after that.
            adapter.setOnItemClickListener(itemClickListener);
        } else {
            // Without a reply list the nested list is removed and the count shows 0.
            mRecyclerView.setVisibility(View.GONE);
            helper.setText(R.id.see_ju_item_pinglun_tv, "0");
        }

        if (item.getLk_name()!=null){
            // Names are joined with " , ": the first name replaces the starting space and each
            // later one is appended, so A and B give "A , B". An empty list leaves a single space.
            String zanren=" ";
            for (int i=0;i<item.getLk_name().size();i++){
                if (i==0){
                    zanren=item.getLk_name().get(i).getLike_name();
                    continue;
                }
                zanren =zanren+" , "+ item.getLk_name().get(i).getLike_name();
            }
            helper.setText(R.id.see_ju_item_zan_ren_tv,zanren);
        }else {
            // A null liker list clears the text, so a recycled row shows no names from the
            // previous entry.
            helper.setText(R.id.see_ju_item_zan_ren_tv,"");
        }
    }

    /**
     * Stores the listener that convert passes to each row's nested reply adapter.
     */
    public void setOnSeeInfoClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
