/*
 * Orders debt entries by the sort letter of the first element of the first inner list in getUs().
 * "@" sorts before everything else, "#" after everything else, and other letters follow
 * String.compareTo. Both nested lists must be non-empty for any entry compared.
 */
package com.example.tykc.zhihuimei.common.util;

import com.example.tykc.zhihuimei.bean.StaffDebtListBean;

import java.util.Comparator;
import java.util.List;

public class PinyinComparatorDeta implements Comparator<StaffDebtListBean.DataBean.BBean> {

    @Override
    public int compare(StaffDebtListBean.DataBean.BBean o1, StaffDebtListBean.DataBean.BBean o2) {
        // Equal letters are checked first, so two "@" or two "#" entries compare as 0 instead of
        // falling into the -1 branch.
        if (o1.getUs().get(0).get(0).getSortLetters().equals(o2.getUs().get(0).get(0).getSortLetters())) {
            return 0;
        }
        if (o1.getUs().get(0).get(0).getSortLetters().equals("@")
                || o2.getUs().get(0).get(0).getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getUs().get(0).get(0).getSortLetters().equals("#")
                || o2.getUs().get(0).get(0).getSortLetters().equals("@")) {
            return 1;
        } else {
            // Plain String order, so "B" against "C" is negative and uppercase letters come before
            // lowercase.
            return o1.getUs().get(0).get(0).getSortLetters().compareTo(o2.getUs().get(0).get(0).getSortLetters());
        }
    }
}
