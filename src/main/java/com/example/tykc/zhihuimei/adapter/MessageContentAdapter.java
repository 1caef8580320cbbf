/*
 * Fills information rows in one of three layouts chosen by the parentId given to the constructor:
 * an article row with four pictures and a collect icon, a video row with a title and cover, or a
 * case row with author, group, counts and six pictures. Clicks on the registered child views go to
 * BaseQuickAdapter's item-child click listener. After filling a row, convert also posts that
 * item's id, token and uid through getVoidData, whose reply is only logged.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.InformationListBean;
import com.example.tykc.zhihuimei.common.EncryptionJson;
import com.example.tykc.zhihuimei.common.inter.HttpUtilsInterface;
import com.example.tykc.zhihuimei.common.util.ConfigUtils;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.common.util.NetHelpUtils;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class MessageContentAdapter extends BaseQuickAdapter<InformationListBean.DataBean,BaseViewHolder> {

    /**
     * Context for the network request in getVoidData; the image loads use mContext instead.
     */
    private Context mContent;
    /**
     * Compared as a string in convert: "1", "47" and "50" pick a layout's views, any other value
     * fills nothing, and null throws NullPointerException.
     */
    private String parentId;

    public MessageContentAdapter(@LayoutRes int layoutResId, @Nullable List<InformationListBean.DataBean> data, Context mContent, String parentId) {
        super(layoutResId, data);
        this.mContent=mContent;
        this.parentId=parentId;
    }
    @Override
    protected void convert(BaseViewHolder helper, InformationListBean.DataBean item) {
        if(parentId.equals("1")){
            helper.setText(R.id.mg_fg__content_title_tv,item.getTitle());
            helper.setText(R.id.mg_fg_item_browse_tv,"浏览量: "+item.getView());
            ExpandableTextView etv = helper.getView(R.id.mg_fg_item_etv);
            // The description goes into an ExpandableTextView together with the row's layout
            // position.
            etv.setText(item.getDescription(),helper.getLayoutPosition());
            // Stores the layout position as the first picture's tag, so a click handler can read
            // which row the click came from.
            helper.setTag(R.id.mg_fg_item_iv_1,helper.getLayoutPosition());
            // Each registered child id reports its clicks through BaseQuickAdapter's
            // OnItemChildClickListener rather than being handled here.
            helper.addOnClickListener(R.id.mg_fg_item_iv_1);
            helper.addOnClickListener(R.id.mg_fg_item_iv_2);
            helper.addOnClickListener(R.id.mg_fg_item_iv_3);
            helper.addOnClickListener(R.id.mg_fg_item_iv_4);
            helper.addOnClickListener(R.id.mg_fg_item_collect_iv);

            // Each picture slot loads its URL with image_default as the placeholder, one slot per
            // picture getter.
            ImageLoadUtils.loadImageViewHolder(mContext,item.getPicture1(),R.mipmap.image_default,(ImageView)helper.getView(R.id.mg_fg_item_iv_1));
            ImageLoadUtils.loadImageViewHolder(mContext,item.getPicture2(),R.mipmap.image_default,(ImageView)helper.getView(R.id.mg_fg_item_iv_2));
            ImageLoadUtils.loadImageViewHolder(mContext,item.getPicture3(),R.mipmap.image_default,(ImageView)helper.getView(R.id.mg_fg_item_iv_3));
            ImageLoadUtils.loadImageViewHolder(mContext,item.getPicture4(),R.mipmap.image_default,(ImageView)helper.getView(R.id.mg_fg_item_iv_4));
        }else if(parentId.equals("47")){
            // Video row: only a title and a cover image taken from picture1.
            helper.setText(R.id.video_center_item_tv,item.getTitle());
            ImageLoadUtils.loadImageForDefault(mContext,item.getPicture1(),(ImageView)helper.getView(R.id.video_center_item_iv));//封面图
        }else if(parentId.equals("50")){
            // The case layout's apply row and one icon are hidden for every item shown by this
            // adapter.
            helper.getView(R.id.case_center_item_ll_apply).setVisibility(View.GONE);
            helper.getView(R.id.case_center_item_iv_fen).setVisibility(View.GONE);
            // Group label: a null group stays 未知, "1" gives BOSS, "2" gives 店长, and any other
            // value gives 员工.
            String group="未知";
            if(item.getGroup()!=null){
                if(item.getGroup().equals("1")){
                    group="BOSS";
                }else if(item.getGroup().equals("2")){
                    group="店长";
                }else{
                    group="员工";
                }
            }
            // Each count is shown after a label prefix: views, likes from getPraisecount and
            // comments from getDiscount.
            helper.setText(R.id.case_center_item_tv_liulan,"浏览量·"+item.getView())
                    .setText(R.id.case_center_item_tv_1,item.getName())
                    .setText(R.id.case_center_item_tv_2,group)
                    .setText(R.id.case_center_item_tv_3,item.getTitle())
                    .setText(R.id.case_center_item_tv_content,item.getDescription())
                    .setText(R.id.case_center_item_tv_zan,"点赞·"+item.getPraisecount())
                    .setText(R.id.case_center_item_tv_pinglun,"评论·"+item.getDiscount());
            // Only the comment count is registered for child clicks in this layout.
            helper.addOnClickListener(R.id.case_center_item_tv_pinglun);
            ImageLoadUtils.loadImageForDefault(mContext,item.getPortrait(),(ImageView)helper.getView(R.id.case_center_item_iv));//头像
            ImageLoadUtils.loadImageViewHolder(mContext,item.getPicture1(),R.mipmap.image_default,(ImageView)helper.getView(R.id.case_center_item_iv_1));
            ImageLoadUtils.loadImageViewHolder(mContext,item.getPicture2(),R.mipmap.image_default,(ImageView)helper.getView(R.id.case_center_item_iv_2));
            ImageLoadUtils.loadImageViewHolder(mContext,item.getPicture3(),R.mipmap.image_default,(ImageView)helper.getView(R.id.case_center_item_iv_3));
            ImageLoadUtils.loadImageViewHolder(mContext,item.getPicture4(),R.mipmap.image_default,(ImageView)helper.getView(R.id.case_center_item_iv_4));
            ImageLoadUtils.loadImageViewHolder(mContext,item.getPicture5(),R.mipmap.image_default,(ImageView)helper.getView(R.id.case_center_item_iv_5));
            ImageLoadUtils.loadImageViewHolder(mContext,item.getPicture6(),R.mipmap.image_default,(ImageView)helper.getView(R.id.case_center_item_iv_6));
        }
        // Runs for every bound row whichever branch ran, so each rebind of a row sends another
        // request.
        getVoidData(item,helper);
    }
    /**
     * Builds a map of id, token and uid, passes it through EncryptionJson and posts it with
     * NetHelpUtils; the reply or error message is only written to the log, and nothing in the row
     * changes.
     */
    public void getVoidData(final InformationListBean.DataBean item, final BaseViewHolder helper) {
        try {
            Map<String,String> params = new HashMap<>();
            params.put("id",item.getId());
            params.put("token", ConfigUtils.getToken());
            params.put("uid", item.getUid());
            Log.e("getVoidData: ",item.getId()+"问问"+"呜呜呜"+item.getUid());
            // The map sent is the one EncryptionJson returns, not the plain one built above.
            params = EncryptionJson.getInstance().getEncryptionJson(params);
            NetHelpUtils.okgoPostString(mContent,"https://api.example/Zhmapi/Aboutus/xiangqing",params, new HttpUtilsInterface() {
                @Override
                public void onStart(Request request) {

                }

                @Override
                public void onSuccess(String result) {
                    Log.e("getVoidData: ",result);
                }

                @Override
                public void onError(int code, String errorMsg) {
                    Log.e("onError: ",errorMsg);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
