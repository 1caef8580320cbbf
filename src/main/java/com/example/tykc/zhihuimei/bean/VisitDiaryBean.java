/*
 * Holds the follow-up visit overview: a code and a list where each DataBean pairs a staff member
 * (UsBean) with that member's visit count. The nested classes mirror the reply's nesting, so us is
 * an object and count sits beside it as a String.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 回访日志: 门店员工及各自已回访的次数
 */
public class VisitDiaryBean implements Serializable {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private UsBean us;
        /**
         * count arrives as text, so it can be shown directly, but sorting or summing needs
         * parsing.
         */
        private String count;

        public UsBean getUs() {
            return us;
        }

        public String getCount() {
            return count;
        }

        /**
         * Has the same four fields as WorkLogLoginBean.DataEntity.UsEntity, but getters only, so
         * it cannot be filled by hand.
         */
        public static class UsBean implements Serializable {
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
