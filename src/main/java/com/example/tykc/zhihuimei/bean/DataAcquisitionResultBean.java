package com.example.tykc.zhihuimei.bean;

import java.io.Serializable;

/**
 * 通用返回: data 为提示文字
 */
public class DataAcquisitionResultBean implements Serializable {
    private String code;
    private String message;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
