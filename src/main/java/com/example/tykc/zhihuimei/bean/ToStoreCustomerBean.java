/*
 * Holds the customers who came to the store for one analysis category, as DataBean rows. Each row
 * has a name, a phone number and a sex code, all Strings.
 */
package com.example.tykc.zhihuimei.bean;

import java.util.List;

/**
 * 顾客分析里某一类（A/B/C/睡眠）的到店顾客列表
 */
public class ToStoreCustomerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * sex : 1男 2女
         */
        private String full_name;
        /**
         * tel is a String, so leading zeros and a plus sign survive.
         */
        private String tel;
        private String sex;

        public String getFull_name() {
            return full_name;
        }

        public String getTel() {
            return tel;
        }

        public String getSex() {
            return sex;
        }
    }
}
