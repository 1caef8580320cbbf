/*
 * Maps the content list under one return-visit template; each entry holds only a description
 * string, which is null when the response omits it.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 某个回访模板下的内容
 */
public class HolidayContentBean implements Serializable {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String description;

        public String getDescription() {
            return description;
        }
    }
}
