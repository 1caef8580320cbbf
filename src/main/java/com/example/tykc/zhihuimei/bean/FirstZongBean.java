/*
 * Maps the home-page store summary: a code, a message and one DataBean whose three figures are
 * strings. Any total or comparison must parse them and handle null when the response omits a
 * figure.
 */
package com.example.tykc.zhihuimei.bean;

/**
 * 首页门店统计（客户数、业绩、欠款）
 */
public class FirstZongBean {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 客户数
         */
        private String set;
        /**
         * 业绩
         */
        private String money;
        /**
         * 欠款
         */
        private String qiankuan;

        public String getSet() {
            return set;
        }

        public String getMoney() {
            return money;
        }

        public String getQiankuan() {
            return qiankuan;
        }
    }
}
