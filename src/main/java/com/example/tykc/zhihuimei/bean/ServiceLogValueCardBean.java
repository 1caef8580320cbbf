/*
 * Holds a customer's stored-value card top-up reply: a code and a list of records, each with date,
 * top-up amount, bonus, discount and amount actually paid.
 */
package com.example.tykc.zhihuimei.bean;

import java.util.List;

/**
 * 顾客的储值卡充值记录
 */
public class ServiceLogValueCardBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * All amounts are Strings, so sums or comparisons need parsing first: "100" and "20" give 120
     * only after parsing, but "10020" if concatenated; not Serializable, unlike most beans here.
     */
    public static class DataBean {
        /**
         * time : 充值日期
         * rechargeAmount : 充值金额
         * donationAmount : 赠送金额
         * discount : 折扣
         * actual_amount : 实付金额
         */
        private String time;
        private String rechargeAmount;
        private String donationAmount;
        private String discount;
        private String actual_amount;

        public String getTime() {
            return time;
        }

        public String getRechargeAmount() {
            return rechargeAmount;
        }

        public String getDonationAmount() {
            return donationAmount;
        }

        public String getDiscount() {
            return discount;
        }

        public String getActual_amount() {
            return actual_amount;
        }
    }
}
