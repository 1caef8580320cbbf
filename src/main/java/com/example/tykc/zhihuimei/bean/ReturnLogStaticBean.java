/*
 * Carries the return-visit log statistics reply: a code plus data.us, a list where each entry is
 * one employee with name, group, portrait path and a count.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 回访日志统计: 每个员工未回访的顾客数
 */
public class ReturnLogStaticBean implements Serializable {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<UsBean> us;

        /**
         * Hands back this same list object, not a copy, so changes made by a caller show up in the
         * bean.
         */
        public List<UsBean> getUs() {
            return us;
        }

        public static class UsBean implements Serializable {
            private String name;
            private String group_name;
            private String portrait_path;
            /** 未回访数 */
            private int not;

            public String getName() {
                return name;
            }

            public String getGroup_name() {
                return group_name;
            }

            public String getPortrait_path() {
                return portrait_path;
            }

            /**
             * A primitive int, so an unassigned count reads 0 rather than null.
             */
            public int getNot() {
                return not;
            }
        }
    }
}
