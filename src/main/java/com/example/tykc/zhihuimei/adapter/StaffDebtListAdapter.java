/*
 * Lists debtors in a quick adapter that also implements SectionIndexer for lookups by sort letter.
 * Each entry's person is the first element of the first inner list of its nested us list, and rows
 * and index methods all read that one element. The index methods work on mData, the list given to
 * the constructor.
 */
package com.example.tykc.zhihuimei.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.SectionIndexer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tykc.zhihuimei.R;
import com.example.tykc.zhihuimei.bean.StaffDebtListBean;
import com.example.tykc.zhihuimei.common.util.TimeUtils;

import java.util.List;

public class StaffDebtListAdapter extends BaseQuickAdapter<StaffDebtListBean.DataBean.BBean, BaseViewHolder> implements SectionIndexer {
    private List<StaffDebtListBean.DataBean.BBean> mData;

    public StaffDebtListAdapter(@LayoutRes int layoutResId, @Nullable List<StaffDebtListBean.DataBean.BBean> data) {
        super(layoutResId, data);
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffDebtListBean.DataBean.BBean item) {
        // Both the outer and the first inner list must be non-empty, since index 0 of each is read
        // without a check.
        StaffDebtListBean.DataBean.BBean.UsBean usBean = item.getUs().get(0).get(0);
        String s;
        // Any sex code other than "1" is shown as female (女).
        if (usBean.getSex().equals("1")) {
            s = "男";
        } else {
            s = "女";
        }
        // The total is concatenated with "" so that it becomes the string the text setter takes.
        helper.setText(R.id.staff_debt_list_item_tv_1, usBean.getFull_name())
                .setText(R.id.staff_debt_list_item_tv_2, s + "  28岁  电话: " + usBean.getTel())
                .setText(R.id.staff_debt_list_item_tv_3, TimeUtils.timeDate(usBean.getCreate_time()))
                .setText(R.id.staff_debt_list_item_tv_5, usBean.getTotal() + "");
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the char code of the first sort letter as stored, without upper-casing, so "A…"
        // gives 65 and "a…" gives 97.
        return mData.get(position).getUs().get(0).get(0).getSortLetters().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }


    @Override
    public int getPositionForSection(int section) {
        // A linear scan that returns the first row whose upper-cased first sort letter equals
        // section. For example, section 67 matches letters starting with "c" or "C". With no match
        // it returns -1.
        for (int i = 0; i < mData.size(); i++) {
            String sortStr = mData.get(i).getUs().get(0).get(0).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
