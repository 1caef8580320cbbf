/*
 * Wraps a list of return-visit templates. Each row pairs an id with a display title, both strings
 * that stay null when the response omits them.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 回访模板列表（节日拜访等）
 */
public class CustomersReturnVisitBean implements Serializable {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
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
