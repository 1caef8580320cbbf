/*
 * Holds one customer's nurse logs: code and message at the top, then a data object whose log list
 * has one LogBean per entry. Every value is a String or a list of Strings, readable only through
 * getters.
 */
package com.example.tykc.zhihuimei.bean;

import java.util.List;

/**
 * 顾客的护理日志 (Nurse/custshop_details)
 */
public class MemberNurseLogBean {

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
         * Stays null unless something fills it, so code that iterates the logs must check it
         * first.
         */
        private List<LogBean> log;

        public List<LogBean> getLog() {
            return log;
        }

        /**
         * 一条护理日志: 写日志的美容师, 门店, 顾客, 内容与图片
         */
        public static class LogBean {
            private String id;
            private String name;
            private String group_name;
            private String shopname;
            private String portrait_path;
            private String c_name;
            private String content;
            /**
             * One String per image of this entry; null when unset, so counting images must guard
             * against it.
             */
            private List<String> n_path;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getGroup_name() {
                return group_name;
            }

            public String getShopname() {
                return shopname;
            }

            public String getPortrait_path() {
                return portrait_path;
            }

            public String getC_name() {
                return c_name;
            }

            public String getContent() {
                return content;
            }

            public List<String> getN_path() {
                return n_path;
            }
        }
    }
}
