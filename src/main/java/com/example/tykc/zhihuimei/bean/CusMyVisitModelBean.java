/*
 * Holds one response made of a status code and a single template string; both fields are read-only
 * and stay null when absent.
 */
package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;

/**
 * 我的回访模板: data 为模板文字
 */
public class CusMyVisitModelBean implements Serializable {
    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
