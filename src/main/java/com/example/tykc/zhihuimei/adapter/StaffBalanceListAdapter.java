/*
 * Lists customers with balances in a quick adapter that also implements SectionIndexer for lookups
 * by sort letter. Each row reads the first customer and the first sum of its entry. The two index
 * methods read from mData, the list given to the constructor.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.SectionIndexer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.StaffBalanceListBean;
import com.example.tykc.zhihuimei.common.util.TimeUtils;

import java.util.List;

public class StaffBalanceListAdapter extends BaseQuickAdapter<StaffBalanceListBean.DataBean, BaseViewHolder> implements SectionIndexer {
    private List<StaffBalanceListBean.DataBean> mData;

    public StaffBalanceListAdapter(@LayoutRes int layoutResId, @Nullable List<StaffBalanceListBean.DataBean> data) {
        super(layoutResId, data);
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffBalanceListBean.DataBean item) {
        // Each entry needs at least one customer and one sum, since index 0 of both lists is read
        // without a size check.
        StaffBalanceListBean.DataBean.CusBean cusBean = item.getCus().get(0);
        String s;
        // Any sex code other than "1" is shown as female (女).
        if (cusBean.getSex().equals("1")) {
            s = "男";
        } else {
            s = "女";
        }
        helper.setText(R.id.staff_debt_list_item_tv_1, cusBean.getFull_name())
                .setText(R.id.staff_debt_list_item_tv_2, s + "  28岁  电话: " + cusBean.getTel())
                .setText(R.id.staff_debt_list_item_tv_3, TimeUtils.timeDate(cusBean.getCreate_time()))
                .setText(R.id.staff_debt_list_item_tv_5, item.getSum().get(0).getSum());
    }


    @Override
    public int getSectionForPosition(int position) {
        // Returns the char code of the first sort letter as stored, without upper-casing, so "A…"
        // gives 65 and "a…" gives 97.
        return mData.get(position).getCus().get(0).getSortLetters().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }


    @Override
    public int getPositionForSection(int section) {
        // A linear scan that returns the first row whose upper-cased first sort letter equals
        // section. For example, section 66 matches a row whose letters start with "b" or "B". With
        // no match it returns -1.
        for (int i = 0; i < mData.size(); i++) {
            String sortStr = mData.get(i).getCus().get(0).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
