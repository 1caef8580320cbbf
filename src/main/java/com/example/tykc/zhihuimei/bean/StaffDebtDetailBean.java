/*
 * Holds the customer liability reply: data carries the customer's name, sex, age, phone and
 * stored-value balance, plus info, a list of the cards the customer holds. There is no code field
 * here, so the reply's status is not read through this bean.
 */
package com.example.tykc.zhihuimei.bean;

import java.util.List;

/**
 * 顾客负债详情（Shopservice/card_liabilities）：顾客资料、储值卡余额和名下的卡
 */
public class StaffDebtDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String full_name;
        private String sex;
        private String age;
        private String tel;
        /**
         * A String such as "1200.00"; parse before comparing or adding.
         */
        private String balance;
        private List<InfoBean> info;

        public String getFull_name() {
            return full_name;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getTel() {
            return tel;
        }

        public String getBalance() {
            return balance;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        /**
         * 一张卡：卡图、卡名、剩余/总次数、价格、有效期，servicedetails 是逗号分隔的所含项目
         */
        public static class InfoBean {
            private String cardimg;
            private String card_name;
            /**
             * Remaining and total uses are separate Strings; "3" and "10" show as 3/10 only after
             * the caller combines them.
             */
            private String surplus_num;
            private String num;
            private String aprice;
            private String effective_time;
            /**
             * One comma-separated string; splitting "facial,massage" on "," gives two items, and a
             * null value must be checked before splitting.
             */
            private String servicedetails;

            public String getCardimg() {
                return cardimg;
            }

            public String getCard_name() {
                return card_name;
            }

            public String getSurplus_num() {
                return surplus_num;
            }

            public String getNum() {
                return num;
            }

            public String getAprice() {
                return aprice;
            }

            public String getEffective_time() {
                return effective_time;
            }

            public String getServicedetails() {
                return servicedetails;
            }
        }
    }
}
