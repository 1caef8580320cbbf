/*
 * Orders balance entries by the sort letter of the first customer in each entry, placing "@"
 * before every other letter and "#" after all others. Each entry must hold at least one customer,
 * since only getCus().get(0) is read.
 */
package com.example.tykc.zhihuimei.common.util;

import com.example.tykc.zhihuimei.bean.StaffBalanceListBean;

import java.util.Comparator;

public class PinyinComparatorBalance implements Comparator<StaffBalanceListBean.DataBean> {

    @Override
    public int compare(StaffBalanceListBean.DataBean o1, StaffBalanceListBean.DataBean o2) {
        if (o1.getCus().get(0).getSortLetters().equals(o2.getCus().get(0).getSortLetters())) {
            return 0;
        }
        // For example, "@" against "A" gives -1 and "A" against "#" gives -1, while "@" against
        // "@" was already returned as 0 above.
        if (o1.getCus().get(0).getSortLetters().equals("@")
                || o2.getCus().get(0).getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getCus().get(0).getSortLetters().equals("#")
                || o2.getCus().get(0).getSortLetters().equals("@")) {
            return 1;
        } else {
            return o1.getCus().get(0).getSortLetters().compareTo(o2.getCus().get(0).getSortLetters());
        }
    }
}
