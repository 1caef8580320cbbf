/*
 * Holds the staff performance list: a code and one DataBean per employee, each with an InfoBean of
 * amounts. Every amount is a String, so totals or comparisons need parsing first. These classes
 * are not Serializable and have getters only.
 */
package com.example.tykc.zhihuimei.bean;

import java.util.List;

/**
 * 员工业绩列表 (Shopservice/achievement_list): 每个员工的名字、职位、头像和各项业绩
 */
public class PerformanceBean {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String group;//职位: 店长 / 美容师
        private String image;
        /**
         * Null until set; reading any amount through getInfo() would then throw
         * NullPointerException, so guard before getInfo().getZ_money().
         */
        private InfoBean info;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getGroup() {
            return group;
        }

        public String getImage() {
            return image;
        }

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            /**
             * Each amount is a String; for sums use new BigDecimal(value), which keeps decimal
             * places exactly but throws on null or non-numeric text, e.g. "12.5" plus "7.5" gives
             * 20.0.
             */
            private String z_money;//业绩
            private String x_x_money;//现金消费
            private String x_k_money;//耗卡
            private String x_q_money;//欠款
            private String x_v_money;//储值卡消费
            private String t_money;//购卡
            private String x_h_money;//还款
            private String v_money;//储值卡充值

            public String getZ_money() {
                return z_money;
            }

            public String getX_x_money() {
                return x_x_money;
            }

            public String getX_k_money() {
                return x_k_money;
            }

            public String getX_q_money() {
                return x_q_money;
            }

            public String getX_v_money() {
                return x_v_money;
            }

            public String getT_money() {
                return t_money;
            }

            public String getX_h_money() {
                return x_h_money;
            }

            public String getV_money() {
                return v_money;
            }
        }
    }
}
