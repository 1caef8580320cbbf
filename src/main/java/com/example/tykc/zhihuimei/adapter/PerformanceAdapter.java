/*
 * Shows each staff member's performance with head image, name, group tag and one amount line. The
 * amount field and its label are chosen by type: 0 to 6 pick one money field each, and any other
 * value, including the default 7, shows the total as "业绩:". The group "店长" gets the dean tag
 * background and any other non-null group gets the staff one.
 */
package com.example.tykc.zhihuimei.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.PerformanceBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.view.CircleImageView;

import java.util.List;

public class PerformanceAdapter extends BaseQuickAdapter<PerformanceBean.DataBean, BaseViewHolder> {
    /**
     * 7 matches none of the cases 0 to 6, so a new adapter shows the total until setType is
     * called.
     */
    private int type=7;

    private Activity context;
    /**
     * The new type applies to rows bound after the call.
     */
    public void setType(int type){
        this.type=type;
    }

    /**
     * This Activity, not the base adapter's own context, is the one passed to the head image
     * loader, so it must be set before rows are bound.
     */
    public void setContext(Activity context) {
        this.context = context;
    }

    /**
     * Holds the label of the last bound row.
     */
    private String tag;
    public PerformanceAdapter(@LayoutRes int layoutResId, @Nullable List<PerformanceBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PerformanceBean.DataBean item) {
        if (item!=null){
            ImageLoadUtils.loadImageForDefaultHead(context,item.getImage(),(CircleImageView) helper.getView(R.id.iv_head_img));

            // The amount line is written only when info is present.
            if (item.getInfo()!=null){
                if (type==0){
                    tag="现金消费:";
                    helper.setText(R.id.tv_num,tag+item.getInfo().getX_x_money());
                }else if (type==1){
                    tag="耗卡:";
                    // Example: type 1 with an amount of 200 shows "耗卡:200".
                    helper.setText(R.id.tv_num,tag+item.getInfo().getX_k_money());
                }else if (type==2){
                    tag="欠款:";
                    helper.setText(R.id.tv_num,tag+item.getInfo().getX_q_money());
                }else if (type==3){
                    tag="储值卡消费:";
                    helper.setText(R.id.tv_num,tag+item.getInfo().getX_v_money());
                }
                else if (type==4){
                    tag="购卡:";
                    helper.setText(R.id.tv_num,tag+item.getInfo().getT_money());
                }else if (type==5){
                    tag="还款:";
                    helper.setText(R.id.tv_num,tag+item.getInfo().getX_h_money());
                }else if (type==6){
                    tag="储值卡充值:";
                    helper.setText(R.id.tv_num,tag+item.getInfo().getV_money());
                }
                else {
                    helper.setText(R.id.tv_num,"业绩:"+item.getInfo().getZ_money());

                }

            }
                // Concatenating with "" turns a null name or group into the text "null".
                helper.setText(R.id.tv_name,""+item.getName())
                        .setText(R.id.tv_tag,""+item.getGroup());
            // With a null group the tag keeps its current background.
            if (item.getGroup()!=null){
                if (item.getGroup().equals("店长")){
                    helper.getView(R.id.tv_tag).setBackgroundResource(R.mipmap.bg_dean_tag);
                }else {
                    helper.getView(R.id.tv_tag).setBackgroundResource(R.mipmap.bg_staff_tag);
                }
            }

        }


    }
}
