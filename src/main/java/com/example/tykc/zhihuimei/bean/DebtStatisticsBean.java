/*
 * The outer object holds only code and message, and each employee row is a separate DataBean.
 * Every field is written through a setter, so code that builds the rows keeps its own collection
 * of DataBean objects.
 */
package com.example.tykc.zhihuimei.bean;

/**
 * 负债统计（debt/debt_static）：每位员工一行，us 是员工，be 是其名下顾客的负债合计；由 LiabilitiesFragment 逐项解析填入
 */
public class DebtStatisticsBean {

    private String code;
    private String message;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {
        /**
         * 负债金额，原样取自返回的 JSON（数字或字符串）
         */
        private Object be;
        private UsBean us;

        /**
         * Returns Object, so callers must branch on the runtime type before formatting or doing
         * arithmetic, and must handle null for a row whose amount was never set.
         */
        public Object getBe() {
            return be;
        }

        public void setBe(Object be) {
            this.be = be;
        }

        public UsBean getUs() {
            return us;
        }

        public void setUs(UsBean us) {
            this.us = us;
        }

        /**
         * Identity of the employee for one row: id, display name, login name, group name and
         * portrait path, all plain strings set one at a time.
         */
        public static class UsBean {
            private String id;
            private String name;
            private String username;
            private String group_name;
            private String portrait_path;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getGroup_name() {
                return group_name;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public String getPortrait_path() {
                return portrait_path;
            }

            public void setPortrait_path(String portrait_path) {
                this.portrait_path = portrait_path;
            }
        }
    }
}
