/*
 * Carries the debt summary, with one row per staff member. Each row pairs be, the debt total as a
 * string, with us, which holds the staff id, name, group and portrait path.
 */
package com.example.tykc.zhihuimei.bean;

import java.util.List;

/**
 * 欠款统计（debt/debt_sum）：每位员工一行，us 是员工，be 是其名下顾客的欠款合计
 */
public class BalanceListBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * be is text, so adding totals needs parsing first; for example, "100" and "50.5" give
         * 150.5.
         */
        private String be;
        private UsBean us;

        public String getBe() {
            return be;
        }

        public UsBean getUs() {
            return us;
        }

        public static class UsBean {
            private String id;
            private String name;
            private String group_name;
            private String portrait_path;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getGroup_name() {
                return group_name;
            }

            public String getPortrait_path() {
                return portrait_path;
            }
        }
    }
}
