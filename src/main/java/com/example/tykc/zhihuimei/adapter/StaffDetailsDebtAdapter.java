/*
 * Shows a staff member's debt cards. Each row binds the card's image, name, remaining and total
 * uses, price and validity, then fills a nested two-column grid with the projects the card
 * contains. convert calls setRecyclerView to give the inner list a fresh grid manager, and
 * getHasProject to turn the comma-separated service string into grid cells. mContext comes from
 * setContext and feeds both the image loader and the grid manager, so it is set before binding.
 */
package com.example.tykc.zhihuimei.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.StaffDebtDetailBean;
import com.example.tykc.zhihuimei.common.util.ImageLoadUtils;
import com.example.tykc.zhihuimei.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class StaffDetailsDebtAdapter extends BaseQuickAdapter<StaffDebtDetailBean.DataBean.InfoBean,BaseViewHolder> {

    private Context mContext;
    private String type;
    private RecyclerView.LayoutManager mManager;

    public StaffDetailsDebtAdapter(@LayoutRes int layoutResId, @Nullable List<StaffDebtDetailBean.DataBean.InfoBean> data) {
        super(layoutResId, data);

    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setType(String type){
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffDebtDetailBean.DataBean.InfoBean item) {

        // Remaining uses appear before the total: a surplus of 3 and a num of 10 render as
        // "3/10次".
        String num = item.getSurplus_num();


        ImageLoadUtils.loadImageForDefault(mContext,item.getCardimg(), (ImageView) helper.getView(R.id.iv_card_image));
        helper.setText(R.id.tv_card_name,item.getCard_name() )
                    .setText(R.id.tv_card_num,num+"/"+item.getNum()+"次")
                    .setText(R.id.tv_card_price,item.getAprice())
                .setText(R.id.tv_card_validity,""+item.getEffective_time());



        RecyclerView rlvProjects = helper.getView(R.id.rlv_has_project);// 所含项目
            setRecyclerView(rlvProjects);
        // Each bind builds a new child adapter over the freshly split list, so the inner grid
        // matches the current item even when the row view is recycled.
        List<String> mChildDatas = getHasProject(item.getServicedetails());
        if (mChildDatas.size() >= 0) {
            rlvProjects.setAdapter(new CardSetHasProjectAdapter(R.layout.item_card_set_has_project, mChildDatas));
        }

        }

        /**
         * 设置RecyclerView的布局
         */
        private void setRecyclerView(RecyclerView project) {
            // A new manager is created on each bind and replaces any earlier one, and mManager
            // keeps only the latest.
            mManager = new GridLayoutManager(mContext, 2);
            // Adds the decoration only on the first bind of a row, before it has a layout manager.
            if (project.getLayoutManager() == null) {
                project.addItemDecoration(new SpaceItemDecoration(2));
            }
            project.setLayoutManager(mManager);
        }

        /**
         * 所含项目，奇数个时补一个空项
         */
        private List<String> getHasProject(String str) {
            List<String> mList = new ArrayList<>();
            // Examples: "A,B" gives [A,B]; "A,B,C" gives [A,B,C,""]; "A" gives [A,""]; null or ""
            // gives an empty list. String.split drops trailing empty pieces, so "A,B," yields two
            // entries and no padding.
            if (str != null && !str.equals("")) {
                if (str.contains(",")) {
                    String[] strings = str.split(",");
                    if (strings.length % 2 == 0) {
                        for (int i = 0; i < strings.length; i++) {
                            mList.add(strings[i]);
                        }
                    } else {
                        for (int i = 0; i < strings.length; i++) {
                            mList.add(strings[i]);
                        }
                        mList.add(strings.length, "");
                    }
                } else {
                    mList.add(0, str);
                    mList.add(1, "");
                }
            }
            return mList;
        }
}
