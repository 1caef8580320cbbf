/*
 * Holds the reply listing customers under an employee who carry debt: data.b is a list of BBean,
 * and each BBean's us is a list of lists of customers with id, name, sex, phone, creation time and
 * total. Only sortLetters is writable.
 */
package com.example.tykc.zhihuimei.bean;

import java.util.List;

/**
 * 员工名下顾客的负债列表（debt/cus_debt）：data.b 每项的 us 里是一位顾客
 */
public class StaffDebtListBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BBean> b;

        public List<BBean> getB() {
            return b;
        }

        public static class BBean {
            /**
             * Nested twice, so one customer is reached as getB().get(i).getUs().get(j).get(k); the
             * first customer of the first group is getB().get(0).getUs().get(0).get(0).
             */
            private List<List<UsBean>> us;

            public List<List<UsBean>> getUs() {
                return us;
            }

            public static class UsBean {
                private String id;
                private String full_name;
                private String sex;
                private String tel;
                private String create_time;
                /**
                 * Total is a String and needs parsing before arithmetic.
                 */
                private String total;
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

                public String getTotal() {
                    return total;
                }

                public String getSortLetters() {
                    return sortLetters;
                }

                /**
                 * Stays null until set.
                 */
                public void setSortLetters(String sortLetters) {
                    this.sortLetters = sortLetters;
                }
            }
        }
    }
}
