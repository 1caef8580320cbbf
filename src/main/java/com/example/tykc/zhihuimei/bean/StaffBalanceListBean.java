/*
 * Holds the reply listing customers under an employee who owe money: each DataBean pairs a cus
 * list with a separate sum list. Only sortLetters is writable; the rest comes from the reply.
 */
package com.example.tykc.zhihuimei.bean;

import java.util.List;

/**
 * 员工名下顾客的欠款列表（debt/lack_list）：每项 cus 里是一位顾客，sum 里是其欠款合计
 */
public class StaffBalanceListBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<CusBean> cus;
        /**
         * cus and sum are independent lists; nothing here ties an index in one to the same index
         * in the other, so any pairing is left to the caller.
         */
        private List<SumBean> sum;

        public List<CusBean> getCus() {
            return cus;
        }

        public List<SumBean> getSum() {
            return sum;
        }

        public static class CusBean {
            private String id;
            private String full_name;
            private String sex;
            private String tel;
            private String create_time;
            /**
             * 姓名拼音首字母，不在返回里，取到列表后填入
             */
            private String sortLetters;

            public String getId() {
                return id;
            }

            public String getFull_name() {
                return full_name;
            }

            public String getSex() {
                return sex;
            }

            public String getTel() {
                return tel;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getSortLetters() {
                return sortLetters;
            }

            /**
             * Stays null until set, so sorting on it before filling it in must cope with null.
             */
            public void setSortLetters(String sortLetters) {
                this.sortLetters = sortLetters;
            }
        }

        public static class SumBean {
            /**
             * The total is a String such as "350.00" and needs parsing before arithmetic.
             */
            private String sum;

            public String getSum() {
                return sum;
            }
        }
    }
}
