/*
 * Holds work-log statistics: a code and a data object whose us list has one UsBean per staff
 * member, giving name, group, portrait path and the count of unwritten logs.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 工作日志统计: 每个员工未写的日志数
 */
public class WorkLogStaticBean implements Serializable {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The list sits inside an object, so members are reached through getData().getUs().
         */
        private List<UsBean> us;

        public List<UsBean> getUs() {
            return us;
        }

        public static class UsBean implements Serializable {
            private String name;
            private String group_name;
            private String portrait_path;
            /** 未写数 */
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
             * not is a primitive int, so a member with no value assigned reads 0, which looks the
             * same as having nothing left unwritten.
             */
            public int getNot() {
                return not;
            }
        }
    }
}
