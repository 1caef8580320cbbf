/*
 * Holds the reply to a like: an int code and the names of everyone now liking the log.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 点赞后返回的该日志全部点赞人; code 为 0 表示成功
 */
public class SeeVisitAdapterZanBean implements Serializable {
    /**
     * An unassigned int reads 0, the same value as success.
     */
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
