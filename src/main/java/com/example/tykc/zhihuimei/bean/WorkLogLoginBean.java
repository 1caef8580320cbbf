/*
 * Models the work-log list: each DataEntity pairs a staff member (UsEntity) with the number of
 * logs written. Unlike the read-only beans beside it, every field has a setter, so rows can be
 * assembled by hand from parsed JSON. The outer class declares no fields; only its nested types
 * carry data.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;

/**
 * 工作日志列表: 每个员工及已写的日志数（WorkDiaryActivity 手动解析后填入）
 */
public class WorkLogLoginBean implements Serializable {

    /**
     * One row. Set both us and count before handing it to a list, because the getters return null
     * for anything never set.
     */
    public static class DataEntity implements Serializable {
        private UsEntity us;
        private String count;

        public UsEntity getUs() {
            return us;
        }

        public void setUs(UsEntity us) {
            this.us = us;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        /**
         * Staff data for one row. It holds the same four fields as VisitDiaryBean's UsBean, but
         * each has a setter, so a row can be built field by field.
         */
        public static class UsEntity implements Serializable {
            private String id;
            private String name;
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
