/*
 * Holds a staff member's figures for today as one DataBean object. There is no code or message
 * field, so only the figures themselves are read from this reply.
 */
package com.example.tykc.zhihuimei.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 员工今日业绩
 */
public class StaffTodayPerBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Every figure is kept as a String, so any sum or comparison needs parsing first.
         */
        private String total;
        private String now_amount_money;
        private String balance;
        private String customer_num;
        /**
         * The JSON key is new, a Java keyword, so Gson maps it to newX through this annotation.
         * The field can be renamed safely, but the annotation must stay.
         */
        @SerializedName("new")
        private String newX;
        private String customer;
        private String m_mount;

        public String getTotal() {
            return total;
        }

        public String getNow_amount_money() {
            return now_amount_money;
        }

        public String getBalance() {
            return balance;
        }

        public String getCustomer_num() {
            return customer_num;
        }

        public String getNewX() {
            return newX;
        }

        public String getCustomer() {
            return customer;
        }

        public String getM_mount() {
            return m_mount;
        }
    }
}
