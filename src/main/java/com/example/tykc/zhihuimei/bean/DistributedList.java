/*
 * Maps delivery-method groups, each holding a child list of carriers with id and title; a group
 * object has no fields of its own beyond that list.
 */
package com.example.tykc.zhihuimei.bean;

import java.util.List;

/**
 * 配送方式 (Shop/getdistributedlist)：0 物流、1 快递、2 自提，每组下面是可选的承运方
 */
public class DistributedList {

    private String code;
    private List<DataEntity> data;

    public String getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private List<ChildEntity> child;

        /**
         * Null when a group arrives without child, so check for null before listing its carriers.
         */
        public List<ChildEntity> getChild() {
            return child;
        }

        public static class ChildEntity {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
