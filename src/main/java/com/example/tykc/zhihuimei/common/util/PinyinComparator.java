/*
 * Orders customers by sortLetters with plain String comparison. A null value is read as #, and
 * every # entry sorts after all other entries; two # entries compare equal.
 */
package com.example.tykc.zhihuimei.common.util;

import com.example.tykc.zhihuimei.bean.CustomerBean;

import java.util.Comparator;

/**
 * 顾客列表按拼音首字母（sortLetters）排序，没有字母的排在最后。
 */
public class PinyinComparator implements Comparator<CustomerBean.DataEntity> {

    @Override
    public int compare(CustomerBean.DataEntity o1, CustomerBean.DataEntity o2) {
        String l1 = o1.getSortLetters() == null ? "#" : o1.getSortLetters();
        String l2 = o2.getSortLetters() == null ? "#" : o2.getSortLetters();
        // Example: A, #, B sorts to A, B, #. The comparison is case-sensitive, so lowercase
        // letters sort after uppercase.
        if (l1.equals("#") && !l2.equals("#")) {
            return 1;
        } else if (!l1.equals("#") && l2.equals("#")) {
            return -1;
        }
        return l1.compareTo(l2);
    }
}
